/*
 * Connects SetAty's views to its fields and click handling as a ButterKnife Unbinder. The
 * constructor looks up each view, stores it on SetAty and routes clicks on eleven of them to
 * SetAty.onViewClicked. unbind() undoes both. Five text views are bound as fields only, and the
 * rl_update and rl_wenti rows are bound for clicks only. Every lookup is required, so the
 * constructor needs SetAty's content view already set, and unbind() can run only once.
 */
package com.alsavo.craftsman.aty.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class SetAty_ViewBinding implements Unbinder {
  /**
   * Held until unbind() so it can clear the screen's fields; set to null there, which is how a
   * second unbind() is detected.
   */
  private SetAty target;

  /**
   * Each view given a click listener is kept in one of these fields, including rl_update and
   * rl_wenti, which have no field on SetAty, so unbind() can detach the listener and drop the
   * reference.
   */
  private View btnLoginOutClickView;
  private View rlKefuClickView;
  private View rlPhoneClickView;
  private View rlQqClickView;
  private View rlUpdateClickView;
  private View rlWentiClickView;
  private View rlGuanyuClickView;
  private View rlYijianClickView;
  private View rlZhifubaoClickView;
  private View rlWexinClickView;
  private View ivBackClickView;

  @UiThread
  public SetAty_ViewBinding(SetAty target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree; the content view must already be set or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAty_ViewBinding(final SetAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent, so a layout without iv_back fails here instead of later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the view is an ImageView and throws with the field description
    // otherwise.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from any such
    // listener is still pending, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener here passes the clicked view to the same method, so SetAty tells the rows
        // apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yijian, "field 'rlYijian' and method 'onViewClicked'");
    target.rlYijian = Utils.castView(view, R.id.rl_yijian, "field 'rlYijian'", RelativeLayout.class);
    rlYijianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guanyu, "field 'rlGuanyu' and method 'onViewClicked'");
    target.rlGuanyu = Utils.castView(view, R.id.rl_guanyu, "field 'rlGuanyu'", RelativeLayout.class);
    rlGuanyuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Text views are only assigned: they get no listener and so no click-view field.
    target.tvKefuNum = Utils.findRequiredViewAsType(source, R.id.tv_kefu_num, "field 'tvKefuNum'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wexin, "field 'rlWexin' and method 'onViewClicked'");
    target.rlWexin = Utils.castView(view, R.id.rl_wexin, "field 'rlWexin'", RelativeLayout.class);
    rlWexinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvQqNum = Utils.findRequiredViewAsType(source, R.id.tv_qq_num, "field 'tvQqNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qq, "field 'rlQq' and method 'onViewClicked'");
    target.rlQq = Utils.castView(view, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    rlQqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvZhifubaoNum = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao_num, "field 'tvZhifubaoNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onViewClicked'");
    target.btnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginOut'", Button.class);
    btnLoginOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kefu, "field 'rlKefu' and method 'onViewClicked'");
    target.rlKefu = Utils.castView(view, R.id.rl_kefu, "field 'rlKefu'", RelativeLayout.class);
    rlKefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onViewClicked'");
    target.rlZhifubao = Utils.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
    rlZhifubaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rl_update must be in the layout but is not stored on SetAty; only its click is wired.
    view = Utils.findRequiredView(source, R.id.rl_update, "method 'onViewClicked'");
    rlUpdateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wenti, "method 'onViewClicked'");
    rlWentiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetAty target = this.target;
    // target doubles as the bound flag: a second call finds null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets SetAty drop its references to the view tree once unbound.
    target.ivBack = null;
    target.rlYijian = null;
    target.rlGuanyu = null;
    target.tvKefuNum = null;
    target.tvPhoneNum = null;
    target.tvWeixin = null;
    target.rlWexin = null;
    target.tvQqNum = null;
    target.rlQq = null;
    target.tvZhifubaoNum = null;
    target.btnLoginOut = null;
    target.rlPhone = null;
    target.rlKefu = null;
    target.rlZhifubao = null;

    // Removing each listener also drops that listener's reference to SetAty, which the view would
    // otherwise keep alive.
    btnLoginOutClickView.setOnClickListener(null);
    btnLoginOutClickView = null;
    rlKefuClickView.setOnClickListener(null);
    rlKefuClickView = null;
    rlPhoneClickView.setOnClickListener(null);
    rlPhoneClickView = null;
    rlQqClickView.setOnClickListener(null);
    rlQqClickView = null;
    rlUpdateClickView.setOnClickListener(null);
    rlUpdateClickView = null;
    rlWentiClickView.setOnClickListener(null);
    rlWentiClickView = null;
    rlGuanyuClickView.setOnClickListener(null);
    rlGuanyuClickView = null;
    rlYijianClickView.setOnClickListener(null);
    rlYijianClickView = null;
    rlZhifubaoClickView.setOnClickListener(null);
    rlZhifubaoClickView = null;
    rlWexinClickView.setOnClickListener(null);
    rlWexinClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
