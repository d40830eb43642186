/*
 * Injects the fragment's SmartRefreshLayout from the view with id sml and clears it again on
 * unbind. A second unbind throws.
 */
package com.alsavo.craftsman.fgt.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alsavo.craftsman.R;

public class MyEvaluateFgt_ViewBinding implements Unbinder {
  private MyEvaluateFgt target;

  @UiThread
  public MyEvaluateFgt_ViewBinding(MyEvaluateFgt target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or of another type, so a layout without
    // R.id.sml cannot bind.
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEvaluateFgt target = this.target;
    // target is set to null right after this check, so this line makes every later unbind fail
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sml = null;
  }
}
