/*
 * Butter Knife's view binding for the account details screen. It stores the back icon and the
 * RecyclerView in the screen's fields, and gives each a debouncing click listener that forwards to
 * onViewClicked. It also keeps its own references to the two views, so unbind can remove the
 * listeners after clearing the screen's fields.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class AccountDetailsAty1_ViewBinding implements Unbinder {
    private AccountDetailsAty1 target;

    /**
     * These references let unbind detach the listeners after the target's fields are set to null.
     */
    private View viewIvBack;
    private View viewRv;

    @UiThread
    public AccountDetailsAty1_ViewBinding(AccountDetailsAty1 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountDetailsAty1_ViewBinding(final AccountDetailsAty1 target, View source) {
        this.target = target;

        View view;
        // The lookup and the cast are separate steps because the untyped view is also needed to
        // attach the click listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv, "field 'rv' and method 'onViewClicked'");
        target.rv = Utils.castView(view, R.id.rv, "field 'rv'", RecyclerView.class);
        viewRv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountDetailsAty1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rv = null;

        // Removing the listeners stops the views from keeping a reference to the screen through
        // the captured target.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewRv.setOnClickListener(null);
        viewRv = null;
    }
}
