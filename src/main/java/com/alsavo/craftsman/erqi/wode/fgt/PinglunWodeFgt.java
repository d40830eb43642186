/*
 * A fragment that lists the user's own comments one page at a time, with pull-to-refresh and
 * load-more. Refresh, load-more and a confirmed delete all set the shared page counter and then
 * call http(). http() posts the token, type 1, the page and the "s" argument as type_who to the
 * endpoint held in mycomment. A response for page 1 replaces the adapter rows, and a response for
 * a later page appends to them. Tapping a row or its reply control opens TuijianInfoAty, and
 * setEvents needs the adapter and refreshLayout that initViews assigns.
 */
package com.alsavo.craftsman.erqi.wode.fgt;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.erqi.HttpUtils;
import com.alsavo.craftsman.erqi.adapter_erqi.PinglunWodeAdapter;
import com.alsavo.craftsman.erqi.faxian.aty.TuijianInfoAty;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.view.ShanchuDialog;

import java.util.ArrayList;
import java.util.Map;

@Layout(R.layout.fgt_pinglun_wode)
public class PinglunWodeFgt extends BaseFgt {

    private RecyclerView recy;
    private PinglunWodeAdapter pinglunWodeAdapter;
    /**
     * One-based page number sent as "p". Refresh and a successful delete set it to 1, load-more
     * raises it before the request, and a failed request for a later page lowers it again.
     */
    private int page = 1;
    private SmartRefreshLayout refreshLayout;
    /**
     * Value given to newInstance. It is passed to the adapter through setType and sent to the
     * server as type_who.
     */
    private String s;
    /**
     * Stores the argument under the key "s", which initViews reads back; the two keys must stay
     * equal.
     */
    public static PinglunWodeFgt newInstance(String s) {
        Bundle args = new Bundle();
        args.putString("s", s);
        PinglunWodeFgt fragment = new PinglunWodeFgt();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initViews() {
        refreshLayout = findViewById(R.id.refreshLayout);
        recy = findViewById(R.id.recy);
        // Expects the fragment to have been built by newInstance, because this reads the argument
        // bundle it sets.
        s = getArguments().getString("s");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(me);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        pinglunWodeAdapter = new PinglunWodeAdapter(R.layout.item_pinglun_wode);
        pinglunWodeAdapter.setType(s);
        recy.setAdapter(pinglunWodeAdapter);
        // Shown by the adapter whenever it has no rows, for example when page 1 comes back as an
        // empty list.
        View view = View.inflate(me, R.layout.layout_no_data_order,null);
        pinglunWodeAdapter.setEmptyView(view);
    }

    @Override
    public void initDatas() {
        http();
    }

    private void http() {
        HttpRequest.POST(me, mycomment,
                new Parameter()
                .add("token",token)
                .add("type",1)
                .add("p",page)
                .add("type_who",s)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // Both finish calls run for every response, whichever gesture started it,
                        // so the spinner stops on errors and on codes other than "1" as well.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        if (error == null){
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map.get("code").equals("1")){
                                String data = map.get("data");
                                ArrayList<Map<String, String>> maps = JSONUtils.parseKeyAndValueToMapList(data);
                                // For p=1, setNewData swaps the whole list. For p=3, the rows are
                                // appended after pages 1 and 2. A null list on a later page
                                // returns early and leaves the current rows unchanged.
                                if (page == 1){
                                    pinglunWodeAdapter.setNewData(maps);
                                }else{
                                    if (maps == null)return;
                                    pinglunWodeAdapter.addData(maps);
                                }
                            }
                        } else if (page > 1){
                            page--;
                        }
                    }
                });
    }


    @Override
    public void setEvents() {
        pinglunWodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap sends the row's order_id as forum_id, while the ll_huifu branch below
                // sends the row's id.
                Map<String, String> stringStringMap = pinglunWodeAdapter.getData().get(position);
                jump(TuijianInfoAty.class,new JumpParameter()
                        .put("forum_id",stringStringMap.get("order_id")));
            }
        });
        pinglunWodeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_shanchu:
                        Map<String, String> map = pinglunWodeAdapter.getData().get(position);
                        // The id is read when the icon is tapped. The sign callback therefore
                        // deletes the row that was tapped, even if the list is reloaded while the
                        // dialog is open.
                        String id = map.get("id");
                        new ShanchuDialog(me, new ShanchuDialog.SignListener() {
                            @Override
                            public void sign() {
                                // The delete request is sent only from the dialog's sign callback.
                                // It carries the token, the comment id and type 1.
                                HttpRequest.POST(me, HttpUtils.delComment,
                                        new Parameter()
                                        .add("token",token)
                                        .add("id",id)
                                        .add("type",1),
                                        new ResponseListener() {
                                            @Override
                                            public void onResponse(String response, Exception error) {
                                                if (error==null){
                                                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                                    if (map.get("code").equals("1")){
                                                        toast("删除评论成功!");
                                                        // Reloads from page 1, so the response replaces the
                                                        // rows in http().
                                                        page = 1;
                                                        http();
                                                    }
                                                }
                                            }
                                        });
                            }
                        }).show();
                        break;
                    case R.id.ll_huifu:
                    // The reply control opens the same detail screen, with this row's id as
                    // forum_id.
                    Map<String, String> stringStringMap = pinglunWodeAdapter.getData().get(position);
                    jump(TuijianInfoAty.class,new JumpParameter()
                            .put("forum_id",stringStringMap.get("id")));
                    break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes http() replace the rows rather than append a second copy of
                // page 1.
                page = 1;
                http();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // http() reads page when it builds its parameters, so the counter must be raised
                // before the call.
                page++;
                http();
            }
        });
    }
}
