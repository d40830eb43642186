/*
 * Stand-in for the unserved overscroll-decor library: only the members this app calls.
 * Lets a ScrollView be dragged past its top or bottom edge (at half the finger's speed), reports
 * the displacement while dragging, and springs it back on release.
 */
package me.everything.android.ui.overscroll;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class OverScrollDecoratorHelper {

    public static IOverScrollDecor setUpOverScroll(ScrollView scrollView) {
        return new VerticalDecor(scrollView);
    }

    private static class VerticalDecor implements IOverScrollDecor, View.OnTouchListener {
        private static final int STATE_IDLE = 0;
        private static final int STATE_DRAG_START_SIDE = 1;
        private static final int STATE_DRAG_END_SIDE = 2;
        private static final int STATE_BOUNCE_BACK = 3;
        /**
         * Half the finger's travel becomes offset in this stub; the library's default divides a
         * forward drag by 3, so the same drag moves the view further here.
         */
        private static final float RATIO = 0.5f;

        private final View view;
        private IOverScrollUpdateListener listener;
        private int state = STATE_IDLE;
        private float lastY;
        private float offset;
        private ValueAnimator bounce;

        VerticalDecor(View view) {
            this.view = view;
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
            view.setOnTouchListener(this);
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public void setOverScrollUpdateListener(IOverScrollUpdateListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (bounce != null) {
                        bounce.cancel();
                    }
                    lastY = event.getRawY();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dy = event.getRawY() - lastY;
                    lastY = event.getRawY();
                    if (state != STATE_DRAG_START_SIDE && state != STATE_DRAG_END_SIDE) {
                        if (dy > 0 && !view.canScrollVertically(-1)) {
                            state = STATE_DRAG_START_SIDE;
                        } else if (dy < 0 && !view.canScrollVertically(1)) {
                            state = STATE_DRAG_END_SIDE;
                        } else {
                            return false;
                        }
                        offset = view.getTranslationY();
                    }
                    offset += dy * RATIO;
                    if (state == STATE_DRAG_START_SIDE ? offset <= 0 : offset >= 0) {
                        move(STATE_IDLE, 0);
                        return false;
                    }
                    move(state, offset);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (state == STATE_DRAG_START_SIDE || state == STATE_DRAG_END_SIDE) {
                        bounceBack();
                        return true;
                    }
                    return false;
            }
            return false;
        }

        private void move(int newState, float newOffset) {
            state = newState;
            view.setTranslationY(newOffset);
            if (listener != null) {
                listener.onOverScrollUpdate(this, newState, newOffset);
            }
        }

        private void bounceBack() {
            bounce = ValueAnimator.ofFloat(view.getTranslationY(), 0);
            // This stub springs back in a fixed 300 ms, whereas the library first lets the view
            // slow down past its edge before returning it, so the timing differs.
            bounce.setDuration(300);
            bounce.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    move(value == 0 ? STATE_IDLE : STATE_BOUNCE_BACK, value);
                }
            });
            state = STATE_BOUNCE_BACK;
            bounce.start();
        }
    }
}
