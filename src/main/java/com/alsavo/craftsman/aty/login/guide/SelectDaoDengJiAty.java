/*
 * Loads the guide grades from the server into a list where several can be checked, and returns
 * every checked grade to the page that opened this one. initViews finds the views and creates both
 * lists. initDatas then posts the request and, in its callback, fills mList and builds the adapter
 * over it. Each click flips one item's state flag and updates guideList to match, so guideList
 * always mirrors the checked items in the order they were checked.
 */
package com.alsavo.craftsman.aty.login.guide;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.alsavo.craftsman.bean.GuideDengJiBean;
import com.alsavo.craftsman.http.AccessPst;

import java.util.ArrayList;
import java.util.List;

/**
 * 导游等级
 */
@Layout(R.layout.aty_select_yuyan)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class SelectDaoDengJiAty extends BaseAty implements View.OnClickListener{

    private RecyclerView rv_select_yuyan;
    private TextView tv_commit;
    private ImageView iv_back;
    private SelectDaoDengjiAdapter adapter;
    private List<GuideDengJiBean.DataBean> mList;
    /**
     * An item is appended when its flag turns true and removed when its flag turns false, so the
     * same checked item never appears twice.
     */
    ArrayList<GuideDengJiBean.DataBean> guideList;

    @Override
    public void setEvents() {

    }

    @Override
    public void initViews() {
        super.initViews();
        rv_select_yuyan = findViewById(R.id.rv_select_yuyan);
        tv_commit = findViewById(R.id.tv_commit);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        mList = new ArrayList<>();
        guideList = new ArrayList<>();

    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {

        // Posts with no parameters. If the response is null, a toast shows and the adapter is
        // still created over the empty list.
        HttpRequest.POST(me, AccessPst.starStr, new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (response != null){
                    GuideDengJiBean bean = new Gson().fromJson(response, GuideDengJiBean.class);
                    mList.addAll(bean.getData());
                }else {
                    toast("请求失败!");
                }
                // The adapter is built only once; later responses just refresh it.
                if (adapter == null){
                    initSelectLableAdapter();
                }else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initSelectLableAdapter() {
        adapter = new SelectDaoDengjiAdapter(R.layout.item_select_lable, mList);
        LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv_select_yuyan.setLayoutManager(manager);
        rv_select_yuyan.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggle: a first click on position 2 sets its flag and appends it to guideList; a
                // second click clears the flag and removes that same entry.
                if (mList.get(position).isState()){
                    mList.get(position).setState(false);
                    guideList.remove(mList.get(position));
                }else {
                    mList.get(position).setState(true);
                    guideList.add(mList.get(position));
                }
                // Only the clicked row's flag changed, so only that row is rebound.
                adapter.notifyItemChanged(position);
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
                // Returns guideList under the key "guideList" and closes. The list is empty when
                // no grade is checked.
                setResponse(new JumpParameter().put("guideList", guideList));
                finish();
                break;
            default:
                break;
        }
    }
}
