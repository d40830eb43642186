/*
 * Shows a pageable two-column grid of routes that can be filtered by car type, picked from a
 * dropdown list, and by search text. Every refresh, load-more, filter change or edit sets page and
 * the filter fields, then calls initHttp. initHttp posts them and merges the answer into
 * mGideList, the list the grid adapter displays. requestSeq drops answers that a newer request has
 * already replaced. The car types are fetched once in initDatas; their first entry is one the
 * client adds itself, and it clears the filter. Tapping a route opens the login screen when no
 * user is logged in, and the route's detail screen otherwise.
 */
package com.alsavo.craftsman.ui.aty;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.alsavo.craftsman.adapter.CarLeiAdapter;
import com.alsavo.craftsman.aty.login.LoginAty;
import com.alsavo.craftsman.aty.main.ScenicIntroAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.CarTypeBean;
import com.alsavo.craftsman.bean.GuideTaoCanBean;
import com.alsavo.craftsman.http.AccessPst;
import com.alsavo.craftsman.http.LookPst;
import com.alsavo.craftsman.uitl.Config;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@Layout(R.layout.aty_cities_recommended)
@DarkStatusBarTheme(true)
public class CitiesRecommendedAty extends BaseAty {
    /**
     * Filled by ButterKnife; the id-to-field mapping lives in the companion binding class.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    /**
     * Not annotated, so it is looked up by hand in initViews.
     */
    private TextView tv_quxiao;
    @BindView(R.id.et_input_hint1)
    EditText mEtInputHint;
    @BindView(R.id.tv_path)
    TextView mTvPath;
    @BindView(R.id.tv_budget)
    TextView mTvBudget;
    @BindView(R.id.rv_option)
    RecyclerView mRvOption;
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;
    @BindView(R.id.sml)
    SmartRefreshLayout mSml;
    @BindView(R.id.v_bg)
    View mVBg;
    private CarLeiAdapter adapter;
    /**
     * Car types shown in the dropdown. Index 0 is the entry added locally, and the click handler
     * treats it as "no car type filter".
     */
    private List<CarTypeBean.DataBean> mList2;
    private GuideTwoAdapter mGuideTwoAdapter;
    /**
     * The same list object is passed to the grid adapter. The code changes it in place and then
     * notifies the adapter; it never replaces the list.
     */
    private List<GuideTaoCanBean.DataBean> mGideList;
    /**
     * This field and the title field are sent with every route request; an empty string sends the
     * filter empty.
     */
    private String car_type="";
    private String star = "";
    private String guide_mid = "";
    private String title= "";
    /**
     * 1-based page number sent as "p". It is reset to 1 whenever the filters change, and rolled
     * back in onWayFailed.
     */
    private int page = 1;
    /**
     * Increased by each initHttp call. An answer is only applied when its captured number still
     * equals this one.
     */
    private int requestSeq = 0;
    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(me);
        tv_quxiao=findViewById(R.id.tv_quxiao);
        mList2=new ArrayList<>();
        mGideList=new ArrayList<>();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Moves the initial focus onto the back icon, away from the search field.
        mIvBack.setFocusable(true);
        mIvBack.requestFocus();
        mIvBack.setFocusableInTouchMode(true);
        mIvBack.requestFocusFromTouch();
        // The first route page and the car types are requested together; their answers may arrive
        // in either order.
        initHttp();
        HttpRequest.POST(me, AccessPst.carTypeStr,  new Parameter(),    new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (response != null) {
                    CarTypeBean carTypeBean = new Gson().fromJson(response, CarTypeBean.class);
                    CarTypeBean.DataBean dataBean=new CarTypeBean.DataBean();
                    dataBean.setCar_money("");
                    dataBean.setCar_name("全部");
                    // This id is never sent, because choosing position 0 sets car_type to an empty
                    // string.
                    dataBean.setCar_type_id("111");
                    mList2.add(dataBean);
                    mList2.addAll(carTypeBean.getData());
                } else {
                    toast("请求失败!");
                }
                // The adapter is created even after a failed request, so the dropdown exists,
                // possibly holding no entries.
                if (adapter == null) {
                    initCarAdapter();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    void  initHttp(){
        final int seq = ++requestSeq;
        HttpRequest.POST(me, LookPst.wayListStr,  new Parameter().add("token", token ).add("car_type", car_type).add("star", star )
                        .add("p", "" + page) .add("guide_mid", "")  .add("title", title),    new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // Drops stale answers. For example, typing "a" then "ab" sends requests 1
                        // and 2; if answer 1 arrives after request 2 was sent, requestSeq is 2 and
                        // answer 1 is ignored.
                        if (seq != requestSeq) {
                            return;
                        }
                        if(error == null){
                            Log.e("wayListStr",response);
                            // The code field is read from a flat key/value map of the response,
                            // and it must be present, because equals is called on it. The full
                            // bean is only parsed when "data" is non-empty.
                            Map<String,String>  map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map.get("code").equals(SuccessCode)) {
                                // The first page replaces the list. It is cleared and the adapter
                                // notified before parsing, so an empty result leaves the grid
                                // empty.
                                if (page == 1) {
                                    mGideList.clear();
                                    if (mGuideTwoAdapter != null)
                                        mGuideTwoAdapter.notifyDataSetChanged();
                                    if (!isEmpty(map.get("data"))) {
                                        GuideTaoCanBean guideTaoCanBean = new Gson().fromJson(response, GuideTaoCanBean.class);
                                        if (guideTaoCanBean.getData() != null) {
                                            mGideList.addAll(guideTaoCanBean.getData())  ;
                                            if (mGuideTwoAdapter == null)
                                                initAdapter();
                                            else
                                                mGuideTwoAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    // A later page may come back empty, or follow an empty first
                                    // page that created no adapter.
                                    List<GuideTaoCanBean.DataBean> data = isEmpty(map.get("data")) ? null : new Gson().fromJson(response,GuideTaoCanBean.class).getData();
                                    if (data != null)
                                        mGideList.addAll(data);
                                    if (mGuideTwoAdapter == null)
                                        initAdapter();
                                    else
                                        mGuideTwoAdapter.notifyDataSetChanged();
                                }
                                // Both indicators are finished, because either a refresh or a
                                // load-more may have started this request. Example: page 3
                                // returning 5 rows gives 25 items; 25 >= 30 is false, so load-more
                                // turns off.
                                if (mSml != null) {
                                    mSml.finishRefresh();
                                    mSml.finishLoadMore();
                                    // Set after each answer: every page but a short last one is 10
                                    // long, so a short page disables load-more.
                                    mSml.setEnableLoadMore(mGideList.size() >= 10 * page);
                                }
                            } else {
                                onWayFailed();
                            }
                        } else {
                            onWayFailed();
                        }

                    }
                });
    }

    /**
     * Rolls back the page so the next load-more asks again for the page that failed. For example,
     * a failed page 3 sets page to 2, and the next load-more requests 3 again. Page 1 stays 1.
     */
    private void onWayFailed() {
        toast("请求失败!");
        if (page > 1) {
            page--;
        }
        if (mSml != null) {
            mSml.finishRefresh();
            mSml.finishLoadMore();
        }
    }
    /**
     * The click position indexes mGideList directly, which works because the adapter shows that
     * same list.
     */
    void initAdapter(){
        mGuideTwoAdapter = new GuideTwoAdapter(R.layout.item_jinddian, mGideList);
        mRvCity.setLayoutManager(  new GridLayoutManager(me,2));
        mRvCity.setAdapter(mGuideTwoAdapter);
        mGuideTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A logged-out user is sent to login rather than to the detail screen.
                if(!Config.isLogin()){
                    jump(LoginAty.class);
                }else {
                    jump(ScenicIntroAty.class ,new JumpParameter() .put("wayData", mGideList.get( position)).put("dingzhi","dingzhi"));

                }
            }
        });
    }

    /**
     * Builds the vertical dropdown of car types over mList2.
     */
    void  initCarAdapter(){
        adapter = new CarLeiAdapter ( R.layout.item_select_car,  mList2);
        mRvOption.setLayoutManager(  new LinearLayoutManager(me, LinearLayoutManager.VERTICAL,false));
        mRvOption.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a type closes the dropdown and restarts paging at page 1. Position 0
                // clears the filter; any other position sends that type's id.
                mTvPath.setText((mList2.get(position).getCar_name()));
                mVBg.setVisibility(View.GONE);
                mRvOption.setVisibility(View.GONE);
                mTvPath.setSelected(false);
                mTvPath.setTextColor(getResources().getColor(R.color.black));
                page = 1;
                if(position==0){
                    car_type="";
                    initHttp();
                }else{
                    car_type=mList2.get(position).getCar_type_id();
                    initHttp();
                }

            }
        });
    }
    @Override
    public void setEvents() {
        // Clears the search. The setText call normally also fires afterTextChanged below, which
        // resets page and requests again; requestSeq keeps only the later answer.
        tv_quxiao.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                title="";
                mEtInputHint.setText(title);
                initHttp();
            }
        });
            mSml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts from page 1, so the answer replaces the list.
                page = 1;
                initHttp();
            }
        });
        mSml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page, which is appended. onWayFailed undoes this increment if
                // the request fails.
                page = page + 1;
                initHttp();
            }
        });
        mEtInputHint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {

            }
            @Override public void onTextChanged(CharSequence s, int start, int before,int count) {

            }
            @Override public void afterTextChanged(Editable s) {


                // Every edit resets paging and sends a request with the trimmed text; blank text
                // clears the title filter.
                page = 1;
                if (!mEtInputHint.getText().toString().trim().equals("")) {
                    title = mEtInputHint.getText().toString().trim();
                    initHttp();
                }else{
                    title="";
                    initHttp();
                }
            }
        });
    }

    /**
     * Handles the back icon, the dim backdrop and the car type header, as wired by the binding
     * class.
     */
    @OnClick({R.id.iv_back, R.id.v_bg, R.id.tv_path})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_path:
                // The header's selected state acts as the open flag: tapping opens the dropdown
                // when it is closed and closes it when it is open. Opening also deselects the
                // budget header.
                if (!mTvPath.isSelected()) {
                    mTvBudget.setSelected(false);
                    mTvPath.setSelected(true);
                    isShowOption(true);
                } else
                    isShowOption(false);
                break;

            case R.id.v_bg:

                isShowOption(false);
                break;

        }
    }

    /**
     * Shows or hides the dropdown together with its backdrop; tapping the backdrop calls this with
     * false. The header colour marks the open state.
     */
    private void isShowOption(boolean show) {

        if (show) {

            mVBg.setVisibility(View.VISIBLE);
            mRvOption.setVisibility(View.VISIBLE);
            mTvPath.setSelected(true);
            mTvPath.setTextColor(getResources().getColor(R.color.aty_back));
        } else {
            mTvPath.setSelected(false);
            mTvPath.setTextColor(getResources().getColor(R.color.black));
            mRvOption.setVisibility(View.GONE);
            mVBg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views here as well as in initViews.
        ButterKnife.bind(this);
    }
}
