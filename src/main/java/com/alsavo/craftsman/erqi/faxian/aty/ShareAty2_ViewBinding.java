/*
 * Fills ShareAty2's four @BindView fields with the views carrying the matching ids, and clears
 * them again in unbind.
 */
package com.alsavo.craftsman.erqi.faxian.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class ShareAty2_ViewBinding implements Unbinder {
  private ShareAty2 target;

  @UiThread
  public ShareAty2_ViewBinding(ShareAty2 target) {
    // For an activity the whole window decor view is the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareAty2_ViewBinding(ShareAty2 target, View source) {
    this.target = target;

    // Fails if the view is missing or not of the given type; the quoted field name appears in that
    // error.
    target.flLayoutFinish = Utils.findRequiredViewAsType(source, R.id.fl_layout_finish, "field 'flLayoutFinish'", FrameLayout.class);
    target.imageQq = Utils.findRequiredViewAsType(source, R.id.image_qq, "field 'imageQq'", TextView.class);
    target.imageWx = Utils.findRequiredViewAsType(source, R.id.image_wx, "field 'imageWx'", TextView.class);
    target.imagePy = Utils.findRequiredViewAsType(source, R.id.image_py, "field 'imagePy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAty2 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before the fields are cleared, so any later unbind hits the check
    // above.
    this.target = null;

    target.flLayoutFinish = null;
    target.imageQq = null;
    target.imageWx = null;
    target.imagePy = null;
  }
}
