package com.alsavo.craftsman.erqi.adapter_erqi;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Serves the given fragments as pages, titled by the title at the same index (for tab strips).
 */
public class FragmentAdp extends FragmentPagerAdapter {
    private List<Fragment> list;
    private List<String> titles;

    public FragmentAdp(FragmentManager fm, List<Fragment> list, List<String> titles) {
        super(fm);
        this.list = list;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
