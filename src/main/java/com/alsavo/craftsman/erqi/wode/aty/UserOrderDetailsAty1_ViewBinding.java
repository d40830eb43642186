/*
 * Resolves each view field of a UserOrderDetailsAty1 from a root view by resource id and casts it
 * to the field's declared type. Clicks on six of these views (iv_back, tv_jubao, rl_head,
 * ll_taocan, tv_lianxi_xiangdao and tv_bo_phone) go through debouncing listeners to the activity's
 * single onViewClicked handler. Each clickable view is also kept in a private field so unbind can
 * detach its listener later. A binding lasts from construction until one call to unbind, which
 * nulls every field it set on the activity, removes the six listeners and throws if called again.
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

public class UserOrderDetailsAty1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as released, and unbind
   * checks it.
   */
  private UserOrderDetailsAty1 target;

  /**
   * Holds the iv_back view only so unbind can remove its listener; each of the next five fields
   * does the same for one other clickable view.
   */
  private View view2131296609;

  private View view2131297858;

  private View view2131297250;

  private View view2131297873;

  private View view2131297714;

  private View view2131296821;

  @UiThread
  public UserOrderDetailsAty1_ViewBinding(UserOrderDetailsAty1 target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // first or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserOrderDetailsAty1_ViewBinding(final UserOrderDetailsAty1 target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message thrown when iv_back is missing
    // under source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296609 = view;
    // The debouncing listener filters rapid repeat clicks; onViewClicked receives the clicked view
    // and must branch on it, because all six sources share this one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jubao, "field 'tvJubao' and method 'onViewClicked'");
    // tv_jubao is cast to ImageView, so the layout must define it as an ImageView or a subclass; a
    // mismatch throws here and stops binding.
    target.tvJubao = Utils.castView(view, R.id.tv_jubao, "field 'tvJubao'", ImageView.class);
    view2131297858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call.
    // If it fails, the constructor aborts, and the fields and listeners already set stay in place.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.point1 = Utils.findRequiredViewAsType(source, R.id.point1, "field 'point1'", RelativeLayout.class);
    target.lianxi = Utils.findRequiredViewAsType(source, R.id.lianxi, "field 'lianxi'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    // The view under iv_order_head must be a ShapedImageView from the shapedimageview library, or
    // the cast throws.
    target.ivOrderHead = Utils.findRequiredViewAsType(source, R.id.iv_order_head, "field 'ivOrderHead'", ShapedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rcRate = Utils.findRequiredViewAsType(source, R.id.rc_rate, "field 'rcRate'", RatingBar.class);
    target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'tvStarNum'", TextView.class);
    // rl_head is both stored and clickable, so it follows the same find, cast, remember and attach
    // sequence as iv_back.
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWeiGuide = Utils.findRequiredViewAsType(source, R.id.tv_wei_guide, "field 'tvWeiGuide'", TextView.class);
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
    // ll_taocan is wired before tv_lianxi_xiangdao and tv_bo_phone, but this order has no effect
    // beyond which lookup fails first when several ids are missing.
    view = Utils.findRequiredView(source, R.id.ll_taocan, "field 'llTaocan' and method 'onViewClicked'");
    target.llTaocan = Utils.castView(view, R.id.ll_taocan, "field 'llTaocan'", LinearLayout.class);
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llQian = Utils.findRequiredViewAsType(source, R.id.ll_qian, "field 'llQian'", LinearLayout.class);
    // Clicks here reach the same onViewClicked, so the handler tells them apart only by the view
    // it receives.
    view = Utils.findRequiredView(source, R.id.tv_lianxi_xiangdao, "field 'tvLianxiXiangdao' and method 'onViewClicked'");
    target.tvLianxiXiangdao = Utils.castView(view, R.id.tv_lianxi_xiangdao, "field 'tvLianxiXiangdao'", TextView.class);
    view2131297873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFenjiexian = Utils.findRequiredViewAsType(source, R.id.tv_fenjiexian, "field 'tvFenjiexian'", TextView.class);
    // The last clickable view; from here on, every binding is a plain field with no listener to
    // remove later.
    view = Utils.findRequiredView(source, R.id.tv_bo_phone, "field 'tvBoPhone' and method 'onViewClicked'");
    target.tvBoPhone = Utils.castView(view, R.id.tv_bo_phone, "field 'tvBoPhone'", TextView.class);
    view2131297714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.rlJiaQianyue = Utils.findRequiredViewAsType(source, R.id.rl_jia_qianyue, "field 'rlJiaQianyue'", RelativeLayout.class);
    target.rlYifagQianyue = Utils.findRequiredViewAsType(source, R.id.rl_yifag_qianyue, "field 'rlYifagQianyue'", RelativeLayout.class);
    // tv_yue_zhifu is cast to RelativeLayout, so the view with this id must be a RelativeLayout or
    // a subclass.
    target.tvYueZhifu = Utils.findRequiredViewAsType(source, R.id.tv_yue_zhifu, "field 'tvYueZhifu'", RelativeLayout.class);
    target.rlZhifuFangshi = Utils.findRequiredViewAsType(source, R.id.rl_zhifu_fangshi, "field 'rlZhifuFangshi'", RelativeLayout.class);
    target.llQianyue = Utils.findRequiredViewAsType(source, R.id.ll_qianyue, "field 'llQianyue'", LinearLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.rlQuxiao = Utils.findRequiredViewAsType(source, R.id.rl_quxiao, "field 'rlQuxiao'", RelativeLayout.class);
    // tv_kefu is cast to ImageView and gets no listener, so its clicks are not routed through this
    // binding.
    target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", ImageView.class);
    target.rlDaifu = Utils.findRequiredViewAsType(source, R.id.rl_daifu, "field 'rlDaifu'", RelativeLayout.class);
    target.tvDaifuJine = Utils.findRequiredViewAsType(source, R.id.tv_daifu_jine, "field 'tvDaifuJine'", TextView.class);
    target.tvQianyueJia = Utils.findRequiredViewAsType(source, R.id.tv_qianyue_jia, "field 'tvQianyueJia'", TextView.class);
    target.tvQianyueYi = Utils.findRequiredViewAsType(source, R.id.tv_qianyue_yi, "field 'tvQianyueYi'", TextView.class);
    target.tvYueZhifuTime = Utils.findRequiredViewAsType(source, R.id.tv_yue_zhifu_time, "field 'tvYueZhifuTime'", TextView.class);
    target.tvYueZhifuFangshi = Utils.findRequiredViewAsType(source, R.id.tv_yue_zhifu_fangshi, "field 'tvYueZhifuFangshi'", TextView.class);
    target.llYuezhifu = Utils.findRequiredViewAsType(source, R.id.ll_yuezhifu, "field 'llYuezhifu'", LinearLayout.class);
    target.tvFuzhuangta = Utils.findRequiredViewAsType(source, R.id.tv_fuzhuangta, "field 'tvFuzhuangta'", TextView.class);
    target.tvOrderFinish = Utils.findRequiredViewAsType(source, R.id.tv_order_finish, "field 'tvOrderFinish'", TextView.class);
    // Once the constructor returns, every target field bound here is non-null until unbind runs.
    target.rlOrderFinish = Utils.findRequiredViewAsType(source, R.id.rl_order_finish, "field 'rlOrderFinish'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOrderDetailsAty1 target = this.target;
    // A second unbind throws rather than silently doing nothing, which exposes a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binding counts as released
    // even though the local copy is still used below.
    this.target = null;

    // After these assignments, activity code that still reads any of these fields gets null
    // instead of a view.
    target.ivBack = null;
    target.tvJubao = null;
    target.rlTitle = null;
    target.tvStatus = null;
    target.point = null;
    target.name = null;
    target.tvUserName = null;
    target.point1 = null;
    target.lianxi = null;
    target.tvUserPhone = null;
    target.ivOrderHead = null;
    target.tvName = null;
    target.rcRate = null;
    target.tvStarNum = null;
    target.rlHead = null;
    target.tvWeiGuide = null;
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
    target.llQian = null;
    target.tvLianxiXiangdao = null;
    target.tvFenjiexian = null;
    target.tvBoPhone = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.rlJiaQianyue = null;
    target.rlYifagQianyue = null;
    target.tvYueZhifu = null;
    target.rlZhifuFangshi = null;
    target.llQianyue = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.rlQuxiao = null;
    target.tvKefu = null;
    target.rlDaifu = null;
    target.tvDaifuJine = null;
    target.tvQianyueJia = null;
    target.tvQianyueYi = null;
    target.tvYueZhifuTime = null;
    target.tvYueZhifuFangshi = null;
    target.llYuezhifu = null;
    target.tvFuzhuangta = null;
    target.tvOrderFinish = null;
    target.rlOrderFinish = null;

    // Removing each listener drops the anonymous class holding the activity, so the views stop
    // referencing it. The view fields are then nulled so this binding holds no views either.
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131297858.setOnClickListener(null);
    view2131297858 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    // The removals do not depend on each other, so their order, which differs from the binding
    // order, does not matter.
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131297873.setOnClickListener(null);
    view2131297873 = null;
    view2131297714.setOnClickListener(null);
    view2131297714 = null;
  }
}
