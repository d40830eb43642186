/*
 * Binds grouped rows, each with a heading, an optional description and a horizontal inner list
 * built from the row's "ways" JSON. The row's "type" picks the inner item layout and is passed to
 * JingxuanHengAdapter, which uses it to decide whether titles are shown. Taps in an inner list are
 * forwarded through the Onclick callback as the outer row position plus the inner position.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

public class JingxuanAdapter extends BaseQuickAdapter <Map<String,String>,BaseViewHolder>{
    private JingxuanHengAdapter jingxuanHengAdapter;
    private Onclick onclick;
    public void setOnclick(Onclick o) {
        this.onclick = o;
    }

    public JingxuanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,String> item) {
        helper.setText(R.id.tv, item.get("name"));
        TextView tv = helper.getView(R.id.tv1);
        // A type of "1" hides the description, and any other value shows "desc"; a missing type
        // throws on equals.
        if(item.get("type").equals("1")){
            tv.setVisibility(View.GONE);
        }else{
            tv.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv1, item.get("desc"));
        }

        ArrayList<Map<String, String>> mapList = JSONUtils.parseKeyAndValueToMapList(item.get("ways"));
        RecyclerView recy = helper.getView(R.id.recy);
        // A fresh horizontal layout manager and inner adapter are set on every bind, so a recycled
        // row never keeps the previous item's list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy.setLayoutManager(linearLayoutManager);
        if(item.get("type").equals("1")){
            jingxuanHengAdapter = new JingxuanHengAdapter(R.layout.item_jingxuan_heng);
            jingxuanHengAdapter.settype(item.get("type"));
            recy.setAdapter(jingxuanHengAdapter);
        }else{
            jingxuanHengAdapter = new JingxuanHengAdapter(R.layout.item_jingxuan_heng1);
            jingxuanHengAdapter.settype(item.get("type"));
            recy.setAdapter(jingxuanHengAdapter);
        }
        jingxuanHengAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // helper.getPosition() is read when the tap happens, giving the outer row's
                // current position; setOnclick must have been called before any tap.
                onclick.dianji(helper.getPosition(),position);
            }
        });
        jingxuanHengAdapter.setNewData(mapList);

    }
    /**
     * Receives the outer row position and the inner item position. For example, a tap on the third
     * picture in the second row gives (1, 2) when the list has no header views.
     */
    public interface Onclick{
        void dianji(int one,int two);
    }
}
