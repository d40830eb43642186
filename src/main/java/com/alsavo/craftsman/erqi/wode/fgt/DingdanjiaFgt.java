/*
 * Puts two DingdanPingjiaWodeFgt lists into a pager with tabs: the first is titled "我评价的" and
 * built with "1", the second is titled "评价我的" and built with "2". listTitle and list are filled in
 * matching order, so index i in each describes the same tab. Everything is set up in initViews,
 * and the other callbacks do nothing.
 */
package com.alsavo.craftsman.erqi.wode.fgt;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.kongzue.baseframework.interfaces.Layout;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.erqi.adapter_erqi.FragmentAdp;
import com.alsavo.craftsman.erqi.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单评价（我评价的 / 评价我的）
 */
@Layout(R.layout.fgt_dingdan_pinglun)
public class DingdanjiaFgt extends BaseFgt {

    private List<String> listTitle = new ArrayList<>();
    private List<Fragment> list = new ArrayList<>();
    private XTabLayout xTablayout;
    private MyViewPager viewpager;

    public static DingdanjiaFgt newInstance() {
        Bundle args = new Bundle();
        DingdanjiaFgt fragment = new DingdanjiaFgt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        xTablayout = (XTabLayout) findViewById(R.id.xTablayout);
        viewpager = (MyViewPager) findViewById(R.id.viewpager);
        listTitle.add("我评价的");
        listTitle.add("评价我的");
        // "1" pairs with the first title and "2" with the second; each list sends its value to the
        // server as type_who.
        list.add(DingdanPingjiaWodeFgt.newInstance("1"));
        list.add(DingdanPingjiaWodeFgt.newInstance("2"));
        // The child fragment manager ties the two tab fragments to this fragment's lifecycle
        // rather than to the activity's.
        FragmentAdp allOrderAdp = new FragmentAdp(getChildFragmentManager(),list , listTitle );
        viewpager.setAdapter(allOrderAdp);
        // Keeps every page alive (two here), so switching tabs does not recreate a list or re-run
        // its first request.
        viewpager.setOffscreenPageLimit(list . size());
        // Called after setAdapter, so the tab row is built from pages that already exist.
        xTablayout.setupWithViewPager(viewpager);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void setEvents() {

    }

}
