/*
 * Shows a paged vertical list fetched from the xingcheng endpoint, filtered by the optional sousuo
 * jump parameter, and opens TaocanInfoAty for a tapped row. http() posts token, page and search
 * text; page 1 replaces the adapter data and later pages are appended. onResume and
 * pull-to-refresh reset page to 1 before loading, load-more increments it first, and a failed
 * request rolls that increment back.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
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
import com.alsavo.craftsman.erqi.adapter_erqi.QuanbuJingxuanAdapter;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

/*
精选－－－全部
* */
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_quanbu_jingxuan)
@NavigationBarBackgroundColor(r = 0, b = 0, g = 0, a = 0)
public class QuanbuJingxuanAty extends BaseAty {

    private ImageView iv_back;
    private RecyclerView recy;
    private SmartRefreshLayout refreshLayout;
    /**
     * Page number sent as "p": 1 means replace, higher means append, and a failed load-more lowers
     * it again so the same page is retried next time.
     */
    private int page = 1;
    private QuanbuJingxuanAdapter quanbuJingxuanAdapter;
    /**
     * Search text sent as "sea"; empty until onResume finds a jump parameter.
     */
    private String sousuo = "";
    @Override
    public void initDatas(JumpParameter parameter) {
    }

    @Override
    public void initViews() {
        super.initViews();
        iv_back = findViewById(R.id.iv_back);
        recy = findViewById(R.id.recy);
        refreshLayout = findViewById(R.id.refreshLayout);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(me);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);

        quanbuJingxuanAdapter = new QuanbuJingxuanAdapter(R.layout.item_quanbu_jingxuan);
        recy.setAdapter(quanbuJingxuanAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so each reload uses the current search term.
        if (getParameter() != null){
            sousuo = getParameter().getString("sousuo");
        }
        // Resetting before the reload makes a return to this screen rebuild the list from the
        // first page instead of appending to it.
        page = 1;
        http();
    }

    /**
     * The callback decides between replace and append from the page field at the time the response
     * arrives.
     */
    private void http() {
        HttpRequest.POST(me, xingcheng, new Parameter().add("token", token)
                .add("p", page)
                .add("sea",sousuo), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    // Any code other than "1" leaves the list unchanged and shows nothing.
                    if (map.get("code").equals("1")) {
                        ArrayList<Map<String, String>> data = JSONUtils.parseKeyAndValueToMapList(map.get("data"));
                        if (page == 1) {
                            quanbuJingxuanAdapter.setNewData(data);
                        } else {
                            // A null result on a later page is ignored and the rows already shown
                            // stay.
                            if (data ==null){
                                return;
                            }
                            quanbuJingxuanAdapter.addData(data);
                        }
                    }
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Rolls back the load-more increment; page 1 is left as it is.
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
        quanbuJingxuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's "id" is passed on under the key "way_id".
                jump(TaocanInfoAty.class,new JumpParameter()
                        .put("way_id",quanbuJingxuanAdapter.getData().get(position).get("id")));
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
                // Raised before the request so http() fetches the next page; the error branch
                // rolls it back.
                page ++;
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
