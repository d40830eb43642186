/*
 * Shows the user's browsing history as a paged, grouped list with pull-to-refresh, load-more,
 * delete of one entry and clear-all. Every load goes through http(), which posts the token and the
 * shared page counter. Page 1 replaces the adapter data, and later pages are appended to it. Each
 * adapter row carries a "history" field that is itself a JSON list, and the click handlers parse
 * it again to find the tapped child entry. A successful delete or clear resets the page to 1 and
 * reloads, so the list matches the server.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialog.v2.SelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.erqi.HttpUtils;
import com.alsavo.craftsman.erqi.adapter_erqi.BiatiLishiAdapter;
import com.alsavo.craftsman.erqi.shouye.aty.JiangyouInfo;
import com.alsavo.craftsman.erqi.shouye.aty.TaocanInfoAty;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

@Layout(R.layout.aty_wode_lishi)
public class WodeLishiAty extends BaseAty {

    private RecyclerView recy;
    private ImageView iv_back;
    private SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number sent as "p". Refresh, delete and clear reset it to 1, and load-more
     * increments it before requesting.
     */
    private int page=1;
    BiatiLishiAdapter biatiLishiAdapter;
    private TextView tv_delHis;

    @Override
    public void initViews() {
        super.initViews();
        tv_delHis = (TextView) findViewById(R.id.tv_delHis);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        recy = (RecyclerView) findViewById(R.id.recy);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(me);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        biatiLishiAdapter=new BiatiLishiAdapter(R.layout.item_biaoti_ishi);
        recy.setAdapter(biatiLishiAdapter);
        // Shown by the adapter whenever it holds no rows, for example after an empty first page or
        // a clear-all.
        View view = View.inflate(me, R.layout.layout_no_data_order, null);
        biatiLishiAdapter.setEmptyView(view);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        http();
    }

    /**
     * Posts the current page to the history endpoint. Callers must set page first, because this
     * method only reads it.
     */
    private void http() {
        HttpRequest.POST(me, history, new Parameter()
                        .add("token",token)
                        .add("p",page)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // Both the refresh and load-more indicators are stopped on every
                        // response, whichever gesture started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if(error==null){
                            Map<String, String> keyAndValue = JSONUtils.parseKeyAndValueToMap(response);
                            // Only code "1" changes the list; any other code leaves the rows as
                            // they were.
                            if (keyAndValue.get("code").equals("1")) {
                                ArrayList<Map<String, String>> list = JSONUtils.parseKeyAndValueToMapList(keyAndValue.get("data"));
                                // Page 1 replaces all rows. For later pages a null list returns
                                // before addData, so existing rows stay. Example: after two
                                // load-mores page is 3, and a refresh sets it to 1 and replaces
                                // everything.
                                if (page == 1) {
                                    biatiLishiAdapter.setNewData(list);
                                } else {
                                    if(list==null)return;
                                    biatiLishiAdapter.addData(list);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void setEvents() {
        biatiLishiAdapter.setOnclick(new BiatiLishiAdapter.Onclick() {
            @Override
            public void onDeleteClick(int position, int positionChild) {
                // position selects the group row and positionChild the entry inside that row's
                // parsed "history" list. That entry's "history_id" is what gets deleted.
                ArrayList<Map<String, String>> list = JSONUtils.parseKeyAndValueToMapList(biatiLishiAdapter.getData().get(position).get("history"));
                Map<String, String> map = list.get(positionChild);
                // The delete request is sent only from the listener passed to the confirmation
                // dialog.
                SelectDialog.show(me, "是否确定删除", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HttpRequest.POST(me, HttpUtils.delHistory2, new Parameter()
                                .add("token",token)
                                .add("history_id",map.get("history_id")), new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                if(error==null){
                                    Map<String, String> keyAndValue = JSONUtils.parseKeyAndValueToMap(response);
                                    if (keyAndValue.get("code").equals("1")) {
                                        toast(keyAndValue.get("message"));
                                        // The reload starts again from page 1, which
                                        // replaces the list.
                                        page=1;
                                        http();
                                    }
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void onItemClick(int position, int positionChild) {
                ArrayList<Map<String, String>> list = JSONUtils.parseKeyAndValueToMapList(biatiLishiAdapter.getData().get(position).get("history"));
                // Type "1" opens TaocanInfoAty with the entry's mix_id passed as "way_id". Every
                // other type opens JiangyouInfo with mix_id passed as "id".
                if(list.get(positionChild).get("type").equals("1")){
                    jump(TaocanInfoAty.class,new JumpParameter().put("way_id",list.get(positionChild).get("mix_id")));
                }else {
                    jump(JiangyouInfo.class,new JumpParameter().put("id",list.get(positionChild).get("mix_id")));
                }
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, so the response replaces the list.
                page=1;
                http();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves before the request. For example, page goes from 1 to 2 and the
                // response is appended below the existing rows.
                page++;
                http();
            }
        });
        tv_delHis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDialog.show(me, "是否确定清空历史", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing sends the fixed value -1 as history_ids instead of any id taken
                        // from the list.
                        HttpRequest.POST(me, HttpUtils.cleanHistory, new Parameter()
                                .add("token",token)
                                .add("history_ids",-1), new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                if(error==null){
                                    Map<String, String> keyAndValue = JSONUtils.parseKeyAndValueToMap(response);
                                    if (keyAndValue.get("code").equals("1")) {
                                        toast(keyAndValue.get("message"));
                                        page=1;
                                        http();
                                    }
                                }
                            }
                        });
                    }
                });
            }
        });
    }
}
