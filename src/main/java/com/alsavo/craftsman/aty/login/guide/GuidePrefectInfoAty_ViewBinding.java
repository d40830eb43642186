/*
 * Binds the views of GuidePrefectInfoAty by id, routes the clicks of six of them to its
 * onViewClicked, and undoes all of that in unbind. The constructor looks up each field with Utils
 * and casts it to the declared widget type. For clickable views it also keeps its own reference so
 * the listener can be removed later. unbind may run only once: it nulls the target's fields and
 * clears each stored listener.
 */
package com.alsavo.craftsman.aty.login.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class GuidePrefectInfoAty_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private GuidePrefectInfoAty target;

  /**
   * Clickable views are held separately because unbind nulls the target's fields first and still
   * has to remove these listeners afterwards.
   */
  private View ivBackView;

  private View ivZhuceView;

  private View rlTimeView;

  private View llZhengDaoView;

  private View llZhengXingView;

  private View tvGoXiaView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout.
   */
  @UiThread
  public GuidePrefectInfoAty_ViewBinding(GuidePrefectInfoAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePrefectInfoAty_ViewBinding(final GuidePrefectInfoAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing from
    // the layout, so the layout and the annotations must stay in step.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has posted back, so
    // taps landing in the same frame reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhuce, "field 'ivZhuce' and method 'onViewClicked'");
    target.ivZhuce = Utils.castView(view, R.id.iv_zhuce, "field 'ivZhuce'", ImageView.class);
    ivZhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are found and cast in one step and need no stored reference.
    target.authTitle = Utils.findRequiredViewAsType(source, R.id.auth_title, "field 'authTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.daoZheng = Utils.findRequiredViewAsType(source, R.id.dao_zheng, "field 'daoZheng'", ImageView.class);
    target.llDao = Utils.findRequiredViewAsType(source, R.id.ll_dao, "field 'llDao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_zheng_dao, "field 'llZhengDao' and method 'onViewClicked'");
    target.llZhengDao = Utils.castView(view, R.id.ll_zheng_dao, "field 'llZhengDao'", RelativeLayout.class);
    llZhengDaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xingZheng = Utils.findRequiredViewAsType(source, R.id.xing_zheng, "field 'xingZheng'", ImageView.class);
    target.llXing = Utils.findRequiredViewAsType(source, R.id.ll_xing, "field 'llXing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_zheng_xing, "field 'llZhengXing' and method 'onViewClicked'");
    target.llZhengXing = Utils.castView(view, R.id.ll_zheng_xing, "field 'llZhengXing'", RelativeLayout.class);
    llZhengXingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_xia, "field 'tvGoXia' and method 'onViewClicked'");
    target.tvGoXia = Utils.castView(view, R.id.tv_go_xia, "field 'tvGoXia'", TextView.class);
    tvGoXiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.etDaoNum = Utils.findRequiredViewAsType(source, R.id.et_dao_num, "field 'etDaoNum'", EditText.class);
    target.etCarPai = Utils.findRequiredViewAsType(source, R.id.et_car_pai, "field 'etCarPai'", EditText.class);
    target.etCarXing = Utils.findRequiredViewAsType(source, R.id.et_car_xing, "field 'etCarXing'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePrefectInfoAty target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivZhuce = null;
    target.authTitle = null;
    target.rlTime = null;
    target.daoZheng = null;
    target.llDao = null;
    target.llZhengDao = null;
    target.xingZheng = null;
    target.llXing = null;
    target.llZhengXing = null;
    target.tvGoXia = null;
    target.tvYear = null;
    target.etDaoNum = null;
    target.etCarPai = null;
    target.etCarXing = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // callbacks, which capture target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivZhuceView.setOnClickListener(null);
    ivZhuceView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    llZhengDaoView.setOnClickListener(null);
    llZhengDaoView = null;
    llZhengXingView.setOnClickListener(null);
    llZhengXingView = null;
    tvGoXiaView.setOnClickListener(null);
    tvGoXiaView = null;
  }
}
