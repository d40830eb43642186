/*
 * Shows a paged list of orders in a RecyclerView inside a pull-to-refresh layout. initViews reads
 * the order type from the fragment arguments and the token from the application's user info.
 * initDatas, re-showing the fragment and pull-to-refresh all reset page to 1 and call initHttp,
 * while load-more advances page first. initHttp posts the token, type and page, then replaces the
 * list on page 1 or appends to it on later pages, creating the adapter on the first successful
 * page with data. page and orderList are shared by all these paths, and page is rolled back when a
 * later page fails.
 */
package com.alsavo.craftsman.fgt.guide;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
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
import com.alsavo.craftsman.aty.mine.UserOrderDetailsAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.bean.OrderBean;
import com.alsavo.craftsman.http.OrderPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fgt_guide_order)
public class GuideOrderDaiJieDanFgt extends BaseFgt {
    /**
     * Sent as order_type. It is 1 unless newInstance or the fragment arguments supply another
     * value.
     */
    private int type = 1;
    /**
     * Page number sent as p, starting at 1. The rollbacks in initHttp keep it in step with what
     * orderList holds.
     */
    private int page = 1;
    /**
     * The adapter is built on this same list instance, so it is cleared and filled in place rather
     * than replaced.
     */
    private List<OrderBean.DataBean> orderList;
    private RecyclerView rv_order;
    private SmartRefreshLayout sml;
    private String token;
    OrderDaiAdapter adapter;

    @Override
    public void initViews() {
        orderList = new ArrayList<>();
        rv_order = (RecyclerView) findViewById(R.id.rv_order);
        sml = (SmartRefreshLayout) findViewById(R.id.sml);
        // When an argument is present it wins; otherwise the field's current value is the default,
        // so the value set by newInstance survives either way.
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }

        // The token is read once here, so every later request uses it until the views are set up
        // again.
        token = application.getUserInfo().get("token");

    }

    @Override
    public void initDatas() {
        initHttp();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing the fragment again restarts at page 1, so the list is replaced by a fresh first
        // page.
        if (!hidden) {
            page = 1;
            initHttp();
        }
        super.onHiddenChanged(hidden);
    }

    void initHttp() {
        // The type parameter is always "1"; the fragment's own type travels as order_type, and
        // page travels as p.
        HttpRequest.POST(me, OrderPst.myOrderListStr, new Parameter()
                        .add("token", token)
                        .add("type", "1")
                        .add("order_type", "" + type)
                        .add("p", "" + page),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            if (sml != null) {
                                sml.finishRefresh();
                                sml.finishLoadMore();
                            }
                            Log.e("myOrderListStr", response);
                            // Only a code equal to BaseAty.SuccessCode counts as success; any
                            // other code is handled like a failure in the else branch.
                            if (JSONUtils.parseKeyAndValueToMap(response).get("code").equals(BaseAty.SuccessCode)) {

                                OrderBean orderBean = new Gson().fromJson(response, OrderBean.class);

                                // Page 1 replaces the list: it is cleared first, and when data is
                                // null the list stays empty and an existing adapter is told to
                                // redraw.
                                if (page == 1) {
                                    orderList.clear();
                                    if (orderBean.getData() != null) {
                                        orderList.addAll(orderBean.getData());

                                        // The adapter is created only here, on the first page-1
                                        // response with non-null data; later page-1 responses just
                                        // notify it.
                                        if (adapter == null) {
                                            initAdapter();
                                        } else {
                                            adapter.notifyDataSetChanged();
                                        }
                                    } else if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // Later pages append to the list; null data adds nothing.
                                    List<OrderBean.DataBean> resultsBeans = orderBean.getData();
                                    if (resultsBeans != null)
                                        orderList.addAll(resultsBeans);
                                    if (adapter != null)
                                        adapter.notifyDataSetChanged();
                                }
                            } else {
                                toast("请求失败!");
                                // This undoes the increment made by load-more so the next attempt
                                // asks for the same page. For example, if page 2 fails, page goes
                                // back to 1 and the next load-more requests 2 again.
                                if (page > 1) page--;
                                sml.finishRefresh();
                                sml.finishLoadMore();
                            }
                        } else {
                            // A transport error gets the same page rollback as a failure code.
                            if (page > 1) page--;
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
    public void setEvents() {
        // Pull-to-refresh and load-more both go through initHttp; they differ only in how page is
        // set first.
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initHttp();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                initHttp();
            }
        });
    }

    void initAdapter() {
        // The no-data view is attached only when the list is empty at the moment the adapter is
        // created.
        View nodata = View.inflate(me, R.layout.layout_no_data_order, null);
        adapter = new OrderDaiAdapter(R.layout.item_dai_jiedan, orderList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv_order.setLayoutManager(layoutManager);
        rv_order.setAdapter(adapter);
        if (orderList.size() == 0) {
            adapter.setEmptyView(nodata);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes orderList directly, the list the adapter was built on, and the
                // order_id of the chosen order is passed to UserOrderDetailsAty.
                jump(UserOrderDetailsAty.class, new JumpParameter().put("order_id", orderList.get(position).getOrder_id()));
            }
        });
    }

    /**
     * Stores type both in the field and in the arguments. initViews reads the arguments, which
     * Android keeps when it recreates the fragment, whereas the field would reset to 1.
     */
    public static GuideOrderDaiJieDanFgt newInstance(int type) {
        GuideOrderDaiJieDanFgt fgt = new GuideOrderDaiJieDanFgt();
        fgt.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fgt.setArguments(args);
        return fgt;
    }
}
