/*
 * Fetches the car grades from the server, shows them as a vertical list where exactly one can be
 * picked, and hands the pick back to the page that opened this one. initViews has to run before
 * initDatas, because the response callback appends to mList and attaches the adapter to the
 * RecyclerView found there. mList is the same list the adapter draws, so a changed state flag
 * shows on screen after a notify call. carList holds the picked item, and the confirm button
 * returns it.
 */
package com.alsavo.craftsman.aty.login.guide;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.alsavo.craftsman.bean.CarTypeBean;
import com.alsavo.craftsman.http.AccessPst;

import java.util.ArrayList;
import java.util.List;

/**
 * 汽车等级
 */
@Layout(R.layout.aty_select_yuyan)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class SelectCarDengJiAty extends BaseAty implements View.OnClickListener{

    private RecyclerView rv_select_yuyan;
    private TextView tv_commit;
    private TextView tv_center;
    private ImageView iv_back;
    private SelectCarDengjiAdapter adapter;
    /**
     * The adapter draws this list instance directly. Only the response callback fills it, and only
     * the click handler changes its items' state flags.
     */
    private List<CarTypeBean.DataBean> mList;
    /**
     * Holds at most one entry, because the click handler clears it before adding the clicked item.
     */
    ArrayList<CarTypeBean.DataBean> carList;

    @Override
    public void setEvents() {

    }

    @Override
    public void initViews() {
        super.initViews();
        rv_select_yuyan = findViewById(R.id.rv_select_yuyan);
        tv_commit = findViewById(R.id.tv_commit);
        tv_center = findViewById(R.id.tv_center);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        mList = new ArrayList<>();
        carList = new ArrayList<>();
        tv_center.setText("选择车辆等级");

    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {

        // Posts with an empty parameter set. On a null response the list stays empty, but the
        // adapter is still built below, so the page shows an empty list.
        HttpRequest.POST(me, AccessPst.carTypeStr, new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (response != null){
                    CarTypeBean bean = new Gson().fromJson(response, CarTypeBean.class);
                    mList.addAll(bean.getData());
                }else {
                    toast("请求失败!");
                }
                // The first response creates and attaches the adapter. Any later response only
                // refreshes the existing adapter.
                if (adapter == null){
                    initSelectLableAdapter();
                }else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initSelectLableAdapter() {
        adapter = new SelectCarDengjiAdapter(R.layout.item_select_lable, mList);
        LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv_select_yuyan.setLayoutManager(manager);
        rv_select_yuyan.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // single choice: only the clicked item stays selected
                for (int i = 0; i < mList.size(); i++) {
                    // With three grades and a click on position 1: carList is cleared, item 1 gets
                    // state true and becomes carList's only entry, and items 0 and 2 get false.
                    // Clicking a row that is already selected leaves it selected.
                    if (position == i) {
                        carList.clear();
                        mList.get(i).setState(true);
                        carList.add(mList.get(position));
                    } else {
                        mList.get(i).setState(false);
                    }

                }
                Log.e("mlist", "" + mList.size());
                // The whole list is refreshed because clearing other items' flags can change any
                // row, not just the clicked one.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Returns carList under the key "carList" and closes. The list is empty if nothing
                // was clicked.
                setResponse(new JumpParameter().put("carList", carList));
                finish();
                break;
            default:
                break;
        }
    }
}
