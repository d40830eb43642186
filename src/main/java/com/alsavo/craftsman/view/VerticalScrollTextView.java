package com.alsavo.craftsman.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for a line of scrolling notice text. The home screen only declares it.
 */
public class VerticalScrollTextView extends TextView {

    public VerticalScrollTextView(Context context) {
        super(context);
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
