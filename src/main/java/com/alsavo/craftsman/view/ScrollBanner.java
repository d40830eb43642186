package com.alsavo.craftsman.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * Banner strip that turns its child views one after another. The home screen declares it in its
 * layout and only listens for taps on it.
 */
public class ScrollBanner extends ViewFlipper {

    public ScrollBanner(Context context) {
        super(context);
    }

    public ScrollBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
