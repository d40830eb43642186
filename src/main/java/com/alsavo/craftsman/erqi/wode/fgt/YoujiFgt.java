/*
 * Shows a two-column grid of travel entries taken from a personal-page event on EventBus, not from
 * a request of its own. It registers with the default bus in initViews and unregisters in
 * onDestroy, so events posted outside that span are not received. Each event's JSON string is
 * parsed down to data.way, which replaces the adapter's items, and tapping an item opens
 * TuijianInfoAty with that item's id.
 */
package com.alsavo.craftsman.erqi.wode.fgt;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.erqi.adapter_erqi.YoujiAdapter1;
import com.alsavo.craftsman.erqi.bean.GerenZhuyeBean;
import com.alsavo.craftsman.erqi.faxian.aty.TuijianInfoAty;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.fgt_youji)
public class YoujiFgt extends BaseFgt {
    public static YoujiFgt newInstance() {
        Bundle bundle = new Bundle();
        YoujiFgt fragment = new YoujiFgt();
        fragment.setArguments(bundle);
        return fragment;
    }

    private RecyclerView recy;
    private YoujiAdapter1 youjiAdapter;

    @Override
    public void initDatas() {


    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);


        recy = findViewById(R.id.recy);
        GridLayoutManager manager1 = new GridLayoutManager(me, 2);
        recy.setLayoutManager(manager1);
        // Nested scrolling is off so the grid scrolls with its parent.
        recy.setNestedScrollingEnabled(false);
        youjiAdapter = new YoujiAdapter1(R.layout.item_youji);
        recy.setAdapter(youjiAdapter);
    }

    // Receives the personal page data and shows its "way" list
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGerenZhuyeBean(GerenZhuyeBean gerenZhuyeBean) {
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(gerenZhuyeBean.getString());
        Map<String, String> dataMap = JSONUtils.parseKeyAndValueToMap(map.get("data"));
        ArrayList<Map<String, String>> lvxingList = JSONUtils.parseKeyAndValueToMapList(dataMap.get("way"));

        // ThreadMode.POSTING runs this on the poster's thread, so the event must be posted from
        // the main thread for this adapter update.
        youjiAdapter.setNewData(lvxingList);

    }

    @Override
    public void setEvents() {
        youjiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump(TuijianInfoAty.class,new JumpParameter().put("forum_id",youjiAdapter.getData().get(position).get("id")));
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews, so the bus stops delivering events to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);

    }
}
