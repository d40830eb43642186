/*
 * Lists the service packages (套餐) of the guide id m_id, with pull-to-refresh and load-more on
 * `sml`. initDatas requests page 1. setEvents resets `page` on refresh or increments it on
 * load-more, and both lead to initHttp, whose callback replaces the list on page 1 or appends to
 * it otherwise. The shared `page` counter is rolled back when a request does not succeed, and both
 * outcomes stop the refresh and load-more spinners. Tapping a row opens its details, a long press
 * offers deletion followed by a reload from page 1, and tv_add opens the add screen only for a
 * stored guide status of "1".
 */
package com.alsavo.craftsman.erqi.wode.aty;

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
import com.kongzue.baseframework.util.Preferences;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.GuideTaoCanBean;
import com.alsavo.craftsman.dialog.DeleteDialog;
import com.alsavo.craftsman.erqi.shouye.aty.TaocanInfoAty;
import com.alsavo.craftsman.http.LookPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的服务  套餐列表   领队订单的 我的套餐
 */
@Layout(R.layout.aty_guide_recommend1)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class GuideRecommendAty1 extends BaseAty {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    /**
     * Shows the default title unless the launch parameter carries my="my".
     */
    @BindView(R.id.tv_center)
    TextView tvCenter;

    /**
     * Null until the first page 1 with data arrives; initHttp checks for null before notifying.
     */
    RecommendAdapter adapter;
    private List<GuideTaoCanBean.DataBean> mList;
    /**
     * Sent as "p". Load-more raises it before the request, and a failed request lowers it again.
     */
    private int page = 1;
    /**
     * Sent as an empty filter, as is `star`; neither field is changed in this class.
     */
    private String car_type = "";
    private String star = "";


    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        mList = new ArrayList<>();

        if (getParameter() != null) {
            // The title becomes 我的套餐 only when the "my" parameter equals "my".
            if (getParameter().getString("my").equals("my")) {
                tvCenter.setText("我的套餐");
            }
        }
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // m_id is replaced only when the user info holds an m_id; otherwise it keeps whatever
        // value it already had.
        if (application.getUserInfo().get("m_id") != null) {
            m_id = application.getUserInfo().get("m_id");
        }

        initHttp();
    }



    /**
     * Posts token, the empty car_type and star filters, page as "p" and m_id as guide_mid to
     * wayListStr.
     */
    void initHttp() {
        HttpRequest.POST(me, LookPst.wayListStr, new Parameter()
                        .add("token", token)
                        .add("car_type", car_type)
                        .add("star", star)
                        .add("p", "" + page)
                        .add("guide_mid", m_id),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Log.e("wayListStr", response);
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map.get("code").equals(SuccessCode)) {

                                if (page == 1) {
                                    // The list is cleared and the adapter notified right away, so
                                    // old rows disappear even when the new first page has no data.
                                    mList.clear();
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }

                                    // When the raw data entry is empty, parsing is skipped, the
                                    // list stays cleared and the empty view shows.
                                    if (!isEmpty(map.get("data"))) {
                                        GuideTaoCanBean data = new Gson().fromJson(response, GuideTaoCanBean.class);
                                        if (data.getData() != null) {
                                            mList.addAll(data.getData());
                                            rv.setVisibility(View.VISIBLE);

                                            // The first fill creates the adapter, which also
                                            // decides once whether load-more is enabled.
                                            if (adapter == null) {
                                                initAdapter();
                                            } else {
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    }

                                } else {

                                    // Later pages are appended; a null data list adds nothing but
                                    // still triggers a notify.
                                    GuideTaoCanBean bean = new Gson().fromJson(response, GuideTaoCanBean.class);
                                    List<GuideTaoCanBean.DataBean> data = bean.getData();
                                    if (data != null) {
                                        mList.addAll(data);
                                    }
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }

                                // Skipped when sml is null; otherwise the spinners stop whether
                                // the list was refreshed or extended.
                                if (sml != null) {
                                    sml.finishRefresh();
                                    sml.finishLoadMore();
                                }
                                // Returning here skips the page rollback below, which is only for
                                // unsuccessful replies.
                                return;
                            }
                        }
                        // A failed request does not advance the page.
                        if (page > 1) {
                            // For example, load-more raises page from 2 to 3 and the request
                            // fails; page returns to 2, so the next load-more asks for page 3
                            // again.
                            page--;
                        }
                        if (sml != null) {
                            sml.finishRefresh();
                            sml.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Attaches the package adapter with an empty view and sets the tap and long-press handlers.
     */
    public void initAdapter() {

        adapter = new RecommendAdapter(R.layout.item_dao_taocan, mList);

        // Decided only once, from the first page's size: 4 items disables load-more and 5 enables
        // it. Later refreshes do not re-check this.
        if (mList.size() <= 4) {
            sml.setEnableLoadMore(false);
        } else {
            sml.setEnableLoadMore(true);
        }
        final LinearLayoutManager layoutManager = new LinearLayoutManager(me, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        View view = View.inflate(me, R.layout.layout_no_data_order, null);
        adapter.setEmptyView(view);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens TaocanInfoAty for the tapped package's way_id.
                jump(TaocanInfoAty.class, new JumpParameter().put("way_id", mList.get(position).getWay_id()));
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // The dialog's sign callback deletes the package at the position captured at press
                // time, by its way_id.
                new DeleteDialog(me, "tao", new DeleteDialog.SignListener() {
                    @Override
                    public void sign() {
                        HttpRequest.POST(me, LookPst.delWay, new Parameter()
                                        .add("token", token)
                                        .add("way_id", mList.get(position).getWay_id()),
                                new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        if (error == null) {

                                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                            // Delete success is matched against the literal "1".
                                            // On success the server message is shown and the list
                                            // is reloaded from the first page.
                                            if (map.get("code").equals("1")) {
                                                toast(map.get("message"));
                                                page = 1;
                                                initHttp();
                                            }

                                        }
                                    }
                                });

                    }
                }).show();
                // Returning true reports the long click as consumed.
                return true;
            }
        });
    }


    @Override
    public void setEvents() {

        // A refresh resets page to 1, so the reply replaces the list.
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

                // Increments before the request, so page 1 becomes a request for p=2; initHttp
                // undoes this if the request fails.
                page++;
                initHttp();

            }
        });

    }

    @OnClick({R.id.iv_back, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:                           //导游添加套餐
                /*开通导游身份判断*/
                if (Preferences.getInstance().getString(me, "daoyou", "daoyou").equals("1")) {
                    // Reached only when the stored daoyou value is "1". A value of "2" shows the
                    // in-review toast, and anything else, including a missing value (read as the
                    // default "daoyou"), asks the user to finish guide authentication.
                    jump(ComboAddAty1.class);
                } else if (Preferences.getInstance().getString(me, "daoyou", "daoyou").equals("2")) {
                    toast("您的信息正在认证中 ");
                } else {
                    toast("请完成导游认证");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
