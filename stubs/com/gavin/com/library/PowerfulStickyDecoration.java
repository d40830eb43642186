/*
 * Stand-in for the unserved PowerfulStickyDecoration library: only the members this app calls.
 * A RecyclerView.ItemDecoration that leaves room above the first row of each group, draws the
 * group's header view there, keeps the current group's header stuck at the top (pushed up by the
 * next group), and reports taps on a header to an OnGroupClickListener.
 */
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;

public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    private final PowerGroupListener groupListener;
    private final int groupHeight;
    private final boolean cacheEnable;
    private final OnGroupClickListener clickListener;
    /** Header views by the adapter position of their group's first row. */
    private final SparseArray<View> cache = new SparseArray<>();
    /** Where each header was drawn last, by the same key. */
    private final SparseArray<Rect> drawn = new SparseArray<>();
    private RecyclerView touchTarget;

    private PowerfulStickyDecoration(Builder builder) {
        groupListener = builder.groupListener;
        groupHeight = builder.groupHeight;
        cacheEnable = builder.cacheEnable;
        clickListener = builder.clickListener;
    }

    public static class Builder {
        private final PowerGroupListener groupListener;
        private int groupHeight = 120;
        private boolean cacheEnable;
        private OnGroupClickListener clickListener;

        private Builder(PowerGroupListener groupListener) {
            this.groupListener = groupListener;
        }

        public static Builder init(PowerGroupListener groupListener) {
            return new Builder(groupListener);
        }

        public Builder setGroupHeight(int groupHeight) {
            this.groupHeight = groupHeight;
            return this;
        }

        public Builder setCacheEnable(boolean cacheEnable) {
            this.cacheEnable = cacheEnable;
            return this;
        }

        public Builder setOnClickListener(OnGroupClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return new PowerfulStickyDecoration(this);
        }
    }

    /** Draws view as the header of the group starting at position from now on. */
    public void notifyRedraw(RecyclerView recyclerView, View view, int position) {
        cache.put(groupStart(position), view);
        recyclerView.invalidate();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            outRect.top = groupHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        listenForClicks(parent);
        drawn.clear();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || groupListener.getGroupName(position) == null) {
                continue;
            }
            int bottom;
            if (i == 0) {
                bottom = Math.max(groupHeight, child.getTop());
                if (isLastInGroup(position, state.getItemCount()) && child.getBottom() < bottom) {
                    bottom = child.getBottom();
                }
            } else if (isFirstInGroup(position)) {
                bottom = child.getTop();
            } else {
                continue;
            }
            int start = groupStart(position);
            View header = headerView(start);
            if (header == null) {
                continue;
            }
            header.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            header.layout(0, 0, right - left, groupHeight);
            c.save();
            c.translate(left, bottom - groupHeight);
            header.draw(c);
            c.restore();
            drawn.put(start, new Rect(left, bottom - groupHeight, right, bottom));
        }
    }

    private View headerView(int start) {
        View view = cache.get(start);
        if (view == null) {
            view = groupListener.getGroupView(start);
            if (view != null && cacheEnable) {
                cache.put(start, view);
            }
        }
        return view;
    }

    private boolean isFirstInGroup(int position) {
        String name = groupListener.getGroupName(position);
        return name != null && (position == 0 || !name.equals(groupListener.getGroupName(position - 1)));
    }

    private boolean isLastInGroup(int position, int itemCount) {
        String name = groupListener.getGroupName(position);
        return position + 1 >= itemCount || name == null || !name.equals(groupListener.getGroupName(position + 1));
    }

    private int groupStart(int position) {
        String name = groupListener.getGroupName(position);
        while (name != null && position > 0 && name.equals(groupListener.getGroupName(position - 1))) {
            position--;
        }
        return position;
    }

    private void listenForClicks(RecyclerView parent) {
        if (touchTarget == parent || clickListener == null) {
            return;
        }
        touchTarget = parent;
        final int slop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            private float downX;
            private float downY;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = e.getX();
                    downY = e.getY();
                } else if (e.getAction() == MotionEvent.ACTION_UP
                        && Math.abs(e.getX() - downX) < slop && Math.abs(e.getY() - downY) < slop) {
                    for (int i = 0; i < drawn.size(); i++) {
                        Rect rect = drawn.valueAt(i);
                        if (rect.contains((int) e.getX(), (int) e.getY())) {
                            View header = headerView(drawn.keyAt(i));
                            int id = header == null ? View.NO_ID
                                    : tappedId(header, e.getX() - rect.left, e.getY() - rect.top);
                            clickListener.onClick(drawn.keyAt(i), id);
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    private static int tappedId(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()) {
                    int id = tappedId(child, x - child.getLeft(), y - child.getTop());
                    if (id != View.NO_ID) {
                        return id;
                    }
                }
            }
        }
        return view.getId();
    }
}
