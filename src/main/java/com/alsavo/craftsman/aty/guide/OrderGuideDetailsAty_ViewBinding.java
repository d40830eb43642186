/*
 * Wires an OrderGuideDetailsAty to its layout through ButterKnife. The constructor looks up each
 * required view by resource id, casts it and stores it in the matching activity field. It also
 * attaches a debouncing click listener to the three clickable views, all of which forward to the
 * activity's single onViewClicked. unbind reverses this by nulling every field and detaching those
 * listeners. The binding must be created on the UI thread after the activity's content view is
 * set, and unbind may run only once.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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

public class OrderGuideDetailsAty_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared, which is how unbind
   * detects a second call.
   */
  private OrderGuideDetailsAty target;

  /**
   * The three clickable views are kept separately so unbind can remove their listeners even after
   * the activity's fields are nulled.
   */
  private View ivBackView;
  private View tvLianxiUserView;
  private View tvPhoneView;

  @UiThread
  public OrderGuideDetailsAty_ViewBinding(OrderGuideDetailsAty target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // hierarchy can be found; the content view must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderGuideDetailsAty_ViewBinding(final OrderGuideDetailsAty target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, since those views are
    // looked up untyped first and then cast.
    View view;
    // findRequiredView throws IllegalStateException, with this description in the message, when
    // the id is absent from the hierarchy, rather than returning null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView, so a change of view type in the
    // layout surfaces here at bind time.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The anonymous listener captures target, so the view holds a reference to the activity until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view itself, so the one handler can tell the three clickable views
        // apart by id.
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler use the single-step lookup, which finds and casts in one call
    // and fails in the same way on a missing id or wrong type.
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.point1 = Utils.findRequiredViewAsType(source, R.id.point1, "field 'point1'", RelativeLayout.class);
    target.lianxi = Utils.findRequiredViewAsType(source, R.id.lianxi, "field 'lianxi'", TextView.class);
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
    target.tvFenjiexian = Utils.findRequiredViewAsType(source, R.id.tv_fenjiexian, "field 'tvFenjiexian'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Second clickable view, bound the same way as the back button and routed to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_lianxi_user, "field 'tvLianxiUser' and method 'onViewClicked'");
    target.tvLianxiUser = Utils.castView(view, R.id.tv_lianxi_user, "field 'tvLianxiUser'", TextView.class);
    tvLianxiUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Third and last clickable view; all three listeners share onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvQianyueJia = Utils.findRequiredViewAsType(source, R.id.tv_qianyue_jia, "field 'tvQianyueJia'", TextView.class);
    target.qianyueJia = Utils.findRequiredViewAsType(source, R.id.qianyue_jia, "field 'qianyueJia'", RelativeLayout.class);
    target.tvQianyueYi = Utils.findRequiredViewAsType(source, R.id.tv_qianyue_yi, "field 'tvQianyueYi'", TextView.class);
    target.qianyueYi = Utils.findRequiredViewAsType(source, R.id.qianyue_yi, "field 'qianyueYi'", RelativeLayout.class);
    target.tvYueZhifu = Utils.findRequiredViewAsType(source, R.id.tv_yue_zhifu, "field 'tvYueZhifu'", TextView.class);
    target.yueZhifu = Utils.findRequiredViewAsType(source, R.id.yue_zhifu, "field 'yueZhifu'", RelativeLayout.class);
    target.tvZhifuFangshi = Utils.findRequiredViewAsType(source, R.id.tv_zhifu_fangshi, "field 'tvZhifuFangshi'", TextView.class);
    target.zhifuFangshi = Utils.findRequiredViewAsType(source, R.id.zhifu_fangshi, "field 'zhifuFangshi'", RelativeLayout.class);
    target.tvOrderWancheng = Utils.findRequiredViewAsType(source, R.id.tv_order_wancheng, "field 'tvOrderWancheng'", TextView.class);
    target.orderWancheng = Utils.findRequiredViewAsType(source, R.id.order_wancheng, "field 'orderWancheng'", RelativeLayout.class);
    target.tvSpotMu = Utils.findRequiredViewAsType(source, R.id.tv_spot_mu, "field 'tvSpotMu'", TextView.class);
    target.tvFukuanZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_fukuan_zhuangtai, "field 'tvFukuanZhuangtai'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGuideDetailsAty target = this.target;
    // A second call fails loudly instead of silently running against an activity that has already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer points at the activity even if a later
    // step throws.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so the view tree can be
    // released along with the activity.
    target.ivBack = null;
    target.point = null;
    target.name = null;
    target.point1 = null;
    target.lianxi = null;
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
    target.tvFenjiexian = null;
    target.tvStatus = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.rlTitle = null;
    target.tvLianxiUser = null;
    target.tvPhone = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvMoney = null;
    target.tvQianyueJia = null;
    target.qianyueJia = null;
    target.tvQianyueYi = null;
    target.qianyueYi = null;
    target.tvYueZhifu = null;
    target.yueZhifu = null;
    target.tvZhifuFangshi = null;
    target.zhifuFangshi = null;
    target.tvOrderWancheng = null;
    target.orderWancheng = null;
    target.tvSpotMu = null;
    target.tvFukuanZhuangtai = null;

    // Removing the listeners breaks the path from each view back to the activity through the
    // captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLianxiUserView.setOnClickListener(null);
    tvLianxiUserView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
  }
}
