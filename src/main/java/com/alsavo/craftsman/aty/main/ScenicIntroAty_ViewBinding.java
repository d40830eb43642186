/*
 * Connects ScenicIntroAty's annotated view fields and its click handler to the inflated layout.
 * The constructor looks up each id under the source view, casts it to the field's type and stores
 * it in the activity. For the five clickable ids (back, share, phone, chat and the bottom button)
 * it also installs a debouncing listener that forwards the click to onViewClicked. unbind reverses
 * all of this and may run only once.
 */
package com.alsavo.craftsman.aty.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.alsavo.craftsman.CustomViewpager;
import com.alsavo.craftsman.R;

public class ScenicIntroAty_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private ScenicIntroAty target;

  /**
   * The clickable views are kept so that unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View ivBackClickView;
  private View ivShareClickView;
  private View tvPhoneClickView;
  private View tvZixunClickView;
  private View tvJiedanClickView;

  @UiThread
  public ScenicIntroAty_ViewBinding(ScenicIntroAty target) {
    // Uses the activity window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenicIntroAty_ViewBinding(final ScenicIntroAty target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent from the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // The cast checks that the found view is an ImageView, again naming the field if it is not.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // Every clickable view forwards to the same onViewClicked, which then switches on the view id.
    // The debouncing listener ignores a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are looked up and cast in one call; the layout must contain
    // each id with a matching view type.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivBackGr = Utils.findRequiredViewAsType(source, R.id.iv_back_gr, "field 'ivBackGr'", ImageView.class);
    target.tvScenicName = Utils.findRequiredViewAsType(source, R.id.tv_scenic_name, "field 'tvScenicName'", TextView.class);
    target.tvScenicPrice = Utils.findRequiredViewAsType(source, R.id.tv_scenic_price, "field 'tvScenicPrice'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.rlPingfen = Utils.findRequiredViewAsType(source, R.id.rl_pingfen, "field 'rlPingfen'", RelativeLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPingfen2 = Utils.findRequiredViewAsType(source, R.id.tv_pingfen2, "field 'tvPingfen2'", TextView.class);
    target.rlPingfen2 = Utils.findRequiredViewAsType(source, R.id.rl_pingfen2, "field 'rlPingfen2'", RelativeLayout.class);
    target.daoyouShenfen = Utils.findRequiredViewAsType(source, R.id.daoyou_shenfen, "field 'daoyouShenfen'", TextView.class);
    target.tvYuyan = Utils.findRequiredViewAsType(source, R.id.tv_yuyan, "field 'tvYuyan'", TextView.class);
    target.tvCongyeshijian = Utils.findRequiredViewAsType(source, R.id.tv_congyeshijian, "field 'tvCongyeshijian'", TextView.class);
    target.tvLuxian = Utils.findRequiredViewAsType(source, R.id.tv_luxian, "field 'tvLuxian'", TextView.class);
    target.tvAnli = Utils.findRequiredViewAsType(source, R.id.tv_anli, "field 'tvAnli'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.tvJiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
    target.tlScenic = Utils.findRequiredViewAsType(source, R.id.tl_scenic, "field 'tlScenic'", SlidingTabLayout.class);
    // The pager must be declared as CustomViewpager in the layout, because the activity calls its
    // resetHeight.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CustomViewpager.class);
    target.nesv = Utils.findRequiredViewAsType(source, R.id.nesv, "field 'nesv'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zixun, "field 'tvZixun' and method 'onViewClicked'");
    target.tvZixun = Utils.castView(view, R.id.tv_zixun, "field 'tvZixun'", TextView.class);
    tvZixunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiedan, "field 'tvJiedan' and method 'onViewClicked'");
    target.tvJiedan = Utils.castView(view, R.id.tv_jiedan, "field 'tvJiedan'", TextView.class);
    tvJiedanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bindings run in field order, so a missing or mistyped view stops the constructor at that
    // point and leaves the later fields unset.
    target.llDibu = Utils.findRequiredViewAsType(source, R.id.ll_dibu, "field 'llDibu'", LinearLayout.class);
    target.tlScenicDing = Utils.findRequiredViewAsType(source, R.id.tl_scenic_ding, "field 'tlScenicDing'", SlidingTabLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.ivOrderHead = Utils.findRequiredViewAsType(source, R.id.iv_order_head, "field 'ivOrderHead'", ShapedImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicIntroAty target = this.target;
    // A second call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so the activity is released even if a later
    // step throws.
    this.target = null;

    target.ivBack = null;
    target.ivShare = null;
    target.rlTitle = null;
    target.ivBackGr = null;
    target.tvScenicName = null;
    target.tvScenicPrice = null;
    target.tvDays = null;
    target.rlPingfen = null;
    target.rlHead = null;
    target.tvName = null;
    target.tvPingfen2 = null;
    target.rlPingfen2 = null;
    target.daoyouShenfen = null;
    target.tvYuyan = null;
    target.tvCongyeshijian = null;
    target.tvLuxian = null;
    target.tvAnli = null;
    target.tvCarInfo = null;
    target.tvJiage = null;
    target.tlScenic = null;
    target.vp = null;
    target.nesv = null;
    target.tvPhone = null;
    target.tvZixun = null;
    target.tvJiedan = null;
    target.llDibu = null;
    target.tlScenicDing = null;
    target.llTab = null;
    target.ivOrderHead = null;
    target.tvDesc = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // forwarding callbacks.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    tvPhoneClickView.setOnClickListener(null);
    tvPhoneClickView = null;
    tvZixunClickView.setOnClickListener(null);
    tvZixunClickView = null;
    tvJiedanClickView.setOnClickListener(null);
    tvJiedanClickView = null;
  }
}
