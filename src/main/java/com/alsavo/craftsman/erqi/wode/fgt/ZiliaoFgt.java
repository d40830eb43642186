/*
 * Fills a profile text and a three-column tag grid from GerenZhuyeBean events posted on the
 * default EventBus; it loads nothing itself. Registration happens in initViews and is undone in
 * onDestroy, so events posted outside that span are not received.
 */
package com.alsavo.craftsman.erqi.wode.fgt;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.kongzue.baseframework.interfaces.Layout;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.erqi.adapter_erqi.JibenziLiaoAdapter;
import com.alsavo.craftsman.erqi.bean.GerenZhuyeBean;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.fgt_ziliao)
public class ZiliaoFgt extends BaseFgt {

    public static ZiliaoFgt newInstance() {

        Bundle args = new Bundle();
        ZiliaoFgt fragment = new ZiliaoFgt();
        fragment.setArguments(args);
        return fragment;
    }

    private RecyclerView recy;
    private TextView tv_ziliao;
    private JibenziLiaoAdapter jibenziLiaoAdapter;
    @Override
    public void initViews() {
        EventBus.getDefault().register(this);

        recy = (RecyclerView) findViewById(R.id.recy);
        tv_ziliao = (TextView) findViewById(R.id.tv_ziliao);
        GridLayoutManager manager = new GridLayoutManager(me, 3);
        recy.setLayoutManager(manager);
        // Nested scrolling is turned off so the grid does not take scroll gestures for itself.
        recy.setNestedScrollingEnabled(false);
        jibenziLiaoAdapter = new JibenziLiaoAdapter(R.layout.item_jibenziliao);
        recy.setAdapter(jibenziLiaoAdapter);
    }

    /**
     * POSTING runs this on the thread that posted the event, so the view updates here need the
     * event to be posted on the main thread. The bean's string is unwrapped three levels: the
     * top-level "data", then its "info", from which "desc" fills the text and "tags" becomes the
     * grid rows.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void updateInfo(GerenZhuyeBean bean){
        String data = JSONUtils.parseKeyAndValueToMap(bean.getString()).get("data");
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(data);
        Map<String, String> info = JSONUtils.parseKeyAndValueToMap(map.get("info"));
        tv_ziliao.setText("     "+info.get("desc"));
        String tags = info.get("tags");
        ArrayList<Map<String, String>> list = JSONUtils.parseKeyAndValueToMapList(tags);
        jibenziLiaoAdapter.setNewData(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void setEvents() {
    }
}
