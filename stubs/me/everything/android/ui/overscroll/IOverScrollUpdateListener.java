/*
 * Stand-in for the unserved overscroll-decor library: only the members this app calls.
 */
package me.everything.android.ui.overscroll;

public interface IOverScrollUpdateListener {

    /**
     * The view moved past its edge. state: 0 idle, 1 dragged past the start (top) edge, 2 dragged
     * past the end (bottom) edge, 3 springing back. offset: the view's displacement in pixels,
     * positive past the start edge, negative past the end edge.
     */
    void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset);
}
