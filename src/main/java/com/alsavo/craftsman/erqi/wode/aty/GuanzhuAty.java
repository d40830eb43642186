/*
 * Shows a paged list of followed entries loaded from the server, with pull-to-refresh, load-more
 * and unfollow. setEvents relies on the adapter and views that initViews creates, and initDatas
 * loads the first page. The page field is the shared state: refresh sets it to 1, load-more
 * increments it, and http() reads it to choose between replacing and appending rows, rolling it
 * back when a later page fails. Tapping an avatar opens a profile screen, and a confirmed unfollow
 * reloads from page one.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.content.DialogInterface;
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
import com.kongzue.dialog.v2.SelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.erqi.HttpUtils;
import com.alsavo.craftsman.erqi.adapter_erqi.GuanzhuAdapter;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

@Layout(R.layout.aty_guanzhu)
public class GuanzhuAty extends BaseAty {


    private SmartRefreshLayout refreshLayout;
    private ImageView iv_back;
    private RecyclerView recy;
    GuanzhuAdapter guanzhuAdapter;
    /**
     * Current page number, 1-based; page 1 means the list is replaced rather than extended.
     */
    private int page=1;
    @Override
    public void initViews() {
        super.initViews();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        recy = (RecyclerView) findViewById(R.id.recy);
        LinearLayoutManager layoutManager = new LinearLayoutManager(me);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(layoutManager);
        guanzhuAdapter = new GuanzhuAdapter(R.layout.item_guanzhu);
        recy.setAdapter(guanzhuAdapter);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        http();
    }

    private void http(){
        // Requests the current page with type 1 and the session token. The response's data field
        // is parsed into a list of string maps, one per entry.
        HttpRequest.POST(me, guanzhu,
                new Parameter()
                        .add("token", token)
                        .add("type",1)
                        .add("p",page),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            // The same request serves both refresh and load-more, so both
                            // indicators are stopped. Both are also stopped when the request fails.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            Map<String, String> BaseMap = JSONUtils.parseKeyAndValueToMap(response);

                            // Only code "1" counts as success. Any other code on a later page
                            // undoes the load-more increment so the same page is asked for again
                            // next time.
                            if (BaseMap.get("code").equals("1")) {
                                ArrayList<Map<String, String>> dataBeans = JSONUtils.parseKeyAndValueToMapList(BaseMap.get("data"));
                                // Page 1 replaces the whole list, which is how refresh and the
                                // reload after an unfollow drop stale rows; later pages append.
                                if(page==1){
                                    guanzhuAdapter.setNewData(dataBeans);
                                }else {
                                    // A missing data list on a later page leaves the rows already
                                    // shown unchanged.
                                    if (dataBeans==null){
                                        return;
                                    }
                                    guanzhuAdapter.addData(dataBeans);
                                }
                            } else if (page > 1) {
                                page--;
                            }
                        } else {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // Example: at page 2, a load-more raises page to 3; if that request
                            // fails, page returns to 2, so the next load-more asks for page 3
                            // again. Page 1 is never lowered.
                            if (page > 1) {
                                page--;
                            }
                            toast("网络异常");
                        }
                    }
                });
    }

    @Override
    public void setEvents() {
        guanzhuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_head:
                        // Passes the tapped row's id to the profile screen under the key g_id.
                        jump(PersionAty.class,new JumpParameter()
                        .put("g_id",guanzhuAdapter.getData().get(position).get("id")));
                        break;
                    case R.id.tv_guanzhu:
                        // Asks for confirmation first; the server call runs only when the dialog's
                        // listener fires.
                        SelectDialog.show(me, "是否确定取消关注", "", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                HttpRequest.POST(me, HttpUtils.follow, new Parameter()
                                                .add("token", token)
                                                .add("id", guanzhuAdapter.getData().get(position).get("id")),
                                        new ResponseListener() {
                                            @Override
                                            public void onResponse(String response, Exception error) {
                                                if (error == null) {
                                                    Map<String,String>BaseBean=JSONUtils.parseKeyAndValueToMap(response);
                                                    String code = BaseBean.get("code");
                                                    if (code.equals("1")){
                                                        // After a successful unfollow, the list is reloaded
                                                        // from page 1 instead of removing just the one row,
                                                        // which also resets paging.
                                                        page=1;
                                                        http();
                                                    }
                                                } else {
                                                    // A code other than "1" gives no feedback here; only
                                                    // a failed request shows a toast.
                                                    toast("网络异常");
                                                }
                                            }
                                        });
                            }
                        });
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1, so the response replaces the list.
                page=1;
                http();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request is sent; http() rolls it back if the page fails
                // to load.
                page++;
                http();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
