/*
 * Wires an InviteFrendsAty to its layout. Each field is looked up by id and cast to its declared
 * type, and clicks on tv_complete and tv_right both go to the activity's onViewClicked. The views
 * that carry listeners are kept so unbind can detach them. unbind nulls the activity's fields and
 * may run only once.
 */
package com.alsavo.craftsman.ui.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;
import com.alsavo.craftsman.view.MyTitleBarView;

public class InviteFrendsAty_ViewBinding implements Unbinder {
    private InviteFrendsAty target;

    /**
     * Kept only so unbind can remove the tv_complete click listener.
     */
    private View view2131297749;
    /**
     * Kept for the same reason for tv_right, which has no activity field and is looked up just for
     * its click.
     */
    private View view2131297970;

    @UiThread
    public InviteFrendsAty_ViewBinding(InviteFrendsAty target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteFrendsAty_ViewBinding(final InviteFrendsAty target, View source) {
        this.target = target;

        // A missing id or a view of another type throws here instead of leaving a null field, and
        // the quoted text names the field in that error.
        target.mMyTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'mMyTitle'", MyTitleBarView.class);
        target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
        target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mTvInviteCode'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onViewClicked'");
        target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
        view2131297749 = view;
        // The debouncing listener ignores further clicks until the main thread has processed the
        // first, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.tvRenshu = Utils.findRequiredViewAsType(source, R.id.tv_renshu, "field 'tvRenshu'", TextView.class);
        target.tvGuize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'tvGuize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        view2131297970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFrendsAty target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyTitle = null;
        target.mIv = null;
        target.mTvInviteCode = null;
        target.mTvComplete = null;
        target.mRv = null;
        target.tvRenshu = null;
        target.tvGuize = null;

        // Clearing the listeners releases the anonymous classes that still reference the activity.
        view2131297749.setOnClickListener(null);
        view2131297749 = null;
        view2131297970.setOnClickListener(null);
        view2131297970 = null;
    }
}
