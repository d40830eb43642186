/*
 * Stand-in for the unserved textbanner library: only the members this app calls.
 */
package com.superluo.textbannerlibrary;

public interface ITextBannerItemClickListener {

    /** The line on show was tapped; position is its index in the list given to setDatas. */
    void onItemClick(String data, int position);
}
