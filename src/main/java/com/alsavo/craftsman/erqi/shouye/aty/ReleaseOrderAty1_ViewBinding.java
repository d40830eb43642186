/*
 * Binds the views of a ReleaseOrderAty1 screen by resource id into that activity's fields, and
 * sends clicks on eleven of them to its one onViewClicked(View) method. The constructor must run
 * on the UI thread after the layout exists; each lookup throws if its id is absent under the
 * source view or has the wrong type. The clickable views are also kept in this object's own
 * fields, because unbind() clears the activity's fields first and still needs those views
 * afterwards to detach their listeners. unbind() may succeed only once, since it clears target and
 * a second call then throws.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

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

public class ReleaseOrderAty1_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind() nulls it so a repeated unbind is detected.
   */
  private ReleaseOrderAty1 target;

  /**
   * Kept only so unbind() can remove click listeners after the matching activity fields have been
   * set to null.
   */
  private View ivBackViewRef;
  private View rlChufariqiViewRef;
  private View rlYuyanViewRef;
  private View tvDingzhidipeiViewRef;
  private View tvDingzhiViewRef;
  private View rlDaoyouDengjiViewRef;
  private View tvYesViewRef;
  private View tvNoViewRef;
  private View tvGoXiaViewRef;
  private View rlDengjiViewRef;
  private View rlCityViewRef;

  @UiThread
  public ReleaseOrderAty1_ViewBinding(ReleaseOrderAty1 target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseOrderAty1_ViewBinding(final ReleaseOrderAty1 target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing, naming
    // both the field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the same kind of message if
    // the layout uses another type.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackViewRef = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // once; every clickable view here shares that one handler, which must tell them apart by the
    // passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and cast in
    // one call and keeps no extra reference here.
    target.authTitle = Utils.findRequiredViewAsType(source, R.id.auth_title, "field 'authTitle'", RelativeLayout.class);
    target.rlMudidi = Utils.findRequiredViewAsType(source, R.id.rl_mudidi, "field 'rlMudidi'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_chufariqi, "field 'rlChufariqi' and method 'onViewClicked'");
    target.rlChufariqi = Utils.castView(view, R.id.rl_chufariqi, "field 'rlChufariqi'", RelativeLayout.class);
    rlChufariqiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlFanhuiriqi = Utils.findRequiredViewAsType(source, R.id.rl_fanhuiriqi, "field 'rlFanhuiriqi'", RelativeLayout.class);
    // Despite the tv prefix this field is bound as an EditText, so the activity's field must be
    // declared with a type that EditText can be assigned to.
    target.tvChuxingShu = Utils.findRequiredViewAsType(source, R.id.tv_chuxing_shu, "field 'tvChuxingShu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_yuyan, "field 'rlYuyan' and method 'onViewClicked'");
    target.rlYuyan = Utils.castView(view, R.id.rl_yuyan, "field 'rlYuyan'", RelativeLayout.class);
    rlYuyanViewRef = view;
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
    tvDingzhidipeiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dingzhi, "field 'tvDingzhi' and method 'onViewClicked'");
    target.tvDingzhi = Utils.castView(view, R.id.tv_dingzhi, "field 'tvDingzhi'", TextView.class);
    tvDingzhiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daoyou_dengji, "field 'rlDaoyouDengji' and method 'onViewClicked'");
    target.rlDaoyouDengji = Utils.castView(view, R.id.rl_daoyou_dengji, "field 'rlDaoyouDengji'", RelativeLayout.class);
    rlDaoyouDengjiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    tvYesViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onViewClicked'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    tvNoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_xia, "field 'tvGoXia' and method 'onViewClicked'");
    target.tvGoXia = Utils.castView(view, R.id.tv_go_xia, "field 'tvGoXia'", TextView.class);
    tvGoXiaViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvChufariqi = Utils.findRequiredViewAsType(source, R.id.tv_chufariqi, "field 'tvChufariqi'", TextView.class);
    target.edDizhi = Utils.findRequiredViewAsType(source, R.id.ed_dizhi, "field 'edDizhi'", EditText.class);
    // NestedRecyclerView is the project's own list view type; the cast fails at bind time if the
    // layout declares a plain RecyclerView for this id.
    target.rvYuyan = Utils.findRequiredViewAsType(source, R.id.rv_yuyan, "field 'rvYuyan'", NestedRecyclerView.class);
    target.rvYuyanXian = Utils.findRequiredViewAsType(source, R.id.rv_yuyan_xian, "field 'rvYuyanXian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dengji, "field 'rlDengji' and method 'onViewClicked'");
    target.rlDengji = Utils.castView(view, R.id.rl_dengji, "field 'rlDengji'", RelativeLayout.class);
    rlDengjiViewRef = view;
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
    rlCityViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etDayNum = Utils.findRequiredViewAsType(source, R.id.et_day_num, "field 'etDayNum'", EditText.class);
    // Binding ends here; every required id has been resolved, so the activity may use any of these
    // fields once the constructor returns.
    target.etYusuanMon = Utils.findRequiredViewAsType(source, R.id.et_yusuan_mon, "field 'etYusuanMon'", EditText.class);
  }

  /**
   * Must be called at most once, and should be called when the activity's views are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // reach the activity.
    ReleaseOrderAty1 target = this.target;
    // A null target means unbind() already ran; failing loudly here is how a double unbind shows
    // up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's hold on its views; any later access to them in
    // the activity gives a NullPointerException.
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

    // Removing each listener breaks the link from the view back to the anonymous listener and
    // through it to the activity; the ref field is nulled after so this object stops holding the
    // view.
    ivBackViewRef.setOnClickListener(null);
    ivBackViewRef = null;
    rlChufariqiViewRef.setOnClickListener(null);
    rlChufariqiViewRef = null;
    rlYuyanViewRef.setOnClickListener(null);
    rlYuyanViewRef = null;
    tvDingzhidipeiViewRef.setOnClickListener(null);
    tvDingzhidipeiViewRef = null;
    tvDingzhiViewRef.setOnClickListener(null);
    tvDingzhiViewRef = null;
    rlDaoyouDengjiViewRef.setOnClickListener(null);
    rlDaoyouDengjiViewRef = null;
    tvYesViewRef.setOnClickListener(null);
    tvYesViewRef = null;
    tvNoViewRef.setOnClickListener(null);
    tvNoViewRef = null;
    tvGoXiaViewRef.setOnClickListener(null);
    tvGoXiaViewRef = null;
    rlDengjiViewRef.setOnClickListener(null);
    rlDengjiViewRef = null;
    rlCityViewRef.setOnClickListener(null);
    rlCityViewRef = null;
  }
}
