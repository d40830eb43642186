/*
 * Serves a fixed list of fragments as pager pages. getItem returns the fragment at each position,
 * and getCount returns the list's size.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Serves the given fragments as untitled pages.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * The list is kept by reference, not copied; any position past its end makes getItem throw
     * IndexOutOfBoundsException.
     */
    private List<? extends Fragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
