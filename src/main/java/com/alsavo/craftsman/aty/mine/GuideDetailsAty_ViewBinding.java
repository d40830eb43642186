/*
 * ButterKnife binding for GuideDetailsAty. The constructor finds forty views by id under the given
 * root, stores each in the activity field of the same name, and attaches a click listener to
 * eleven of them, all forwarding to the activity's onViewClicked. unbind reverses this: it nulls
 * every field, then detaches the eleven listeners and drops the stored references. Between the two
 * calls, target is the only link back to the activity.
 */
package com.alsavo.craftsman.aty.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.alsavo.craftsman.CustomViewpager;
import com.alsavo.craftsman.R;

public class GuideDetailsAty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it first so a second call throws instead
   * of clearing twice.
   */
  private GuideDetailsAty target;

  /**
   * One reference per clickable view, kept so unbind can still reach each view to detach its
   * listener after the activity fields are nulled.
   */
  private View ivShanglaView;
  private View ivXialaView;
  private View tvJiedanView;
  private View ivBackView;
  private View ivJubaoView;
  private View ivShareView;
  private View tvDianzanView;
  private View tvGuanzhuView;
  private View tvBahaoView;
  private View tvZixunView;
  private View tvSendMessView;

  @UiThread
  public GuideDetailsAty_ViewBinding(GuideDetailsAty target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideDetailsAty_ViewBinding(final GuideDetailsAty target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between lookup and listener setup.
    View view;
    // A plain lookup: it throws if the id is absent under source or the view is not a TextView,
    // with the quoted field name in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGexing = Utils.findRequiredViewAsType(source, R.id.tv_gexing, "field 'tvGexing'", TextView.class);
    target.rlPingfen = Utils.findRequiredViewAsType(source, R.id.rl_pingfen, "field 'rlPingfen'", RelativeLayout.class);
    // Clickable views take two steps: findRequiredView returns the untyped View, castView checks
    // its type, and the same View instance then gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_shangla, "field 'ivShangla' and method 'onViewClicked'");
    target.ivShangla = Utils.castView(view, R.id.iv_shangla, "field 'ivShangla'", ImageView.class);
    ivShanglaView = view;
    // Every listener here forwards to the same onViewClicked, so that method must tell the eleven
    // views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlShangla is bound as a plain field with no listener; only ivShangla receives taps.
    target.rlShangla = Utils.findRequiredViewAsType(source, R.id.rl_shangla, "field 'rlShangla'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_xiala, "field 'ivXiala' and method 'onViewClicked'");
    target.ivXiala = Utils.castView(view, R.id.iv_xiala, "field 'ivXiala'", ImageView.class);
    ivXialaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Likewise, rlXiala gets no listener, unlike the clickable ivXiala.
    target.rlXiala = Utils.findRequiredViewAsType(source, R.id.rl_xiala, "field 'rlXiala'", RelativeLayout.class);
    target.llXiangqingLie = Utils.findRequiredViewAsType(source, R.id.ll_xiangqing_lie, "field 'llXiangqingLie'", LinearLayout.class);
    // Binding only stores tlOnlineOrder and vp; nothing here links the tab layout to the pager.
    target.tlOnlineOrder = Utils.findRequiredViewAsType(source, R.id.tl_online_order, "field 'tlOnlineOrder'", SlidingTabLayout.class);
    // The view with id vp must be a CustomViewpager or a subclass, or the type check throws.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CustomViewpager.class);
    // The id lookup searches the whole source tree, so views nested inside this NestedScrollView
    // are found the same way.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_jiedan, "field 'tvJiedan' and method 'onViewClicked'");
    target.tvJiedan = Utils.castView(view, R.id.tv_jiedan, "field 'tvJiedan'", TextView.class);
    tvJiedanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDibu = Utils.findRequiredViewAsType(source, R.id.ll_dibu, "field 'llDibu'", LinearLayout.class);
    // Ids such as iv_back and iv_share are resolved under this source, so these fields point into
    // this activity's own layout even though ConversationAty binds the same ids.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jubao, "field 'ivJubao' and method 'onViewClicked'");
    target.ivJubao = Utils.castView(view, R.id.iv_jubao, "field 'ivJubao'", ImageView.class);
    ivJubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlTitle and flBack are containers only; neither receives a listener here.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // tlGone is a second SlidingTabLayout, bound independently of tlOnlineOrder.
    target.tlGone = Utils.findRequiredViewAsType(source, R.id.tl_gone, "field 'tlGone'", SlidingTabLayout.class);
    target.llTitleTl = Utils.findRequiredViewAsType(source, R.id.ll_title_tl, "field 'llTitleTl'", LinearLayout.class);
    target.flBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'tvStarNum'", TextView.class);
    // This class only stores rcRate; it sets no rating.
    target.rcRate = Utils.findRequiredViewAsType(source, R.id.rc_rate, "field 'rcRate'", RatingBar.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tvLanague = Utils.findRequiredViewAsType(source, R.id.tv_lanague, "field 'tvLanague'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvLuxian = Utils.findRequiredViewAsType(source, R.id.tv_luxian, "field 'tvLuxian'", TextView.class);
    target.tvAnli = Utils.findRequiredViewAsType(source, R.id.tv_anli, "field 'tvAnli'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.tvFuwujiage = Utils.findRequiredViewAsType(source, R.id.tv_fuwujiage, "field 'tvFuwujiage'", TextView.class);
    // tvDianzan and tvGuanzhu forward to onViewClicked like the other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_dianzan, "field 'tvDianzan' and method 'onViewClicked'");
    target.tvDianzan = Utils.castView(view, R.id.tv_dianzan, "field 'tvDianzan'", TextView.class);
    tvDianzanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
    target.tvGuanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    tvGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvBohaoxian is looked up without a listener, while the neighbouring tvBahao gets one.
    target.tvBohaoxian = Utils.findRequiredViewAsType(source, R.id.tv_bohaoxian, "field 'tvBohaoxian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bahao, "field 'tvBahao' and method 'onViewClicked'");
    target.tvBahao = Utils.castView(view, R.id.tv_bahao, "field 'tvBahao'", TextView.class);
    tvBahaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZixunXian = Utils.findRequiredViewAsType(source, R.id.tv_zixun_xian, "field 'tvZixunXian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zixun, "field 'tvZixun' and method 'onViewClicked'");
    target.tvZixun = Utils.castView(view, R.id.tv_zixun, "field 'tvZixun'", TextView.class);
    tvZixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvSendMess is the eleventh and last clickable view; its listener reference is
    // tvSendMessView.
    view = Utils.findRequiredView(source, R.id.tv_send_mess, "field 'tvSendMess' and method 'onViewClicked'");
    target.tvSendMess = Utils.castView(view, R.id.tv_send_mess, "field 'tvSendMess'", TextView.class);
    tvSendMessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivTouxiang must be the library's ShapedImageView, checked the same way as the other types.
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ShapedImageView.class);
    target.ivBackGr = Utils.findRequiredViewAsType(source, R.id.iv_back_gr, "field 'ivBackGr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideDetailsAty target = this.target;
    // A second call throws IllegalStateException because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the views be released while the activity lives on; any of these fields
    // read after unbind is null.
    target.tvName = null;
    target.tvGexing = null;
    target.rlPingfen = null;
    target.ivShangla = null;
    target.rlShangla = null;
    target.ivXiala = null;
    target.rlXiala = null;
    target.llXiangqingLie = null;
    target.tlOnlineOrder = null;
    target.vp = null;
    target.scrollView = null;
    target.tvJiedan = null;
    target.llDibu = null;
    target.ivBack = null;
    target.ivJubao = null;
    target.ivShare = null;
    target.rlTitle = null;
    target.tlGone = null;
    target.llTitleTl = null;
    target.flBack = null;
    target.tvCenter = null;
    target.ivVip = null;
    target.tvStarNum = null;
    target.rcRate = null;
    target.llHead = null;
    target.tvLanague = null;
    target.tvWorkTime = null;
    target.tvLuxian = null;
    target.tvAnli = null;
    target.tvCarInfo = null;
    target.tvFuwujiage = null;
    target.tvDianzan = null;
    target.tvGuanzhu = null;
    target.tvBohaoxian = null;
    target.tvBahao = null;
    target.tvZixunXian = null;
    target.tvZixun = null;
    target.tvSendMess = null;
    target.ivTouxiang = null;
    target.ivBackGr = null;

    // Each listener captures the activity through target, so detaching it keeps the view from
    // holding the activity; the reference is dropped afterwards.
    ivShanglaView.setOnClickListener(null);
    ivShanglaView = null;
    // Each stored View is non-null here, since the constructor either set all eleven or threw,
    // leaving no binding to unbind.
    ivXialaView.setOnClickListener(null);
    ivXialaView = null;
    tvJiedanView.setOnClickListener(null);
    tvJiedanView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivJubaoView.setOnClickListener(null);
    ivJubaoView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvDianzanView.setOnClickListener(null);
    tvDianzanView = null;
    tvGuanzhuView.setOnClickListener(null);
    tvGuanzhuView = null;
    tvBahaoView.setOnClickListener(null);
    tvBahaoView = null;
    tvZixunView.setOnClickListener(null);
    tvZixunView = null;
    tvSendMessView.setOnClickListener(null);
    tvSendMessView = null;
  }
}
