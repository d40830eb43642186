/*
 * Connects an activity's layout to its view fields and click handler. The constructor looks up
 * each required view by id, casts it and stores it on the activity. Six of the views also get a
 * debounced click listener, and all six listeners forward to the activity's single onViewClicked.
 * Those six views are kept here so that unbind can detach their listeners. unbind can be called
 * only once, after construction; it clears every field it set and each listener.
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

public class FindTaOrderDiAty1_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the marker that the bindings were already
     * cleared.
     */
    private FindTaOrderDiAty1 target;

    /**
     * Only views that got a click listener are stored, because unbind needs them again to remove
     * those listeners.
     */
    private View viewIvBack;
    private View viewRlChufariqi;
    private View viewTvYes;
    private View viewTvNo;
    private View viewTvGoXia;
    private View viewRlDengji;

    @UiThread
    public FindTaOrderDiAty1_ViewBinding(FindTaOrderDiAty1 target) {
        // Binds against the window's decor view, so the activity's content must already be
        // inflated before this runs; otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindTaOrderDiAty1_ViewBinding(final FindTaOrderDiAty1 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the hierarchy, and the description
        // string becomes part of that error; castView then checks the view against the field's
        // type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // released, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener passes the tapped view to the same onViewClicked, so the activity
                // must tell the six sources apart by view id.
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and cast in one call and are not kept in this
        // class.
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
        target.tvChuxingShu = Utils.findRequiredViewAsType(source, R.id.tv_chuxing_shu, "field 'tvChuxingShu'", EditText.class);
        target.tvLianxiname = Utils.findRequiredViewAsType(source, R.id.tv_lianxiname, "field 'tvLianxiname'", EditText.class);
        target.tvLianxiphone = Utils.findRequiredViewAsType(source, R.id.tv_lianxiphone, "field 'tvLianxiphone'", EditText.class);
        target.etLiuyan = Utils.findRequiredViewAsType(source, R.id.et_liuyan, "field 'etLiuyan'", EditText.class);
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
        target.tvLuxianXian = Utils.findRequiredViewAsType(source, R.id.tv_luxian_xian, "field 'tvLuxianXian'", TextView.class);
        target.rlLuxian = Utils.findRequiredViewAsType(source, R.id.rl_luxian, "field 'rlLuxian'", RelativeLayout.class);
        target.tvDingzhi = Utils.findRequiredViewAsType(source, R.id.tv_dingzhi, "field 'tvDingzhi'", TextView.class);
        target.tvLuxian = Utils.findRequiredViewAsType(source, R.id.tv_luxian, "field 'tvLuxian'", TextView.class);
        target.edDizhi = Utils.findRequiredViewAsType(source, R.id.ed_dizhi, "field 'edDizhi'", EditText.class);
        target.etDayNum = Utils.findRequiredViewAsType(source, R.id.et_day_num, "field 'etDayNum'", EditText.class);
        target.rlFanhuiriqi = Utils.findRequiredViewAsType(source, R.id.rl_fanhuiriqi, "field 'rlFanhuiriqi'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_dengji, "field 'rlDengji' and method 'onViewClicked'");
        target.rlDengji = Utils.castView(view, R.id.rl_dengji, "field 'rlDengji'", RelativeLayout.class);
        viewRlDengji = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cast is to TextView, so the activity's field must be declared with a type that a
        // TextView can be assigned to, or binding fails.
        target.rvDengjiXian = Utils.findRequiredViewAsType(source, R.id.rv_dengji_xian, "field 'rvDengjiXian'", TextView.class);
        target.rvDengji = Utils.findRequiredViewAsType(source, R.id.rv_dengji, "field 'rvDengji'", NestedRecyclerView.class);
        target.tvYusuanMon = Utils.findRequiredViewAsType(source, R.id.tv_yusuan_mon, "field 'tvYusuanMon'", TextView.class);
        target.rlDengjiXian = Utils.findRequiredViewAsType(source, R.id.rl_dengji_xian, "field 'rlDengjiXian'", TextView.class);
        target.tvMudidiXian = Utils.findRequiredViewAsType(source, R.id.tv_mudidi_xian, "field 'tvMudidiXian'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first so that the field can be cleared before the views
        // are released.
        FindTaOrderDiAty1 target = this.target;
        // A second unbind hits this guard and throws instead of running the release steps again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views of a hierarchy that may be
        // torn down.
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

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures the activity and would otherwise keep it reachable from the view.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewRlChufariqi.setOnClickListener(null);
        viewRlChufariqi = null;
        viewTvYes.setOnClickListener(null);
        viewTvYes = null;
        viewTvNo.setOnClickListener(null);
        viewTvNo = null;
        viewTvGoXia.setOnClickListener(null);
        viewTvGoXia = null;
        viewRlDengji.setOnClickListener(null);
        viewRlDengji = null;
    }
}
