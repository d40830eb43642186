/*
 * Wires the login screen's views into a LoginAty and sends clicks on nine of them to its
 * onViewClicked(View). The constructor finds each view under a root view, casts it to the field's
 * type and stores it on the target. For a clickable view it also keeps the View in a private
 * field, so unbind() can detach the listener later. unbind() clears the target's fourteen fields
 * and those nine listeners, and it must run at most once, because a second call finds target
 * already null and throws IllegalStateException.
 */
package com.alsavo.craftsman.aty.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class LoginAty_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which then serves as the marker that bindings were already cleared.
     */
    private LoginAty target;
    /**
     * Each of these nine fields holds a clickable view only so unbind() can remove its listener.
     * The same object is also stored in a target field.
     */
    private View view2131296609;
    private View view2131296660;
    private View view2131298039;
    private View view2131298007;
    private View view2131297863;
    private View view2131297966;
    private View view2131296702;
    private View view2131296675;
    private View view2131297962;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set
     * before this runs, or the required-view lookups fail.
     */
    @UiThread
    public LoginAty_ViewBinding(LoginAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginAty_ViewBinding(final LoginAty target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent under source, and the description string
        // names the field and method in that error. castView throws if the view is not an
        // ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view2131296609 = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine listeners call the same method and pass the clicked View, so LoginAty
                // has to tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call. These two fields get no
        // listener.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_mima_keshi, "field 'ivMimaKeshi' and method 'onViewClicked'");
        target.ivMimaKeshi = Utils.castView(view2, R.id.iv_mima_keshi, "field 'ivMimaKeshi'", ImageView.class);
        this.view2131296660 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_wangji, "field 'tvWangji' and method 'onViewClicked'");
        target.tvWangji = Utils.castView(view3, R.id.tv_wangji, "field 'tvWangji'", TextView.class);
        this.view2131298039 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view4, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        this.view2131298007 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_kuaijie, "field 'tvKuaijie' and method 'onViewClicked'");
        target.tvKuaijie = Utils.castView(view5, R.id.tv_kuaijie, "field 'tvKuaijie'", TextView.class);
        this.view2131297863 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view6, R.id.tv_register, "field 'tvRegister'", TextView.class);
        this.view2131297966 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llLogin and sanfang are bound as fields only, with no click handler.
        target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
        target.sanfang = Utils.findRequiredViewAsType(source, R.id.sanfang, "field 'sanfang'", TextView.class);
        View view7 = Utils.findRequiredView(source, R.id.iv_we_chat, "field 'ivWeChat' and method 'onViewClicked'");
        target.ivWeChat = Utils.castView(view7, R.id.iv_we_chat, "field 'ivWeChat'", ImageView.class);
        this.view2131296702 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
        target.ivQq = Utils.castView(view8, R.id.iv_qq, "field 'ivQq'", ImageView.class);
        this.view2131296675 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivTu is another field with no click handler.
        target.ivTu = Utils.findRequiredViewAsType(source, R.id.iv_tu, "field 'ivTu'", ImageView.class);
        View view9 = Utils.findRequiredView(source, R.id.tv_quhao, "field 'tvQuhao' and method 'onViewClicked'");
        target.tvQuhao = Utils.castView(view9, R.id.tv_quhao, "field 'tvQuhao'", TextView.class);
        this.view2131297962 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is nulled.
        LoginAty target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before anything else makes any repeat call to unbind() fail at the check
        // above.
        this.target = null;
        // Clearing the target's fields drops the activity's references to these views.
        target.ivBack = null;
        target.etPhone = null;
        target.etPass = null;
        target.ivMimaKeshi = null;
        target.tvWangji = null;
        target.tvSubmit = null;
        target.tvKuaijie = null;
        target.tvRegister = null;
        target.llLogin = null;
        target.sanfang = null;
        target.ivWeChat = null;
        target.ivQq = null;
        target.ivTu = null;
        target.tvQuhao = null;
        // Each listener is an anonymous class that captures target, so removing it stops the view
        // from keeping the activity reachable.
        this.view2131296609.setOnClickListener(null);
        this.view2131296609 = null;
        this.view2131296660.setOnClickListener(null);
        this.view2131296660 = null;
        this.view2131298039.setOnClickListener(null);
        this.view2131298039 = null;
        this.view2131298007.setOnClickListener(null);
        this.view2131298007 = null;
        this.view2131297863.setOnClickListener(null);
        this.view2131297863 = null;
        this.view2131297966.setOnClickListener(null);
        this.view2131297966 = null;
        this.view2131296702.setOnClickListener(null);
        this.view2131296702 = null;
        this.view2131296675.setOnClickListener(null);
        this.view2131296675 = null;
        this.view2131297962.setOnClickListener(null);
        this.view2131297962 = null;
    }
}
