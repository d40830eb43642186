/*
 * Connects SetAty2's layout views to its fields and sends every clickable row's click to
 * SetAty2.onViewClicked, and unbind undoes all of it. The constructor looks up each view in the
 * source hierarchy and assigns the fields the activity declares. It also keeps its own reference
 * to each clickable view so that unbind can clear that view's listener. unbind may run only once;
 * it nulls the activity's fields and the listeners so the views stop pointing back to the
 * activity.
 */
package com.alsavo.craftsman.erqi.wode.aty;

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

public class SetAty2_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings. unbind sets it to null, which marks the bindings as cleared.
   */
  private SetAty2 target;

  /**
   * Each of these holds a clickable view apart from the activity's field, so its listener can be
   * removed in unbind. This includes the rl_update and rl_wenti rows, which have no field in the
   * activity.
   */
  private View ivBackView;

  private View rlPhoneView;

  private View rlWexinView;

  private View rlQqView;

  private View rlZhifubaoView;

  private View rlKefuView;

  private View rlYijianView;

  private View rlGuanyuView;

  private View btnLoginOutView;

  private View rlUpdateView;

  private View rlWentiView;

  /**
   * Searches from the window's decor view, so it works only after the activity's content view has
   * been set.
   */
  @UiThread
  public SetAty2_ViewBinding(SetAty2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAty2_ViewBinding(final SetAty2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and fails with a similar message
    // otherwise.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat taps before forwarding the click
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Label views are only assigned and get no listener, since they are not in the activity's
    // @OnClick list.
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wexin, "field 'rlWexin' and method 'onViewClicked'");
    target.rlWexin = Utils.castView(view, R.id.rl_wexin, "field 'rlWexin'", RelativeLayout.class);
    rlWexinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvQqNum = Utils.findRequiredViewAsType(source, R.id.tv_qq_num, "field 'tvQqNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qq, "field 'rlQq' and method 'onViewClicked'");
    target.rlQq = Utils.castView(view, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    rlQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvZhifubaoNum = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao_num, "field 'tvZhifubaoNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onViewClicked'");
    target.rlZhifubao = Utils.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
    rlZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvKefuNum = Utils.findRequiredViewAsType(source, R.id.tv_kefu_num, "field 'tvKefuNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_kefu, "field 'rlKefu' and method 'onViewClicked'");
    target.rlKefu = Utils.castView(view, R.id.rl_kefu, "field 'rlKefu'", RelativeLayout.class);
    rlKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yijian, "field 'rlYijian' and method 'onViewClicked'");
    target.rlYijian = Utils.castView(view, R.id.rl_yijian, "field 'rlYijian'", RelativeLayout.class);
    rlYijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guanyu, "field 'rlGuanyu' and method 'onViewClicked'");
    target.rlGuanyu = Utils.castView(view, R.id.rl_guanyu, "field 'rlGuanyu'", RelativeLayout.class);
    rlGuanyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onViewClicked'");
    target.btnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginOut'", Button.class);
    btnLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The lookup is still required, but no field is assigned. The activity handles this row by its
    // id only.
    view = Utils.findRequiredView(source, R.id.rl_update, "method 'onViewClicked'");
    rlUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wenti, "method 'onViewClicked'");
    rlWentiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Must be called only once. A second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    SetAty2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvPhoneNum = null;
    target.rlPhone = null;
    target.tvWeixin = null;
    target.rlWexin = null;
    target.tvQqNum = null;
    target.rlQq = null;
    target.tvZhifubaoNum = null;
    target.rlZhifubao = null;
    target.tvKefuNum = null;
    target.rlKefu = null;
    target.rlYijian = null;
    target.rlGuanyu = null;
    target.btnLoginOut = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that reference the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlWexinView.setOnClickListener(null);
    rlWexinView = null;
    rlQqView.setOnClickListener(null);
    rlQqView = null;
    rlZhifubaoView.setOnClickListener(null);
    rlZhifubaoView = null;
    rlKefuView.setOnClickListener(null);
    rlKefuView = null;
    rlYijianView.setOnClickListener(null);
    rlYijianView = null;
    rlGuanyuView.setOnClickListener(null);
    rlGuanyuView = null;
    btnLoginOutView.setOnClickListener(null);
    btnLoginOutView = null;
    rlUpdateView.setOnClickListener(null);
    rlUpdateView = null;
    rlWentiView.setOnClickListener(null);
    rlWentiView = null;
  }
}
