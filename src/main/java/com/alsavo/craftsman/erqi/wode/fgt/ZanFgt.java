/*
 * Shows one list fetched in a single request. initViews sets up a vertical RecyclerView with a
 * ZanAdapter, initDatas posts the token and type 1 to the goodAndLike endpoint and fills the
 * adapter with the parsed rows, and setEvents opens PersionAty when a row's head image is tapped.
 * initViews creates the adapter field that both later steps use, so it must run first.
 */
package com.alsavo.craftsman.erqi.wode.fgt;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.erqi.adapter_erqi.ZanAdapter;
import com.alsavo.craftsman.erqi.wode.aty.PersionAty;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Layout(R.layout.fgt_zan)
public class ZanFgt extends BaseFgt {

    public static ZanFgt newInstance() {

        Bundle args = new Bundle();
        ZanFgt fragment = new ZanFgt();
        fragment.setArguments(args);
        return fragment;
    }

    private RecyclerView recy;
    ZanAdapter zanAdapter;
    @Override
    public void initViews() {
        recy = (RecyclerView) findViewById(R.id.recy);

        LinearLayoutManager manager = new LinearLayoutManager(me);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        zanAdapter = new ZanAdapter(R.layout.item_zan);
        recy.setAdapter(zanAdapter);
    }

    @Override
    public void initDatas() {
        http();
    }

    private void http() {
        HttpRequest.POST(me, goodAndLike,
                new Parameter().add("token", token).add("type",1),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            // Rows are replaced only when the call returns no error and the
                            // response's code is "1"; any other outcome leaves the list as it was,
                            // with no retry or message.
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if(map.get("code").equals("1")){
                                ArrayList<Map<String, String>> list = JSONUtils.parseKeyAndValueToMapList(map.get("data"));
                                // setNewData replaces the whole list, so each call to http shows
                                // only the latest result.
                                zanAdapter.setNewData(list);
                            }
                        }
                    }
                });
    }



    @Override
    public void setEvents() {
        zanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.iv_head){
                    List<Map<String, String>> data = zanAdapter.getData();
                    // Each row keeps a nested JSON string under "infos"; its "id" is parsed out
                    // and passed to PersionAty as "g_id".
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(data.get(position).get("infos"));
                    jump(PersionAty.class, new JumpParameter()
                            .put("g_id",map.get("id")));
                }
            }
        });
    }
}
