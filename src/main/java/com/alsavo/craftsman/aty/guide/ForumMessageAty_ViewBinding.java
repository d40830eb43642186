/*
 * Binds the activity's back button, tab strip and page pager from the inflated layout into its
 * fields, and routes back-button clicks to the activity's onViewClicked handler through a
 * debouncing listener. The constructor must run before unbind. Each lookup throws if its view is
 * absent from the layout.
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

public class ForumMessageAty_ViewBinding implements Unbinder {
  private ForumMessageAty target;

  private View ivBackView;

  @UiThread
  public ForumMessageAty_ViewBinding(ForumMessageAty target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumMessageAty_ViewBinding(final ForumMessageAty target, View view) {
    this.target = target;

    View view2;
    view2 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view2, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The back view is kept here, apart from the target field, so that unbind can still detach its
    // click listener after the target's fields are nulled.
    ivBackView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tlOnlineOrder = Utils.findRequiredViewAsType(view, R.id.tl_online_order, "field 'tlOnlineOrder'", SlidingTabLayout.class);
    target.vpOnlineOrder = Utils.findRequiredViewAsType(view, R.id.vp_online_order, "field 'vpOnlineOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumMessageAty target = this.target;
    // Clearing the target first makes a second unbind call throw rather than repeat the cleanup on
    // already-released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tlOnlineOrder = null;
    target.vpOnlineOrder = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
