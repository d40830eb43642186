/*
 * Shows the user's red packets in a list with paging and pull-to-refresh. When it is opened for an
 * order, a tap picks one packet and returns it to the caller. initViews either takes a list passed
 * in by the caller, with refresh and load-more switched off, or starts a load from the server.
 * initHttp posts the page number along with token, user type, usemoney and status, and its reply
 * clears mList, adds to it or leaves it as it is. mList is the same object the RedBagAdapter
 * shows, so new data reaches the screen by refilling that list and notifying the adapter.
 * setEvents links pull-to-refresh to page 1 and load-more to the next page.
 */
package com.alsavo.craftsman.aty.login;

import android.support.v7.widget.LinearLayoutManager;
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

@Layout(R.layout.aty_redbag_list)
@NavigationBarBackgroundColor(a = 0, g = 0, r = 0, b = 0)
@DarkStatusBarTheme(true)
public class MyRedBagList extends BaseAty {
    /**
     * Stays null until a passed list or the first non-empty reply creates it. Both paths check for
     * null, so only one adapter is ever made.
     */
    private RedBagAdapter adapter;
    @BindView(R.id.iv_be_back)
    ImageView ivBeBack;
    /**
     * Once the adapter exists it holds this same list object, so updates must clear it and add to
     * it rather than assign a new list.
     */
    private List<RedBagBean.DataBean> mList;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl_guide)
    SmartRefreshLayout srlGuide;
    /**
     * usemoney and status are sent as request parameters. Nothing in the shown code changes them,
     * so every request sends an empty usemoney and status "2".
     */
    private String usemoney = "";
    private String status = "2";
    /**
     * A non-empty order_id puts item taps into pick-and-return mode.
     */
    private String order_id = "";
    /**
     * Page numbers start at 1. Load-more increments this before the request, and a failed request
     * rolls it back.
     */
    private int page = 1;

    @BindView(R.id.iv)
    ImageView iv;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // Created before the parameters are read, so mList is never null when initHttp adds to it.
        this.mList = new ArrayList();
        // The caller may hand over a ready list; otherwise it is loaded from the server
        if (getParameter() != null) {
            if (getParameter().get("order_id") != null) {
                this.order_id = getParameter().get("order_id").toString();
            }
            if (getParameter().get("mlist") != null) {
                // The passed object itself becomes mList and the adapter's data.
                this.mList = (List) getParameter().get("mlist");
                // The caller's list holds only the bags usable for its order, which a reload of
                // all bags would replace.
                srlGuide.setEnableRefresh(false);
                srlGuide.setEnableLoadMore(false);
                // On the first call the adapter is still null. The else branch only covers a later
                // call to initViews.
                if (this.adapter == null) {
                    initAdapter();
                } else {
                    this.adapter.notifyDataSetChanged();
                }
            } else {
                initHttp();
            }
        } else {
            initHttp();
        }
    }

    void initHttp() {
        // The page number is sent as the string "p". The callback handles both a transport error
        // and a server-side error code.
        HttpRequest.POST(this.me, AccessPst.redBagStr, new Parameter().add("token", token).add("type", UserType).add("usemoney", this.usemoney).add("status", this.status).add("p", String.valueOf(page)), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                // The refresh and load-more spinners are stopped on every reply.
                srlGuide.finishRefresh();
                srlGuide.finishLoadMore();
                if (error == null) {
                    Log.e("redBagStr", response);
                    // Reads the reply's top-level keys as strings. "code" selects success, "data"
                    // decides whether it is empty, and "message" carries the error text.
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code").equals(BaseAty.SuccessCode)) {
                        // Page 1 replaces the shown list, and later pages are added to it.
                        if (page == 1) {
                            mList.clear();
                        }
                        // Empty data turns off load-more, so scrolling stops triggering requests.
                        // On the first page it also shows the no-data view.
                        if (isEmpty(map.get("data"))) {
                            if (page == 1) {
                                rv.setVisibility(View.GONE);
                                rlNodata.setVisibility(View.VISIBLE);
                            }
                            // Load-more stays off after an empty page, and page is not rolled
                            // back. For example, if page 3 comes back empty, page stays 3 until a
                            // refresh resets it to 1.
                            srlGuide.setEnableLoadMore(false);
                            return;
                        }
                        srlGuide.setEnableLoadMore(true);
                        // Parses the whole reply a second time, now into RedBagBean, to get the
                        // typed list.
                        RedBagBean bean = new Gson().fromJson(response, RedBagBean.class);
                        mList.addAll(bean.getData());
                        rv.setVisibility(View.VISIBLE);
                        rlNodata.setVisibility(View.GONE);
                        // The adapter is created on the first non-empty result. Later results
                        // fill the same list, so a data-changed notice is enough.
                        if (adapter == null) {
                            initAdapter();
                            return;
                        } else {
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    // Rollback example: after page 2 loaded, load-more sets page to 3; if that
                    // request fails, page returns to 2, so the next load-more asks for 3 again.
                    // Page never drops below 1.
                    if (page > 1) {
                        page--;
                    }
                    toast(map.get("message"));
                    return;
                }
                // Same rollback as above, this time for a network or transport failure.
                if (page > 1) {
                    page--;
                }
                toast("请求失败!");
            }
        });
    }

    void initAdapter() {
        // The adapter receives mList by reference, which is why initHttp's clear and addAll show
        // up after a notify.
        this.adapter = new RedBagAdapter(R.layout.item_red_packet, this.mList);
        this.rv.setLayoutManager(new LinearLayoutManager(this.me, LinearLayoutManager.VERTICAL, false));
        this.rv.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When opened for an order, return the chosen red packet to the caller
                if (order_id != null && !order_id.equals("")) {
                    // position indexes mList, the list the adapter is showing, so the returned
                    // red_log_id and redmoney belong to the row that was tapped.
                    setResponse(new JumpParameter().put("red_log_id", mList.get(position).getRed_log_id()).put("redmoney", mList.get(position).getMoney()));
                    // Closes the screen right after setResponse, so the caller gets the chosen
                    // packet as this activity's result.
                    finish();
                }
            }
        });
    }

    /**
     * Left empty. Parameters are read through getParameter() in initViews.
     */
    @Override
    public void initDatas(JumpParameter paramer) {
    }

    @Override
    public void setEvents() {
        this.srlGuide.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the reply clear mList before adding the fresh items.
                page = 1;
                initHttp();
            }
        });
        this.srlGuide.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request. initHttp undoes this if the request fails.
                page++;
                initHttp();
            }
        });
    }

    /**
     * Handles the back icon bound as ivBeBack.
     */
    @OnClick({R.id.iv_be_back})
    public void onViewClicked() {
        finish();
    }
}
