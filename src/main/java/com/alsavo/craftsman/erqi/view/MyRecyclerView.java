/*
 * Plain RecyclerView subclass with no added behaviour; the two-argument constructor is the one
 * layout inflation uses.
 */
package com.alsavo.craftsman.erqi.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView declared by the travel-notes screen's layout.
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
