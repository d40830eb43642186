/*
 * Connects FindTaOrderAty's annotated fields to its views. The constructor looks up each id under
 * a root view, casts it into the matching field and sends clicks on the three click targets to
 * onViewClicked. unbind reverses this by nulling the fields and removing those listeners, and it
 * can run only once per binding.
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

public class FindTaOrderAty_ViewBinding implements Unbinder {
    private FindTaOrderAty target;

    /**
     * The three clickable views are kept here so unbind can still detach their listeners after the
     * activity's fields are nulled.
     */
    private View viewIvBack;
    private View viewRlChufariqi;
    private View viewTvGoXia;

    @UiThread
    public FindTaOrderAty_ViewBinding(FindTaOrderAty target) {
        // Uses the window's decor view as the root, so any id in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindTaOrderAty_ViewBinding(final FindTaOrderAty target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the description names the field and
        // method so the failure points to the layout mismatch.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked,
        // which guards against double submission from tv_go_xia.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that are only bound, not clicked, use the combined find-and-cast helper; a wrong
        // view type throws instead of assigning.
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
        target.tvChuxingShu = Utils.findRequiredViewAsType(source, R.id.tv_chuxing_shu, "field 'tvChuxingShu'", EditText.class);
        target.tvLianxiname = Utils.findRequiredViewAsType(source, R.id.tv_lianxiname, "field 'tvLianxiname'", EditText.class);
        target.tvLianxiphone = Utils.findRequiredViewAsType(source, R.id.tv_lianxiphone, "field 'tvLianxiphone'", EditText.class);
        target.etLiuyan = Utils.findRequiredViewAsType(source, R.id.et_liuyan, "field 'etLiuyan'", EditText.class);
        target.rlDaoyouDengji = Utils.findRequiredViewAsType(source, R.id.rl_daoyou_dengji, "field 'rlDaoyouDengji'", RelativeLayout.class);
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
        target.etDayNum = Utils.findRequiredViewAsType(source, R.id.et_day_num, "field 'etDayNum'", EditText.class);
        target.tvDingzhi = Utils.findRequiredViewAsType(source, R.id.tv_dingzhi, "field 'tvDingzhi'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvYusuanMon = Utils.findRequiredViewAsType(source, R.id.tv_yusuan_mon, "field 'tvYusuanMon'", TextView.class);
        target.edDizhi = Utils.findRequiredViewAsType(source, R.id.ed_dizhi, "field 'edDizhi'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindTaOrderAty target = this.target;
        // A second unbind throws because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.ivBack = null;
        target.authTitle = null;
        target.rlMudidi = null;
        target.rlChufariqi = null;
        target.rlFanhuiriqi = null;
        target.tvChuxingShu = null;
        target.tvLianxiname = null;
        target.tvLianxiphone = null;
        target.etLiuyan = null;
        target.rlDaoyouDengji = null;
        target.tvGoXia = null;
        target.tvChufariqi = null;
        target.etDayNum = null;
        target.tvDingzhi = null;
        target.tvNo = null;
        target.tvYusuanMon = null;
        target.edDizhi = null;

        // Removing listeners drops the anonymous listeners' references to target, so the views no
        // longer keep the activity reachable.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewRlChufariqi.setOnClickListener(null);
        viewRlChufariqi = null;
        viewTvGoXia.setOnClickListener(null);
        viewTvGoXia = null;
    }
}
