/*
 * Connects the fields of an AuthInfoAty1 to the views of its layout and sends clicks on nine of
 * those views to the activity's single onViewClicked(View) handler. The two-argument constructor
 * does every lookup against one root view; the one-argument form uses the activity window's decor
 * view as that root, so the content view must already be set when it runs. The clickable views are
 * also kept in this object's own fields so that unbind can later detach their listeners. unbind
 * may run only once per binding.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class AuthInfoAty1_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a second unbind
   * call is detected.
   */
  private AuthInfoAty1 target;

  /**
   * These nine fields keep the views that received click listeners; they exist so unbind can
   * remove those listeners, and unbind nulls them.
   */
  private View ivBackView;
  private View rlGenderView;
  private View rlCityView;
  private View rlConturyView;
  private View rlXuanzeView;
  private View tvChakanShiliView;
  private View tvGoXiaView;
  private View llZhengLlView;
  private View llFanLlView;

  @UiThread
  public AuthInfoAty1_ViewBinding(AuthInfoAty1 target) {
    // The decor view contains the inflated content, so the required lookups below fail if the
    // activity has not set its layout yet.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthInfoAty1_ViewBinding(final AuthInfoAty1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not found under source, and the
    // quoted text names the field and method in that message; castView also throws if the view is
    // not an ImageView. A failed lookup stops construction partway, with the earlier fields
    // already assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener calls doClick only when no debounced click is still pending and
    // re-enables after a runnable it posts to the view runs, so a fast double tap reaches
    // onViewClicked once. Every clickable view here shares that one handler, which must tell them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound with findRequiredViewAsType get no listener, so unbind only has to null the
    // activity field for them.
    target.authTitle = Utils.findRequiredViewAsType(source, R.id.auth_title, "field 'authTitle'", RelativeLayout.class);
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gender, "field 'rlGender' and method 'onViewClicked'");
    target.rlGender = Utils.castView(view, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
    rlGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContury = Utils.findRequiredViewAsType(source, R.id.tv_contury, "field 'tvContury'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_contury, "field 'rlContury' and method 'onViewClicked'");
    target.rlContury = Utils.castView(view, R.id.rl_contury, "field 'rlContury'", RelativeLayout.class);
    rlConturyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvXuanze = Utils.findRequiredViewAsType(source, R.id.tv_xuanze, "field 'tvXuanze'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xuanze, "field 'rlXuanze' and method 'onViewClicked'");
    target.rlXuanze = Utils.castView(view, R.id.rl_xuanze, "field 'rlXuanze'", RelativeLayout.class);
    rlXuanzeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvBiaoqian = Utils.findRequiredViewAsType(source, R.id.rv_biaoqian, "field 'rvBiaoqian'", RecyclerView.class);
    // tvDesc, tvPhone and tvIdCard are cast to EditText despite their prefix, so the layout must
    // declare them as EditText or a subclass.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_chakan_shili, "field 'tvChakanShili' and method 'onViewClicked'");
    target.tvChakanShili = Utils.castView(view, R.id.tv_chakan_shili, "field 'tvChakanShili'", TextView.class);
    tvChakanShiliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", EditText.class);
    target.jiaZheng = Utils.findRequiredViewAsType(source, R.id.jia_zheng, "field 'jiaZheng'", ImageView.class);
    // llZheng and llFan are bound as plain fields with no listener; the clickable containers are
    // the separate llZhengLl and llFanLl bound below.
    target.llZheng = Utils.findRequiredViewAsType(source, R.id.ll_zheng, "field 'llZheng'", LinearLayout.class);
    target.jiaFan = Utils.findRequiredViewAsType(source, R.id.jia_fan, "field 'jiaFan'", ImageView.class);
    target.llFan = Utils.findRequiredViewAsType(source, R.id.ll_fan, "field 'llFan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_xia, "field 'tvGoXia' and method 'onViewClicked'");
    target.tvGoXia = Utils.castView(view, R.id.tv_go_xia, "field 'tvGoXia'", TextView.class);
    tvGoXiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zheng_ll, "field 'llZhengLl' and method 'onViewClicked'");
    target.llZhengLl = Utils.castView(view, R.id.ll_zheng_ll, "field 'llZhengLl'", RelativeLayout.class);
    llZhengLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fan_ll, "field 'llFanLl' and method 'onViewClicked'");
    target.llFanLl = Utils.castView(view, R.id.ll_fan_ll, "field 'llFanLl'", RelativeLayout.class);
    llFanLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthInfoAty1 target = this.target;
    // A second unbind finds target already null and throws instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even while the activity object
    // itself is still referenced.
    target.ivBack = null;
    target.authTitle = null;
    target.etRealname = null;
    target.tvGender = null;
    target.rlGender = null;
    target.tvCity = null;
    target.rlCity = null;
    target.tvContury = null;
    target.rlContury = null;
    target.tvXuanze = null;
    target.rlXuanze = null;
    target.rvBiaoqian = null;
    target.tvDesc = null;
    target.tvChakanShili = null;
    target.tvPhone = null;
    target.tvIdCard = null;
    target.jiaZheng = null;
    target.llZheng = null;
    target.jiaFan = null;
    target.llFan = null;
    target.tvGoXia = null;
    target.llZhengLl = null;
    target.llFanLl = null;

    // Removing each listener drops the anonymous listener object, which holds a reference to the
    // activity through the captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlGenderView.setOnClickListener(null);
    rlGenderView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    rlConturyView.setOnClickListener(null);
    rlConturyView = null;
    rlXuanzeView.setOnClickListener(null);
    rlXuanzeView = null;
    tvChakanShiliView.setOnClickListener(null);
    tvChakanShiliView = null;
    tvGoXiaView.setOnClickListener(null);
    tvGoXiaView = null;
    llZhengLlView.setOnClickListener(null);
    llZhengLlView = null;
    llFanLlView.setOnClickListener(null);
    llFanLlView = null;
  }
}
