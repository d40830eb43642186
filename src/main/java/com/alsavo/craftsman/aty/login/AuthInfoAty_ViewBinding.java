/*
 * Connects an AuthInfoAty instance to its inflated layout. The constructor looks up each required
 * view by id, casts it to its declared widget type and stores it in the activity's field. Nine
 * clickable views also get a debounced listener that forwards to the activity's single
 * onViewClicked(View) handler. Those nine views are kept in this object's own fields so unbind()
 * can detach their listeners after clearing the activity's fields. Binding needs the layout
 * already set, and unbind() may run at most once.
 */
package com.alsavo.craftsman.aty.login;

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

public class AuthInfoAty_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and nulled by unbind(), which reads null here
   * as a second call.
   */
  private AuthInfoAty target;

  /**
   * Each view* field keeps a clickable view apart from the activity's field, so unbind() can still
   * reach it to remove its listener.
   */
  private View viewIvBack;

  private View viewRlGender;

  private View viewRlCity;

  private View viewRlContury;

  private View viewRlXuanze;

  private View viewTvChakanShili;

  private View viewTvGoXia;

  private View viewLlZhengLl;

  private View viewLlFanLl;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole activity window.
   */
  @UiThread
  public AuthInfoAty_ViewBinding(AuthInfoAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Any id missing under source makes the lookup throw, so
   * the layout must contain every id used here.
   */
  @UiThread
  public AuthInfoAty_ViewBinding(final AuthInfoAty target, View source) {
    this.target = target;

    View view;
    // The description string goes into the failure message and names both the field and the
    // handler that depend on this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The listener captures target, which is why unbind() must remove it. The debouncing base
    // class drops clicks that arrive before the main thread's next pass, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view shares this one handler and passes v, so the handler can tell them
        // apart by id.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call and kept only in the activity, so
    // unbind() just nulls them.
    target.authTitle = Utils.findRequiredViewAsType(source, R.id.auth_title, "field 'authTitle'", RelativeLayout.class);
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gender, "field 'rlGender' and method 'onViewClicked'");
    target.rlGender = Utils.castView(view, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
    viewRlGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    viewRlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContury = Utils.findRequiredViewAsType(source, R.id.tv_contury, "field 'tvContury'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_contury, "field 'rlContury' and method 'onViewClicked'");
    target.rlContury = Utils.castView(view, R.id.rl_contury, "field 'rlContury'", RelativeLayout.class);
    viewRlContury = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvXuanze = Utils.findRequiredViewAsType(source, R.id.tv_xuanze, "field 'tvXuanze'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xuanze, "field 'rlXuanze' and method 'onViewClicked'");
    target.rlXuanze = Utils.castView(view, R.id.rl_xuanze, "field 'rlXuanze'", RelativeLayout.class);
    viewRlXuanze = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvBiaoqian = Utils.findRequiredViewAsType(source, R.id.rv_biaoqian, "field 'rvBiaoqian'", RecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_chakan_shili, "field 'tvChakanShili' and method 'onViewClicked'");
    target.tvChakanShili = Utils.castView(view, R.id.tv_chakan_shili, "field 'tvChakanShili'", TextView.class);
    viewTvChakanShili = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", EditText.class);
    target.jiaZheng = Utils.findRequiredViewAsType(source, R.id.jia_zheng, "field 'jiaZheng'", ImageView.class);
    target.llZheng = Utils.findRequiredViewAsType(source, R.id.ll_zheng, "field 'llZheng'", LinearLayout.class);
    target.jiaFan = Utils.findRequiredViewAsType(source, R.id.jia_fan, "field 'jiaFan'", ImageView.class);
    target.llFan = Utils.findRequiredViewAsType(source, R.id.ll_fan, "field 'llFan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_xia, "field 'tvGoXia' and method 'onViewClicked'");
    target.tvGoXia = Utils.castView(view, R.id.tv_go_xia, "field 'tvGoXia'", TextView.class);
    viewTvGoXia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llZhengLl and llFanLl are cast to RelativeLayout. The type given here must match the widget
    // in the layout, or binding fails with an exception.
    view = Utils.findRequiredView(source, R.id.ll_zheng_ll, "field 'llZhengLl' and method 'onViewClicked'");
    target.llZhengLl = Utils.castView(view, R.id.ll_zheng_ll, "field 'llZhengLl'", RelativeLayout.class);
    viewLlZhengLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fan_ll, "field 'llFanLl' and method 'onViewClicked'");
    target.llFanLl = Utils.castView(view, R.id.ll_fan_ll, "field 'llFanLl'", RelativeLayout.class);
    viewLlFanLl = view;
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
    AuthInfoAty target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the binding as released before any field is touched.
    this.target = null;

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

    // Listener removal goes through the saved views because target's fields were nulled just
    // above. This drops each anonymous listener and the activity it captures.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlGender.setOnClickListener(null);
    viewRlGender = null;
    viewRlCity.setOnClickListener(null);
    viewRlCity = null;
    viewRlContury.setOnClickListener(null);
    viewRlContury = null;
    viewRlXuanze.setOnClickListener(null);
    viewRlXuanze = null;
    viewTvChakanShili.setOnClickListener(null);
    viewTvChakanShili = null;
    viewTvGoXia.setOnClickListener(null);
    viewTvGoXia = null;
    viewLlZhengLl.setOnClickListener(null);
    viewLlZhengLl = null;
    viewLlFanLl.setOnClickListener(null);
    viewLlFanLl = null;
  }
}
