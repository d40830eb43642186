/*
 * Lists guides in a two-column grid with pull-to-refresh and load-more paging. initViews binds
 * views and creates mGideList, and initDatas sends the first request. setEvents makes refresh
 * reset page to 1 and load-more increment it, each before calling initHttp again. The callback
 * parses the response into GuideDingZhiBean, replaces or appends the list, creates the adapter on
 * first data and stops both refresh indicators. The adapter and the click handler share mGideList,
 * and tapping a guide opens its details only for a logged-in user.
 */
package com.alsavo.craftsman.aty.main;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.login.LoginAty;
import com.alsavo.craftsman.aty.mine.GuideDetailsAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.GuideDingZhiBean;
import com.alsavo.craftsman.http.AccessPst;
import com.alsavo.craftsman.uitl.Config;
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
@Layout(R.layout.aty_guide)

public class GuideAty extends BaseAty {

    @BindView(R.id.iv_be_back)
    ImageView ivBeBack;
    @BindView(R.id.srl_guide)
    SmartRefreshLayout srlGuide;
    private RecyclerView rv_guide;
    private List<GuideDingZhiBean.DataBean> mGideList;

    @Override
    public void initViews() {
        super.initViews();
        // srlGuide must be bound here before setEvents attaches listeners to it, since neither
        // place checks for null.
        ButterKnife.bind(this);
        rv_guide = (RecyclerView) findViewById(R.id.rv_guide);
        mGideList = new ArrayList<>();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        initHttp();
    }

    /**
     * The current result page. It starts at 1, moves with refresh and load-more, and steps back
     * after a failed later page.
     */
    private int page = 1;

    void initHttp() {
        // type, city_name and car_type are always sent as empty strings. Only the token and page
        // vary between calls.
        HttpRequest.POST(me,
                AccessPst.guideStr,
                new Parameter()
                        .add("token", token)
                        .add("type", "")
                        .add("p", page + "")
                        .add("city_name", "")
                        .add("car_type", ""),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Log.e("guideStr", response);
                            Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(response);
                            // Only a success code updates the list.
                            if (stringMap.get("code").equals(SuccessCode)) {
                                if (page == 1) {
                                    // Clearing and notifying before parsing removes the old rows
                                    // even when the new first page brings no data.
                                    mGideList.clear();
                                    if (tourHorAdapter != null) {
                                        tourHorAdapter.notifyDataSetChanged();
                                    }
                                    // Parsing runs only when the data entry is non-empty. An empty
                                    // first page therefore leaves an empty list and, if none
                                    // exists yet, no adapter.
                                    if (!isEmpty(stringMap.get("data"))) {
                                        GuideDingZhiBean guideDingZhiBean = new Gson().fromJson(response, GuideDingZhiBean.class);
                                        if (guideDingZhiBean.getData() != null) {
                                            mGideList.addAll(guideDingZhiBean.getData());
                                            if (tourHorAdapter == null) {
                                                initGuideAdapter();
                                            } else {
                                                tourHorAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                } else {
                                    GuideDingZhiBean guideDingZhiBean = new Gson().fromJson(response, GuideDingZhiBean.class);
                                    List<GuideDingZhiBean.DataBean> data = guideDingZhiBean.getData();
                                    if (data != null) {
                                        mGideList.addAll(data);
                                    }
                                    // A later page can be the first to bring data when page 1 came
                                    // back empty, so the adapter may still need creating here.
                                    if (tourHorAdapter == null) {
                                        initGuideAdapter();
                                    } else {
                                        tourHorAdapter.notifyDataSetChanged();
                                    }
                                }
                                srlGuide.finishRefresh();
                                srlGuide.finishLoadMore();
                                // Returning here skips the rollback below. That rollback runs both
                                // for a transport error and for a non-success code.
                                return;
                            }
                        }
                        // A failed request does not advance the page.
                        if (page > 1) {
                            page--;
                        }
                        srlGuide.finishRefresh();
                        srlGuide.finishLoadMore();
                    }
                });
    }

    GuideAdapter tourHorAdapter;

    private void initGuideAdapter() {
        // The adapter holds mGideList itself, so clearing or appending to the list and then
        // calling notifyDataSetChanged is enough to update the grid.
        tourHorAdapter = new GuideAdapter(R.layout.item_main_dao, mGideList);
        GridLayoutManager manager = new GridLayoutManager(me, 2, GridLayoutManager.VERTICAL, false);
        rv_guide.setLayoutManager(manager);
        rv_guide.setAdapter(tourHorAdapter);
        tourHorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Users who are not logged in are sent to the login screen instead of the details.
                if (!Config.isLogin()) {
                    jump(LoginAty.class);
                    return;
                }
                // The tapped guide's g_mid is passed as m_id to GuideDetailsAty.
                jump(GuideDetailsAty.class, new JumpParameter().put("m_id", mGideList.get(position).getG_mid()));
            }
        });
    }


    @Override
    public void setEvents() {
        srlGuide.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initHttp();
            }
        });
        srlGuide.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                initHttp();
            }
        });
    }

    @OnClick(R.id.iv_be_back)
    public void onViewClicked(View view) {
        // Only iv_be_back is routed here by the click binding.
        switch (view.getId()) {
            case R.id.iv_be_back:
                finish();
                break;
        }
    }
}
