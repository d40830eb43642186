/*
 * Shows a server-provided list of tags, lets the user toggle them and returns the selected ones to
 * the caller. initDatas posts to the tag endpoint, appends the parsed entries to daoList and
 * builds the adapter on the first response. Item clicks flip an entry's state flag and keep the
 * tags list in step with it. The commit button puts tags under the "tags" key of the result and
 * finishes.
 */
package com.alsavo.craftsman.aty.login;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.alsavo.craftsman.bean.forum.TagBean;
import com.alsavo.craftsman.http.AccessPst;

import java.util.ArrayList;
import java.util.List;

/***
 * 标签选择
 */

@DarkStatusBarTheme(false)
@Layout(R.layout.aty_select_lable)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class SelectLableAty extends BaseAty implements View.OnClickListener {

    private RecyclerView rv_select_lable;

    /**
     * Backing list handed to the adapter by reference, so appending to it and notifying the
     * adapter is enough to refresh the rows.
     */
    private List<TagBean.DataBean> daoList;
    private ImageView iv_back;
    private TextView tv_commit;
    SelectlableAdapter adapter;
    /**
     * Selected entries in click order; they are the same objects held in daoList, and removal
     * matches them with equals.
     */
    ArrayList<TagBean.DataBean> tags;

    @Override
    public void initViews() {
        super.initViews();

        rv_select_lable = (RecyclerView) findViewById(R.id.rv_select_lable);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        // Both lists are created here because the request callback and the item click handler use
        // them without null checks.
        daoList = new ArrayList<>();
        tags = new ArrayList<>();

    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        HttpRequest.POST(me, AccessPst.tagStr, new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    TagBean mGetHavaCouriers = new Gson().fromJson(response, TagBean.class);
                    daoList.addAll(mGetHavaCouriers.getData());
                } else {
                    toast("请连接网络");
                }
                // The adapter is built even when the request failed, so an empty list is still
                // attached; any later response only needs a notify.
                if (adapter == null) {
                    initSelectLableAdapter();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    private void initSelectLableAdapter() {
        adapter = new SelectlableAdapter(R.layout.item_select_lable, daoList);
        LinearLayoutManager manager = new LinearLayoutManager(me, OrientationHelper.VERTICAL, false);
        rv_select_lable.setLayoutManager(manager);
        rv_select_lable.setAdapter(adapter);
        //点击监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击改变当前 变量值
                if (daoList.get(position).isState()) {
                    daoList.get(position).setState(false);
                    tags.remove(daoList.get(position));
                } else {
                    daoList.get(position).setState(true);
                    tags.add(daoList.get(position));
                }
                // Redraws only the clicked row, so convert picks up the new check icon.
                adapter.notifyItemChanged(position);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:

                Log.e("tags11", tags.size() + tags.toString());
                // Only this path sets a response; leaving through the back icon returns no tags.
                setResponse(new JumpParameter().put("tags", tags));
                finish();
                break;
        }
    }
}
