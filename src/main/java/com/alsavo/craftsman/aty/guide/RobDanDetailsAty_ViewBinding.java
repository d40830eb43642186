/*
 * Connects a RobDanDetailsAty to its layout. The constructor looks up the thirteen views under a
 * root view, casts them to the field types and assigns them to the activity. The back, take-order
 * and contact views get click listeners that forward to onViewClicked. unbind clears every field
 * and the three listeners, and may run only once.
 */
package com.alsavo.craftsman.aty.guide;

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

public class RobDanDetailsAty_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind; a null here means the bindings were already cleared.
   */
  private RobDanDetailsAty target;

  private View ivBackView;
  private View goXiaView;
  /**
   * Like the other two view fields, held only so unbind can remove its click listener.
   */
  private View lianxiView;

  @UiThread
  public RobDanDetailsAty_ViewBinding(RobDanDetailsAty target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RobDanDetailsAty_ViewBinding(final RobDanDetailsAty target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a missing id produces a readable
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Repeat clicks arriving in quick succession are ignored by the debouncing listener before
    // they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.ivOrderHead = Utils.findRequiredViewAsType(source, R.id.iv_order_head, "field 'ivOrderHead'", ShapedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSpot = Utils.findRequiredViewAsType(source, R.id.tv_spot, "field 'tvSpot'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPeonum = Utils.findRequiredViewAsType(source, R.id.tv_peonum, "field 'tvPeonum'", TextView.class);
    target.tvServices = Utils.findRequiredViewAsType(source, R.id.tv_services, "field 'tvServices'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_xia, "field 'tvGoXia' and method 'onViewClicked'");
    target.tvGoXia = Utils.castView(view, R.id.tv_go_xia, "field 'tvGoXia'", TextView.class);
    goXiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSpotQian = Utils.findRequiredViewAsType(source, R.id.tv_spot_qian, "field 'tvSpotQian'", TextView.class);
    target.tvDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lianxi, "field 'tvLianxi' and method 'onViewClicked'");
    target.tvLianxi = Utils.castView(view, R.id.tv_lianxi, "field 'tvLianxi'", TextView.class);
    lianxiView = view;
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
    RobDanDetailsAty target = this.target;
    // A second call fails here rather than on the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are detached so the views no longer hold the activity through the anonymous
    // listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    goXiaView.setOnClickListener(null);
    goXiaView = null;
    lianxiView.setOnClickListener(null);
    lianxiView = null;
  }
}
