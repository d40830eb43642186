package com.alsavo.craftsman;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager for pages inside a scrolling screen: unless given an exact height it takes the
 * height of the page last passed to resetHeight (the first page until then).
 */
public class CustomViewpager extends ViewPager {

    private int current = 0;

    public CustomViewpager(Context context) {
        super(context);
    }

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes the pager follow the height of the page at position.
     */
    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            View page = pageView(current);
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Without a known page view the tallest child is used.
                if (page == null || child == page) {
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    height = Math.max(height, child.getMeasuredHeight());
                }
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The view of the fragment page at position, when the adapter serves fragments and that page
     * is already a child of the pager.
     */
    private View pageView(int position) {
        PagerAdapter adapter = getAdapter();
        if (!(adapter instanceof FragmentPagerAdapter) || position < 0 || position >= adapter.getCount()) {
            return null;
        }
        Fragment fragment = ((FragmentPagerAdapter) adapter).getItem(position);
        View view = fragment == null ? null : fragment.getView();
        return view != null && view.getParent() == this ? view : null;
    }
}
