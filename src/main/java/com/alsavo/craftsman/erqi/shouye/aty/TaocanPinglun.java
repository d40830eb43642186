/*
 * Lists one package's comments in a RecyclerView with pull-to-refresh and load-more. page holds
 * the last requested page. Resume and refresh set it to 1 and replace the list; load-more raises
 * it and appends. On a network error it steps page back so the next load-more asks for the same
 * page again.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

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
import com.alsavo.craftsman.erqi.adapter_erqi.TaocanPinglunAdapter;
import com.alsavo.craftsman.uitl.JSONUtils;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Map;

/**
 * 套餐 　评价
 */
@Layout(R.layout.aty_taocan_pinglun)
public class TaocanPinglun extends BaseAty {
    private RecyclerView recy;
    private ImageView iv_back;
    private TaocanPinglunAdapter taocanPinglunAdapter;
    private String way_id;
    private SmartRefreshLayout refreshLayout;
    /**
     * Starts at 1 and is sent as "p" with each request.
     */
    private int page = 1;

    @Override
    public void initViews() {
        super.initViews();
        refreshLayout = findViewById(R.id.refreshLayout);
        iv_back = findViewById(R.id.iv_back);
        recy = findViewById(R.id.recy);
        // Vertical list, one comment per row, laid out by the adapter.
        LinearLayoutManager manager = new LinearLayoutManager(me);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        taocanPinglunAdapter = new TaocanPinglunAdapter(R.layout.item_taocan_pinglun);
        recy.setAdapter(taocanPinglunAdapter);
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        way_id = getParameter().getString("way_id");
        // Reloads from the first page on every resume.
        page = 1;
        pinglun();
    }


    private void pinglun() {
        // The page value is read when the request is built, so a later change to page does not
        // affect a request already sent.
        HttpRequest.POST(me, wayInfoComment, new Parameter().add("token", token).add("p", page).add("way_id", way_id), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    // Both spinners are stopped whichever gesture started the request, so neither
                    // stays open after a reply.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code").equals("1")) {
                        Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                        if (map1 != null) {
                            // The comment array here sits under "comment" inside data.
                            ArrayList<Map<String, String>> list = JSONUtils.parseKeyAndValueToMapList(map1.get("comment"));
                            // Page 1 replaces everything shown, so a refresh drops older pages;
                            // later pages append in arrival order.
                            if (page == 1) {
                                taocanPinglunAdapter.setNewData(list);
                            } else {
                                if (map1 == null) return;
                                taocanPinglunAdapter.addData(list);
                            }
                        }
                    }
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // Undoes the increment from load-more: if going from page 2 to 3 fails, page
                    // returns to 2 and the next load-more asks for 3 again. Page 1 is never
                    // lowered.
                    if (page > 1) page--;
                    toast("网络异常");
                }
            }
        });
    }

    @Override
    public void setEvents() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                pinglun();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; a network failure lowers it again in the callback.
                page++;
                pinglun();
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
