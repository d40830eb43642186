// Stand-in for the unserved ConvenientBanner library: only the members this app calls.
package com.bigkoo.convenientbanner.holder;

/** Makes one page holder per banner page. */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
