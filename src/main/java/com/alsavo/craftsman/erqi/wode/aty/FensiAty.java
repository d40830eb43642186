/*
 * Paged list from the guanzhu endpoint, with pull-to-refresh and load-more. All requests share the
 * page field: refresh sets it to 1, load more increments it, and http() posts it, then either
 * replaces the adapter data (page 1) or appends to it. Tapping tv_fen in a row posts a follow
 * request for that row's id and, on success, reloads from the first page. setEvents uses the
 * adapter, refresh layout and back button created in initViews, so it must run after initViews.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.erqi.HttpUtils;
import com.alsavo.craftsman.erqi.adapter_erqi.FensiAdapter;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

@Layout(R.layout.aty_fensi)
public class FensiAty extends BaseAty {
    private RecyclerView recy;
    /**
     * Next page to request, starting at 1; a failed request for any page after the first rolls it
     * back by one.
     */
    private int page = 1;
    FensiAdapter fensiAdapter;
    private SmartRefreshLayout refreshLayout;

    @Override
    public void initViews() {
        super.initViews();
        refreshLayout = findViewById(R.id.refreshLayout);
        iv_back = findViewById(R.id.iv_back);
        recy = findViewById(R.id.recy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(me);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        fensiAdapter = new FensiAdapter(R.layout.item_fensi);
        recy.setAdapter(fensiAdapter);
    }

    @Override
    public void initDatas(JumpParameter parameter) {

        http();
    }

    private void http() {
        // guanzhu and token come from the base class; type is fixed at 2, and p carries the
        // current page.
        HttpRequest.POST(me, guanzhu, new Parameter()
                        .add("token", token)
                        .add("type", 2)
                        .add("p", page),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {

                        if (error == null) {
                            // Both spinners are stopped on any transport success, so whichever
                            // gesture started the request ends its animation.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(response);
                            if (stringMap.get("code").equals("1")) {
                                ArrayList<Map<String, String>> Listdata = JSONUtils.parseKeyAndValueToMapList(stringMap.get("data"));
                                // Page 1 replaces the whole list, so a refresh drops rows loaded
                                // earlier; later pages append to it.
                                if (page == 1) {

                                    fensiAdapter.setNewData(Listdata);
                                } else {
                                    // A null list on a later page leaves the existing rows
                                    // unchanged.
                                    if (Listdata == null) return;
                                    fensiAdapter.addData(Listdata);
                                }
                            }
                        } else {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // Undoes the increment made by load more: if a request for page 3
                            // fails, page goes back to 2, so the next load more asks for page 3
                            // again.
                            if (page > 1) page--;
                            toast("网络请求异常");
                        }
                    }
                });
    }

    private ImageView iv_back;

    @Override
    public void setEvents() {
        fensiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_fen) {
                    // The row's id is read from the adapter data at the clicked position.
                    HttpRequest.POST(me, HttpUtils.follow, new Parameter()
                                    .add("token", BaseAty.token)
                                    .add("id", fensiAdapter.getData().get(position).get("id")),
                            new ResponseListener() {
                                @Override
                                public void onResponse(String response, Exception error) {
                                    if (error == null) {
                                        String code = JSONUtils.parseKeyAndValueToMap(response).get("code");
                                        if (code.equals("1")) {
                                            // Reloads from the first page and replaces all rows,
                                            // rather than updating only the tapped row.
                                            page = 1;
                                            http();
                                        }
                                    } else {
                                        toast("网络异常");
                                    }
                                }
                            });
                }

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                http();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; http() decrements it again if the request fails.
                page++;
                http();
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
