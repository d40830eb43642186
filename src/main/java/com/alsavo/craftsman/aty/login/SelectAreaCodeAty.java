/*
 * Lets the user pick a country phone code and returns it to the screen that opened it. initViews
 * creates an empty list, and initDatas calls initHttp, which posts for the country list. On code
 * "1" it refills that list and either builds the adapter on the first load or refreshes it.
 * Tapping a row returns the country's phone code under "hao" and closes the screen; the back
 * button closes it without a result.
 */
package com.alsavo.craftsman.aty.login;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.GsonBuilder;
import com.kongzue.baseframework.interfaces.DarkNavigationBarTheme;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.SelectAreaCodeBean;
import com.alsavo.craftsman.http.AccessPst;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.uitl.NullStringEmptyTypeAdapterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Layout(R.layout.aty_select_area_code)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(true)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class SelectAreaCodeAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * The same list object is handed to the adapter, so refilling it in place plus
     * notifyDataSetChanged is enough to refresh the rows.
     */
    private List<SelectAreaCodeBean.DataBean> mList;
    /**
     * Stays null until the first successful reply; initHttp uses that to choose between creating
     * and refreshing the adapter.
     */
    private SelectAreaAdapter adapter;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);

        // Created here rather than on each reply, so the adapter keeps pointing at a list that
        // later replies only clear and refill.
        mList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter parameter) {

        initHttp();
    }

    void initHttp() {
        HttpRequest.POST(me, AccessPst.getCountry, new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    // The reply is first read as a flat map only to check code and message; the
                    // full list is parsed separately below.
                    Map<String, String> mapData = JSONUtils.parseKeyAndValueToMap(response);
                    if (mapData == null) {
                        return;
                    }
                    if (mapData.get("code") == null) {
                        return;
                    }
                    if (mapData.get("code").equals("1")) {
                        // The type adapter factory is registered on this Gson instance only, so it
                        // affects just this parse of SelectAreaCodeBean.
                        SelectAreaCodeBean bean = new GsonBuilder()
                                .registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>())
                                .create()
                                .fromJson(response, SelectAreaCodeBean.class);
                        // Clear then addAll replaces the previous entries, so repeated loads do
                        // not duplicate countries.
                        mList.clear();
                        mList.addAll(bean.getData());
                        if (adapter == null) {
                            initAdapter();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        toast(mapData.get("message"));
                    }
                } else {
                    toast("请求失败");
                    Log.e("请求失败", error.toString());
                }
            }
        });
    }


    void initAdapter() {
        adapter = new SelectAreaAdapter(R.layout.item_select_area, mList);
        // The layout manager is set only when the adapter is first created, which is why the list
        // stays blank until a successful reply.
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The key "hao" matches what RegisterAty reads in its jump response listener;
                // position indexes mList, the list the adapter displays.
                setResponse(new JumpParameter().put("hao",mList.get(position).getCountry_phone()));
                finish();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
