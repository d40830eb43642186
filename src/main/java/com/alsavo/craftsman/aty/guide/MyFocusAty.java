/*
 * Shows a paged list of follow relations: either the accounts being followed or the fans,
 * depending on launch parameters. initViews turns the "user" and "guan" parameters into isDao and
 * isguan, which are sent as member_type and type. initHttp posts the current page. Refresh resets
 * the page to 1 and load-more increments it; finishWithFailure undoes the increment. Results
 * accumulate in orderList, the same list instance given to MyFoncusAdapter. Tapping a row opens
 * GuideDetailsAty. The row's follow button posts followStr and flips is_follow locally.
 */
package com.alsavo.craftsman.aty.guide;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.alsavo.craftsman.aty.mine.GuideDetailsAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.MyFoncusBean;
import com.alsavo.craftsman.http.InteractionPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Layout(R.layout.aty_my_foncus)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class MyFocusAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    /**
     * Backing list shared by reference with the adapter, so changing it and then notifying the
     * adapter updates the screen.
     */
    private List<MyFoncusBean.DataBean> orderList;
    private MyFoncusAdapter adapter;
    /**
     * Page numbers start at 1 and are sent as the "p" parameter.
     */
    private int page = 1;
    private String be_mid;
    /**
     * Sent as member_type: "1" when a "user" parameter is present, "2" otherwise. Stays "1" when
     * there are no parameters at all.
     */
    private String isDao = "1";
    /**
     * Sent as type: "1" for the following list, "2" for fans. It also chooses which id fields rows
     * use and which labels the adapter shows.
     */
    private String isguan = "1";

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        orderList = new ArrayList<>();
        // Only the presence of the keys matters, not their values. Example: parameters containing
        // "user" but not "guan" give isDao "1", isguan "2" and the title 粉丝. Both branches set
        // isguan and the title the same way; only isDao differs.
        if (getParameter() != null) {
            if (getParameter().get("user") != null) {
                isDao = "1";
                if (getParameter().get("guan") != null) {
                    isguan = "1";
                    tvCenter.setText("关注");
                } else {
                    isguan = "2";
                    tvCenter.setText("粉丝");
                }
            } else {
                isDao = "2";
                if (getParameter().get("guan") != null) {
                    isguan = "1";
                    tvCenter.setText("关注");
                } else {
                    isguan = "2";
                    tvCenter.setText("粉丝");
                }
            }


        }
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        initHttp();
    }

    void initHttp() {
        // The page is converted to a string. All four values are read when the request is built,
        // so changes made afterwards affect only later requests.
        HttpRequest.POST(me, InteractionPst.followListStr, new Parameter().add("token", token).add("type", isguan).add("p", page + "").add("member_type", isDao), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Log.e("followListStr", response);
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code").equals(SuccessCode)) {

                        // Stops both the refresh and load-more indicators, since either one may
                        // have started this request.
                        if (sml != null) {
                            sml.finishRefresh();
                            sml.finishLoadMore();
                        }

                        // The same body is parsed a second time with Gson to get typed row
                        // objects.
                        MyFoncusBean bean = new Gson().fromJson(response, MyFoncusBean.class);
                        // Page 1 replaces the contents. The adapter is created only on the first
                        // page 1 that carries non-null data. If data is null, the list stays empty
                        // and nothing is notified.
                        if (page == 1) {
                            orderList.clear();
                            if (bean.getData() != null) {
                                orderList.addAll(bean.getData());
                                if (adapter == null) {
                                    initAdapter();
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Later pages append. A null page leaves the list unchanged, but the
                            // page counter stays advanced.
                            List<MyFoncusBean.DataBean> data = bean.getData();
                            if (data != null) {
                                orderList.addAll(data);
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }

                        }

                    } else {
                        toast("请求失败!");
                        // Despite its name, finishWithFailure does not close the activity; it only
                        // stops the indicators and rolls back the page.
                        finishWithFailure();
                    }
                } else {
                    finishWithFailure();
                }
            }
        });
    }

    /**
     * Undoes a load-more increment so the next load retries the same page. Example: loading page 2
     * fails, page returns to 1, and the next load-more requests 2 again. Page never drops below 1.
     */
    private void finishWithFailure() {
        if (sml != null) {
            sml.finishRefresh();
            sml.finishLoadMore();
        }
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void setEvents() {

        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // The increment happens before the request. finishWithFailure reverts it if the
                // request fails.
                page++;
                initHttp();
            }
        });

        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears and notifies immediately, so stale rows disappear before the new response
                // arrives.
                orderList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                initHttp();
            }
        });

    }

    void initAdapter() {

        // setGuan must run before the list is shown, because the adapter's convert reads isguan
        // for every row.
        adapter = new MyFoncusAdapter(R.layout.item_my_foncus, orderList);
        adapter.setGuan(isguan);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        // The empty view is inflated with no parent and handed to the adapter, which shows it
        // while orderList is empty.
        View view = View.inflate(me, R.layout.layout_no_data_order, null);
        adapter.setEmptyView(view);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // In the following list, the target id comes from be_follow_mid and follow_type
                // "1" adds the "yonghu" flag. In the fans list, it comes from follow_mid and type.
                if (isguan.equals("1")) {

                    if (orderList.get(position).getFollow_type().equals("1")) {
                        jump(GuideDetailsAty.class, new JumpParameter().put("yonghu", "yonghu").put("m_id", orderList.get(position).getBe_follow_mid()));
                    }else {
                        jump(GuideDetailsAty.class, new JumpParameter().put("m_id", orderList.get(position).getBe_follow_mid()));
                    }


                }else {

                    if (orderList.get(position).getType().equals("1")) {
                        jump(GuideDetailsAty.class, new JumpParameter().put("yonghu", "yonghu").put("m_id", orderList.get(position).getFollow_mid()));
                    }else {
                        jump(GuideDetailsAty.class, new JumpParameter().put("m_id", orderList.get(position).getFollow_mid()));
                    }


                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // rl_guanzhu is registered as a child click in the adapter but takes no action
                    // here.
                    case R.id.rl_guanzhu:
                        break;
                    case R.id.tv_guan:

                        // be_mid is the other party of the relation: follow_mid for fans,
                        // be_follow_mid for followed accounts. Each tap overwrites it.
                        if (isguan.equals("2")) {
                            be_mid = orderList.get(position).getFollow_mid();
                        }else {
                            be_mid = orderList.get(position).getBe_follow_mid();
                        }

                        // follow_type is picked by the same rule as be_mid. member_type is always
                        // "1" here, whatever isDao is.
                        HttpRequest.POST(me, InteractionPst.followStr, new Parameter().add("token", token).add("be_mid", be_mid).add("member_type", "1").add("follow_type", isguan.equals("2") ? orderList.get(position).getType() : orderList.get(position).getFollow_type()), new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                if (error == null) {
                                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                    if (map.get("code").equals(SuccessCode)) {
                                        toast(map.get("message"));

                                        // On success, is_follow is flipped locally between 0 and
                                        // 1, and only that row is redrawn instead of reloading the
                                        // list.
                                        if (orderList.get(position).getIs_follow() == 0) {

                                            orderList.get(position).setIs_follow(1);
                                            adapter.notifyItemChanged(position);
                                        } else {
                                            orderList.get(position).setIs_follow(0);
                                            adapter.notifyItemChanged(position);
                                        }
                                    } else {
                                        // Non-success codes show the server's message.
                                        toast(map.get("message"));
                                    }
                                } else {
                                    toast("请求失败!");
                                }

                            }
                        });

                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only the back button is wired to this handler.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
