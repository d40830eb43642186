/*
 * Filters touches at intercept time. The touch-down point is stored, and on each move the total
 * offset from it decides whether the parent NestedScrollView may take over the gesture.
 */
package com.alsavo.craftsman.uitl;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * NestedScrollView that takes a drag only when it is more vertical than horizontal, so
 * horizontally scrolling children keep their sideways swipes.
 */
public class JudgeNestedScrollView extends NestedScrollView {

    /**
     * Where the current gesture began; every move is measured from here.
     */
    private float downX, downY;

    public JudgeNestedScrollView(Context context) {
        super(context);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Compared against the start point, not the last move: a drag of 30 px across and
                // 10 px down is left to the child.
                if (Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
