/*
 * Connects LeftAty's layout to its fields: the constructor looks up nineteen views by id, stores
 * them in the activity's fields and routes taps on seven of them to the single method
 * onViewClicked, and unbind undoes both. The binding must be created after the activity's content
 * view is set, since every lookup is required, and unbind may be called once only.
 */
package com.alsavo.craftsman.aty;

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

import com.alsavo.craftsman.R;

public class LeftAty_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private LeftAty target;

  /**
   * Each click view is also stored in a field of the activity, but a separate reference is kept
   * here so unbind can detach its listener after clearing those fields.
   */
  private View ivLeftCloseClickView;
  private View rlMyRouteClickView;
  private View tvSetClickView;
  private View tvServiceClickView;
  private View rlShenfenClickView;
  private View rlDaoyouClickView;
  private View llCloseClickView;

  @UiThread
  public LeftAty_ViewBinding(LeftAty target) {
    // Binds against the window's decor view, so ids are searched in the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeftAty_ViewBinding(final LeftAty target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mIvLeftHead = Utils.findRequiredViewAsType(source, R.id.iv_left_head, "field 'mIvLeftHead'", ImageView.class);
    target.tvXingcheng = Utils.findRequiredViewAsType(source, R.id.tv_xingcheng, "field 'tvXingcheng'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvShenfen = Utils.findRequiredViewAsType(source, R.id.tv_shenfen, "field 'tvShenfen'", TextView.class);
    // Click targets are fetched untyped first so the same view can keep the listener, then cast
    // for the activity's field.
    view = Utils.findRequiredView(source, R.id.rl_shenfen, "field 'rlShenfen' and method 'onViewClicked'");
    target.rlShenfen = Utils.castView(view, R.id.rl_shenfen, "field 'rlShenfen'", RelativeLayout.class);
    rlShenfenClickView = view;
    // All seven listeners call the same onViewClicked, so LeftAty must tell the sources apart by
    // the clicked view; the debouncing listener drops a second click that arrives before the first
    // has been handed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daoyou, "field 'rlDaoyou' and method 'onViewClicked'");
    target.rlDaoyou = Utils.castView(view, R.id.rl_daoyou, "field 'rlDaoyou'", RelativeLayout.class);
    rlDaoyouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'tvStarNum'", TextView.class);
    target.rcRate = Utils.findRequiredViewAsType(source, R.id.rc_rate, "field 'rcRate'", RatingBar.class);
    target.tvXianJifen = Utils.findRequiredViewAsType(source, R.id.tv_xian_jifen, "field 'tvXianJifen'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    // rlJifen, like the other views bound without a method, gets no listener here.
    target.rlJifen = Utils.findRequiredViewAsType(source, R.id.rl_jifen, "field 'rlJifen'", RelativeLayout.class);
    target.mLlXingxing = Utils.findRequiredViewAsType(source, R.id.ll_xingxing, "field 'mLlXingxing'", LinearLayout.class);
    target.tvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tvMiaoshu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_route, "field 'mRlMyRoute' and method 'onViewClicked'");
    target.mRlMyRoute = Utils.castView(view, R.id.rl_my_route, "field 'mRlMyRoute'", RelativeLayout.class);
    rlMyRouteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'mTvSet' and method 'onViewClicked'");
    target.mTvSet = Utils.castView(view, R.id.tv_set, "field 'mTvSet'", TextView.class);
    tvSetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'mTvService' and method 'onViewClicked'");
    target.mTvService = Utils.castView(view, R.id.tv_service, "field 'mTvService'", TextView.class);
    tvServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_close, "field 'mIvLeftClose' and method 'onViewClicked'");
    target.mIvLeftClose = Utils.castView(view, R.id.iv_left_close, "field 'mIvLeftClose'", ImageView.class);
    ivLeftCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDaoyou = Utils.findRequiredViewAsType(source, R.id.tv_daoyou, "field 'tvDaoyou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    llCloseClickView = view;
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
    LeftAty target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so the binding counts as released even if a later
    // step fails.
    this.target = null;

    // Nulling the activity's fields drops its references to the views bound above.
    target.mIvLeftHead = null;
    target.tvXingcheng = null;
    target.tvNickname = null;
    target.tvShenfen = null;
    target.rlShenfen = null;
    target.rlDaoyou = null;
    target.tvStarNum = null;
    target.rcRate = null;
    target.tvXianJifen = null;
    target.tvJifen = null;
    target.rlJifen = null;
    target.mLlXingxing = null;
    target.tvMiaoshu = null;
    target.mRlMyRoute = null;
    target.mTvSet = null;
    target.mTvService = null;
    target.mIvLeftClose = null;
    target.tvDaoyou = null;
    target.llClose = null;

    // Removing the listeners matters because each one holds the activity through target; without
    // this the views would keep the activity reachable.
    ivLeftCloseClickView.setOnClickListener(null);
    ivLeftCloseClickView = null;
    rlMyRouteClickView.setOnClickListener(null);
    rlMyRouteClickView = null;
    tvSetClickView.setOnClickListener(null);
    tvSetClickView = null;
    tvServiceClickView.setOnClickListener(null);
    tvServiceClickView = null;
    rlShenfenClickView.setOnClickListener(null);
    rlShenfenClickView = null;
    rlDaoyouClickView.setOnClickListener(null);
    rlDaoyouClickView = null;
    llCloseClickView.setOnClickListener(null);
    llCloseClickView = null;
  }
}
