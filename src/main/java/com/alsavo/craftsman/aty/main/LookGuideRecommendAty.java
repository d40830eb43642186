/*
 * Shows a paged, pull-to-refresh list of packages for one guide id, fetched from the server with a
 * POST request. initDatas chooses the guide id and calls initHttp, which posts the current page
 * number. A page-1 response replaces the contents of mList, and any later page is appended to it.
 * The adapter is created once, on the first page-1 response that carries data. Refresh sets page
 * to 1 and load-more raises it by one, while onRequestFailed undoes that raise; tapping a row
 * opens a detail screen with its way_id, and the add button opens a screen for adding a package.
 */
package com.alsavo.craftsman.aty.main;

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
import com.alsavo.craftsman.aty.guide.ComboAddAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.GuideTaoCanBean;
import com.alsavo.craftsman.erqi.shouye.aty.TaocanInfoAty;
import com.alsavo.craftsman.http.LookPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@DarkStatusBarTheme(false)
@Layout(R.layout.aty_guide_recommend)
@NavigationBarBackgroundColor(r = 0,g = 0,b = 0,a = 0)
public class LookGuideRecommendAty extends BaseAty {
    /**
     * These fields are filled by the generated binding class and stay null until bind runs, so no
     * view code may run before that.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    /**
     * This list is shared with RecommendAdapter, which is built over this same instance, so
     * in-place clear and addAll plus notifyDataSetChanged update the rows without a new adapter.
     */
    private List<GuideTaoCanBean.DataBean> mList;
    /**
     * The 1-based page number is sent as "p", and callers must set it before calling initHttp.
     */
    private int page = 1;
    private String car_type = "";
    private String star = "";

    RecommendAdapter adapter;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // The list must exist before any response arrives, because initHttp clears it and appends
        // to it.
        mList = new ArrayList<GuideTaoCanBean.DataBean>();

    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // The "guide_mid" jump parameter wins, and the value stored in user info is the fallback;
        // if neither is present, m_id keeps whatever value it already had.
        if(getParameter() != null) {
            if (getParameter().get("guide_mid") != null) {
                m_id = getParameter().get("guide_mid").toString();
            } else if (application.getUserInfo().get("guide_mid") != null) {
                m_id = application.getUserInfo().get("guide_mid");
            }
        }else {
            if (application.getUserInfo().get("guide_mid") != null) {
                m_id = application.getUserInfo().get("guide_mid");
            }
        }
        initHttp();

    }
    void initHttp(){
        HttpRequest.POST(me, LookPst.wayListStr,new Parameter().add("token",token).add("car_type",car_type).add("star",star).add("p",page+"").add("guide_mid",m_id), new ResponseListener() {
            @Override
            public void onResponse(String s, Exception e) {
                if (e == null) {
                    Log.e("wayListStr", s);
                    Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(s);
                    // A reply whose code differs from SuccessCode takes the same failure path as a
                    // network error, which rolls back page.
                    if (stringMap.get("code").equals(SuccessCode)) {


                        // Page 1 means a first load or a refresh, so the list is cleared and
                        // notified at once; stale rows then vanish even when the new reply has no
                        // data.
                        if (page==1){/*下拉刷新*/
                            mList.clear();
                            if (adapter != null){
                                adapter.notifyDataSetChanged();
                            }
                            // The body is parsed into beans only when its "data" value is
                            // non-empty; otherwise the list stays empty and rv keeps its current
                            // visibility.
                            if (!isEmpty(stringMap.get("data"))){
                                GuideTaoCanBean guideTaoCanBean = new Gson().fromJson(s, GuideTaoCanBean.class);
                                if (guideTaoCanBean.getData()!=null){/*数据不为null*/
                                    mList.addAll(guideTaoCanBean.getData());
                                    rv.setVisibility(View.VISIBLE);
                                    // The adapter is built lazily here, so initAdapter runs only
                                    // for the first page-1 reply that has data; later refreshes
                                    // reuse it.
                                    if (adapter == null){
                                        initAdapter();
                                    }else {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }

                        }else {/*上拉加载*/
                            // A load-more reply is appended after the existing rows, and a null
                            // data list leaves mList unchanged with page still raised.
                            GuideTaoCanBean bean = new Gson().fromJson(s, GuideTaoCanBean.class);
                            List<GuideTaoCanBean.DataBean> data = bean.getData();
                            if (data != null){
                                mList.addAll(data);
                            }
                            if (adapter != null){
                                adapter.notifyDataSetChanged();
                            }
                        }


                        // Both finish calls are made because the same response path serves refresh
                        // and load-more; the null check covers the binding clearing sml on unbind.
                        if (sml!=null){
                            sml.finishRefresh();
                            sml.finishLoadMore();
                        }



                    } else {
                        onRequestFailed();
                    }

                } else {
                    onRequestFailed();
                }
            }
        });

    }
    /**
     * This rolls back the raise made by load-more so the same page is requested again: a failed
     * load of page 3 leaves page at 2, while a failed page 1 stays at 1.
     */
    private void onRequestFailed(){
        if (page > 1){
            page--;
        }
        if (sml != null){
            sml.finishRefresh();
            sml.finishLoadMore();
        }
    }
    public void  initAdapter(){
        adapter = new RecommendAdapter(R.layout.item_dao_taocan,mList);
        // Load-more is decided only once, when the adapter is built: a first page of 4 or fewer
        // items disables it (3 items gives off), and 5 or more enable it.
        if(mList.size()<=4){
            sml.setEnableLoadMore( false);
        }else {
            sml.setEnableLoadMore(true);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList directly, which is valid because the adapter displays
                // that same list.
                jump(TaocanInfoAty.class,new JumpParameter().put("way_id",mList.get(position).getWay_id()));
            }
        });
    }

    @Override
    public void setEvents() {
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes initHttp take its clear-and-replace branch.
                page = 1;
               initHttp();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request is sent, so for example a page of 2
                // sends 3.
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
            case R.id.tv_add:
                jump(ComboAddAty.class);
                break;
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
