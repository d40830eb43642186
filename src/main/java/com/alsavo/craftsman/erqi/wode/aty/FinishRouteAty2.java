/*
 * Finished-trip screen: requests trips for the role passed in as isDao and shows them in a
 * two-column grid, where tapping an item opens its trip detail. initViews reads the role and
 * creates the shared list mList, and initDatas sends the request. The first successful reply that
 * carries data creates the adapter over mList; later replies only add to mList and notify. Views
 * come both from ButterKnife, bound in onCreate, and from a direct findViewById on the same
 * recycler view id.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.main.RouteDetail;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.RouteBean;
import com.alsavo.craftsman.http.LookPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//已完成行程

@DarkStatusBarTheme(false)
@Layout(R.layout.aty_finnish_route2)
@NavigationBarBackgroundColor(a = 0, b = 0, g = 0, r = 0)
public class FinishRouteAty2 extends BaseAty {

    @BindView(R.id.rv_route)
    RecyclerView rvRoute;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;

    private RecyclerView rv_route;
    /**
     * Role sent as member_type; it stays empty when no isDao parameter was passed.
     */
    private String isDao = "";

    /**
     * Shared with the adapter, which is built over this list, so adding items here and calling
     * notifyDataSetChanged updates the grid.
     */
    private List<RouteBean.DataBean> mList;

    FinishRouteAdapter adapter;
    /**
     * Never changed in this class, so every request asks for the first page.
     */
    private int page = 1;

    @Override
    public void initViews() {
        super.initViews();
        rv_route = findViewById(R.id.rv_route);
        mList = new ArrayList<>();
        if (getParameter()!=null) {
            if(getParameter().get("isDao")!=null){
                // toString turns whatever type was stored under isDao into the string that is sent
                // as member_type.
                isDao = getParameter().get("isDao").toString();
            }
        }
    }

    void initHttp(){
        HttpRequest.POST(me, LookPst.wayTripListStr, new Parameter()
                .add("token",token)
                .add("member_type",isDao)
                .add("type", "2")
                .add("p", page + ""), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> stringStringMap = JSONUtils.parseKeyAndValueToMap(response);
                    String code = stringStringMap.get("code");
                    if (code.equals(SuccessCode)) {
                        // ButterKnife assigns sml in onCreate; this check skips the calls when
                        // that binding is absent.
                        if (sml != null) {
                            sml.finishRefresh();
                            sml.finishLoadMore();
                        }
                        RouteBean routeBean1 = new Gson().fromJson(response, RouteBean.class);
                        // The adapter is created lazily, so the grid, its layout manager and its
                        // empty view are set up only after the first reply that carries data.
                        if (page == 1) { //刷新第一页数据
                            if(routeBean1.getData()!=null) {
                                mList.addAll(routeBean1.getData());
                                if (adapter == null) {
                                    initAdapter();
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            List<RouteBean.DataBean> data3 = routeBean1.getData();
                            mList.addAll(data3);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        toast("请求失败!");
                    }
                } else {
                    if (sml != null) {
                        sml.finishRefresh();
                        sml.finishLoadMore();
                    }
                    toast("请求失败!");
                }
            }
        });
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        initHttp();
    }

    @Override
    public void setEvents() {

    }

    private void initAdapter() {
        adapter = new FinishRouteAdapter(R.layout.item_aty_route, mList);
        // Two columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(me, 2, GridLayoutManager.VERTICAL, false);
        rv_route.setLayoutManager(gridLayoutManager);
        // The empty view appears whenever mList has no items after the adapter is attached.
        View emptyView3 = View.inflate(me, R.layout.layout_no_data_order, null);
        adapter.setEmptyView(emptyView3);
        rv_route.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens RouteDetail with the tapped trip's title and order id plus a fixed isKan
                // marker; positions index mList directly because the adapter shows that same list.
                jump(RouteDetail.class, new JumpParameter()
                        .put("isKan","isKan")
                        .put("way_name",mList.get(position).getTitle())
                        .put("order_id",mList.get(position).getOrder_id()));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds rvRoute, ivBack and sml after the base onCreate has run; clicks on the back button
        // go to onViewClicked below.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
