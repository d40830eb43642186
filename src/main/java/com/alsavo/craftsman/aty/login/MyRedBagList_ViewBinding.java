/*
 * Binds MyRedBagList's back icon, list, image, no-data panel and refresh layout from a root view.
 * Clicks on the back icon go to the activity's onViewClicked(), which takes no arguments.
 * ButterKnife.bind(this) in MyRedBagList.initViews is what creates it. unbind() clears those five
 * fields and the back icon's listener, and a second call throws IllegalStateException.
 */
package com.alsavo.craftsman.aty.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alsavo.craftsman.R;

public class MyRedBagList_ViewBinding implements Unbinder {
    private MyRedBagList target;
    /**
     * Kept only so unbind() can remove the back icon's listener.
     */
    private View view2131296612;

    @UiThread
    public MyRedBagList_ViewBinding(MyRedBagList target) {
        // The decor view root works only after the activity's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyRedBagList_ViewBinding(final MyRedBagList target, View source) {
        this.target = target;
        // Throws if iv_be_back is missing, and the description string names the field and method
        // in that error.
        View view = Utils.findRequiredView(source, R.id.iv_be_back, "field 'ivBeBack' and method 'onViewClicked'");
        target.ivBeBack = Utils.castView(view, R.id.iv_be_back, "field 'ivBeBack'", ImageView.class);
        this.view2131296612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The target's handler takes no arguments, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        // The remaining four views are bound as fields only, with no listeners.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
        target.srlGuide = Utils.findRequiredViewAsType(source, R.id.srl_guide, "field 'srlGuide'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyRedBagList target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first so a repeat call fails at the check above.
        this.target = null;
        target.ivBeBack = null;
        target.rv = null;
        target.iv = null;
        target.rlNodata = null;
        target.srlGuide = null;
        // The listener captures target, so removing it lets the back icon release the activity.
        this.view2131296612.setOnClickListener(null);
        this.view2131296612 = null;
    }
}
