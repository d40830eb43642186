/*
 * Hosts a two-tab screen: the titles and page fragments are paired by index, handed to FragmentAdp
 * and shown in a CustomViewpager with an XTabLayout on top. Both pages are plain empty Fragment
 * instances. Tapping tv opens ShenqingDaoyouAty. No data is loaded here, since initDatas does
 * nothing.
 */
package com.alsavo.craftsman.erqi.xiangdao.fgt;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.kongzue.baseframework.interfaces.Layout;
import com.alsavo.craftsman.CustomViewpager;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.erqi.adapter_erqi.FragmentAdp;
import com.alsavo.craftsman.erqi.xiangdao.aty.ShenqingDaoyouAty;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fgt_xiangdao)
public class XiangdaoFgt extends BaseFgt {
    private XTabLayout xTabLayout;
    private CustomViewpager viewpager;
    /**
     * Page fragments, matched to listTitle by index, so the two lists must stay the same length.
     */
    private List<Fragment> list = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();
    private TextView tv;

    public static XiangdaoFgt newInstance() {

        // An empty Bundle is attached, so getArguments returns a bundle with no keys rather than
        // null.
        Bundle args = new Bundle();

        XiangdaoFgt fragment = new XiangdaoFgt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        xTabLayout = (XTabLayout) findViewById(R.id.xTablayout);
        viewpager = (CustomViewpager) findViewById(R.id.viewpager);
        tv = (TextView) findViewById(R.id.tv);
        listTitle.add("毕业旅行");
        listTitle.add("抢单大厅");

        list.add(new Fragment());
        list.add(new Fragment());
        FragmentAdp adp = new FragmentAdp(getChildFragmentManager(), list, listTitle);
        viewpager.setAdapter(adp);
        // The offscreen limit equals the page count, so both pages stay alive while switching
        // tabs.
        viewpager.setOffscreenPageLimit(list.size());
        // Called after setAdapter so the tab strip is built from the pager's adapter.
        xTabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void setEvents() {
        // tv is assigned in initViews, so this listener depends on initViews having run first.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(ShenqingDaoyouAty.class);
            }
        });
    }
}
