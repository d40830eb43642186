/*
 * Shows a paged, pull-to-refresh list with a delete action on each row. The refresh, load-more and
 * delete handlers share the page field: each one sets it and then calls http, which posts the
 * token, type 2 and p=page to the mycomment endpoint. http then either replaces the adapter data
 * (page 1) or appends to it. A delete confirmed in a ShanchuDialog posts to HttpUtils.delComment
 * and, when the server answers code "1", reloads from page 1. initViews must run before setEvents,
 * because the listeners are attached to the views and adapter that initViews creates.
 */
package com.alsavo.craftsman.erqi.wode.fgt;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.alsavo.craftsman.erqi.HttpUtils;
import com.alsavo.craftsman.erqi.adapter_erqi.ZhuyeAdapter;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.view.ShanchuDialog;

import java.util.ArrayList;
import java.util.Map;

@Layout(R.layout.fgt_zhuye_pinglun)
public class ZhuyePingjiaFgt extends BaseFgt {

    public static ZhuyePingjiaFgt newInstance() {

        Bundle args = new Bundle();
        ZhuyePingjiaFgt fragment = new ZhuyePingjiaFgt();
        fragment.setArguments(args);
        return fragment;
    }

    private SmartRefreshLayout refreshLayout;

    private RecyclerView recy;
    ZhuyeAdapter zhuyeAdapter;
    /**
     * One-based number of the last page requested; it starts at 1 and goes back to 1 on refresh
     * and after a delete.
     */
    private int page=1;

    @Override
    public void initViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recy = (RecyclerView) findViewById(R.id.recy);
        LinearLayoutManager manager = new LinearLayoutManager(me);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        zhuyeAdapter = new ZhuyeAdapter(R.layout.item_zhuye_pinglun);
        recy.setAdapter(zhuyeAdapter);

        View inflate = View.inflate(me, R.layout.layout_no_data_order, null);
        // BaseQuickAdapter shows this view in place of rows while its data list is empty, for
        // example when page 1 comes back with no rows.
        zhuyeAdapter.setEmptyView(inflate);
    }

    @Override
    public void initDatas() {
        http();
    }

    private void http() {
        HttpRequest.POST(me, mycomment,
                new Parameter()
                        .add("token",token)
                        .add("type",2)
                        .add("p",page),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // Both spinners are stopped before any checks, so they end whether the
                        // call succeeds, fails or returns another code.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        if(error==null){
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if(map.get("code").equals("1")){
                                ArrayList<Map<String, String>> list = JSONUtils.parseKeyAndValueToMapList(map.get("data"));
                                if(page==1){
                                    zhuyeAdapter.setNewData(list);
                                }else{
                                    // A null list for a later page is skipped, while on page 1 it
                                    // is passed straight to setNewData.
                                    if(list==null){
                                        return;
                                    }
                                    zhuyeAdapter.addData(list);
                                }

                            }
                        }else if(page>1){
                            // On a network error the page number is rolled back, so the next
                            // load-more asks for the same page again: if page 3 fails, page
                            // returns to 2 and the next load-more requests 3 again. A page-1
                            // failure leaves page at 1.
                            page--;
                        }
                    }
                });
    }

    @Override
    public void setEvents() {
        zhuyeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                http();
            }
        });


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request, and http lowers it again if the request
                // errors.
                page++;
                http();
            }
        });

        zhuyeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, String> map = zhuyeAdapter.getData().get(position);
                // id is read before the dialog opens and captured by the callbacks, so the delete
                // targets the row that was tapped even if the list is reloaded meanwhile.
                String id = map.get("id");
                if(view.getId()==R.id.iv_shanchu){
                    new ShanchuDialog(me, new ShanchuDialog.SignListener() {
                                @Override
                                public void sign() {
                                    // Runs only when the dialog calls sign; the request sends the
                                    // row id with type 2, the same type used to fetch the list.
                                    HttpRequest.POST(me,HttpUtils.delComment,
                                            new Parameter()
                                                    .add("token",BaseFgt.token)
                                                    .add("id",id)
                                                    .add("type",2),
                                            new ResponseListener() {
                                                @Override
                                                public void onResponse(String response, Exception error) {
                                                    if(error==null){
                                                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                                        String code = map.get("code");
                                                        if(code.equals("1")){
                                                            toast("删除评论成功!");
                                                            // After a successful delete the list is rebuilt from
                                                            // page 1, which drops any later pages that had been
                                                            // loaded.
                                                            page = 1;
                                                            http();
                                                        }
                                                    }
                                                }
                                            });
                                }
                    }).show();
                }
            }
        });
    }
}
