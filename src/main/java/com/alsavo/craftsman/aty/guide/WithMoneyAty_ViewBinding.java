/*
 * Connects the views of a WithMoneyAty layout to the activity's fields, and sends clicks on four
 * of them to its single onViewClicked(View) handler. The constructor looks up each view by id
 * under a source root and casts it to the field's type. For each clickable view it also keeps its
 * own reference and installs a debounced listener. unbind() reverses this and may run only once:
 * it nulls the activity's fields and detaches the listeners, so neither side keeps the other
 * reachable.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class WithMoneyAty_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(); null means the bindings were already cleared.
   */
  private WithMoneyAty target;

  /**
   * Kept alongside target.ivBack so unbind() can still detach the listener after that field is
   * nulled; the next three View fields serve the same purpose.
   */
  private View ivBackView;

  private View llWithdrawZhiView;

  private View tvQuanTixianView;

  private View btnFukuanView;

  @UiThread
  public WithMoneyAty_ViewBinding(WithMoneyAty target) {
    // Searches from the activity window's decor view, so the ids must already be present in the
    // content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithMoneyAty_ViewBinding(final WithMoneyAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, so a layout without
    // iv_back stops binding here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debounced listener drops a repeat click that arrives before the previous one has been
    // handled on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwards the clicked view so the one shared handler can tell which of the four clickable
        // views fired.
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and type-checked in one call and get no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tvMiaoshu'", TextView.class);
    target.ivTupian = Utils.findRequiredViewAsType(source, R.id.iv_tupian, "field 'ivTupian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_withdraw_zhi, "field 'llWithdrawZhi' and method 'onViewClicked'");
    target.llWithdrawZhi = Utils.castView(view, R.id.ll_withdraw_zhi, "field 'llWithdrawZhi'", LinearLayout.class);
    llWithdrawZhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFuhao = Utils.findRequiredViewAsType(source, R.id.tv_fuhao, "field 'tvFuhao'", TextView.class);
    target.etFukuan = Utils.findRequiredViewAsType(source, R.id.et_fukuan, "field 'etFukuan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_quan_tixian, "field 'tvQuanTixian' and method 'onViewClicked'");
    target.tvQuanTixian = Utils.castView(view, R.id.tv_quan_tixian, "field 'tvQuanTixian'", TextView.class);
    tvQuanTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fukuan, "field 'btnFukuan' and method 'onViewClicked'");
    target.btnFukuan = Utils.castView(view, R.id.btn_fukuan, "field 'btnFukuan'", Button.class);
    btnFukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithMoneyAty target = this.target;
    // A second unbind() call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so any later call hits the check above.
    this.target = null;

    target.ivBack = null;
    target.tvName = null;
    target.tvMiaoshu = null;
    target.ivTupian = null;
    target.llWithdrawZhi = null;
    target.tvFuhao = null;
    target.etFukuan = null;
    target.tvQuanTixian = null;
    target.btnFukuan = null;
    target.tvYue = null;

    // Each anonymous listener captures target, so leaving one attached would keep the activity
    // reachable from its views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llWithdrawZhiView.setOnClickListener(null);
    llWithdrawZhiView = null;
    tvQuanTixianView.setOnClickListener(null);
    tvQuanTixianView = null;
    btnFukuanView.setOnClickListener(null);
    btnFukuanView = null;
  }
}
