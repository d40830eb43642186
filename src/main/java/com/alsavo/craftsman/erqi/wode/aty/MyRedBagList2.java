/*
 * Shows a user's red packets in a pull-to-refresh, paged list and, when opened with an order id,
 * hands the tapped packet back to the caller. initViews either takes a list passed in the jump
 * parameters or starts initHttp. initHttp posts the token, user type, amount filter, status and
 * page number, and fills the shared mList. initAdapter wires mList to the RecyclerView once, and
 * later responses only notify it. The page field is shared between the refresh and load-more
 * listeners set in setEvents and the response handler, which resets, advances or rolls it back.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.RedBagBean;
import com.alsavo.craftsman.http.AccessPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的红包根据消费id
 */
@Layout(R.layout.aty_redbag_list2)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@DarkStatusBarTheme(true)
public class MyRedBagList2 extends BaseAty {


    @BindView(R.id.iv_be_back)
    ImageView ivBeBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.srl_guide)
    SmartRefreshLayout srlGuide;
    /**
     * Backing list shared with the adapter by reference; responses change it in place with clear
     * and addAll so the existing adapter sees every change.
     */
    private List<RedBagBean.DataBean> mList;
    private RedBagAdapter adapter;

    private String usemoney = "";//可使用的红包金额
    private String status = "2";//	状态
    /**
     * Empty unless the caller passes order_id; a non-empty value turns an item tap into a
     * selection returned to the caller.
     */
    private String order_id = "";//	订单id
    /**
     * One-based page number sent as p; set to 1 on refresh, raised before each load-more request
     * and lowered again if that request fails.
     */
    private int page = 1;
    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        mList = new ArrayList<>();
        // A caller can supply a ready list under mlist, in which case no request is made on open;
        // otherwise the first page is fetched.
        if (getParameter() != null) {
            if (getParameter().get("order_id") != null) {
                order_id = getParameter().get("order_id").toString();
            }
            if (getParameter().get("mlist") != null) {
                // Precondition: the passed object must be a List of RedBagBean.DataBean, because
                // the cast is unchecked and a wrong element type only surfaces when an item is
                // read.
                mList = (List<RedBagBean.DataBean>) getParameter().get("mlist");
                if (adapter == null) {
                    initAdapter();
                } else {
                    adapter.notifyDataSetChanged();
                }

            } else {
                initHttp();
            }
        } else {
            initHttp();
        }

    }

    void initHttp() {
        // token and UserType identify the user, usemoney and status are this screen's filters, and
        // p is the current page.
        HttpRequest.POST(me, AccessPst.redBagStr, new Parameter()
                        .add("token", token)
                        .add("type", UserType)
                        .add("usemoney", usemoney)
                        .add("status", status)
                        .add("p", String.valueOf(page))
                ,
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        //结束刷新和加载
                        srlGuide.finishRefresh();
                        // Both spinners are stopped before the result is looked at, so neither
                        // stays visible on the error paths below.
                        srlGuide.finishLoadMore();
                        if (error == null) {
                            Log.e("redBagStr", response);
                            // The response is first read as a flat key/value map to check code and
                            // data before the full Gson parse.
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);

                            if (map.get("code").equals(SuccessCode)) {
                                // Page 1 replaces the whole list, and a load-more adds its page
                                // to it.
                                if (page == 1) {
                                    mList.clear();
                                }
                                if (isEmpty(map.get("data"))) {
                                    //当前页没有数据了
                                    if (page == 1) {
                                        rv.setVisibility(View.GONE);
                                        // An empty first page hides the list and shows the no-data
                                        // view; an empty later page keeps what is already shown.
                                        rlNodata.setVisibility(View.VISIBLE);
                                    }
                                    // Load-more stays off after an empty page until a later
                                    // response with data turns it back on, for example after a
                                    // refresh.
                                    srlGuide.setEnableLoadMore(false);
                                } else {
                                    srlGuide.setEnableLoadMore(true);
                                    // The same response is parsed again as RedBagBean to get typed
                                    // items.
                                    RedBagBean redbaglist = new Gson().fromJson(response, RedBagBean.class);
                                    mList.addAll(redbaglist.getData());
                                    rv.setVisibility(View.VISIBLE);
                                    rlNodata.setVisibility(View.GONE);
                                    // The adapter is created on the first page with data; later
                                    // pages and refreshes reuse it and only notify, since it
                                    // already holds mList.
                                    if (adapter == null) {
                                        initAdapter();
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }

                                }

                            } else {
                                if (page > 1) {
                                    // A failed load-more undoes its page++ so the next attempt
                                    // asks for the same page: page 3 fails, page returns to 2, and
                                    // the next load-more requests 3 again. Page 1 is never
                                    // lowered.
                                    page--;
                                }
                                toast(map.get("message"));
                            }

                        } else {
                            // Same rollback when the request itself fails rather than returning an
                            // error code.
                            if (page > 1) {
                                page--;
                            }
                            toast("请求失败!");
                        }
                    }
                });
    }

    void initAdapter() {
        adapter = new RedBagAdapter(R.layout.item_red_packet, mList);
        rv.setLayoutManager(new LinearLayoutManager(me, OrientationHelper.VERTICAL, false));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without an order id the list is only shown and a tap does nothing.
                if (order_id == null || order_id.equals("")) {

                } else {
                    // Returns the tapped packet's red_log_id and money to the caller as the jump
                    // response, then closes this screen.
                    setResponse(new JumpParameter().put("red_log_id", mList.get(position).getRed_log_id()).put("redmoney", mList.get(position).getMoney()));
                    finish();
                }
            }
        });
    }


    @Override
    public void setEvents() {
        srlGuide.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1, so the response handler clears mList before
                // adding.
                page = 1;
                initHttp();
            }
        });
        srlGuide.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; the response handler lowers it back if
                // the request fails.
                page++;
                initHttp();
            }
        });
    }

    @OnClick(R.id.iv_be_back)
    public void onViewClicked() {
        finish();
    }
}
