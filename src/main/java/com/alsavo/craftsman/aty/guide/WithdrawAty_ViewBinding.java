/*
 * Binds WithdrawAty's back image and notice text by id, and sends back clicks to its no-argument
 * onViewClicked(), which finishes the activity. The binding must be created after the layout is
 * set. unbind() may run only once; it nulls both activity fields and removes the back listener.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class WithdrawAty_ViewBinding implements Unbinder {
  private WithdrawAty target;

  /**
   * A separate reference, so unbind() can remove the listener after target.ivBack is cleared.
   */
  private View ivBackView;

  @UiThread
  public WithdrawAty_ViewBinding(WithdrawAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawAty_ViewBinding(final WithdrawAty target, View source) {
    this.target = target;

    View view;
    // Throws with this description if iv_back is missing from the layout, rather than binding
    // null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not forwarded, because this handler takes no parameters.
        target.onViewClicked();
      }
    });
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawAty target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTishi = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
