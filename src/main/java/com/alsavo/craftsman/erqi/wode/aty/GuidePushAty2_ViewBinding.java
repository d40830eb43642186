/*
 * Binds GuidePushAty2's `rv` from the activity's decor view or from a given root view, and clears
 * it again on unbind. A second unbind throws.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class GuidePushAty2_ViewBinding implements Unbinder {
  private GuidePushAty2 target;

  @UiThread
  public GuidePushAty2_ViewBinding(GuidePushAty2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePushAty2_ViewBinding(GuidePushAty2 target, View source) {
    this.target = target;

    // Throws if no view with id rv exists or it is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePushAty2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
