/*
 * Binds the four views of a ShareDialog layout (three TextViews and one FrameLayout) to the
 * dialog's fields, and clears those fields again on unbind. The one-argument constructor looks the
 * views up under the dialog window's decor view. The two-argument constructor takes any root view.
 * unbind works once, because it nulls target first and a second call then throws.
 */
package com.alsavo.craftsman.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view has another
    // type, and its message carries the quoted field description.
    target.imageWx = Utils.findRequiredViewAsType(source, R.id.image_wx, "field 'imageWx'", TextView.class);
    target.imageQq = Utils.findRequiredViewAsType(source, R.id.image_qq, "field 'imageQq'", TextView.class);
    target.imagePy = Utils.findRequiredViewAsType(source, R.id.image_py, "field 'imagePy'", TextView.class);
    target.flLayoutFinish = Utils.findRequiredViewAsType(source, R.id.fl_layout_finish, "field 'flLayoutFinish'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // The target is copied to a local and then nulled, so a second unbind fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageWx = null;
    target.imageQq = null;
    target.imagePy = null;
    target.flLayoutFinish = null;
  }
}
