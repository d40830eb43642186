/*
 * Connects each annotated field of a FindTaOrderDiAty to its view by id and routes clicks on six
 * of them to onViewClicked. The constructor looks up every view, failing at once if an id is
 * absent or has the wrong type, and keeps the six clickable views in fields. unbind reverses this:
 * it nulls every activity field, detaches the six listeners, and marks the binding cleared so a
 * second call throws.
 */
package com.alsavo.craftsman.aty.main;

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
import com.alsavo.craftsman.view.NestedRecyclerView;

public class FindTaOrderDiAty_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses that to detect a second call.
   */
  private FindTaOrderDiAty target;

  /**
   * The six clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131296609;

  private View view2131297229;

  private View view2131298068;

  private View view2131297913;

  private View view2131297821;

  private View view2131297237;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's layout can be
   * found.
   */
  @UiThread
  public FindTaOrderDiAty_ViewBinding(FindTaOrderDiAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view; every lookup here is required, so a layout lacking one of
   * these ids fails at construction rather than later.
   */
  @UiThread
  public FindTaOrderDiAty_ViewBinding(final FindTaOrderDiAty target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and handler when the id is absent; the cast below
    // checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296609 = view;
    // Debouncing ignores further clicks until the current one has been handled on the main thread,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups with a type check; these views get no listener.
    target.authTitle = Utils.findRequiredViewAsType(source, R.id.auth_title, "field 'authTitle'", RelativeLayout.class);
    target.rlMudidi = Utils.findRequiredViewAsType(source, R.id.rl_mudidi, "field 'rlMudidi'", RelativeLayout.class);
    // Same pattern as iv_back: a click on the date row goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_chufariqi, "field 'rlChufariqi' and method 'onViewClicked'");
    target.rlChufariqi = Utils.castView(view, R.id.rl_chufariqi, "field 'rlChufariqi'", RelativeLayout.class);
    view2131297229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChuxingShu = Utils.findRequiredViewAsType(source, R.id.tv_chuxing_shu, "field 'tvChuxingShu'", EditText.class);
    target.tvLianxiname = Utils.findRequiredViewAsType(source, R.id.tv_lianxiname, "field 'tvLianxiname'", EditText.class);
    target.tvLianxiphone = Utils.findRequiredViewAsType(source, R.id.tv_lianxiphone, "field 'tvLianxiphone'", EditText.class);
    target.etLiuyan = Utils.findRequiredViewAsType(source, R.id.et_liuyan, "field 'etLiuyan'", EditText.class);
    // Clicks on tv_yes and tv_no toggle the car option in the activity.
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    view2131298068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onViewClicked'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    view2131297913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_xia, "field 'tvGoXia' and method 'onViewClicked'");
    target.tvGoXia = Utils.castView(view, R.id.tv_go_xia, "field 'tvGoXia'", TextView.class);
    view2131297821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChufariqi = Utils.findRequiredViewAsType(source, R.id.tv_chufariqi, "field 'tvChufariqi'", TextView.class);
    target.tvLuxianXian = Utils.findRequiredViewAsType(source, R.id.tv_luxian_xian, "field 'tvLuxianXian'", TextView.class);
    target.rlLuxian = Utils.findRequiredViewAsType(source, R.id.rl_luxian, "field 'rlLuxian'", RelativeLayout.class);
    target.tvDingzhi = Utils.findRequiredViewAsType(source, R.id.tv_dingzhi, "field 'tvDingzhi'", TextView.class);
    target.tvLuxian = Utils.findRequiredViewAsType(source, R.id.tv_luxian, "field 'tvLuxian'", TextView.class);
    target.edDizhi = Utils.findRequiredViewAsType(source, R.id.ed_dizhi, "field 'edDizhi'", EditText.class);
    target.etDayNum = Utils.findRequiredViewAsType(source, R.id.et_day_num, "field 'etDayNum'", EditText.class);
    // Bound for the activity but given no click handler.
    target.rlFanhuiriqi = Utils.findRequiredViewAsType(source, R.id.rl_fanhuiriqi, "field 'rlFanhuiriqi'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_dengji, "field 'rlDengji' and method 'onViewClicked'");
    target.rlDengji = Utils.castView(view, R.id.rl_dengji, "field 'rlDengji'", RelativeLayout.class);
    view2131297237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvDengjiXian = Utils.findRequiredViewAsType(source, R.id.rv_dengji_xian, "field 'rvDengjiXian'", TextView.class);
    target.rvDengji = Utils.findRequiredViewAsType(source, R.id.rv_dengji, "field 'rvDengji'", NestedRecyclerView.class);
    target.tvYusuanMon = Utils.findRequiredViewAsType(source, R.id.tv_yusuan_mon, "field 'tvYusuanMon'", TextView.class);
    target.rlDengjiXian = Utils.findRequiredViewAsType(source, R.id.rl_dengji_xian, "field 'rlDengjiXian'", TextView.class);
    target.tvMudidiXian = Utils.findRequiredViewAsType(source, R.id.tv_mudidi_xian, "field 'tvMudidiXian'", TextView.class);
  }

  /**
   * Clears all bindings and can be called only once. Overrides must call this, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    FindTaOrderDiAty target = this.target;
    // A second call fails here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so it no longer holds these views.
    target.ivBack = null;
    target.authTitle = null;
    target.rlMudidi = null;
    target.rlChufariqi = null;
    target.tvChuxingShu = null;
    target.tvLianxiname = null;
    target.tvLianxiphone = null;
    target.etLiuyan = null;
    target.tvYes = null;
    target.tvNo = null;
    target.tvGoXia = null;
    target.tvChufariqi = null;
    target.tvLuxianXian = null;
    target.rlLuxian = null;
    target.tvDingzhi = null;
    target.tvLuxian = null;
    target.edDizhi = null;
    target.etDayNum = null;
    target.rlFanhuiriqi = null;
    target.rlDengji = null;
    target.rvDengjiXian = null;
    target.rvDengji = null;
    target.tvYusuanMon = null;
    target.rlDengjiXian = null;
    target.tvMudidiXian = null;

    // Detaching the listeners stops the stored views from calling back into the activity after
    // unbinding.
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
    view2131298068.setOnClickListener(null);
    view2131298068 = null;
    view2131297913.setOnClickListener(null);
    view2131297913 = null;
    view2131297821.setOnClickListener(null);
    view2131297821 = null;
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
  }
}
