package com.alsavo.craftsman.erqi.view;

import android.support.v4.widget.NestedScrollView;

/**
 * Told about each scroll of an ObservableScrollView.
 */
public interface ScrollViewListener {
    void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldx, int oldy);
}
