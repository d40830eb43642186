/*
 * Connects a RouteAddAty to its layout. The constructor finds eight views under a root view and
 * assigns them to the activity's fields. The back icon, time row, submit and tv_right views get
 * click listeners that all call onViewClicked. unbind runs once, nulling the fields and removing
 * the four listeners.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class RouteAddAty_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind so a later call is rejected.
   */
  private RouteAddAty target;

  private View ivBackView;
  /**
   * The four view fields mirror the four clickable ids and exist only for listener removal in
   * unbind.
   */
  private View rlTimeView;
  private View tvSubmitView;
  private View tvRightView;

  @UiThread
  public RouteAddAty_ViewBinding(RouteAddAty target) {
    // Uses the decor view as the root, so every required id must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteAddAty_ViewBinding(final RouteAddAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Fails with an error naming rlTime and onViewClicked if the layout has no rl_time view.
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    rlTimeView = view;
    // Clicks on the whole row, not just the time text, open the time picker through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etTimeHe = Utils.findRequiredViewAsType(source, R.id.et_time_he, "field 'etTimeHe'", EditText.class);
    // min is only looked up and stored; no listener is attached to it.
    target.min = Utils.findRequiredViewAsType(source, R.id.min, "field 'min'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteAddAty target = this.target;
    // Throws on a second call instead of failing on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTime = null;
    target.rlTime = null;
    target.etContent = null;
    target.etTimeHe = null;
    target.min = null;
    target.tvSubmit = null;
    target.tvRight = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    // Each listener is cleared before its reference is dropped, since afterwards there is no way
    // left to reach it.
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
