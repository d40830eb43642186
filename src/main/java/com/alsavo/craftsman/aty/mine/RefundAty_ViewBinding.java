/*
 * Connects the fields of a RefundAty to views found under a root view, and sends clicks on five of
 * those views to the target's onViewClicked method. The constructor must run on the UI thread. It
 * fills every field and attaches every listener in one pass. A view that is missing or has the
 * wrong type makes the lookup throw, so binding fails before the screen is used. unbind is the
 * only exit: it clears every field and listener the constructor set, and it may run once per
 * binding.
 */
package com.alsavo.craftsman.aty.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.alsavo.craftsman.R;

public class RefundAty_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it back to null, and that null is what marks
   * the binding as finished.
   */
  private RefundAty target;

  /**
   * Each clickable view is held here so unbind can detach its listener later. The rl_tuikuan_guize
   * view has no field on the target, so this class holds the only reference to it.
   */
  private View backClickView;
  private View tuikuanClickView;
  private View zhengDaoClickView;
  private View fukuanClickView;
  private View guizeClickView;

  @UiThread
  public RefundAty_ViewBinding(RefundAty target) {
    // Uses the window's decor view as the root, so the whole window is searched. The activity must
    // already have set its content view, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundAty_ViewBinding(final RefundAty target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it, so a layout that
    // changes the widget type fails here and not later at the point of use.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    // A debouncing listener filters rapid repeated taps before they reach onViewClicked. Every
    // clickable view here forwards the same View, so the target tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These lookups only fill fields and attach no listener, so unbind only has to null them.
    target.ivOrderHead = Utils.findRequiredViewAsType(source, R.id.iv_order_head, "field 'ivOrderHead'", ShapedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rcRate = Utils.findRequiredViewAsType(source, R.id.rc_rate, "field 'rcRate'", RatingBar.class);
    target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'tvStarNum'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvSpot = Utils.findRequiredViewAsType(source, R.id.tv_spot, "field 'tvSpot'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPeonum = Utils.findRequiredViewAsType(source, R.id.tv_peonum, "field 'tvPeonum'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvLanague = Utils.findRequiredViewAsType(source, R.id.tv_lanague, "field 'tvLanague'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    target.ivWayImg = Utils.findRequiredViewAsType(source, R.id.iv_way_img, "field 'ivWayImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPeonums = Utils.findRequiredViewAsType(source, R.id.tv_peonums, "field 'tvPeonums'", TextView.class);
    target.llTaocan = Utils.findRequiredViewAsType(source, R.id.ll_taocan, "field 'llTaocan'", LinearLayout.class);
    target.tvChufariqi = Utils.findRequiredViewAsType(source, R.id.tv_chufariqi, "field 'tvChufariqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tuikuan, "field 'rlTuikuan' and method 'onViewClicked'");
    target.rlTuikuan = Utils.castView(view, R.id.rl_tuikuan, "field 'rlTuikuan'", RelativeLayout.class);
    tuikuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    target.etLiuyan = Utils.findRequiredViewAsType(source, R.id.et_liuyan, "field 'etLiuyan'", EditText.class);
    target.daoZheng = Utils.findRequiredViewAsType(source, R.id.dao_zheng, "field 'daoZheng'", ImageView.class);
    target.llDao = Utils.findRequiredViewAsType(source, R.id.ll_dao, "field 'llDao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_zheng_dao, "field 'llZhengDao' and method 'onViewClicked'");
    target.llZhengDao = Utils.castView(view, R.id.ll_zheng_dao, "field 'llZhengDao'", RelativeLayout.class);
    zhengDaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fukuan, "field 'btnFukuan' and method 'onViewClicked'");
    target.btnFukuan = Utils.castView(view, R.id.btn_fukuan, "field 'btnFukuan'", Button.class);
    fukuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // This view is bound only for its click and gets no field on the target.
    view = Utils.findRequiredView(source, R.id.rl_tuikuan_guize, "method 'onViewClicked'");
    guizeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundAty target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated call is caught by the check above,
    // even if the work below fails part-way.
    this.target = null;

    target.ivBack = null;
    target.ivOrderHead = null;
    target.tvName = null;
    target.rcRate = null;
    target.tvStarNum = null;
    target.rlHead = null;
    target.tvSpot = null;
    target.tvTime = null;
    target.tvPeonum = null;
    target.tvCar = null;
    target.tvService = null;
    target.tvLanague = null;
    target.tvDesc = null;
    target.llDetails = null;
    target.ivWayImg = null;
    target.tvTitle = null;
    target.tvPeonums = null;
    target.llTaocan = null;
    target.tvChufariqi = null;
    target.rlTuikuan = null;
    target.tvJine = null;
    target.etLiuyan = null;
    target.daoZheng = null;
    target.llDao = null;
    target.llZhengDao = null;
    target.btnFukuan = null;
    target.tvStatus = null;

    // Removing the listeners drops the anonymous instances that capture the activity. Each view
    // field is then nulled, so a view that outlives the screen does not keep it reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    tuikuanClickView.setOnClickListener(null);
    tuikuanClickView = null;
    zhengDaoClickView.setOnClickListener(null);
    zhengDaoClickView = null;
    fukuanClickView.setOnClickListener(null);
    fukuanClickView = null;
    guizeClickView.setOnClickListener(null);
    guizeClickView = null;
  }
}
