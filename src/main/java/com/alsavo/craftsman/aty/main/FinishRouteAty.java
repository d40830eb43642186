/*
 * Shows the user's finished routes in a two-column grid loaded by one POST request. initViews
 * reads the optional isDao launch parameter and creates the backing list. initDatas then sends the
 * request, and its callback parses the JSON into RouteBean and appends the data to mList. The
 * callback then creates the adapter on first use or notifies the existing one. mList is shared by
 * the adapter and the item click handler, so a click position maps straight to a list entry. The
 * back button, bound through ButterKnife in onCreate, closes the screen.
 */
package com.alsavo.craftsman.aty.main;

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
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.RouteBean;
import com.alsavo.craftsman.http.LookPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(
        r = 0,
        g = 0,
        b = 0,
        a = 0
)
@Layout(R.layout.aty_finnish_route)

public class FinishRouteAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_route)
    RecyclerView rvRoute;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    /**
     * Looked up by id in initViews, separately from the ButterKnife-bound rvRoute. The layout
     * manager and adapter are attached to this field.
     */
    private RecyclerView rv_route;
    private List<RouteBean.DataBean> mList;
    /**
     * Sent as member_type. It stays empty when the launch parameters carry no isDao.
     */
    private String isDao = "";
    /**
     * Nothing in this class changes it, so every request asks for page 1.
     */
    private int page = 1;

    @Override
    public void initViews() {
        super.initViews();
        rv_route = (RecyclerView) findViewById(R.id.rv_route);
        mList = new ArrayList<>();
        // Both checks are needed because getParameter may return null and the map may lack the
        // key. toString turns whatever value was passed into the string sent to the server.
        if (getParameter() != null && getParameter().get("isDao") != null) {
            this.isDao = getParameter().get("isDao").toString();
        }
    }

    @Override
    public void setEvents() {

    }

    void initHttp() {
        // The request also carries the session token, type fixed at "2" and the page number as
        // text. The listener then receives either a response body or an error.
        HttpRequest.POST(me,
                LookPst.wayTripListStr,
                new Parameter()
                        .add("token", token)
                        .add("member_type", isDao)
                        .add("type", "2")
                        .add("p", page + ""),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // When error is set, the indicators are stopped and a toast is shown.
                        if (error == null) {
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            // The code entry of the flat key-value map decides success. A
                            // non-success code only shows the failure toast.
                            if (map.get("code").equals(SuccessCode)) {
                                // sml is null-checked because it is set only once ButterKnife.bind
                                // has run, and unbind clears it again.
                                if (sml != null) {
                                    sml.finishRefresh();
                                    sml.finishLoadMore();
                                }
                                RouteBean bean = new Gson().fromJson(response, RouteBean.class);
                                // The adapter is created lazily, so the grid has no adapter until
                                // the first non-null data list arrives.
                                if (page == 1) {
                                    if (bean.getData() != null) {
                                        mList.addAll(bean.getData());
                                        if (adapter == null) {
                                            initAdapter();
                                        } else {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    List<RouteBean.DataBean> data = bean.getData();
                                    mList.addAll(data);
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

    FinishRouteAdapter adapter;

    private void initAdapter() {
        // The adapter holds mList itself, so later addAll calls followed by notifyDataSetChanged
        // update the grid without a new adapter.
        adapter = new FinishRouteAdapter(R.layout.item_aty_route, mList);
        GridLayoutManager manager = new GridLayoutManager(me, 2, GridLayoutManager.VERTICAL, false);
        rv_route.setLayoutManager(manager);
        View view = View.inflate(me, R.layout.layout_no_data_order, null);
        adapter.setEmptyView(view);
        rv_route.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens RouteDetail with a fixed isKan flag, the tapped route's title as way_name
                // and its order_id.
                jump(RouteDetail.class, new JumpParameter().put("isKan", "isKan").put("way_name", mList.get(position).getTitle()).put("order_id", mList.get(position).getOrder_id()));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills ivBack, rvRoute and sml, and wires iv_back to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
