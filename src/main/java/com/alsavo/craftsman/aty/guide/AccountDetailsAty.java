/*
 * Shows a scrolling list of account entries fetched from the server. initViews binds the views and
 * creates the backing list, and initDatas posts the token and page number. The response callback
 * refills that list. It builds the adapter on the first successful response and refreshes the
 * existing adapter after that. The adapter holds the same list object, so later refreshes only
 * change its contents.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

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
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.ZhangMingBean;
import com.alsavo.craftsman.http.AccountApi;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(false)
@Layout(R.layout.aty_account_details)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class AccountDetailsAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Sent as the "p" request parameter; it starts at 1 and nothing in this class changes it.
     */
    private int page = 1;
    /**
     * Created once in initViews and handed to the adapter, so it must be refilled in place rather
     * than replaced.
     */
    private List<ZhangMingBean.DataBean> mList;
    DetailsAdapter adapter;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        mList = new ArrayList<>();
    }

    void initHttp() {
        HttpRequest.POST(me, AccountApi.accountDetail,
                new Parameter().add("token", token).add("p", String.valueOf(page)),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // On a failed request the list and adapter stay as they were, and a
                        // short message is shown.
                        if (error != null) {
                            toast("请求失败!");
                            return;
                        }
                        ZhangMingBean zhangMingBean = new Gson().fromJson(response, ZhangMingBean.class);
                        // Cleared before refilling so a repeat load replaces the entries instead
                        // of adding them after the old ones.
                        mList.clear();
                        mList.addAll(zhangMingBean.getData());
                        // The adapter is created on the first successful response, which is also
                        // when the layout manager is attached; later responses only notify it.
                        if (adapter == null) {
                            initAdapter();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        initHttp();
    }

    @Override
    public void setEvents() {

    }

    public void initAdapter(){
        adapter = new DetailsAdapter(R.layout.item_account_detial, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
    }


    /**
     * Both ids are routed here, but only the back button acts, closing the screen.
     */
    @OnClick({R.id.iv_back, R.id.rv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rv:
                break;
        }
    }
}
