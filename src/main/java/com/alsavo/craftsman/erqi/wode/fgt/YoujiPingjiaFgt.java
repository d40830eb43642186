/*
 * Hosts a two-page tab screen. initViews builds both titles and both PinglunWodeFgt pages, hands
 * them to a FragmentAdp on the CustomViewpager, and links the XTabLayout to that pager so tabs and
 * pages stay in step. initDatas and setEvents do nothing here.
 */
package com.alsavo.craftsman.erqi.wode.fgt;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.kongzue.baseframework.interfaces.Layout;
import com.alsavo.craftsman.CustomViewpager;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.erqi.adapter_erqi.FragmentAdp;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fgt_youji_pinglun)
public class YoujiPingjiaFgt extends BaseFgt {

    public static YoujiPingjiaFgt newInstance() {

        Bundle args = new Bundle();
        YoujiPingjiaFgt fragment = new YoujiPingjiaFgt();
        fragment.setArguments(args);
        return fragment;
    }

    private XTabLayout xTablayout;
    private CustomViewpager viewpager;
    private List<String> listTitle = new ArrayList<>();
    private List<Fragment> list = new ArrayList<>();

    @Override
    public void initViews() {
        xTablayout = (XTabLayout) findViewById(R.id.xTablayout);
        viewpager = (CustomViewpager) findViewById(R.id.viewpager);
        listTitle.add("我的评论");
        listTitle.add("评论我的");
        // Titles and pages are matched by index, so the page built with "1" sits under the first
        // title and the page built with "2" under the second; keep both lists the same length and
        // order.
        list.add(PinglunWodeFgt.newInstance("1"));
        list.add(PinglunWodeFgt.newInstance("2"));

        FragmentAdp adp = new FragmentAdp(getChildFragmentManager(), list, listTitle);
        viewpager.setAdapter(adp);
        // With the limit equal to the page count (2), neither child page is destroyed while it is
        // off screen.
        viewpager.setOffscreenPageLimit(list.size());
        xTablayout.setupWithViewPager(viewpager);

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // resetHeight is called on every scroll frame with the index of the leftmost page
                // in view.
                viewpager.resetHeight(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void setEvents() {

    }
}
