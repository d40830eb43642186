/*
 * Generated ButterKnife binding for EvaluateAty1. The constructor looks up the back button, tab
 * strip and pager in the activity's decor view, assigns them to the activity's fields, and routes
 * back-button clicks to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.alsavo.craftsman.erqi.wode.aty;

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

public class EvaluateAty1_ViewBinding implements Unbinder {
  private EvaluateAty1 target;

  /**
   * Kept only so that unbind can remove the click listener from the back button.
   */
  private View view2131296609;

  @UiThread
  public EvaluateAty1_ViewBinding(EvaluateAty1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateAty1_ViewBinding(final EvaluateAty1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296609 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tlOnlineOrder = Utils.findRequiredViewAsType(source, R.id.tl_online_order, "field 'tlOnlineOrder'", SlidingTabLayout.class);
    target.vpOnlineOrder = Utils.findRequiredViewAsType(source, R.id.vp_online_order, "field 'vpOnlineOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateAty1 target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tlOnlineOrder = null;
    target.vpOnlineOrder = null;

    view2131296609.setOnClickListener(null);
    view2131296609 = null;
  }
}
