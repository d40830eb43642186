/*
 * Connects a MineFgt instance to the views of its inflated layout. The constructor looks up each
 * required view in source by id, casts it to the declared widget type and stores it in the
 * matching field of target. Twenty-one of those views also get a debouncing click listener that
 * forwards to target.onViewClicked. The binding keeps its own reference to each of those
 * twenty-one views so it can detach the listener later. unbind reverses all of this exactly once:
 * it nulls the target's fields and clears the listeners, and any later call throws.
 */
package com.alsavo.craftsman.fgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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
import com.alsavo.craftsman.view.NestedRecyclerView;

public class MineFgt_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private MineFgt target;

  /**
   * Each View field here holds one clickable view so unbind can remove its listener. unbind nulls
   * the target's own field for the same view first, so these are the references used for that last
   * step.
   */
  private View viewIvTouxiang;

  private View viewTvQiandao;

  private View viewTvRenzheng;

  private View viewIvXiala;

  private View viewTvRedbag;

  private View viewTlRedBag;

  private View viewRlDingdanQuan;

  private View viewTvDaijiedan;

  private View viewTvDaiqianyue;

  private View viewTvDaizhifu;

  private View viewTvDaiwancheng;

  private View viewTvDaipingjia;

  private View viewTvTuikuan;

  private View viewRlPingjia;

  private View viewRlGuanzhu;

  private View viewRlFensi;

  private View viewTvWodeLuntan;

  private View viewTvWodeTuiguang;

  private View viewLlNoLogin;

  private View viewIvShangla;

  private View viewLlHead;

  /**
   * Every lookup runs eagerly in this order. A missing or wrongly typed view aborts the binding
   * with an exception, and the target fields assigned before the failure stay set.
   */
  @UiThread
  public MineFgt_ViewBinding(final MineFgt target, View source) {
    this.target = target;

    // view is reused for each clickable id, always in the same order: found, cast into the target
    // field, saved in its binding field, then given a listener.
    View view;
    // findRequiredView throws an IllegalStateException when source has no view with this id. The
    // description string only names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_touxiang, "field 'ivTouxiang' and method 'onViewClicked'");
    // castView checks the found view against ImageView. It throws an IllegalStateException naming
    // the field when the layout declares iv_touxiang as some other widget type.
    target.ivTouxiang = Utils.castView(view, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    viewIvTouxiang = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its posted reset,
    // so a rapid double tap reaches onViewClicked once. The flag is shared by all such listeners,
    // so a tap on one view also blocks a near-simultaneous tap on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the constructor's final target parameter, not
        // this.target. It would keep calling the fragment even after unbind nulls the field; only
        // removing the listener in unbind breaks that link.
        target.onViewClicked(v);
      }
    });
    // Same find, cast, store and listen sequence as above. Every clickable view in this
    // constructor sends its click to the same onViewClicked, which receives only the view to tell
    // the sources apart.
    view = Utils.findRequiredView(source, R.id.tv_qiandao, "field 'tvQiandao' and method 'onViewClicked'");
    target.tvQiandao = Utils.castView(view, R.id.tv_qiandao, "field 'tvQiandao'", TextView.class);
    viewTvQiandao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_renzheng, "field 'tvRenzheng' and method 'onViewClicked'");
    target.tvRenzheng = Utils.castView(view, R.id.tv_renzheng, "field 'tvRenzheng'", TextView.class);
    viewTvRenzheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType looks up and casts in one call and attaches no listener. The binding
    // therefore keeps no field of its own for this view, and unbind only nulls the target's
    // reference.
    target.rvYonghuBiaoqian = Utils.findRequiredViewAsType(source, R.id.rv_yonghu_biaoqian, "field 'rvYonghuBiaoqian'", NestedRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_xiala, "field 'ivXiala' and method 'onViewClicked'");
    target.ivXiala = Utils.castView(view, R.id.iv_xiala, "field 'ivXiala'", ImageView.class);
    viewIvXiala = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_redbag, "field 'tvRedbag' and method 'onViewClicked'");
    target.tvRedbag = Utils.castView(view, R.id.tv_redbag, "field 'tvRedbag'", TextView.class);
    viewTvRedbag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tl_red_bag is a separate click source from tv_redbag above, though both reach the same
    // handler; a RelativeLayout here also accepts clicks on its whole area.
    view = Utils.findRequiredView(source, R.id.tl_red_bag, "field 'tlRedBag' and method 'onViewClicked'");
    target.tlRedBag = Utils.castView(view, R.id.tl_red_bag, "field 'tlRedBag'", RelativeLayout.class);
    viewTlRedBag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dingdan_quan, "field 'rlDingdanQuan' and method 'onViewClicked'");
    target.rlDingdanQuan = Utils.castView(view, R.id.rl_dingdan_quan, "field 'rlDingdanQuan'", RelativeLayout.class);
    viewRlDingdanQuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daijiedan, "field 'tvDaijiedan' and method 'onViewClicked'");
    target.tvDaijiedan = Utils.castView(view, R.id.tv_daijiedan, "field 'tvDaijiedan'", TextView.class);
    viewTvDaijiedan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daiqianyue, "field 'tvDaiqianyue' and method 'onViewClicked'");
    target.tvDaiqianyue = Utils.castView(view, R.id.tv_daiqianyue, "field 'tvDaiqianyue'", TextView.class);
    viewTvDaiqianyue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daizhifu, "field 'tvDaizhifu' and method 'onViewClicked'");
    target.tvDaizhifu = Utils.castView(view, R.id.tv_daizhifu, "field 'tvDaizhifu'", TextView.class);
    viewTvDaizhifu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daiwancheng, "field 'tvDaiwancheng' and method 'onViewClicked'");
    target.tvDaiwancheng = Utils.castView(view, R.id.tv_daiwancheng, "field 'tvDaiwancheng'", TextView.class);
    viewTvDaiwancheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daipingjia, "field 'tvDaipingjia' and method 'onViewClicked'");
    target.tvDaipingjia = Utils.castView(view, R.id.tv_daipingjia, "field 'tvDaipingjia'", TextView.class);
    viewTvDaipingjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuikuan, "field 'tvTuikuan' and method 'onViewClicked'");
    target.tvTuikuan = Utils.castView(view, R.id.tv_tuikuan, "field 'tvTuikuan'", TextView.class);
    viewTvTuikuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pingjia, "field 'rlPingjia' and method 'onViewClicked'");
    target.rlPingjia = Utils.castView(view, R.id.rl_pingjia, "field 'rlPingjia'", RelativeLayout.class);
    viewRlPingjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guanzhu, "field 'rlGuanzhu' and method 'onViewClicked'");
    target.rlGuanzhu = Utils.castView(view, R.id.rl_guanzhu, "field 'rlGuanzhu'", RelativeLayout.class);
    viewRlGuanzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fensi, "field 'rlFensi' and method 'onViewClicked'");
    target.rlFensi = Utils.castView(view, R.id.rl_fensi, "field 'rlFensi'", RelativeLayout.class);
    viewRlFensi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wode_luntan, "field 'tvWodeLuntan' and method 'onViewClicked'");
    target.tvWodeLuntan = Utils.castView(view, R.id.tv_wode_luntan, "field 'tvWodeLuntan'", TextView.class);
    viewTvWodeLuntan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wode_tuiguang, "field 'tvWodeTuiguang' and method 'onViewClicked'");
    target.tvWodeTuiguang = Utils.castView(view, R.id.tv_wode_tuiguang, "field 'tvWodeTuiguang'", TextView.class);
    viewTvWodeTuiguang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three are bound without listeners. Of the shangla and xiala views, only iv_xiala and
    // iv_shangla are clickable, not rl_shangla or rl_xiala.
    target.fgtMineTitle = Utils.findRequiredViewAsType(source, R.id.fgt_mine_title, "field 'fgtMineTitle'", LinearLayout.class);
    target.rlShangla = Utils.findRequiredViewAsType(source, R.id.rl_shangla, "field 'rlShangla'", RelativeLayout.class);
    target.rlXiala = Utils.findRequiredViewAsType(source, R.id.rl_xiala, "field 'rlXiala'", RelativeLayout.class);
    // ll_no_login is cast to LinearLayout and made clickable as a whole container.
    view = Utils.findRequiredView(source, R.id.ll_no_login, "field 'llNoLogin' and method 'onViewClicked'");
    target.llNoLogin = Utils.castView(view, R.id.ll_no_login, "field 'llNoLogin'", LinearLayout.class);
    viewLlNoLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // castView accepts only a NestedScrollView or a subclass here. A plain ScrollView in the
    // layout fails the binding.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPingjiaNum = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_num, "field 'tvPingjiaNum'", TextView.class);
    target.tvGuanzhuNum = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu_num, "field 'tvGuanzhuNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tv_name_user = Utils.findRequiredViewAsType(source, R.id.tv_name_user, "field 'tv_name_user'", TextView.class);
    target.rcRate = Utils.findRequiredViewAsType(source, R.id.rc_rate, "field 'rcRate'", RatingBar.class);
    target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'tvStarNum'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivXiaoxi = Utils.findRequiredViewAsType(source, R.id.iv_xiaoxi, "field 'ivXiaoxi'", ImageView.class);
    target.tvDengji = Utils.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tvDengji'", TextView.class);
    // Bound near the end of the sequence, but it is wired exactly like iv_xiala. Moving lines
    // within the constructor does not change the result unless a lookup fails partway.
    view = Utils.findRequiredView(source, R.id.iv_shangla, "field 'ivShangla' and method 'onViewClicked'");
    target.ivShangla = Utils.castView(view, R.id.iv_shangla, "field 'ivShangla'", ImageView.class);
    viewIvShangla = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_head takes clicks on its whole LinearLayout area and routes them to onViewClicked like
    // the other clickable views.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    viewLlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This count view and the three after it are display-only. They are separate from the
    // clickable tv_daiqianyue, tv_daizhifu, tv_daiwancheng and tv_daipingjia views.
    target.tvDaiqianyueNum = Utils.findRequiredViewAsType(source, R.id.tv_daiqianyue_num, "field 'tvDaiqianyueNum'", TextView.class);
    target.tvDaizhifuNum = Utils.findRequiredViewAsType(source, R.id.tv_daizhifu_num, "field 'tvDaizhifuNum'", TextView.class);
    target.tvDaiwanchengNum = Utils.findRequiredViewAsType(source, R.id.tv_daiwancheng_num, "field 'tvDaiwanchengNum'", TextView.class);
    target.tvDaipingjiaNum = Utils.findRequiredViewAsType(source, R.id.tv_daipingjia_num, "field 'tvDaipingjiaNum'", TextView.class);
    target.tvXiaoxishu = Utils.findRequiredViewAsType(source, R.id.tv_xiaoxishu, "field 'tvXiaoxishu'", TextView.class);
    target.rlHongdian = Utils.findRequiredViewAsType(source, R.id.rl_hongdian, "field 'rlHongdian'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFgt target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first and the local copy serves the rest of the method, so the guard
    // above rejects any later call.
    this.target = null;

    // Nulling every field set by the constructor lets the views be released while the fragment
    // instance lives on. Fragment code that reads these fields after unbind gets null.
    target.ivTouxiang = null;
    target.tvQiandao = null;
    target.tvRenzheng = null;
    target.rvYonghuBiaoqian = null;
    target.ivXiala = null;
    target.tvRedbag = null;
    target.tlRedBag = null;
    target.rlDingdanQuan = null;
    target.tvDaijiedan = null;
    target.tvDaiqianyue = null;
    target.tvDaizhifu = null;
    target.tvDaiwancheng = null;
    target.tvDaipingjia = null;
    target.tvTuikuan = null;
    target.rlPingjia = null;
    target.rlGuanzhu = null;
    target.rlFensi = null;
    target.tvWodeLuntan = null;
    target.tvWodeTuiguang = null;
    target.fgtMineTitle = null;
    target.rlShangla = null;
    target.rlXiala = null;
    target.llNoLogin = null;
    target.scrollView = null;
    target.tvDesc = null;
    target.tvPingjiaNum = null;
    target.tvGuanzhuNum = null;
    target.tvFansNum = null;
    target.tv_name_user = null;
    target.rcRate = null;
    target.tvStarNum = null;
    target.ivLeft = null;
    target.ivXiaoxi = null;
    target.tvDengji = null;
    target.ivShangla = null;
    target.llHead = null;
    target.tvDaiqianyueNum = null;
    target.tvDaizhifuNum = null;
    target.tvDaiwanchengNum = null;
    target.tvDaipingjiaNum = null;
    target.tvXiaoxishu = null;
    target.rlHongdian = null;

    // Each listener is removed before its reference is dropped. Otherwise the view would keep the
    // anonymous listener, and through its captured target the fragment, reachable for as long as
    // the view lives.
    viewIvTouxiang.setOnClickListener(null);
    viewIvTouxiang = null;
    viewTvQiandao.setOnClickListener(null);
    viewTvQiandao = null;
    viewTvRenzheng.setOnClickListener(null);
    viewTvRenzheng = null;
    viewIvXiala.setOnClickListener(null);
    viewIvXiala = null;
    viewTvRedbag.setOnClickListener(null);
    viewTvRedbag = null;
    viewTlRedBag.setOnClickListener(null);
    viewTlRedBag = null;
    viewRlDingdanQuan.setOnClickListener(null);
    viewRlDingdanQuan = null;
    viewTvDaijiedan.setOnClickListener(null);
    viewTvDaijiedan = null;
    viewTvDaiqianyue.setOnClickListener(null);
    viewTvDaiqianyue = null;
    viewTvDaizhifu.setOnClickListener(null);
    viewTvDaizhifu = null;
    viewTvDaiwancheng.setOnClickListener(null);
    viewTvDaiwancheng = null;
    viewTvDaipingjia.setOnClickListener(null);
    viewTvDaipingjia = null;
    viewTvTuikuan.setOnClickListener(null);
    viewTvTuikuan = null;
    viewRlPingjia.setOnClickListener(null);
    viewRlPingjia = null;
    viewRlGuanzhu.setOnClickListener(null);
    viewRlGuanzhu = null;
    viewRlFensi.setOnClickListener(null);
    viewRlFensi = null;
    viewTvWodeLuntan.setOnClickListener(null);
    viewTvWodeLuntan = null;
    viewTvWodeTuiguang.setOnClickListener(null);
    viewTvWodeTuiguang = null;
    viewLlNoLogin.setOnClickListener(null);
    viewLlNoLogin = null;
    viewIvShangla.setOnClickListener(null);
    viewIvShangla = null;
    viewLlHead.setOnClickListener(null);
    viewLlHead = null;
  }
}
