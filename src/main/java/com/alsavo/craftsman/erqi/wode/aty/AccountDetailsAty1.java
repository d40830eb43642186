/*
 * A screen listing account detail entries in a vertical RecyclerView. initViews binds the views
 * and creates the backing list, and initDatas sends the token and page number. A successful reply
 * replaces the list contents. The adapter is built on the first successful reply and only notified
 * on later ones. The back icon closes the screen.
 */
package com.alsavo.craftsman.erqi.wode.aty;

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

@Layout(R.layout.aty_account_details1)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@DarkStatusBarTheme(false)
public class AccountDetailsAty1 extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Sent as the "p" parameter, starting at 1.
     */
    private int page = 1;
    /**
     * This one list instance is shared with the adapter, so refilling it and then notifying
     * updates the rows; assigning a new list here would cut that link.
     */
    private List<ZhangMingBean.DataBean> mList;
    DetailsAdapter adapter;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // Created before any request is sent, so the response callback can always clear it.
        mList = new ArrayList<>();
    }

    void initHttp() {
        HttpRequest.POST(me, AccountApi.accountDetail, new Parameter().add("token", token)
                .add("p", page + ""), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                // Failed requests return quietly, so the list stays as it was and no message is
                // shown.
                if (error != null) {
                    return;
                }
                ZhangMingBean zhangMingBean = new Gson().fromJson(response, ZhangMingBean.class);
                // Gson returns null for an empty reply, which is dropped here.
                if (zhangMingBean == null) {
                    return;
                }
                // Clearing before adding means each reply replaces the rows rather than appending
                // a page.
                mList.clear();
                mList.addAll(zhangMingBean.getData());
                // The first successful reply creates and attaches the adapter; later replies only
                // refresh it.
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

    public void initAdapter() {
        // The adapter receives the same mList reference that initHttp refills.
        adapter = new DetailsAdapter(R.layout.item_account_detial, mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);
    }

    /**
     * Both ids are routed here, but only the back icon acts, and a tap on the list view itself
     * does nothing.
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
