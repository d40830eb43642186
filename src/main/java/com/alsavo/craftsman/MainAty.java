/*
 * Sets up a three-page pager of forum and profile fragments and routes taps on three tab views to
 * fixed page positions; nothing is read from the jump parameters.
 */
package com.alsavo.craftsman;

import android.view.View;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.erqi.adapter_erqi.ViewPagerAdapter;
import com.alsavo.craftsman.erqi.view.NoSlidingViewPager;
import com.alsavo.craftsman.fgt.ForumFgt;
import com.alsavo.craftsman.fgt.ForumTwoFgt;
import com.alsavo.craftsman.fgt.MineFgt;

import java.util.ArrayList;
import java.util.List;

/**
 * The older traveller home: forum feed, forum categories and "mine" in a pager that the tab row
 * switches. Opened by the role switch and after logging out.
 */
@Layout(R.layout.aty_main)
public class MainAty extends BaseAty implements View.OnClickListener {
    private NoSlidingViewPager viewPager;

    @Override
    public void initViews() {
        super.initViews();
        viewPager = findViewById(R.id.viewpager);
        List<BaseFgt> fragments = new ArrayList<>();
        fragments.add(new ForumTwoFgt());
        fragments.add(ForumFgt.newInstance());
        fragments.add(MineFgt.newInstance());
        // Page positions follow list order: 0 is ForumTwoFgt, 1 is ForumFgt, 2 is MineFgt, and
        // onClick relies on this order.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        // With a limit of 3 for three pages no page is destroyed when another tab is shown, so
        // each keeps its state.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void initDatas(JumpParameter parameter) {
    }

    @Override
    public void setEvents() {
        findViewById(R.id.tv_luntan).setOnClickListener(this);
        findViewById(R.id.tv_quanzi).setOnClickListener(this);
        findViewById(R.id.tv_wode).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // tv_luntan, tv_quanzi and tv_wode select positions 0, 1 and 2; other ids change nothing.
        switch (v.getId()) {
            case R.id.tv_luntan:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_quanzi:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_wode:
                viewPager.setCurrentItem(2);
                break;
        }
    }
}
