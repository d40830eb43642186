/*
 * Binds RefundAty's back icon into its ivBack field and sends its clicks, debounced, to
 * onViewClicked. unbind clears the field and the listener and may run only once.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class RefundAty_ViewBinding implements Unbinder {
  private RefundAty target;

  private View viewIvBack;

  @UiThread
  public RefundAty_ViewBinding(RefundAty target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundAty_ViewBinding(final RefundAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundAty target = this.target;
    // A null target means unbind already ran, so a second call fails instead of reaching a nulled
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;

    // Uses the view kept locally because target.ivBack was nulled above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
