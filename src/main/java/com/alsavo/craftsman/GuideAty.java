/*
 * Builds a three-page pager once the views exist and lets three tab views pick the page; the page
 * order in initViews and the positions in onClick must stay in step.
 */
package com.alsavo.craftsman;

import android.view.View;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.erqi.adapter_erqi.ViewPagerAdapter;
import com.alsavo.craftsman.erqi.view.NoSlidingViewPager;
import com.alsavo.craftsman.fgt.guide.GuideForumFgt;
import com.alsavo.craftsman.fgt.guide.GuideMainFgt;
import com.alsavo.craftsman.fgt.guide.GuideMineFgt;

import java.util.ArrayList;
import java.util.List;

/**
 * The older guide home: guide start page, forum categories and the guide's "mine" in a pager that
 * the tab row switches. Opened by the role switch.
 */
@Layout(R.layout.aty_guide_home)
public class GuideAty extends BaseAty implements View.OnClickListener {
    private NoSlidingViewPager viewPager;

    @Override
    public void initViews() {
        super.initViews();
        viewPager = findViewById(R.id.viewpager);
        List<BaseFgt> fragments = new ArrayList<>();
        fragments.add(new GuideMainFgt());
        fragments.add(GuideForumFgt.newInstance());
        fragments.add(new GuideMineFgt());
        // The fragments are added in page order, so positions 0, 1 and 2 are GuideMainFgt,
        // GuideForumFgt and GuideMineFgt.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        // The limit equals the page count, 3, so the pager keeps every page alive instead of
        // recreating a page when its tab is tapped again.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void initDatas(JumpParameter parameter) {
    }

    @Override
    public void setEvents() {
        findViewById(R.id.tv_shouye).setOnClickListener(this);
        findViewById(R.id.tv_luntan).setOnClickListener(this);
        findViewById(R.id.tv_wode).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab id maps to a fixed position; a click from any other view falls through and
        // changes nothing.
        switch (v.getId()) {
            case R.id.tv_shouye:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_luntan:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_wode:
                viewPager.setCurrentItem(2);
                break;
        }
    }
}
