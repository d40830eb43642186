/*
 * Shows a paged, two-column grid of guides fetched from the guide endpoint. The grid can be
 * filtered by a typed city name and by a car type picked from a drop-down list, which is loaded
 * once from the car-type endpoint. Every filter change, pull-to-refresh and load-more calls
 * initHttp, which reads the shared page, city_name and car_type fields; requestSeq lets only the
 * newest response be applied. A page-1 response replaces mGideList and later pages append to it;
 * the grid adapter is created on the first response that reaches it and only notified after that.
 * The lists and tv_quxiao set up in initViews are used by setEvents and initDatas, so initViews
 * has to have run first.
 */
package com.alsavo.craftsman.aty.guide;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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
import com.alsavo.craftsman.aty.mine.GuideDetailsAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.CarTypeBean;
import com.alsavo.craftsman.bean.GuideDingZhiBean;
import com.alsavo.craftsman.http.AccessPst;
import com.alsavo.craftsman.uitl.Config;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 定制
 */
@DarkStatusBarTheme(false)
@Layout(R.layout.aty_customized)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class CustomizedAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_input_hint)
    EditText etInputHint;
    @BindView(R.id.tv_path)
    TextView tvPath;
    @BindView(R.id.rv_option)
    RecyclerView rvOption;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.v_bg)
    View vBg;
    @BindView(R.id.sml)
    SmartRefreshLayout mSml;

    private TextView tv_quxiao;
    private GuideTwoAdapter mGuideTwoAdapter;
    /**
     * Backing list of the grid adapter. The adapter receives this same list, so it is cleared and
     * appended in place and never replaced.
     */
    private List<GuideDingZhiBean.DataBean> mGideList;
    private CarLeiAdapter adapter;
    /**
     * Car types for the drop-down. Index 0 is the all-types entry added locally, so each server
     * entry sits one position later than in the response.
     */
    private List<CarTypeBean.DataBean> mList2;


    /**
     * An empty string means no car type was chosen; the value is sent as-is with every guide
     * request.
     */
    private String car_type = "";
    private String city_name = "";
    /**
     * Page number, starting at 1, sent as p. Every filter change and refresh resets it to 1,
     * load-more raises it, and onGuideFailed steps it back.
     */
    private int page = 1;
    private String type = "";
    /**
     * Counter of guide requests. Each initHttp call takes the next value, and a response whose
     * value is older is dropped.
     */
    private int requestSeq = 0;


    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        tv_quxiao = findViewById(R.id.tv_quxiao);
        mList2 = new ArrayList<>();
        mGideList = new ArrayList<>();
        // The type parameter is optional. Without it, type stays empty and is still sent.
        if (getParameter() != null) {
            if (getParameter().get("type") != null) {
                type = getParameter().get("type").toString();
            }
        }
    }


    @Override
    public void setEvents() {
        mSml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initHttp();
            }
        });
        mSml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request is made. If the request fails,
                // onGuideFailed undoes the step, so the next load-more asks for the same page
                // again.
                page++;
                initHttp();
            }
        });


        etInputHint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts from page 1, including one that clears the box, so typing
                // three characters sends three requests and requestSeq keeps only the last result.
                page = 1;
                // Blank or whitespace-only input is sent as an empty city_name; any other input is
                // sent trimmed.
                if (!etInputHint.getText().toString().trim().equals("")) {
                    city_name = etInputHint.getText().toString().trim();
                    initHttp();
                } else {
                    city_name = "";
                    initHttp();
                }
            }
        });

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText also runs the text watcher above, which resets page to 1 and sends a
                // request. The extra initHttp here raises requestSeq again, so only the later of
                // the two responses is applied.
                city_name = "";
                etInputHint.setText("");
                initHttp();
            }
        });

    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // The guide list and the car-type list are requested side by side, and neither request
        // waits for the other.
        initHttp();
        HttpRequest.POST(me, AccessPst.carTypeStr, new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (response != null) {
                    Gson gson = new Gson();
                    CarTypeBean carTypeBean = gson.fromJson(response, CarTypeBean.class);

                        // The all-types entry goes first, ahead of the server entries. Its id is
                        // never sent, because the click handler maps position 0 to an empty
                        // car_type.
                        CarTypeBean.DataBean dataBean = new CarTypeBean.DataBean();
                        dataBean.setCar_money("");
                        dataBean.setCar_name("全部");
                        dataBean.setCar_type_id("1");
                        mList2.add(dataBean);
                        mList2.addAll(carTypeBean.getData());

                } else {
                    toast("请求失败!");
                }
                // The car adapter is created even when the request fails, so the drop-down exists
                // with whatever mList2 holds.
                if (adapter == null) {
                    initCarAdapter();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    void initHttp() {

        // Example: a response for seq 3 is ignored once a filter change has sent seq 4, so a slow,
        // stale page cannot overwrite newer results.
        final int seq = ++requestSeq;
        HttpRequest.POST(me, AccessPst.guideStr,
                new Parameter()
                        .add("token", token)
                        .add("type", type)
                        .add("p", page + "")
                        .add("city_name", city_name)
                        .add("car_type", car_type),
                new ResponseListener() {
            @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (seq != requestSeq) {
                            return;
                        }
                        if (error == null) {
                            Log.e("guideStr", response);
                            Map<String, String> maps = JSONUtils.parseKeyAndValueToMap(response);

                            // Only the success code goes on. Any other code goes through
                            // onGuideFailed, the same way a network error does.
                            if (maps.get("code").equals(SuccessCode)) {
                                // On page 1 the list is emptied and the adapter notified at once,
                                // so a new filter with no results shows an empty grid instead of
                                // the old items.
                                if (page == 1) {
                                    mGideList.clear();
                                    if (mGuideTwoAdapter != null) {
                                        mGuideTwoAdapter.notifyDataSetChanged();
                                    }
                                    // An empty data field leaves the list empty and creates no
                                    // adapter, so the grid may still have none after this branch.
                                    if (!isEmpty(maps.get("data"))) {  //主要是否为空类型判断，要不然会报错

                                        Gson gson = new Gson();   //创建Gson对象

                                        //Gson解析
                                        GuideDingZhiBean stateBean = gson.fromJson(response, GuideDingZhiBean.class);
                                        if (stateBean.getData() != null) {
                                            mGideList.addAll(stateBean.getData());
                                            if (null == mGuideTwoAdapter) {
                                                initAdapter();
                                            } else {
                                                mGuideTwoAdapter.notifyDataSetChanged();
                                            }
                                        }

                                    }
                                } else {
                                    Gson gson = new Gson();   //创建Gson对象

                                    //Gson解析
                                    // A later page may come back empty, or follow an empty first
                                    // page that created no adapter.
                                    List<GuideDingZhiBean.DataBean> list = isEmpty(maps.get("data")) ? null : gson.fromJson(response, GuideDingZhiBean.class).getData();
                                    if (list != null) {
                                        mGideList.addAll(list);
                                    }
                                    // Unlike on page 1, the adapter is created or notified here
                                    // even when nothing was added.
                                    if (mGuideTwoAdapter == null) {
                                        initAdapter();
                                    } else {
                                        mGuideTwoAdapter.notifyDataSetChanged();
                                    }
                                }
                                // The refresh and load-more indicators are finished here on
                                // success, and in onGuideFailed otherwise.
                                if (mSml != null) {
                                    mSml.finishRefresh();
                                    mSml.finishLoadMore();
                                }

                            } else {
                                onGuideFailed();
                            }
                        } else {
                            onGuideFailed();
                        }
                    }
                });
    }

    /**
     * Undoes a load-more step: a failed page 3 goes back to 2, while page 1 stays at 1. Both
     * indicators are finished because either one may be running.
     */
    private void onGuideFailed() {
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
     * Load-more is turned on only when the list holds at least 6 items at the moment the adapter
     * is created: 5 guides turn it off and 6 turn it on. This is the only place in the class that
     * switches it.
     */
    void initAdapter() {

        mGuideTwoAdapter = new GuideTwoAdapter(R.layout.item_main_dao, mGideList);
        rvCity.setLayoutManager(new GridLayoutManager(me, 2));
        rvCity.setAdapter(mGuideTwoAdapter);
        if (mGideList.size() < 6) {
            mSml.setEnableLoadMore(false);
        } else {
            mSml.setEnableLoadMore(true);
        }
        mGuideTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A user who is not logged in is sent to LoginAty. Otherwise the tapped guide's
                // g_mid is passed as m_id to GuideDetailsAty.
                if (!Config.isLogin()) {
                    jump(LoginAty.class);
                    return;
                }
                jump(GuideDetailsAty.class, new JumpParameter().put("m_id", mGideList.get(position).getG_mid()));
            }
        });
    }

    void initCarAdapter() {
        adapter = new CarLeiAdapter(R.layout.item_select_car, mList2);
        rvOption.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rvOption.setAdapter(adapter);
        // Picking an entry closes the drop-down, shows the entry's name in tvPath and reloads the
        // list from page 1. Position 0 clears the car-type filter.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvPath.setText(mList2.get(position).getCar_name());
                vBg.setVisibility(View.GONE);
                rvOption.setVisibility(View.GONE);
                tvPath.setSelected(false);
                tvPath.setTextColor(getResources().getColor(R.color.black));
                if (position == 0) {
                    car_type = "";
                } else {
                    car_type = mList2.get(position).getCar_type_id();
                }
                page = 1;
                initHttp();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * These three ids reach this method through the binding's click listeners. tvPath's selected
     * state serves as the flag that says whether the drop-down is open.
     */
    @OnClick({R.id.iv_back, R.id.tv_path, R.id.v_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_path:
                if (!tvPath.isSelected()) {
                    isShowOption(true);
                } else {
                    isShowOption(false);
                }
                break;
            case R.id.v_bg:
                isShowOption(false);
                break;
        }

    }

    /**
     * Opening or closing the drop-down changes the visibility of vBg and rvOption together.
     * tvPath's selected state and text color show which of the two states is current.
     */
    private void isShowOption(boolean isShow) {
        if (isShow) {
            vBg.setVisibility(View.VISIBLE);
            rvOption.setVisibility(View.VISIBLE);
            tvPath.setSelected(true);
            tvPath.setTextColor(getResources().getColor(R.color.aty_back));
        } else {
            rvOption.setVisibility(View.GONE);
            vBg.setVisibility(View.GONE);
            tvPath.setSelected(false);
            tvPath.setTextColor(getResources().getColor(R.color.black));
        }
    }
}
