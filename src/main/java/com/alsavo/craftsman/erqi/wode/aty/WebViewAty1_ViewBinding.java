/*
 * Generated-style view binder for WebViewAty1 that looks up its four views by id and clears them
 * again. The one-argument constructor searches the activity's decor view. unbind nulls target on
 * its first call, so a second call throws instead of clearing twice.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class WebViewAty1_ViewBinding implements Unbinder {
  private WebViewAty1 target;

  @UiThread
  public WebViewAty1_ViewBinding(WebViewAty1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewAty1_ViewBinding(WebViewAty1 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is used in that message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", WebView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewAty1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivShare = null;
    target.tvWeb = null;
    target.tvCenter = null;
  }
}
