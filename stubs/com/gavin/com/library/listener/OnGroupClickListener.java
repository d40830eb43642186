/*
 * Stand-in for the unserved PowerfulStickyDecoration library: only the members this app calls.
 */
package com.gavin.com.library.listener;

public interface OnGroupClickListener {

    /**
     * A group header was tapped. position is the adapter position of the group's first row; id
     * is the id of the tapped view inside the header, or -1 when it has none.
     */
    void onClick(int position, int id);
}
