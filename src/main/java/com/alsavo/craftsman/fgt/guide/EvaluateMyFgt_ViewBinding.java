/*
 * Fills EvaluateMyFgt.sml from the view tree when created and clears it in unbind.
 * findRequiredViewAsType fails if R.id.sml is missing or is not a SmartRefreshLayout.
 */
package com.alsavo.craftsman.fgt.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alsavo.craftsman.R;

public class EvaluateMyFgt_ViewBinding implements Unbinder {
  private EvaluateMyFgt target;

  @UiThread
  public EvaluateMyFgt_ViewBinding(EvaluateMyFgt target, View source) {
    this.target = target;

    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateMyFgt target = this.target;
    // Calling unbind a second time throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sml = null;
  }
}
