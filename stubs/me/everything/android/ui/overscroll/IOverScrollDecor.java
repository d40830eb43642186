/*
 * Stand-in for the unserved overscroll-decor library: only the members this app calls.
 * An over-scroll effect attached to one view.
 */
package me.everything.android.ui.overscroll;

import android.view.View;

public interface IOverScrollDecor {

    View getView();

    void setOverScrollUpdateListener(IOverScrollUpdateListener listener);
}
