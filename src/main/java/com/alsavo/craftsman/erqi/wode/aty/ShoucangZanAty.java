/*
 * Shows two tabs, likes and favourites, each backed by its own fragment in a pager. Titles and
 * fragments are added in the same order, so index 0 pairs "点赞" with ZanFgt and index 1 pairs "收藏"
 * with ShoucangFgt. The tab bar is linked to the pager, so tapping a tab and swiping a page stay
 * in step.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.androidkun.xtablayout.XTabLayout;
import com.kongzue.baseframework.interfaces.DarkNavigationBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.erqi.adapter_erqi.FragmentAdp;
import com.alsavo.craftsman.erqi.view.MyViewPager;
import com.alsavo.craftsman.erqi.wode.fgt.ShoucangFgt;
import com.alsavo.craftsman.erqi.wode.fgt.ZanFgt;

import java.util.ArrayList;
import java.util.List;

@DarkNavigationBarTheme(true)
@Layout(R.layout.aty_shoucang_zan)
public class ShoucangZanAty extends BaseAty {
    private XTabLayout xTabLayout;
    private MyViewPager viewpager;
    private ImageView iv_back;
    /**
     * Must have the same length and order as list, because the adapter pairs each title with the
     * fragment at the same index.
     */
    private List<String> listTitle = new ArrayList<>();
    private List<Fragment> list = new ArrayList<>();

    @Override
    public void initViews() {
        super.initViews();
        xTabLayout = findViewById(R.id.xTablayout);
        viewpager = findViewById(R.id.viewpager);
        iv_back = findViewById(R.id.iv_back);
        listTitle.add("点赞");
        listTitle.add("收藏");
        list.add(ZanFgt.newInstance());
        list.add(ShoucangFgt.newInstance());
        FragmentAdp orderAdp = new FragmentAdp(getSupportFragmentManager(), list, listTitle);
        viewpager.setAdapter(orderAdp);
        // The limit equals the page count (2), so neither fragment is destroyed and rebuilt when
        // the user switches tabs.
        viewpager.setOffscreenPageLimit(list.size());
        // Called after setAdapter, so the tabs are built from the adapter's pages.
        xTabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvents() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
