/*
 * Copies RegisterKnowAty's back icon, WebView, finish text and title text views into its fields,
 * and unbind nulls them again.
 */
package com.alsavo.craftsman.aty.login.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class RegisterKnowAty_ViewBinding implements Unbinder {
  private RegisterKnowAty target;

  @UiThread
  public RegisterKnowAty_ViewBinding(RegisterKnowAty target) {
    // Searches the activity's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterKnowAty_ViewBinding(RegisterKnowAty target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or has the wrong class; the string
    // names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", WebView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterKnowAty target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvWeb = null;
    target.tvFinish = null;
    target.tvTitle = null;
  }
}
