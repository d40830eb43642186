/*
 * Binds ten WebAty1 fields to views under a root view and sends clicks on iv_share, iv_back and
 * liji_yuding to target.onViewClicked. The constructor must run after the activity has its content
 * view, and unbind reverses it once: it nulls every bound field and detaches the three click
 * listeners it installed. The three fields below keep the clicked views because only they carry
 * listeners that unbind must remove.
 */
package com.alsavo.craftsman.erqi.xiangdao.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.alsavo.craftsman.FoundWebView;
import com.alsavo.craftsman.R;

public class WebAty1_ViewBinding implements Unbinder {
  private WebAty1 target;

  /**
   * Kept only so unbind can clear the listener on the exact view it was set on.
   */
  private View ivShareClickView;
  private View ivBackClickView;
  private View lijiYudingClickView;

  @UiThread
  public WebAty1_ViewBinding(WebAty1 target) {
    // The activity form uses the window's decor view as the root, so every id is looked up in the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebAty1_ViewBinding(final WebAty1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when iv_share is
    // missing, so a layout without any of these ids cannot bind.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareClickView = view;
    // The debouncing listener filters rapid repeated taps before they reach onViewClicked; the
    // same handler serves all three views, which tell themselves apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views are bound without listeners, so unbind has nothing extra to detach for them.
    target.ivOrderHead = Utils.findRequiredViewAsType(source, R.id.iv_order_head, "field 'ivOrderHead'", ShapedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", FoundWebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.liji_yuding, "field 'lijiYuding' and method 'onViewClicked'");
    target.lijiYuding = Utils.castView(view, R.id.liji_yuding, "field 'lijiYuding'", TextView.class);
    lijiYudingClickView = view;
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
    WebAty1 target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShare = null;
    target.ivBack = null;
    target.ivOrderHead = null;
    target.tvName = null;
    target.ivVip = null;
    target.tvTime = null;
    target.rlHead = null;
    target.web = null;
    target.tvTitle = null;
    target.lijiYuding = null;

    // Removing the listeners drops their hold on target, whose fields are already null at this
    // point.
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    lijiYudingClickView.setOnClickListener(null);
    lijiYudingClickView = null;
  }
}
