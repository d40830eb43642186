/*
 * Stand-in for the unserved PowerfulStickyDecoration library: only the members this app calls.
 * Supplies the group of each adapter position; positions with equal names form one group.
 */
package com.gavin.com.library.listener;

import android.view.View;

public interface PowerGroupListener {

    /** The group name of the row at position, or null for a row in no group. */
    String getGroupName(int position);

    /** The header view drawn for the group that starts at position. */
    View getGroupView(int position);
}
