/*
 * Shows one user's orders of a single order type as a paged list fetched by POST, and lets buttons
 * on each row act on that order. initViews reads the type and the login token. initDatas, onResume
 * and pull-to-refresh load page 1, and load-more loads the next page. Each reply replaces or
 * extends orderList, which the adapter shares and which initAdapter creates once. Row buttons open
 * other screens or post an action, then either patch one entry and redraw its row or reload from
 * page 1. The shared page counter ties the listeners to the callbacks, and setEvents needs sml set
 * by initViews.
 */
package com.alsavo.craftsman.fgt.guide;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.guide.SignContractAty;
import com.alsavo.craftsman.aty.main.RouteDetail;
import com.alsavo.craftsman.aty.mine.RefundAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.bean.OrderBean;
import com.alsavo.craftsman.dialog.LoginOutDialog;
import com.alsavo.craftsman.erqi.wode.aty.UserOrderDetailsAty1;
import com.alsavo.craftsman.http.OrderPst;
import com.alsavo.craftsman.ui.aty.CashierDeskAty;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Layout(R.layout.fgt_guide_order)
public class OrderDaiQianYueFgt extends BaseFgt {
    /**
     * Order type to list: the "type" argument overrides the default 1 in initViews, and initHttp
     * sends it as "order_type".
     */
    private int type = 1;
    private RecyclerView rv_order;
    private SmartRefreshLayout sml;
    /**
     * The same list instance is handed to the adapter, so it is only cleared and refilled in
     * place, never reassigned, or the adapter would keep showing a stale list.
     */
    private List<OrderBean.DataBean> orderList;
    /**
     * Stays null until the first page-1 reply with non-null data calls initAdapter, so every use
     * outside that path checks it for null.
     */
    OrderYueAdapter adapter;
    private String token = "";
    /**
     * One-based page of the next request, reset to 1 by refresh, resume and a successful cancel,
     * and raised by load-more.
     */
    private int page = 1;


    @Override
    public void initViews() {
        orderList = new ArrayList<>();
        rv_order = findViewById(R.id.rv_order);
        sml = findViewById(R.id.sml);
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        // The token is read once here and sent with every request this fragment makes.
        token = application.getUserInfo().get("token");
    }

