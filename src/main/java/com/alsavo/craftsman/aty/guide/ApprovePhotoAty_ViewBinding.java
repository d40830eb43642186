/*
 * Connects an ApprovePhotoAty's view fields to the views found by id under a root view, and clears
 * them again. The constructor looks up each id, casts the view to the field's type and stores it
 * in the target. The back image also gets a click listener that calls the target's no-argument
 * onViewClicked. unbind is meant to run once after construction: it nulls every field the
 * constructor set and detaches the listener, and a second call throws IllegalStateException.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.craftsman.R;

public class ApprovePhotoAty_ViewBinding implements Unbinder {
    private ApprovePhotoAty target;

    /**
     * Keeps the back view so unbind can still remove its click listener after the target's field
     * has been nulled.
     */
    private View view2131296609;

    @UiThread
    public ApprovePhotoAty_ViewBinding(ApprovePhotoAty target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApprovePhotoAty_ViewBinding(final ApprovePhotoAty target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296609 = view;
        // DebouncingOnClickListener lets through one click and ignores repeats that arrive before
        // it resets, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // Each lookup throws IllegalStateException when the id is missing or the view has another
        // type, so every listed view must exist in the layout.
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
        target.ivCardFan = Utils.findRequiredViewAsType(source, R.id.iv_card_fan, "field 'ivCardFan'", ImageView.class);
        target.ivShouchiCard = Utils.findRequiredViewAsType(source, R.id.iv_shouchi_card, "field 'ivShouchiCard'", ImageView.class);
        target.ivDaoCard = Utils.findRequiredViewAsType(source, R.id.iv_dao_card, "field 'ivDaoCard'", ImageView.class);
        target.ivJiashiCard = Utils.findRequiredViewAsType(source, R.id.iv_jiashi_card, "field 'ivJiashiCard'", ImageView.class);
        target.llGuide = Utils.findRequiredViewAsType(source, R.id.ll_guide, "field 'llGuide'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApprovePhotoAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated call fails at the check above
        // instead of nulling fields twice.
        this.target = null;

        target.ivBack = null;
        target.tvRight = null;
        target.ivCard = null;
        target.ivCardFan = null;
        target.ivShouchiCard = null;
        target.ivDaoCard = null;
        target.ivJiashiCard = null;
        target.llGuide = null;

        view2131296609.setOnClickListener(null);
        view2131296609 = null;
    }
}
