/*
 * Binds MyRedBagList2's view fields to the views of its layout and routes back-button clicks to
 * onViewClicked, then clears all of it on unbind. The one-argument constructor searches the
 * activity's decor view, and the two-argument one does the lookups, each failing if its id is
 * missing or the view has the wrong type. unbind may run only once, since it nulls target and a
 * second call throws.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alsavo.craftsman.R;

public class MyRedBagList2_ViewBinding implements Unbinder {
  private MyRedBagList2 target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View ivBeBackView;

  @UiThread
  public MyRedBagList2_ViewBinding(MyRedBagList2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRedBagList2_ViewBinding(final MyRedBagList2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_be_back, "field 'ivBeBack' and method 'onViewClicked'");
    target.ivBeBack = Utils.castView(view, R.id.iv_be_back, "field 'ivBeBack'", ImageView.class);
    ivBeBackView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.srlGuide = Utils.findRequiredViewAsType(source, R.id.srl_guide, "field 'srlGuide'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRedBagList2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBeBack = null;
    target.rv = null;
    target.iv = null;
    target.rlNodata = null;
    target.srlGuide = null;

    ivBeBackView.setOnClickListener(null);
    ivBeBackView = null;
  }
}
