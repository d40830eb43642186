/*
 * Connects OrderGuideDetailsAty1's view fields to views found under a root view, and later
 * releases them. The constructor looks up each id, checks its type and stores it in the matching
 * target field. iv_back, tv_phone and tv_lianxi_user also get click listeners that forward to
 * target.onViewClicked, and those views are kept in the three ClickView fields. unbind clears the
 * target fields and removes those listeners, and may run only once per binding.
 */
package com.alsavo.craftsman.erqi.wode.aty;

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

public class OrderGuideDetailsAty1_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which makes any later unbind call fail.
   */
  private OrderGuideDetailsAty1 target;

  /**
   * Views that carry click listeners, held only so unbind can remove those listeners.
   */
  private View ivBackClickView;
  private View tvLianxiUserClickView;
  private View tvPhoneClickView;

  /**
   * For an activity, binds against its window's decor view, so any id in the activity's layout can
   * be found.
   */
  @UiThread
  public OrderGuideDetailsAty1_ViewBinding(OrderGuideDetailsAty1 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root. Every lookup is required, so a layout that lacks one of these
   * ids, or uses another view type for it, fails here rather than leaving a null field.
   */
  @UiThread
  public OrderGuideDetailsAty1_ViewBinding(final OrderGuideDetailsAty1 target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not of the given class. The quoted text names the field in that message.
    target.rcRate = Utils.findRequiredViewAsType(source, R.id.rc_rate, "field 'rcRate'", RatingBar.class);
    // Clickable views are found and cast in separate steps, so the same View object can be kept
    // for removing the listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run the
    // re-enable posted by the previous click. Its flag is shared by all such listeners, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views go to the one onViewClicked, which receives the clicked view
        // so it can tell them apart.
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lianxi = Utils.findRequiredViewAsType(source, R.id.lianxi, "field 'lianxi'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvFukuanZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_fukuan_zhuangtai, "field 'tvFukuanZhuangtai'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderWancheng = Utils.findRequiredViewAsType(source, R.id.tv_order_wancheng, "field 'tvOrderWancheng'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // tv_phone is looked up before tv_lianxi_user; this order only decides which missing id is
    // reported first.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lianxi_user, "field 'tvLianxiUser' and method 'onViewClicked'");
    target.tvLianxiUser = Utils.castView(view, R.id.tv_lianxi_user, "field 'tvLianxiUser'", TextView.class);
    tvLianxiUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'tvStarNum'", TextView.class);
    // This view must be a ShapedImageView from the shapedimageview library; a plain ImageView with
    // this id fails the type check.
    target.ivOrderHead = Utils.findRequiredViewAsType(source, R.id.iv_order_head, "field 'ivOrderHead'", ShapedImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.point1 = Utils.findRequiredViewAsType(source, R.id.point1, "field 'point1'", RelativeLayout.class);
    target.orderWancheng = Utils.findRequiredViewAsType(source, R.id.order_wancheng, "field 'orderWancheng'", RelativeLayout.class);
    target.tvQianyueJia = Utils.findRequiredViewAsType(source, R.id.tv_qianyue_jia, "field 'tvQianyueJia'", TextView.class);
    target.qianyueJia = Utils.findRequiredViewAsType(source, R.id.qianyue_jia, "field 'qianyueJia'", RelativeLayout.class);
    target.tvQianyueYi = Utils.findRequiredViewAsType(source, R.id.tv_qianyue_yi, "field 'tvQianyueYi'", TextView.class);
    target.qianyueYi = Utils.findRequiredViewAsType(source, R.id.qianyue_yi, "field 'qianyueYi'", RelativeLayout.class);
    target.tvYueZhifu = Utils.findRequiredViewAsType(source, R.id.tv_yue_zhifu, "field 'tvYueZhifu'", TextView.class);
    target.yueZhifu = Utils.findRequiredViewAsType(source, R.id.yue_zhifu, "field 'yueZhifu'", RelativeLayout.class);
    target.tvZhifuFangshi = Utils.findRequiredViewAsType(source, R.id.tv_zhifu_fangshi, "field 'tvZhifuFangshi'", TextView.class);
    target.zhifuFangshi = Utils.findRequiredViewAsType(source, R.id.zhifu_fangshi, "field 'zhifuFangshi'", RelativeLayout.class);
    target.tvSpot = Utils.findRequiredViewAsType(source, R.id.tv_spot, "field 'tvSpot'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPeonum = Utils.findRequiredViewAsType(source, R.id.tv_peonum, "field 'tvPeonum'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvLanague = Utils.findRequiredViewAsType(source, R.id.tv_lanague, "field 'tvLanague'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    target.tvSpotMu = Utils.findRequiredViewAsType(source, R.id.tv_spot_mu, "field 'tvSpotMu'", TextView.class);
    target.tvFenjiexian = Utils.findRequiredViewAsType(source, R.id.tv_fenjiexian, "field 'tvFenjiexian'", TextView.class);
    target.ivWayImg = Utils.findRequiredViewAsType(source, R.id.iv_way_img, "field 'ivWayImg'", ImageView.class);
    target.tvPeonums = Utils.findRequiredViewAsType(source, R.id.tv_peonums, "field 'tvPeonums'", TextView.class);
    // Last lookup; once the constructor returns, every listed field of target is non-null.
    target.llTaocan = Utils.findRequiredViewAsType(source, R.id.ll_taocan, "field 'llTaocan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so the field can be cleared before the target's view fields are
    // nulled.
    OrderGuideDetailsAty1 target = this.target;
    // A second unbind throws here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to the views; the activity must not
    // use these fields after unbind.
    target.rcRate = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.lianxi = null;
    target.name = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvStatus = null;
    target.tvFukuanZhuangtai = null;
    target.tvMoney = null;
    target.tvOrderWancheng = null;
    target.rlTitle = null;
    target.point = null;
    target.tvUserName = null;
    target.tvPhone = null;
    target.tvLianxiUser = null;
    target.tvUserPhone = null;
    target.tvName = null;
    target.tvStarNum = null;
    target.ivOrderHead = null;
    target.rlHead = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.point1 = null;
    target.orderWancheng = null;
    target.tvQianyueJia = null;
    target.qianyueJia = null;
    target.tvQianyueYi = null;
    target.qianyueYi = null;
    target.tvYueZhifu = null;
    target.yueZhifu = null;
    target.tvZhifuFangshi = null;
    target.zhifuFangshi = null;
    target.tvSpot = null;
    target.tvTime = null;
    target.tvPeonum = null;
    target.tvCar = null;
    target.tvService = null;
    target.tvLanague = null;
    target.tvDesc = null;
    target.llDetails = null;
    target.tvSpotMu = null;
    target.tvFenjiexian = null;
    target.ivWayImg = null;
    target.tvPeonums = null;
    target.llTaocan = null;

    // Listeners are removed before the views are released, so a later click cannot call
    // onViewClicked on an unbound target.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvLianxiUserClickView.setOnClickListener(null);
    tvLianxiUserClickView = null;
    tvPhoneClickView.setOnClickListener(null);
    tvPhoneClickView = null;
  }
}
