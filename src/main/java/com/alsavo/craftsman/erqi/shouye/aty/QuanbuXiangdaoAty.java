/*
 * Shows a two-column paged grid fetched from the daoyou endpoint, filtered by the optional sousuo
 * jump parameter. http() posts token, page and search text; page 1 replaces the grid contents and
 * later pages are appended, with the page number rolled back when a request fails. onResume and
 * pull-to-refresh start again from page 1 and load-more moves on by one. Tapping a cell opens
 * PersionAty for that row's g_mid when a token is set, or LoginAty when it is null.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.alsavo.craftsman.aty.login.LoginAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.erqi.adapter_erqi.CanyuCingCAdapter;
import com.alsavo.craftsman.erqi.wode.aty.PersionAty;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

/*
全部导游
* */
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_quanbu_xiangdao)
@NavigationBarBackgroundColor(r = 0, b = 0, g = 0, a = 0)
public class QuanbuXiangdaoAty extends BaseAty {

    private ImageView iv_back;
    private RecyclerView recy;
    private SmartRefreshLayout refreshLayout;
    /**
     * Page number sent as "p": 1 means replace, higher means append; a failed load-more lowers it
     * again so the same page is retried.
     */
    private int page = 1;
    private CanyuCingCAdapter canyuCingCAdapter;
    /**
     * Search text sent as "sea"; empty until onResume reads it from the jump parameter.
     */
    private String sousuo = "";
    @Override
    public void initDatas(JumpParameter parameter) {
    }

    @Override
    public void initViews() {
        super.initViews();
        refreshLayout = findViewById(R.id.refreshLayout);
        iv_back = findViewById(R.id.iv_back);

        recy = findViewById(R.id.recy);
        // Two spans, so records are laid out two per grid row, filled left to right.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(me, 2);
        recy.setLayoutManager(gridLayoutManager);
        // With nested scrolling off, the grid's scrolling is not passed on to a nested-scrolling
        // parent.
        recy.setNestedScrollingEnabled(false);
        canyuCingCAdapter = new CanyuCingCAdapter(R.layout.item_canyuxingcheng);
        recy.setAdapter(canyuCingCAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so the reload that follows always sends the current search term.
        if (getParameter() != null){
            sousuo = getParameter().getString("sousuo");
        }
        // page is reset here, so the reload starts again from page 1 and replaces the grid.
        page = 1;
        http();
    }
    private void http() {

        // The callback chooses between replace and append from the page field at the time the
        // response arrives, not the value sent.
        HttpRequest.POST(me, daoyou, new Parameter()
                        .add("token", token)
                        .add("p", page)
                        .add("sea",sousuo), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    // Only a "code" of "1" changes the grid; any other code leaves it as it is and
                    // shows nothing.
                    if (map.get("code").equals("1")) {
                        ArrayList<Map<String, String>> data = JSONUtils.parseKeyAndValueToMapList(map.get("data"));
                        if (page == 1) {
                            canyuCingCAdapter.setNewData(data);
                        } else {
                            // A null result on a later page is ignored, keeping the cells already
                            // shown.
                            if (data == null){
                                return;
                            }
                            canyuCingCAdapter.addData(data);
                        }
                    }
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // Rolls back the load-more increment so the next attempt asks for the same
                    // page; page 1 stays at 1.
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
        canyuCingCAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's "g_mid" value is passed to PersionAty under the key "g_id"; a null
                // token sends the user to LoginAty instead.
                if (token!=null){
                    jump(PersionAty.class,new JumpParameter()
                            .put("g_id",canyuCingCAdapter.getData().get(position).get("g_mid")));
                }else {
                    jump(LoginAty.class);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so http() fetches the next page; the error branch of
                // http() lowers it again.
                page++;
                http();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, which makes http() replace the whole grid.
                page = 1;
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
