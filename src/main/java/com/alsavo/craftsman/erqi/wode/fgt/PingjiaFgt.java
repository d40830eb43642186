/*
 * Shows a comment count and comment list taken from GerenZhuyeBean events on EventBus, not from a
 * request of its own. initViews registers the fragment with EventBus and sets up the list.
 * onGerenZhuyeBean parses the event's raw string down to data.commentList and refills both views.
 * onDestroy unregisters, so events arrive only between those two calls; events posted earlier are
 * not received.
 */
package com.alsavo.craftsman.erqi.wode.fgt;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.kongzue.baseframework.interfaces.Layout;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.erqi.adapter_erqi.PingjiaAdapter;
import com.alsavo.craftsman.erqi.bean.GerenZhuyeBean;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评价
 */
@Layout(R.layout.fgt_pingjia)
public class PingjiaFgt extends BaseFgt {

    private TextView tv;
    private RecyclerView recy;
    private PingjiaAdapter pingjiaAdapter;

    public static PingjiaFgt newInstance() {
        Bundle args = new Bundle();
        PingjiaFgt fragment = new PingjiaFgt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        // Paired with unregister in onDestroy; registering twice without unregistering would make
        // EventBus throw.
        EventBus.getDefault().register(this);
        tv = (TextView) findViewById(R.id.tv);
        recy = (RecyclerView) findViewById(R.id.recy);
        LinearLayoutManager  manager = new LinearLayoutManager(me);
        manager. setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        // Turns off the list's own nested scrolling, so scroll gestures go to its parent.
        recy.setNestedScrollingEnabled(false);
        pingjiaAdapter = new PingjiaAdapter(R.layout.item_pingjia);
        recy.setAdapter(pingjiaAdapter);
    }

    @Override
    public void initDatas() {

    }

    /**
     * POSTING delivers on the poster's thread, and the handler updates views, so events must be
     * posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGerenZhuyeBean(GerenZhuyeBean gerenZhuyeBean) {
        // Expects a response shaped like {"data":{"commentList":[...]}}, with each commentList
        // element becoming one map row.
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(gerenZhuyeBean.getString());
        Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
        // The count comes from list.size(); e.g. three comments give the text "共3条评论：".
        ArrayList<Map<String, String>> list = JSONUtils.parseKeyAndValueToMapList(map1.get("commentList"));
        //评论个数
        tv.setText("共"+list.size()+"条评论：");
        // Replaces the previous rows, so each new event shows only its own comments.
        pingjiaAdapter.setNewData(list);
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery, so no later event reaches this destroyed fragment's views.
        EventBus.getDefault().unregister(this);
    }
}
