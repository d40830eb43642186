/*
 * Connects a ChangePwdAty to its layout. Each required id is looked up, cast to its widget type
 * and stored in the activity's field. The five clickable views get debounced listeners that all
 * call onViewClicked(View). Those five are also kept here so unbind() can remove their listeners
 * after clearing the activity's fields. unbind() may run only once.
 */
package com.alsavo.craftsman.aty.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class ChangePwdAty_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(). Null here means the bindings were already cleared, and a further unbind()
   * throws.
   */
  private ChangePwdAty target;

  private View viewTvHuoqu;

  private View viewIvViewPwd;

  private View viewIvBack;

  private View viewTvSubmit;

  private View viewTvQuhao;

  /**
   * Searches the whole window from its decor view, so the activity's layout must already be set.
   */
  @UiThread
  public ChangePwdAty_ViewBinding(ChangePwdAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdAty_ViewBinding(final ChangePwdAty target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    // Clickable views are bound in two steps, a lookup and then a cast, so the same View can also
    // be saved for unbinding. The description names the field and handler in the error thrown when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_huoqu, "field 'tvHuoqu' and method 'onViewClicked'");
    target.tvHuoqu = Utils.castView(view, R.id.tv_huoqu, "field 'tvHuoqu'", TextView.class);
    viewTvHuoqu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are only stored in the activity and are not kept here.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_view_pwd, "field 'ivViewPwd' and method 'onViewClicked'");
    target.ivViewPwd = Utils.castView(view, R.id.iv_view_pwd, "field 'ivViewPwd'", ImageView.class);
    viewIvViewPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlYzm = Utils.findRequiredViewAsType(source, R.id.rl_yzm, "field 'rlYzm'", RelativeLayout.class);
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvPhoneTishi = Utils.findRequiredViewAsType(source, R.id.tv_phone_tishi, "field 'tvPhoneTishi'", TextView.class);
    target.ivTu = Utils.findRequiredViewAsType(source, R.id.iv_tu, "field 'ivTu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_quhao, "field 'tvQuhao' and method 'onViewClicked'");
    target.tvQuhao = Utils.castView(view, R.id.tv_quhao, "field 'tvQuhao'", TextView.class);
    viewTvQuhao = view;
    // tvQuhao completes the five clickable ids that match the @OnClick list on the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The order matters. target is detached first so a repeat call throws, then the activity's
   * fields are cleared, then listeners are removed through the saved views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChangePwdAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etYzm = null;
    target.tvHuoqu = null;
    target.etPwd = null;
    target.ivViewPwd = null;
    target.ivBack = null;
    target.rlYzm = null;
    target.rlPwd = null;
    target.tvSubmit = null;
    target.tvCenter = null;
    target.tvPhoneTishi = null;
    target.ivTu = null;
    target.tvQuhao = null;

    // Removing each listener drops the anonymous listener together with its captured reference to
    // the activity.
    viewTvHuoqu.setOnClickListener(null);
    viewTvHuoqu = null;
    viewIvViewPwd.setOnClickListener(null);
    viewIvViewPwd = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvQuhao.setOnClickListener(null);
    viewTvQuhao = null;
  }
}
