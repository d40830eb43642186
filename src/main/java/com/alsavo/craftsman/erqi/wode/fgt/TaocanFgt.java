/*
 * A fragment that lists packages without making a request of its own; its initDatas is empty. It
 * fills the list from GerenZhuyeBean events on the default EventBus. It registers in initViews and
 * unregisters in onDestroy. Every event replaces the rows. A tap on a row opens TaocanInfoAty with
 * that row's way_id.
 */
package com.alsavo.craftsman.erqi.wode.fgt;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.erqi.adapter_erqi.QuanbuJingxuanAdapter;
import com.alsavo.craftsman.erqi.bean.GerenZhuyeBean;
import com.alsavo.craftsman.erqi.shouye.aty.TaocanInfoAty;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.fgt_taocan)
public class TaocanFgt extends BaseFgt {

    private RecyclerView recy;
    private QuanbuJingxuanAdapter quanbuJingxuanAdapter;
    public static TaocanFgt newInstance() {
        Bundle args = new Bundle();
        TaocanFgt fragment = new TaocanFgt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        // Registers as soon as the views exist. The subscriber is not sticky, so an event posted
        // before this call never reaches it.
        EventBus.getDefault().register(this);
        recy = findViewById(R.id.recy);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(me);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        recy.setNestedScrollingEnabled(false);
        quanbuJingxuanAdapter = new QuanbuJingxuanAdapter(R.layout.item_quanbu_jingxuan);
        recy.setAdapter(quanbuJingxuanAdapter);
    }

    // Fills the list from the "package" array inside the posted profile response
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGerenZhuyeBean(GerenZhuyeBean bean){
        // The event's string is the raw response body, so it is parsed once for the envelope, once
        // for "data", and once for the array.
        Map<String, String> stringStringMap = JSONUtils.parseKeyAndValueToMap(bean.getString());
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(stringStringMap.get("data"));
        ArrayList<Map<String, String>> maps = JSONUtils.parseKeyAndValueToMapList(map.get("package"));
        // POSTING mode runs this method on the poster's thread. The adapter changes views, so the
        // event must be posted from the main thread.
        quanbuJingxuanAdapter.setNewData(maps);
    }

    @Override
    public void initDatas() {

    }
    @Override
    public void setEvents() {
        quanbuJingxuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, String> stringStringMap = quanbuJingxuanAdapter.getData().get(position);
                // way_id is read from the package row itself. ShoucangFgt passes the same key to
                // TaocanInfoAty.
                jump(TaocanInfoAty.class,new JumpParameter()
                        .put("way_id",stringStringMap.get("way_id")));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so a destroyed fragment no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

}
