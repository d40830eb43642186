/*
 * Connects the release-order screen's layout to ReleaseOrderAty. The two-argument constructor
 * looks up each view by resource id under a root view and stores it in the matching field of the
 * activity. For eleven of those views it also installs a click listener that forwards to the
 * activity's onViewClicked. It keeps those eleven views in private fields so that unbind can later
 * detach their listeners. The binding must be created once the activity's layout is in place,
 * because a missing id makes the lookup throw; unbind may run only once.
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

public class ReleaseOrderAty_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private ReleaseOrderAty target;

  /**
   * Kept only so unbind can remove the click listener; each View field below serves the same
   * purpose for its own view.
   */
  private View viewIvBack;

  private View viewRlChufariqi;

  private View viewRlYuyan;

  private View viewTvDingzhidipei;

  private View viewTvDingzhi;

  private View viewRlDaoyouDengji;

  private View viewTvYes;

  private View viewTvNo;

  private View viewTvGoXia;

  private View viewRlDengji;

  private View viewRlCity;

  @UiThread
  public ReleaseOrderAty_ViewBinding(ReleaseOrderAty target) {
    // Uses the window's decor view as the search root, so any id in the activity's content is
    // reachable; the layout must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseOrderAty_ViewBinding(final ReleaseOrderAty target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click listener: the view is looked up
    // once, cast into the activity field, remembered for unbind and then given its listener.
    View view;
    // findRequiredView throws IllegalStateException with this description if source has no view
    // with the id, so a layout missing any of these ids fails here instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the current click has
    // been handled, so a double tap reaches onViewClicked once; all eleven views share that one
    // handler, which must tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a handler are looked up and cast in one step, and findRequiredViewAsType
    // throws IllegalStateException if the view is not of the given class, for example if
    // auth_title were not a RelativeLayout.
    target.authTitle = Utils.findRequiredViewAsType(source, R.id.auth_title, "field 'authTitle'", RelativeLayout.class);
    target.rlMudidi = Utils.findRequiredViewAsType(source, R.id.rl_mudidi, "field 'rlMudidi'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_chufariqi, "field 'rlChufariqi' and method 'onViewClicked'");
    target.rlChufariqi = Utils.castView(view, R.id.rl_chufariqi, "field 'rlChufariqi'", RelativeLayout.class);
    viewRlChufariqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlFanhuiriqi = Utils.findRequiredViewAsType(source, R.id.rl_fanhuiriqi, "field 'rlFanhuiriqi'", RelativeLayout.class);
    // The class argument must match the element type declared in the layout at this id, here an
    // EditText.
    target.tvChuxingShu = Utils.findRequiredViewAsType(source, R.id.tv_chuxing_shu, "field 'tvChuxingShu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_yuyan, "field 'rlYuyan' and method 'onViewClicked'");
    target.rlYuyan = Utils.castView(view, R.id.rl_yuyan, "field 'rlYuyan'", RelativeLayout.class);
    viewRlYuyan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLianxiname = Utils.findRequiredViewAsType(source, R.id.tv_lianxiname, "field 'tvLianxiname'", EditText.class);
    target.tvLianxiphone = Utils.findRequiredViewAsType(source, R.id.tv_lianxiphone, "field 'tvLianxiphone'", EditText.class);
    target.etLiuyan = Utils.findRequiredViewAsType(source, R.id.et_liuyan, "field 'etLiuyan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dingzhidipei, "field 'tvDingzhidipei' and method 'onViewClicked'");
    target.tvDingzhidipei = Utils.castView(view, R.id.tv_dingzhidipei, "field 'tvDingzhidipei'", TextView.class);
    viewTvDingzhidipei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dingzhi, "field 'tvDingzhi' and method 'onViewClicked'");
    target.tvDingzhi = Utils.castView(view, R.id.tv_dingzhi, "field 'tvDingzhi'", TextView.class);
    viewTvDingzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daoyou_dengji, "field 'rlDaoyouDengji' and method 'onViewClicked'");
    target.rlDaoyouDengji = Utils.castView(view, R.id.rl_daoyou_dengji, "field 'rlDaoyouDengji'", RelativeLayout.class);
    viewRlDaoyouDengji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    viewTvYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onViewClicked'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    viewTvNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_xia, "field 'tvGoXia' and method 'onViewClicked'");
    target.tvGoXia = Utils.castView(view, R.id.tv_go_xia, "field 'tvGoXia'", TextView.class);
    viewTvGoXia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvChufariqi = Utils.findRequiredViewAsType(source, R.id.tv_chufariqi, "field 'tvChufariqi'", TextView.class);
    target.edDizhi = Utils.findRequiredViewAsType(source, R.id.ed_dizhi, "field 'edDizhi'", EditText.class);
    // NestedRecyclerView is the project's own view class, so the layout must declare that class,
    // or a subclass of it, at rv_yuyan.
    target.rvYuyan = Utils.findRequiredViewAsType(source, R.id.rv_yuyan, "field 'rvYuyan'", NestedRecyclerView.class);
    target.rvYuyanXian = Utils.findRequiredViewAsType(source, R.id.rv_yuyan_xian, "field 'rvYuyanXian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dengji, "field 'rlDengji' and method 'onViewClicked'");
    target.rlDengji = Utils.castView(view, R.id.rl_dengji, "field 'rlDengji'", RelativeLayout.class);
    viewRlDengji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvDengjiXian = Utils.findRequiredViewAsType(source, R.id.rv_dengji_xian, "field 'rvDengjiXian'", TextView.class);
    target.rvDengji = Utils.findRequiredViewAsType(source, R.id.rv_dengji, "field 'rvDengji'", NestedRecyclerView.class);
    target.rlDengjiXian = Utils.findRequiredViewAsType(source, R.id.rl_dengji_xian, "field 'rlDengjiXian'", TextView.class);
    target.rvDaoDengjiXian = Utils.findRequiredViewAsType(source, R.id.rv_dao_dengji_xian, "field 'rvDaoDengjiXian'", TextView.class);
    target.rvDaoDengji = Utils.findRequiredViewAsType(source, R.id.rv_dao_dengji, "field 'rvDaoDengji'", NestedRecyclerView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    viewRlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etDayNum = Utils.findRequiredViewAsType(source, R.id.et_day_num, "field 'etDayNum'", EditText.class);
    // Last lookup; adding a bound view to the activity needs a matching line in this constructor
    // and a matching null assignment in unbind.
    target.etYusuanMon = Utils.findRequiredViewAsType(source, R.id.et_yusuan_mon, "field 'etYusuanMon'", EditText.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the steps below still reach the
    // activity while a repeated call finds null and throws.
    ReleaseOrderAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references into the view tree once unbinding
    // is done.
    target.ivBack = null;
    target.authTitle = null;
    target.rlMudidi = null;
    target.rlChufariqi = null;
    target.rlFanhuiriqi = null;
    target.tvChuxingShu = null;
    target.rlYuyan = null;
    target.tvLianxiname = null;
    target.tvLianxiphone = null;
    target.etLiuyan = null;
    target.tvDingzhidipei = null;
    target.tvDingzhi = null;
    target.rlDaoyouDengji = null;
    target.tvYes = null;
    target.tvNo = null;
    target.tvGoXia = null;
    target.tvChufariqi = null;
    target.edDizhi = null;
    target.rvYuyan = null;
    target.rvYuyanXian = null;
    target.rlDengji = null;
    target.rvDengjiXian = null;
    target.rvDengji = null;
    target.rlDengjiXian = null;
    target.rvDaoDengjiXian = null;
    target.rvDaoDengji = null;
    target.tvCity = null;
    target.rlCity = null;
    target.etDayNum = null;
    target.etYusuanMon = null;

    // Each anonymous listener captures target, so its listener is removed before the cached view
    // is dropped; otherwise the views would keep the activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlChufariqi.setOnClickListener(null);
    viewRlChufariqi = null;
    viewRlYuyan.setOnClickListener(null);
    viewRlYuyan = null;
    viewTvDingzhidipei.setOnClickListener(null);
    viewTvDingzhidipei = null;
    viewTvDingzhi.setOnClickListener(null);
    viewTvDingzhi = null;
    viewRlDaoyouDengji.setOnClickListener(null);
    viewRlDaoyouDengji = null;
    viewTvYes.setOnClickListener(null);
    viewTvYes = null;
    viewTvNo.setOnClickListener(null);
    viewTvNo = null;
    viewTvGoXia.setOnClickListener(null);
    viewTvGoXia = null;
    viewRlDengji.setOnClickListener(null);
    viewRlDengji = null;
    viewRlCity.setOnClickListener(null);
    viewRlCity = null;
  }
}
