/*
 * Butter Knife's view binding for the about screen. It looks up the six annotated views under a
 * root view and stores them in the screen's fields. unbind later clears those fields again. Each
 * lookup fails at bind time if a view id is missing or has the wrong type.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;
import com.alsavo.craftsman.erqi.wode.MyTitleBarView1;

public class AboutUsAty1_ViewBinding implements Unbinder {
    private AboutUsAty1 target;

    @UiThread
    public AboutUsAty1_ViewBinding(AboutUsAty1 target) {
        // The single-argument form uses the window's decor view as the root, so ids are searched
        // across the whole screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutUsAty1_ViewBinding(AboutUsAty1 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class, and the quoted field name appears in that error.
        target.mMyTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'mMyTitle'", MyTitleBarView1.class);
        target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
        target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
        target.mTvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mTvAppVersion'", TextView.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutUsAty1 target = this.target;
        // The stored target is cleared before the fields are, so a second unbind finds null and
        // throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyTitle = null;
        target.mIv = null;
        target.mTvAppName = null;
        target.mTvAppVersion = null;
        target.mTvCompany = null;
        target.mTvInfo = null;
    }
}
