/*
 * Binds EvaluateAty's back image, tab strip and pager by id, and sends back clicks, debounced, to
 * onViewClicked with the clicked view. unbind clears those three fields and the back listener, and
 * throws if it runs twice.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alsavo.craftsman.R;

public class EvaluateAty_ViewBinding implements Unbinder {
  private EvaluateAty target;

  private View view2131296609;

  @UiThread
  public EvaluateAty_ViewBinding(EvaluateAty target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateAty_ViewBinding(final EvaluateAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The tab strip and pager are looked up as typed views and need no listener.
    target.tlOnlineOrder = Utils.findRequiredViewAsType(source, R.id.tl_online_order, "field 'tlOnlineOrder'", SlidingTabLayout.class);
    target.vpOnlineOrder = Utils.findRequiredViewAsType(source, R.id.vp_online_order, "field 'vpOnlineOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tlOnlineOrder = null;
    target.vpOnlineOrder = null;

    // Removing the listener drops its reference to the activity.
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
  }
}
