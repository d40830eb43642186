/*
 * Binds the four annotated view fields of ShareAty to views found by id in a source view, and
 * nulls them again on unbind. The one-argument constructor searches the window's decor view, so
 * the activity's content layout must already be set.
 */
package com.alsavo.craftsman.aty.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class ShareAty_ViewBinding implements Unbinder {
  private ShareAty target;

  @UiThread
  public ShareAty_ViewBinding(ShareAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareAty_ViewBinding(ShareAty target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    target.flLayoutFinish = Utils.findRequiredViewAsType(source, R.id.fl_layout_finish, "field 'flLayoutFinish'", FrameLayout.class);
    target.imageQq = Utils.findRequiredViewAsType(source, R.id.image_qq, "field 'imageQq'", TextView.class);
    target.imageWx = Utils.findRequiredViewAsType(source, R.id.image_wx, "field 'imageWx'", TextView.class);
    target.imagePy = Utils.findRequiredViewAsType(source, R.id.image_py, "field 'imagePy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAty target = this.target;
    // Clearing target first makes a second unbind fail here rather than silently repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flLayoutFinish = null;
    target.imageQq = null;
    target.imageWx = null;
    target.imagePy = null;
  }
}
