/*
 * Connects RegisterAty's layout views to its fields and sends clicks on six of them to
 * onViewClicked; ButterKnife.bind(this) in RegisterAty finds this class by its name. The
 * constructor looks up each view, checks its type and installs listeners, and unbind undoes all of
 * it so the activity is no longer referenced.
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

public class RegisterAty_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; set to null on unbind, which is also how a
   * second unbind is detected.
   */
  private RegisterAty target;

  /**
   * The six clickable views are kept separately so unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View viewIvBack;
  private View viewTvHuoqu;
  private View viewIvMimaKeshi;
  private View viewTvSubmit;
  private View viewTvQuhao;
  private View viewTvXieyi;

  @UiThread
  public RegisterAty_ViewBinding(RegisterAty target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAty_ViewBinding(final RegisterAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the id is missing
    // from the layout, instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the view is an ImageView, so a type mismatch in the layout fails at bind
    // time rather than at first use.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so quick double taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are only looked up and cast; the whole layout is searched for
    // each one.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_huoqu, "field 'tvHuoqu' and method 'onViewClicked'");
    target.tvHuoqu = Utils.castView(view, R.id.tv_huoqu, "field 'tvHuoqu'", TextView.class);
    viewTvHuoqu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_mima_keshi, "field 'ivMimaKeshi' and method 'onViewClicked'");
    target.ivMimaKeshi = Utils.castView(view, R.id.iv_mima_keshi, "field 'ivMimaKeshi'", ImageView.class);
    viewIvMimaKeshi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl_regis_gone = Utils.findRequiredViewAsType(source, R.id.rl_regis_gone, "field 'rl_regis_gone'", RelativeLayout.class);
    target.ivTu = Utils.findRequiredViewAsType(source, R.id.iv_tu, "field 'ivTu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_quhao, "field 'tvQuhao' and method 'onViewClicked'");
    target.tvQuhao = Utils.castView(view, R.id.tv_quhao, "field 'tvQuhao'", TextView.class);
    viewTvQuhao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvQian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tvQian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    viewTvXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterAty target = this.target;
    // Calling unbind a second time finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve bound fields are nulled, including those that have no listener.
    target.ivBack = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvHuoqu = null;
    target.etPass = null;
    target.ivMimaKeshi = null;
    target.tvSubmit = null;
    target.rl_regis_gone = null;
    target.ivTu = null;
    target.tvQuhao = null;
    target.tvQian = null;
    target.tvXieyi = null;

    // Removing each listener also drops the anonymous listener's captured reference to the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvHuoqu.setOnClickListener(null);
    viewTvHuoqu = null;
    viewIvMimaKeshi.setOnClickListener(null);
    viewIvMimaKeshi = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvQuhao.setOnClickListener(null);
    viewTvQuhao = null;
    viewTvXieyi.setOnClickListener(null);
    viewTvXieyi = null;
  }
}
