// Stand-in for the unserved ConvenientBanner library: only the members this app calls.
package com.bigkoo.convenientbanner.listener;

/** Called with the index of the tapped page in the list given to setPages. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
