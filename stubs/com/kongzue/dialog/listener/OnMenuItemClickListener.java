// Stand-in for the unserved kongzue Dialog library: only the members this app calls.
package com.kongzue.dialog.listener;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
