/*
 * A RecyclerView that measures its own size. The width comes from an exact spec, or else from the
 * screen width. The height comes from an exact spec, or else from the FlowLayoutManager's total
 * content height plus vertical padding.
 */
package com.alsavo.craftsman.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.alsavo.craftsman.ui.views.FlowLayoutManager;

public class NestedRecyclerView extends RecyclerView {

    public NestedRecyclerView(Context context) {
        super(context);
    }

    public NestedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // The cast requires the layout manager to be a FlowLayoutManager or null.
        FlowLayoutManager manager = (FlowLayoutManager) getLayoutManager();
        int widthMode = MeasureSpec.getMode(widthSpec);
        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
        // For AT_MOST and UNSPECIFIED width modes, the width falls back to the full display width
        // in pixels.
        int w = widthMode == MeasureSpec.EXACTLY ? widthSize : getContext().getResources().getDisplayMetrics().widthPixels;

        // Addition binds tighter than ?:, so padding is added only in the non-exact branch; for
        // example, content 300 with padding 10 and 10 gives 320, and with no manager the height is
        // just the padding.
        int h = heightMode == MeasureSpec.EXACTLY ? heightSize
                : (manager != null ? manager.getTotalHeight() : 0)
                + getPaddingTop() + getPaddingBottom();
        // This replaces the size that super.onMeasure recorded above.
        setMeasuredDimension(w, h);
    }
}
