/*
 * Assigns and releases the annotated view fields of KuaiLoginAty: a constructor looks up seven
 * views by id under a root view and writes them into the activity, and unbind sets the same seven
 * fields back to null exactly once.
 */
package com.alsavo.craftsman.aty.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class KuaiLoginAty_ViewBinding implements Unbinder {
  private KuaiLoginAty target;

  @UiThread
  public KuaiLoginAty_ViewBinding(KuaiLoginAty target) {
    // With no explicit root, the window's decor view is searched, which spans the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KuaiLoginAty_ViewBinding(KuaiLoginAty target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named class, so a layout
    // that drops one of these ids fails during binding.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivTu = Utils.findRequiredViewAsType(source, R.id.iv_tu, "field 'ivTu'", ImageView.class);
    target.tvQuhao = Utils.findRequiredViewAsType(source, R.id.tv_quhao, "field 'tvQuhao'", TextView.class);
    target.tvHuoqu = Utils.findRequiredViewAsType(source, R.id.tv_huoqu, "field 'tvHuoqu'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KuaiLoginAty target = this.target;
    // Clearing target before nulling the fields makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.ivBack = null;
    target.ivTu = null;
    target.tvQuhao = null;
    target.tvHuoqu = null;
    target.tvLogin = null;
  }
}
