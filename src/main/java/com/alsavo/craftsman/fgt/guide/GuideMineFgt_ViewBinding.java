/*
 * Wires a GuideMineFgt to the views of its inflated layout and later removes that wiring. The
 * constructor looks up each view by id, casts it to the field's type and stores it in the
 * fragment. For the clickable views it also keeps the raw View in a private field and installs a
 * debounced listener that forwards every tap to the fragment's single onViewClicked method, which
 * must tell the views apart by the View it receives. unbind reverses this: it nulls the fragment's
 * fields, then detaches each stored listener, and it may run only once per binding.
 */
package com.alsavo.craftsman.fgt.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class GuideMineFgt_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it is null after unbind, which is how a second unbind is
   * detected.
   */
  private GuideMineFgt target;

  /**
   * These private View fields hold exactly the views that got a click listener, so unbind can
   * still remove those listeners after the fragment's own fields are cleared; a view bound without
   * a listener has no entry here.
   */
  private View ivLeftView;
  private View ivXiaoxiView;
  private View tvRenZhengView;
  private View rlOrderView;
  private View tvDaiqianyueView;
  private View tvDaizhifuView;
  private View tvDaiwanchengView;
  private View tvDaipingjiaView;
  private View tvTuikuanView;
  private View rlPingjiaView;
  private View rlGuanzhuView;
  private View rlFensiView;
  private View tvMyForumView;
  private View rlQianbaoView;
  private View rlRedbagView;
  private View rlBaozhengjinView;
  private View ivMyHeadView;
  private View tvMyTaocanView;
  private View rlPerZiliaoView;

  /**
   * Must run on the UI thread with source as the root of the fragment's layout. If any id below is
   * missing from source, or its view is not of the stated type, the lookup throws
   * IllegalStateException naming the field, so the layout and the fragment's fields must change
   * together. target is final because every listener closes over it.
   */
  @UiThread
  public GuideMineFgt_ViewBinding(final GuideMineFgt target, View source) {
    this.target = target;

    View view;
    // Pattern repeated for every clickable view: find the raw View once, cast it into the fragment
    // field, keep the raw reference for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it on the next main-thread message, so a second tap that lands before then, on
    // this or any other bound view, is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each clickable view gets its own listener instance, but they all call the same
    // onViewClicked, so the handler has to decide by the view passed in, for example by its id.
    view = Utils.findRequiredView(source, R.id.iv_xiaoxi, "field 'ivXiaoxi' and method 'onViewClicked'");
    target.ivXiaoxi = Utils.castView(view, R.id.iv_xiaoxi, "field 'ivXiaoxi'", ImageView.class);
    ivXiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_renzheng, "field 'tvRenZheng' and method 'onViewClicked'");
    target.tvRenZheng = Utils.castView(view, R.id.tv_renzheng, "field 'tvRenZheng'", TextView.class);
    tvRenZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views such as this RecyclerView are found and cast in one call, and they get
    // neither a listener nor an entry among the private View fields.
    target.rvYonghuBiaoqian = Utils.findRequiredViewAsType(source, R.id.rv_yonghu_biaoqian, "field 'rvYonghuBiaoqian'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_order, "field 'rlOrder' and method 'onViewClicked'");
    target.rlOrder = Utils.castView(view, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvDaijiedan sits among the clickable order-state views but, unlike them, gets no listener.
    target.tvDaijiedan = Utils.findRequiredViewAsType(source, R.id.tv_daijiedan, "field 'tvDaijiedan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_daiqianyue, "field 'tvDaiqianyue' and method 'onViewClicked'");
    target.tvDaiqianyue = Utils.castView(view, R.id.tv_daiqianyue, "field 'tvDaiqianyue'", TextView.class);
    tvDaiqianyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daizhifu, "field 'tvDaizhifu' and method 'onViewClicked'");
    target.tvDaizhifu = Utils.castView(view, R.id.tv_daizhifu, "field 'tvDaizhifu'", TextView.class);
    tvDaizhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daiwancheng, "field 'tvDaiwancheng' and method 'onViewClicked'");
    target.tvDaiwancheng = Utils.castView(view, R.id.tv_daiwancheng, "field 'tvDaiwancheng'", TextView.class);
    tvDaiwanchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daipingjia, "field 'tvDaipingjia' and method 'onViewClicked'");
    target.tvDaipingjia = Utils.castView(view, R.id.tv_daipingjia, "field 'tvDaipingjia'", TextView.class);
    tvDaipingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuikuan, "field 'tvTuikuan' and method 'onViewClicked'");
    target.tvTuikuan = Utils.castView(view, R.id.tv_tuikuan, "field 'tvTuikuan'", TextView.class);
    tvTuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pingjia, "field 'rlPingjia' and method 'onViewClicked'");
    target.rlPingjia = Utils.castView(view, R.id.rl_pingjia, "field 'rlPingjia'", RelativeLayout.class);
    rlPingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guanzhu, "field 'rlGuanzhu' and method 'onViewClicked'");
    target.rlGuanzhu = Utils.castView(view, R.id.rl_guanzhu, "field 'rlGuanzhu'", RelativeLayout.class);
    rlGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fensi, "field 'rlFensi' and method 'onViewClicked'");
    target.rlFensi = Utils.castView(view, R.id.rl_fensi, "field 'rlFensi'", RelativeLayout.class);
    rlFensiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_forum, "field 'tvMyForum' and method 'onViewClicked'");
    target.tvMyForum = Utils.castView(view, R.id.tv_my_forum, "field 'tvMyForum'", TextView.class);
    tvMyForumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // fgtMineTitle is bound for display only; if the layout puts a view of another type at this
    // id, the cast fails and the constructor throws.
    target.fgtMineTitle = Utils.findRequiredViewAsType(source, R.id.fgt_mine_title, "field 'fgtMineTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_qianbao, "field 'rlQianbao' and method 'onViewClicked'");
    target.rlQianbao = Utils.castView(view, R.id.rl_qianbao, "field 'rlQianbao'", RelativeLayout.class);
    rlQianbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_redbag, "field 'rlRedbag' and method 'onViewClicked'");
    target.rlRedbag = Utils.castView(view, R.id.rl_redbag, "field 'rlRedbag'", RelativeLayout.class);
    rlRedbagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_baozhengjin, "field 'rlBaozhengjin' and method 'onViewClicked'");
    target.rlBaozhengjin = Utils.castView(view, R.id.rl_baozhengjin, "field 'rlBaozhengjin'", RelativeLayout.class);
    rlBaozhengjinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_myHead, "field 'ivMyHead' and method 'onViewClicked'");
    target.ivMyHead = Utils.castView(view, R.id.iv_myHead, "field 'ivMyHead'", ImageView.class);
    ivMyHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to tvFansNum the views are bound for display only, with no listeners and no
    // private View fields.
    target.tvQiandao1 = Utils.findRequiredViewAsType(source, R.id.tv_qiandao1, "field 'tvQiandao1'", TextView.class);
    target.tvNameUser = Utils.findRequiredViewAsType(source, R.id.tv_name_user, "field 'tvNameUser'", TextView.class);
    // rcRate is cast to RatingBar, so the element at rc_rate in the layout must be a RatingBar or
    // a subclass of it.
    target.rcRate = Utils.findRequiredViewAsType(source, R.id.rc_rate, "field 'rcRate'", RatingBar.class);
    target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'tvStarNum'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvQianbaoNum = Utils.findRequiredViewAsType(source, R.id.tv_qianbao_num, "field 'tvQianbaoNum'", TextView.class);
    target.tvHongbaoNum = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_num, "field 'tvHongbaoNum'", TextView.class);
    target.tvBaozhengNum = Utils.findRequiredViewAsType(source, R.id.tv_baozheng_num, "field 'tvBaozhengNum'", TextView.class);
    target.tvPingjiaNum = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_num, "field 'tvPingjiaNum'", TextView.class);
    target.tvGuanzhuNum = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu_num, "field 'tvGuanzhuNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_taocan, "field 'tvMyTaocan' and method 'onViewClicked'");
    target.tvMyTaocan = Utils.castView(view, R.id.tv_my_taocan, "field 'tvMyTaocan'", TextView.class);
    tvMyTaocanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_per_ziliao, "field 'rlPerZiliao' and method 'onViewClicked'");
    target.rlPerZiliao = Utils.castView(view, R.id.rl_per_ziliao, "field 'rlPerZiliao'", RelativeLayout.class);
    rlPerZiliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These count views for the order states get no click listener, unlike the matching
    // tvDaiqianyue, tvDaizhifu, tvDaiwancheng, tvDaipingjia and tvTuikuan views.
    target.tvDengji = Utils.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tvDengji'", TextView.class);
    target.tvDaiqianyueNum = Utils.findRequiredViewAsType(source, R.id.tv_daiqianyue_num, "field 'tvDaiqianyueNum'", TextView.class);
    target.tvDaizhifuNum = Utils.findRequiredViewAsType(source, R.id.tv_daizhifu_num, "field 'tvDaizhifuNum'", TextView.class);
    target.tvDaiwanchengNum = Utils.findRequiredViewAsType(source, R.id.tv_daiwancheng_num, "field 'tvDaiwanchengNum'", TextView.class);
    target.tvDaipingjiaNum = Utils.findRequiredViewAsType(source, R.id.tv_daipingjia_num, "field 'tvDaipingjiaNum'", TextView.class);
    target.tvTuikuanNum = Utils.findRequiredViewAsType(source, R.id.tv_tuikuan_num, "field 'tvTuikuanNum'", TextView.class);
    // GuideMainFgt_ViewBinding binds the same two ids into fields of the same names, so the
    // layouts of both fragments must contain tv_xiaoxishu and rl_hongdian.
    target.tvXiaoxishu = Utils.findRequiredViewAsType(source, R.id.tv_xiaoxishu, "field 'tvXiaoxishu'", TextView.class);
    target.rlHongdian = Utils.findRequiredViewAsType(source, R.id.rl_hongdian, "field 'rlHongdian'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideMineFgt target = this.target;
    // A repeated call throws instead of doing nothing, because by then all the fields below are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding itself stops referring to the fragment.
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view without keeping the old view
    // tree. Code in the fragment that touches these fields after unbind gets null.
    target.ivLeft = null;
    target.ivXiaoxi = null;
    target.tvRenZheng = null;
    target.rvYonghuBiaoqian = null;
    target.rlOrder = null;
    target.tvDaijiedan = null;
    target.tvDaiqianyue = null;
    target.tvDaizhifu = null;
    target.tvDaiwancheng = null;
    target.tvDaipingjia = null;
    target.tvTuikuan = null;
    target.rlPingjia = null;
    target.rlGuanzhu = null;
    target.rlFensi = null;
    target.tvMyForum = null;
    target.fgtMineTitle = null;
    target.rlQianbao = null;
    target.rlRedbag = null;
    target.rlBaozhengjin = null;
    target.ivMyHead = null;
    target.tvQiandao1 = null;
    target.tvNameUser = null;
    target.rcRate = null;
    target.tvStarNum = null;
    target.tvDesc = null;
    target.tvQianbaoNum = null;
    target.tvHongbaoNum = null;
    target.tvBaozhengNum = null;
    target.tvPingjiaNum = null;
    target.tvGuanzhuNum = null;
    target.tvFansNum = null;
    target.tvMyTaocan = null;
    target.rlPerZiliao = null;
    target.tvDengji = null;
    target.tvDaiqianyueNum = null;
    target.tvDaizhifuNum = null;
    target.tvDaiwanchengNum = null;
    target.tvDaipingjiaNum = null;
    target.tvTuikuanNum = null;
    target.tvXiaoxishu = null;
    target.rlHongdian = null;

    // Listeners are removed through the stored raw views, not the fragment fields nulled above.
    // Each listener captures the fragment, so leaving it attached would keep the fragment
    // reachable from the views.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivXiaoxiView.setOnClickListener(null);
    ivXiaoxiView = null;
    tvRenZhengView.setOnClickListener(null);
    tvRenZhengView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    tvDaiqianyueView.setOnClickListener(null);
    tvDaiqianyueView = null;
    tvDaizhifuView.setOnClickListener(null);
    tvDaizhifuView = null;
    tvDaiwanchengView.setOnClickListener(null);
    tvDaiwanchengView = null;
    tvDaipingjiaView.setOnClickListener(null);
    tvDaipingjiaView = null;
    tvTuikuanView.setOnClickListener(null);
    tvTuikuanView = null;
    rlPingjiaView.setOnClickListener(null);
    rlPingjiaView = null;
    rlGuanzhuView.setOnClickListener(null);
    rlGuanzhuView = null;
    rlFensiView.setOnClickListener(null);
    rlFensiView = null;
    tvMyForumView.setOnClickListener(null);
    tvMyForumView = null;
    rlQianbaoView.setOnClickListener(null);
    rlQianbaoView = null;
    rlRedbagView.setOnClickListener(null);
    rlRedbagView = null;
    rlBaozhengjinView.setOnClickListener(null);
    rlBaozhengjinView = null;
    ivMyHeadView.setOnClickListener(null);
    ivMyHeadView = null;
    tvMyTaocanView.setOnClickListener(null);
    tvMyTaocanView = null;
    // This is the last clickable view. Any new clickable view needs a matching private field,
    // setup in the constructor and removal here.
    rlPerZiliaoView.setOnClickListener(null);
    rlPerZiliaoView = null;
  }
}
