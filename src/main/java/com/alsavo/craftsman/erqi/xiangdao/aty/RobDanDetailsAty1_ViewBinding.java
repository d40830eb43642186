/*
 * Connects RobDanDetailsAty1's annotated fields to the views in its layout and routes the back,
 * take-order and contact clicks to onViewClicked. The constructor looks up each view by id, casts
 * it to the field's type and stores it on the target, keeping the three clickable views so their
 * listeners can be removed. unbind reverses this and may run only once per binding.
 */
package com.alsavo.craftsman.erqi.xiangdao.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.alsavo.craftsman.R;

/**
 * Holds the target and the clickable views between construction and unbind.
 */
public class RobDanDetailsAty1_ViewBinding implements Unbinder {
  private RobDanDetailsAty1 target;

  private View ivBackView;

  private View tvGoXiaView;

  private View tvLianxiView;

  @UiThread
  public RobDanDetailsAty1_ViewBinding(RobDanDetailsAty1 target) {
    // Binds against the activity's decor view, so every id in its window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RobDanDetailsAty1_ViewBinding(final RobDanDetailsAty1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener ignores a second click that arrives before the first one's frame has
    // finished, so a double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining plain fields use findRequiredViewAsType, which combines the lookup and the
    // cast with the same failure rules.
    target.ivOrderHead = Utils.findRequiredViewAsType(source, R.id.iv_order_head, "field 'ivOrderHead'", ShapedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSpot = Utils.findRequiredViewAsType(source, R.id.tv_spot, "field 'tvSpot'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPeonum = Utils.findRequiredViewAsType(source, R.id.tv_peonum, "field 'tvPeonum'", TextView.class);
    target.tvServices = Utils.findRequiredViewAsType(source, R.id.tv_services, "field 'tvServices'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The take-order view is kept in tvGoXiaView so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_go_xia, "field 'tvGoXia' and method 'onViewClicked'");
    target.tvGoXia = Utils.castView(view, R.id.tv_go_xia, "field 'tvGoXia'", TextView.class);
    tvGoXiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSpotQian = Utils.findRequiredViewAsType(source, R.id.tv_spot_qian, "field 'tvSpotQian'", TextView.class);
    target.tvDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
    // The contact view follows the same pattern as the back and take-order views.
    view = Utils.findRequiredView(source, R.id.tv_lianxi, "field 'tvLianxi' and method 'onViewClicked'");
    target.tvLianxi = Utils.castView(view, R.id.tv_lianxi, "field 'tvLianxi'", TextView.class);
    tvLianxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target first makes a second unbind throw IllegalStateException instead of
    // nulling fields twice.
    RobDanDetailsAty1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so the activity must not touch its views after unbind.
    target.ivBack = null;
    target.ivOrderHead = null;
    target.tvUserName = null;
    target.tvSpot = null;
    target.tvTime = null;
    target.tvPeonum = null;
    target.tvServices = null;
    target.tvCar = null;
    target.tvDesc = null;
    target.tvGoXia = null;
    target.tvSpotQian = null;
    target.tvDaojishi = null;
    target.tvLianxi = null;

    // Listeners are detached so the views no longer hold references back to the target's
    // onViewClicked.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGoXiaView.setOnClickListener(null);
    tvGoXiaView = null;
    tvLianxiView.setOnClickListener(null);
    tvLianxiView = null;
  }
}
