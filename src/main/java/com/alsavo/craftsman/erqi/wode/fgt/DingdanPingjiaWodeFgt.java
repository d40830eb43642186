/*
 * Shows a paged, vertically scrolling list of order reviews loaded from the server and filtered by
 * the "s" argument given to newInstance. initViews builds the list and its empty view, initDatas
 * reads the argument and loads page 1, and setEvents wires pull-to-refresh and load-more to the
 * same http request. The page field is the shared state: refresh resets it to 1 and load-more
 * advances it before calling http. The response handler replaces the list on page 1, appends on
 * later pages, and steps page back after a failed request.
 */
package com.alsavo.craftsman.erqi.wode.fgt;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.erqi.adapter_erqi.DingdanPingjiaWodeAdapter;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * 订单评价列表
 */
@Layout(R.layout.fgt_dingdan_pingjia_wode)
public class DingdanPingjiaWodeFgt extends BaseFgt {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recy;
    private DingdanPingjiaWodeAdapter dingdanPingjiaWodeAdapter;
    /**
     * Current 1-based page, sent as "p"; reset by refresh, advanced by load-more, and stepped back
     * when a later page's request fails.
     */
    private int page=1;
    /**
     * Sent as "type_who" and read from the arguments in initDatas, so http must not run before
     * initDatas has set it.
     */
    private String s;

    /**
     * Keeps the value in the fragment arguments under "s", where initDatas reads it; DingdanjiaFgt
     * passes "1" and "2".
     */
    public static DingdanPingjiaWodeFgt newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("s",title);
        DingdanPingjiaWodeFgt fragment = new DingdanPingjiaWodeFgt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        recy = (RecyclerView) findViewById(R.id.recy);
        LinearLayoutManager  manager = new LinearLayoutManager(me);
        manager. setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        dingdanPingjiaWodeAdapter = new DingdanPingjiaWodeAdapter(R.layout.item_dingdan_pingjia_wode);
        recy.setAdapter(dingdanPingjiaWodeAdapter);
        //设置空布局
        View emptyView = View.inflate(me, R.layout.layout_no_data_order, null);
        // The adapter shows this view while it has no rows, for example when page 1 comes back
        // empty.
        dingdanPingjiaWodeAdapter.setEmptyView(emptyView);

    }

    @Override
    public void initDatas() {
        // Must run before http(), because the request sends s as type_who.
        s = getArguments().getString("s");
        http();
    }

    private void http() {
        // mycomment and token come from BaseFgt; "type" is always 3, while "p" and "type_who" vary
        // from call to call.
        HttpRequest.POST(me, mycomment, new Parameter().add("token", token)
                .add("type", 3)
                .add("p",page)
                .add("type_who", s) , new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error==null){
                    // Both indicators are stopped on success and on error, so whichever gesture
                    // started the request always finishes.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code").equals("1")) {
                        ArrayList<Map<String, String>> list = JSONUtils.parseKeyAndValueToMapList(map.get("data"));
                        // Page 1 (the first load or a refresh) replaces the whole list; any later
                        // page is appended to it.
                        if (page==1){
                            dingdanPingjiaWodeAdapter.setNewData(list);
                        }else {
                            // A null list on a later page adds nothing, and page keeps its
                            // advanced value.
                            if (list==null){
                                return;
                            }
                            dingdanPingjiaWodeAdapter.addData(list);
                        }
                    }
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // Undoes the increment from onLoadMore so the next load-more asks for the same
                    // page again; e.g. page 3 fails, page drops to 2, and the next load-more
                    // requests 3. Page 1 is never decreased.
                    if (page > 1) {
                        page--;
                    }
                }
            }
        });
    }

    @Override
    public void setEvents() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, so the handler replaces rather
                // than appends.
                page=1;
                http();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; the error branch in http reverses it.
                page++;
                http();
            }
        });
    }

}
