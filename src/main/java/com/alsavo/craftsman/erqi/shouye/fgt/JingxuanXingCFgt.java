/*
 * Lists featured trips vertically from an EventBus StringBean of type "3", and opens a package
 * screen when one of a trip's nested routes is picked. Rows come from the "travel_advert" list
 * under the response's "data". Each row carries a "ways" string that is parsed again only when a
 * route is tapped. The adapter's own callback reports both the trip row and the route index within
 * it.
 */
package com.alsavo.craftsman.erqi.shouye.fgt;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.erqi.adapter_erqi.JingxuanAdapter;
import com.alsavo.craftsman.erqi.bean.StringBean;
import com.alsavo.craftsman.erqi.shouye.aty.TaocanInfoAty;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.fgt_jingxuanxingcheng)
//精选行程
public class JingxuanXingCFgt extends BaseFgt {


    private RecyclerView recy;

    private JingxuanAdapter jingxuanAdapter;

    public static JingxuanXingCFgt newInstance() {

        Bundle args = new Bundle();

        JingxuanXingCFgt fragment = new JingxuanXingCFgt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        // Subscribed from view setup until onDestroy; the list stays empty until a matching event
        // arrives.
        EventBus.getDefault().register(this);
        recy = (RecyclerView)findViewById(R.id.recy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(me);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        recy.setNestedScrollingEnabled(false);
        jingxuanAdapter = new JingxuanAdapter(R.layout.item_jingxuan);
        recy.setAdapter(jingxuanAdapter);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public  void shuju(StringBean bean){

        // Only type "3" with code "1" replaces the rows; other events leave the list unchanged.
        if (bean.getType().equals("3")){
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(bean.getS());
        if (map.get("code").equals("1")) {
            Map<String, String> data = JSONUtils.parseKeyAndValueToMap(map.get("data"));
            ArrayList<Map<String, String>> travel_advert = JSONUtils.parseKeyAndValueToMapList(data.get("travel_advert"));
            jingxuanAdapter.setNewData(travel_advert);
        }
        }
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setEvents() {
        jingxuanAdapter.setOnclick(new JingxuanAdapter.Onclick() {
            @Override
            public void dianji(int position, int pos) {
                // position selects the trip and pos the route inside its "ways" list. For example,
                // position 0 with pos 1 sends the "way_id" of the first trip's second route.
                ArrayList<Map<String, String>> ways = JSONUtils.parseKeyAndValueToMapList(jingxuanAdapter.getData().get(position).get("ways"));
                jump(TaocanInfoAty.class,new JumpParameter().put("way_id",ways.get(pos).get("way_id")));
            }
        });

        // Taps on the row itself are registered but do nothing; navigation happens only through a
        // route.
        jingxuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }
}
