/*
 * Attaches the views of a CashierDeskAty layout to that activity's view fields, sends clicks on
 * eight of them to its onViewClicked, and undoes both in unbind. The constructor looks up each id
 * under the source view and casts it to the field's type. Each clickable view is also stored in a
 * private field, so unbind can still reach it after the activity's fields are nulled. Call unbind
 * once after construction; a second call throws IllegalStateException.
 */
package com.alsavo.craftsman.ui.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;
import com.alsavo.craftsman.view.MyTitleBarView;

public class CashierDeskAty_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which later calls use to detect that
   * unbinding has already happened.
   */
  private CashierDeskAty target;

  /**
   * This field and the seven below hold the clickable views. They are kept here so their listeners
   * can be removed in unbind.
   */
  private View viewTvCanuseRed;

  private View viewRlWx;

  private View viewRlAliy;

  private View viewBtnZhifu;

  private View viewTvTianjia;

  private View viewRlOne;

  private View viewRlTwo;

  private View viewRlThree;

  /**
   * Binds against the activity's decor view, so every id is searched in the whole window.
   */
  @UiThread
  public CashierDeskAty_ViewBinding(CashierDeskAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each string argument names the field, and where relevant the method, so an error raised for a
   * missing or wrongly typed view shows which binding failed.
   */
  @UiThread
  public CashierDeskAty_ViewBinding(final CashierDeskAty target, View source) {
    this.target = target;

    View view;
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitleBarView.class);
    // A clickable view is fetched once as a plain View and then cast. The same object is stored in
    // the activity field and in the local field that unbind uses.
    view = Utils.findRequiredView(source, R.id.tv_canuse_red, "field 'tvCanuseRed' and method 'onViewClicked'");
    target.tvCanuseRed = Utils.castView(view, R.id.tv_canuse_red, "field 'tvCanuseRed'", TextView.class);
    viewTvCanuseRed = view;
    // The debouncing listener ignores a second click that arrives right after the first, so one
    // tap cannot run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same handler, so onViewClicked must tell them apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    // Views that only need a field and no click handler are fetched and cast in one step.
    target.llWhite = Utils.findRequiredViewAsType(source, R.id.ll_white, "field 'llWhite'", LinearLayout.class);
    target.tvPayHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_hint, "field 'tvPayHint'", TextView.class);
    target.ivIconWx = Utils.findRequiredViewAsType(source, R.id.iv_icon_wx, "field 'ivIconWx'", ImageView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    viewRlWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivIconAliy = Utils.findRequiredViewAsType(source, R.id.iv_icon_aliy, "field 'ivIconAliy'", ImageView.class);
    target.tvAliy = Utils.findRequiredViewAsType(source, R.id.tv_aliy, "field 'tvAliy'", TextView.class);
    target.ivAliy = Utils.findRequiredViewAsType(source, R.id.iv_aliy, "field 'ivAliy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_aliy, "field 'rlAliy' and method 'onViewClicked'");
    target.rlAliy = Utils.castView(view, R.id.rl_aliy, "field 'rlAliy'", RelativeLayout.class);
    viewRlAliy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhifu, "field 'btnZhifu' and method 'onViewClicked'");
    target.btnZhifu = Utils.castView(view, R.id.btn_zhifu, "field 'btnZhifu'", Button.class);
    viewBtnZhifu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tianjia, "field 'tvTianjia' and method 'onViewClicked'");
    target.tvTianjia = Utils.castView(view, R.id.tv_tianjia, "field 'tvTianjia'", TextView.class);
    viewTvTianjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlXuanzeBaoxianRen = Utils.findRequiredViewAsType(source, R.id.rl_xuanze_baoxian_ren, "field 'rlXuanzeBaoxianRen'", RelativeLayout.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onViewClicked'");
    target.rlOne = Utils.castView(view, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    viewRlOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_two, "field 'rlTwo' and method 'onViewClicked'");
    target.rlTwo = Utils.castView(view, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    viewRlTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_three, "field 'rlThree' and method 'onViewClicked'");
    target.rlThree = Utils.castView(view, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
    viewRlThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlBaoxian is cast to LinearLayout even though its name looks like that of the RelativeLayout
    // fields, so its layout element must be a LinearLayout.
    target.rlBaoxian = Utils.findRequiredViewAsType(source, R.id.rl_baoxian, "field 'rlBaoxian'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashierDeskAty target = this.target;
    // Guards against a second unbind; at this point target is null and the listener fields are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the guard above applies from the first
    // statement on.
    this.target = null;

    target.myTitle = null;
    target.tvCanuseRed = null;
    target.llWhite = null;
    target.tvPayHint = null;
    target.ivIconWx = null;
    target.tvWx = null;
    target.ivWx = null;
    target.rlWx = null;
    target.ivIconAliy = null;
    target.tvAliy = null;
    target.ivAliy = null;
    target.rlAliy = null;
    target.btnZhifu = null;
    target.tvMoney = null;
    target.tvTianjia = null;
    target.rlXuanzeBaoxianRen = null;
    target.ivOne = null;
    target.rlOne = null;
    target.ivTwo = null;
    target.rlTwo = null;
    target.ivThree = null;
    target.rlThree = null;
    target.rlBaoxian = null;

    // The listeners are removed through the kept views, because the activity's fields were nulled
    // just above.
    viewTvCanuseRed.setOnClickListener(null);
    viewTvCanuseRed = null;
    viewRlWx.setOnClickListener(null);
    viewRlWx = null;
    viewRlAliy.setOnClickListener(null);
    viewRlAliy = null;
    viewBtnZhifu.setOnClickListener(null);
    viewBtnZhifu = null;
    viewTvTianjia.setOnClickListener(null);
    viewTvTianjia = null;
    viewRlOne.setOnClickListener(null);
    viewRlOne = null;
    viewRlTwo.setOnClickListener(null);
    viewRlTwo = null;
    viewRlThree.setOnClickListener(null);
    viewRlThree = null;
  }
}
