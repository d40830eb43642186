/*
 * Connects the fields of UserOrderDetailsAty to views in its layout and sends clicks on six of
 * those views to the activity's single onViewClicked handler. The constructor looks up each id
 * under a root view and checks the view against the class given for its field. It stores each view
 * on the activity, and keeps the six clickable views here as well so unbind can detach their
 * listeners. unbind undoes this once: it drops the activity reference, nulls every bound field and
 * clears the listeners. The layout must be in place before binding, and a second unbind on the
 * same instance throws.
 */
package com.alsavo.craftsman.aty.mine;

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

public class UserOrderDetailsAty_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private UserOrderDetailsAty target;

  /**
   * These six view references exist only so unbind can remove the click listeners attached in the
   * constructor. Views without a listener are not kept here.
   */
  private View ivBackView;

  private View tvJubaoView;

  private View rlHeadView;

  private View llTaocanView;

  private View tvLianxiXiangdaoView;

  private View tvBoPhoneView;

  @UiThread
  public UserOrderDetailsAty_ViewBinding(UserOrderDetailsAty target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window. The
    // activity's layout must already be inflated, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Each required lookup throws IllegalStateException
   * naming the field when the id is absent or the view has the wrong type. A layout change that
   * drops or retypes one of these views therefore fails here at bind time, not later at first use.
   */
  @UiThread
  public UserOrderDetailsAty_ViewBinding(final UserOrderDetailsAty target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up and cast in two steps. The untyped View is still needed for
    // the listener and for the reference kept in this class. The description names both the field
    // and the method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners and re-enables
    // it on the next main-thread pass. A fast double tap, even across two of these views,
    // therefore reaches onViewClicked once. Every listener passes the clicked view, so the handler
    // has to branch on v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jubao, "field 'tvJubao' and method 'onViewClicked'");
    // tvJubao is checked as an ImageView, so the layout's tv_jubao element must be an ImageView or
    // a subclass. Likewise, tvKefu must be an ImageView and tvYueZhifu a RelativeLayout, whatever
    // their prefixes suggest.
    target.tvJubao = Utils.castView(view, R.id.tv_jubao, "field 'tvJubao'", ImageView.class);
    tvJubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no listener are found and cast in one call and are referenced only from the
    // activity.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.point1 = Utils.findRequiredViewAsType(source, R.id.point1, "field 'point1'", RelativeLayout.class);
    target.lianxi = Utils.findRequiredViewAsType(source, R.id.lianxi, "field 'lianxi'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    // iv_order_head must be declared in the layout as the shaped-image library's ShapedImageView
    // or a subclass, or the cast check throws.
    target.ivOrderHead = Utils.findRequiredViewAsType(source, R.id.iv_order_head, "field 'ivOrderHead'", ShapedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rcRate = Utils.findRequiredViewAsType(source, R.id.rc_rate, "field 'rcRate'", RatingBar.class);
    target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'tvStarNum'", TextView.class);
    // rlHead is the third clickable view. Like the others, it shares onViewClicked and the
    // debounce flag.
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    rlHeadView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_taocan, "field 'llTaocan' and method 'onViewClicked'");
    target.llTaocan = Utils.castView(view, R.id.ll_taocan, "field 'llTaocan'", LinearLayout.class);
    llTaocanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llQian = Utils.findRequiredViewAsType(source, R.id.ll_qian, "field 'llQian'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_lianxi_xiangdao, "field 'tvLianxiXiangdao' and method 'onViewClicked'");
    target.tvLianxiXiangdao = Utils.castView(view, R.id.tv_lianxi_xiangdao, "field 'tvLianxiXiangdao'", TextView.class);
    tvLianxiXiangdaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFenjiexian = Utils.findRequiredViewAsType(source, R.id.tv_fenjiexian, "field 'tvFenjiexian'", TextView.class);
    // tvBoPhone is the last clickable view. After it, every remaining lookup is a plain field
    // binding.
    view = Utils.findRequiredView(source, R.id.tv_bo_phone, "field 'tvBoPhone' and method 'onViewClicked'");
    target.tvBoPhone = Utils.castView(view, R.id.tv_bo_phone, "field 'tvBoPhone'", TextView.class);
    tvBoPhoneView = view;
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
    target.tvYueZhifu = Utils.findRequiredViewAsType(source, R.id.tv_yue_zhifu, "field 'tvYueZhifu'", RelativeLayout.class);
    target.rlZhifuFangshi = Utils.findRequiredViewAsType(source, R.id.rl_zhifu_fangshi, "field 'rlZhifuFangshi'", RelativeLayout.class);
    target.llQianyue = Utils.findRequiredViewAsType(source, R.id.ll_qianyue, "field 'llQianyue'", LinearLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.rlQuxiao = Utils.findRequiredViewAsType(source, R.id.rl_quxiao, "field 'rlQuxiao'", RelativeLayout.class);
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
    target.rlOrderFinish = Utils.findRequiredViewAsType(source, R.id.rl_order_finish, "field 'rlOrderFinish'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before any clearing. A second call then finds
    // null and throws, instead of writing into an activity whose bindings are already gone.
    UserOrderDetailsAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree. Any activity
    // code that runs after unbind will see null in these fields.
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

    // Removing each listener breaks the link from the view to its anonymous listener, which holds
    // the activity. The kept view reference is nulled right after.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvJubaoView.setOnClickListener(null);
    tvJubaoView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    llTaocanView.setOnClickListener(null);
    llTaocanView = null;
    tvLianxiXiangdaoView.setOnClickListener(null);
    tvLianxiXiangdaoView = null;
    tvBoPhoneView.setOnClickListener(null);
    tvBoPhoneView = null;
  }
}
