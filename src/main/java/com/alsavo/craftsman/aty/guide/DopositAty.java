/*
 * Shows a paged deposit list under a header that holds a balance passed in by the caller, and
 * links to an explanation screen and a chat. initViews finds the list and inflates the header,
 * initDatas fills the balance and requests page 1, and the refresh layout's listeners change page
 * before each call to initHttp. Every response writes into the one shared mList; the adapter is
 * created over that list on the first success and is only notified after that.
 */
package com.alsavo.craftsman.aty.guide;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.BaoZhengMingBean;
import com.alsavo.craftsman.http.AccountApi;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 保证金
 */
@Layout(R.layout.aty_doposit)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class DopositAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;
    @BindView(R.id.fuwu)
    TextView fuwu;
    @BindView(R.id.tv_baozhengjin)
    TextView tvBaozhengjin;
    /**
     * rv and tvYue are looked up by hand; tvYue lives in the header layout, not in the activity
     * layout.
     */
    RecyclerView rv;
    TextView tvYue;

    /**
     * One-based number of the page being requested. Load-more raises it before the call and a
     * rejected call lowers it back.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter. It is changed in place and then notified, never
     * replaced.
     */
    private List<BaoZhengMingBean.DataBean> mList;
    DepositAdapter adapter;
    /**
     * Header view, inflated once and attached whenever an adapter is created.
     */
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);

        mList = new ArrayList<>();

        rv = findViewById(R.id.rv);

        // Inflated with a null parent so it can be added to the adapter as a header later.
        view = View.inflate(me, R.layout.item_baozheng_head, null);
        tvYue = view.findViewById(R.id.tv_yue);

    }

    /**
     * Posts the token and the current page; the listener uses page to decide whether to replace or
     * append.
     */
    void initHttp() {
        HttpRequest.POST(me, AccountApi.assureList,
                new Parameter()
                        .add("token", token)
                        .add("p", String.valueOf(page))
                ,
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // Both indicators are stopped whatever the outcome, so neither spinner
                        // stays on. sml is checked for null because unbinding clears it.
                        if (sml != null) {
                            sml.finishRefresh();
                            sml.finishLoadMore();
                        }
                        if (error == null) {
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            // A response without a code field changes nothing, not even page.
                            if (map.get("code") != null) {
                                if (map.get("code").equals("1")) {
                                    // Page 1, from the first load or a pull-to-refresh, replaces
                                    // the list; any later page appends to it.
                                    if (page == 1) {
                                        Gson gson = new Gson();
                                        BaoZhengMingBean bean = gson.fromJson(response, BaoZhengMingBean.class);
                                        mList.clear();
                                        mList.addAll(bean.getData());
                                        // The adapter is built only on the first successful
                                        // response, so rv has no adapter until then.
                                        if (adapter == null) {
                                            initAdapter();
                                        } else {
                                            adapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        Gson gson = new Gson();
                                        BaoZhengMingBean bean = gson.fromJson(response, BaoZhengMingBean.class);
                                        List<BaoZhengMingBean.DataBean> list = bean.getData();
                                        mList.addAll(list);
                                        if (adapter == null) {
                                            initAdapter();
                                        } else {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                } else if (page > 1) {
                                    // A non-success code rolls back the load-more increment. At
                                    // page 3 a rejected reply sets page to 2, so the next
                                    // load-more asks for 3 again. Page 1 never drops below 1.
                                    page--;
                                }
                            }
                        } else if (page > 1) {
                            // A network error rolls back the page in the same way.
                            page--;
                        }
                    }
                });
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        if (parameter != null) {
            // The balance is shown as given, through toString, and only when the caller passed
            // baojine. tvYue comes from the header inflated in initViews, so that must have run
            // first.
            if (parameter.get("baojine") != null) {
                String baojine = parameter.get("baojine").toString();
                tvYue.setText(baojine);
            }
        }
        // Starts the first load at page 1; setEvents does not start any request itself.
        initHttp();
    }

    /**
     * Called lazily from initHttp's first success; puts rv in a vertical list over mList and
     * attaches the header.
     */
    private void initAdapter() {
        //适配
        adapter = new DepositAdapter(R.layout.item_doposit, mList);
        LinearLayoutManager llm = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(llm);
        rv.setAdapter(adapter);
        adapter.setHeaderView(view);
        // setHeaderAndEmpty(true) is passed only when the first result is empty. A list that
        // becomes empty later does not call it again.
        if (mList.size() == 0) {
            adapter.setHeaderAndEmpty(true);
        }
    }

    @Override
    public void setEvents() {
        // Load-more raises page first, so initHttp fetches the next page and appends it.
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                initHttp();
            }
        });
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets page to 1, which makes initHttp clear and refill mList.
                page = 1;
                initHttp();
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.tv_shuoming, R.id.tv_baozhengjin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shuoming:
                // Opens DopositDetailsAty, which shows the deposit explanation text.
                jump(DopositDetailsAty.class);
                break;
            case R.id.tv_baozhengjin:
                // Starts a SobotApi chat session whose Information carries only an app key.
                Information info = new Information();
                info.setAppkey("YOUR_SOBOT_APP_KEY");
                SobotApi.startSobotChat(me, info);
                break;
        }
    }
}
