/*
 * Stand-in for the unserved androidkun xtablayout library: only the members this app calls.
 * The app calls setupWithViewPager, addOnTabSelectedListener, OnTabSelectedListener and Tab, all
 * with the signatures of the design library's TabLayout, so this is that TabLayout under the
 * library's name (XTabLayout.Tab and XTabLayout.OnTabSelectedListener are TabLayout's own).
 * Layouts style it with TabLayout's attributes (app:tabMode, app:tabIndicatorColor, ...).
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