    void initHttp() {
        // The page number is captured when the request is sent, because refresh or load-more can
        // change page before the reply arrives, and the reply must be handled as the page it asked
        // for.
        final int requestPage = page;
        // "type" is always sent as "1", while the fragment's own type goes in "order_type".
        HttpRequest.POST(me, OrderPst.myOrderListStr,
                new Parameter()
                        .add("token", token)
                        .add("type", "1")
                        .add("order_type",type + "")
                        .add("p", page + ""),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            // Both spinners are stopped whatever the reply holds, since the same
                            // method serves refresh and load-more.
                            if (sml != null) {
                                sml.finishRefresh();
                                sml.finishLoadMore();
                            }
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            // Any code other than BaseAty.SuccessCode is shown as a failure, and
                            // the list is left as it was.
                            if (map.get("code").equals(BaseAty.SuccessCode)) {
                                OrderBean bean = new Gson().fromJson(response, OrderBean.class);
                                // Page 1 replaces the whole list, while any other page appends to
                                // it. A null data on page 1 leaves the list cleared.
                                if (requestPage == 1) {
                                    orderList.clear();
                                    if (bean.getData() != null) {
                                        orderList.addAll(bean.getData());
                                        if (adapter == null) {
                                            initAdapter();
                                        } else {
                                            adapter.notifyDataSetChanged();
                                        }
                                    } else if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                    if (sml != null) {
                                        // Load-more stays on only while page 1 returned rows, so a
                                        // fragment with no orders cannot page past them.
                                        sml.setEnableLoadMore(!orderList.isEmpty());
                                    }
                                } else {
                                    // On later pages a null or empty data adds nothing, and
                                    // load-more is left enabled.
                                    List<OrderBean.DataBean> data = bean.getData();
                                    if (data != null) {
                                        orderList.addAll(data);
                                    }
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // On a server-side failure page is not rolled back, so the next
                                // load-more asks for the page after the failed one.
                                toast("请求失败!");
                                if (sml != null) {
                                    sml.finishRefresh();
                                    sml.finishLoadMore();
                                }
                            }
                        } else {
                            // Network or parse errors come in through error rather than through
                            // the response code.
                            toast("请求失败!");
                            if (sml != null) {
                                sml.finishRefresh();
                                sml.finishLoadMore();
                            }
                            // A failed load-more undoes its increment so that retrying asks for
                            // the same page. If page 3 fails while page is still 3, page goes back
                            // to 2. If a refresh has already set page to 1, it is left alone.
                            if (requestPage > 1 && page == requestPage) {
                                page--;
                            }
                        }
                    }
                });
    }


    /**
     * Each return to the screen reloads from page 1, so changes made on pages this fragment opened
     * appear in the list.
     */
    @Override
    public void onResume() {
        page = 1;
        initHttp();
        super.onResume();
    }

    @Override
    public void initDatas() {
        initHttp();
    }

    @Override
    public void setEvents() {
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts paging. The reply's page-1 branch clears the list instead of
                // appending.
                page = 1;
                initHttp();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request, and the error branch in initHttp
                // lowers it again if the request fails.
                page++;
                initHttp();
            }
        });
    }


    /**
     * Called once, from the first page-1 reply whose data is non-null. Later replies only notify
     * this adapter, so the empty view and load-more setting chosen here apply only to the first
     * load.
     */
    void initAdapter() {
        adapter = new OrderYueAdapter(R.layout.item_dai_jqianyue, orderList);
        LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv_order.setLayoutManager(manager);
        rv_order.setAdapter(adapter);
        // The empty view is set only when the first list is empty.
        View view = View.inflate(me, R.layout.layout_no_data_order, null);
        // Load-more is enabled or disabled from the first list's size here, and again on each
        // page-1 response.
        if (orderList.size() == 0) {
            sml.setEnableLoadMore(false);
            adapter.setEmptyView(view);
        } else {
            sml.setEnableLoadMore(true);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Row index i indexes orderList directly, which holds because the adapter was
                // built on that same list.
                jump(UserOrderDetailsAty1.class, new JumpParameter().put("order_id", orderList.get(i).getOrder_id()));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Buttons are told apart by their visible label text, not by view id. Changing a
                // label in the item layout or adapter breaks its case here, and any clicked child
                // that is not a TextView throws on the cast.
                String text = ((TextView) view).getText().toString().trim();
                switch (text) {
                    // Cancel: after the user confirms in LoginOutDialog, posts the cancel with the
                    // row's spot as "title" and "type" 2.
                    case "取消订单": {
                        new LoginOutDialog(me, "2", new LoginOutDialog.SignListener() {
                            @Override
                            public void sign() {
                                HttpRequest.POST(me, OrderPst.cancelOrderStr, new Parameter()
                                        .add("token", token)
                                        .add("title", orderList.get(position).getSpot())
                                        .add("type", "2")
                                        .add("order_id", orderList.get(position).getOrder_id()), new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        if (error == null) {
                                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                            if (map.get("code").equals(BaseAty.SuccessCode)) {
                                                toast(map.get("message"));
                                                // After a successful cancel the whole list reloads
                                                // from page 1, because the reply does not say the
                                                // order's new state.
                                                adapter.notifyItemChanged(position);
                                                page = 1;
                                                initHttp();
                                            } else {
                                                toast(map.get("message"));
                                            }
                                        } else {
                                            toast("请求失败！");
                                        }
                                    }
                                });
                            }
                        }).show();
                        break;
                    }
                    case "立即支付": {
                        // The amount sent to the cashier screen is the order's remaining money,
                        // not its total.
                        jump(CashierDeskAty.class, new JumpParameter()
                                .put("order_id", orderList.get(position).getOrder_id())
                                .put("order_num", orderList.get(position).getOrder_num())
                                .put("money", orderList.get(position).getRest_money()));
                        break;
                    }
                    case "退款": {
                        // The whole order bean is handed to the refund screen.
                        jump(RefundAty.class, new JumpParameter().put("orderBean", orderList.get(position)));
                        break;
                    }
                    case "查看合同": {
                        jump(SignContractAty.class, new JumpParameter().put("isDao", "1").put("kan",
                                "kan").put("order_id", orderList.get(position).getOrder_id()));
                        break;
                    }
                    case "联系客服": {
                        // Opens the customer-service chat built from an Information object that
                        // only has its app key set.
                        Information info = new Information();
                        info.setAppkey("YOUR_SOBOT_APP_KEY");
                        SobotApi.startSobotChat(me, info);
                        break;
                    }
                    case "查看行程": {
                        jump(RouteDetail.class, new JumpParameter().put("way_name", orderList.get(position).getWay_name())
                                .put("isKan", "isKan").put("order_id", orderList.get(position).getOrder_id()));
                        break;
                    }
                    // Opens contract signing and waits for a result. Only a result whose "isok"
                    // equals "isok" marks the order signed.
                    case "立即签约": {//立即签约
                        jump(SignContractAty.class, new JumpParameter().put("isDao", "1").put("order_id",
                                orderList.get(position).getOrder_id()), new OnJumpResponseListener() {
                            @Override
                            public void OnResponse(JumpParameter response) {
                                if (response != null && response.get("isok").equals("isok")) {
                                    //签约之后刷新
                                    orderList.get(position).setOrder_status("2");
                                    adapter.notifyItemChanged(position);

                                }
                            }
                        });
                        break;
                    }
                    // Both review labels open the same review screen. A result whose "ping" equals
                    // "ping" marks the order reviewed with is_review "1" and redraws that row.
                    case "立即评价":
                    case "评价": {
                        jump(PingJiaPhotoAty.class, new JumpParameter().put("orderBean", orderList.get(position)),
                                new OnJumpResponseListener() {
                                    @Override
                                    public void OnResponse(JumpParameter response) {
                                        if (response != null && response.get("ping").equals("ping")) {
                                            orderList.get(position).setIs_review("1");
                                            adapter.notifyItemChanged(position);

                                        }
                                    }
                                });
                        break;
                    }
                    // Complete: after confirmation in LoginOutDialog with mode "3", posts the
                    // order id to the finish endpoint.
                    case "立即完成": {
                        new LoginOutDialog(me, "3", new LoginOutDialog.SignListener() {
                            @Override
                            public void sign() {
                                HttpRequest.POST(me, OrderPst.orderFinal, new Parameter()
                                        .add("token", token)
                                        .add("order_id", orderList.get(position).getOrder_id()), new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        if (error == null) {
                                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                            if (map.get("code").equals(BaseAty.SuccessCode)) {
                                                toast(map.get("message"));
                                                // Here the status field is set to "7", not
                                                // order_status as signing does, and only the one row
                                                // is redrawn.
                                                orderList.get(position).setStatus("7");
                                                adapter.notifyItemChanged(position);
                                            } else {
                                                toast(map.get("message"));
                                            }
                                        } else {
                                            toast("请求失败！");
                                        }
                                    }
                                });
                            }
                        }).show();
                        break;
                    }

                }
            }
        });
    }

    /**
     * Stores the type both in the field and in the arguments bundle. initViews reads it back from
     * the bundle, so the value survives when the system recreates the fragment from its arguments.
     */
    public static OrderDaiQianYueFgt newInstance(int type) {
        OrderDaiQianYueFgt fgt = new OrderDaiQianYueFgt();
        fgt.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fgt.setArguments(args);
        return fgt;
    }
}
