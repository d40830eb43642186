/*
 * A fragment that shows the user's favourites. initDatas makes a single unpaged POST to
 * goodAndLike with the token and type 2. A response with code "1" replaces the adapter rows. A tap
 * on a row reads its "type" and opens the matching detail screen, passing the row's type_id under
 * the key that screen expects. The screen has no refresh or paging, so the list changes only when
 * http() runs again.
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
import com.alsavo.craftsman.erqi.adapter_erqi.ShoucangAdapter;
import com.alsavo.craftsman.erqi.faxian.aty.TuijianInfoAty;
import com.alsavo.craftsman.erqi.shouye.aty.JiangyouInfo;
import com.alsavo.craftsman.erqi.shouye.aty.TaocanInfoAty;
import com.alsavo.craftsman.erqi.wode.aty.PersionAty;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

@Layout(R.layout.fgt_shoucang)
public class ShoucangFgt extends BaseFgt {

    private RecyclerView recy;
    ShoucangAdapter shoucangAdapter;
    /**
     * Takes no arguments, so the bundle it sets is empty.
     */
    public static ShoucangFgt newInstance() {
        Bundle args = new Bundle();

        ShoucangFgt fragment = new ShoucangFgt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        recy = findViewById(R.id.recy);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(me);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        shoucangAdapter = new ShoucangAdapter(R.layout.item_shoucang);
        recy.setAdapter(shoucangAdapter);
    }

    @Override
    public void initDatas() {
        http();
    }

    private void http() {
        HttpRequest.POST(me, goodAndLike, new Parameter()
                .add("token", token)
                .add("type", 2), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                // Network errors and codes other than "1" are ignored, and the list keeps whatever
                // it showed before.
                if (error==null){
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code").equals("1")){
                        String data = map.get("data");
                        ArrayList<Map<String, String>> maps = JSONUtils.parseKeyAndValueToMapList(data);
                        // The whole list comes back in one response, so it replaces the rows
                        // instead of appending to them.
                        shoucangAdapter.setNewData(maps);
                    }
                }
            }
        });
    }

    @Override
    public void setEvents() {
        shoucangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, String> stringStringMap =
                        shoucangAdapter.getData().get(position);
                // Four types are routed here, and a row of any other type does nothing on tap. For
                // example, {"type":"3","type_id":"12"} opens JiangyouInfo with id=12, and type "4"
                // sends type_id as way_id.
                if (stringStringMap.get("type").equals("1")){//工匠
                    jump(PersionAty.class,new JumpParameter()
                            .put("g_id",stringStringMap.get("type_id")));
                }else if (stringStringMap.get("type").equals("2")){//推荐文章
                    jump(TuijianInfoAty.class,new JumpParameter()
                            .put("forum_id",stringStringMap.get("type_id")));
                }else if (stringStringMap.get("type").equals("3")){//讲有
                    jump(JiangyouInfo.class,new JumpParameter()
                            .put("id",stringStringMap.get("type_id")));
                }else if (stringStringMap.get("type").equals("4")){//套餐
                    jump(TaocanInfoAty.class,new JumpParameter()
                            .put("way_id",stringStringMap.get("type_id")));
                }
            }
        });
    }
}
