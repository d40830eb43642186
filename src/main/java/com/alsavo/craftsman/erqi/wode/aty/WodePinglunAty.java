/*
 * Hosts three review-list fragments in a tabbed pager, and this activity fetches no data itself.
 * The titles and the fragments are added to two parallel lists in the same order, so tab i shows
 * fragment i. FragmentAdp receives both lists, and the tab layout takes its tabs from the pager.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.androidkun.xtablayout.XTabLayout;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.erqi.adapter_erqi.FragmentAdp;
import com.alsavo.craftsman.erqi.view.MyViewPager;
import com.alsavo.craftsman.erqi.wode.fgt.DingdanjiaFgt;
import com.alsavo.craftsman.erqi.wode.fgt.YoujiPingjiaFgt;
import com.alsavo.craftsman.erqi.wode.fgt.ZhuyePingjiaFgt;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.aty_wode_pinglun)
public class WodePinglunAty extends BaseAty {

    private XTabLayout xTablayout;
    private MyViewPager viewpager;
    private ImageView iv_back;
    private List<String>listTitle=new ArrayList<>();
    private List<Fragment>list=new ArrayList<>();

    @Override
    public void initViews() {
        super.initViews();
        iv_back = (ImageView) findViewById(R.id.iv_back);
        xTablayout = (XTabLayout) findViewById(R.id.xTablayout);
        viewpager = (MyViewPager) findViewById(R.id.viewpager);
        // Keep these titles in the same order as the fragments below, or the tabs will label the
        // wrong pages.
        listTitle.add("游记评论");
        listTitle.add("主页评价");
        listTitle.add("订单评价");
        list.add(YoujiPingjiaFgt.newInstance());
        list.add(ZhuyePingjiaFgt.newInstance());
        list.add(DingdanjiaFgt.newInstance());
        FragmentAdp fragmentAdp=new FragmentAdp(getSupportFragmentManager(),list,listTitle);
        viewpager.setAdapter(fragmentAdp);
        // The limit equals the page count (3), so every fragment stays alive while switching tabs
        // rather than being destroyed and rebuilt.
        viewpager.setOffscreenPageLimit(list.size());
        xTablayout.setupWithViewPager(viewpager);
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
