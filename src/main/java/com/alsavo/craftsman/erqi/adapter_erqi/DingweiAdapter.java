/*
 * Shows cities grouped by initial letter. Each row prints its letter and lays the group's cities,
 * parsed from the city value, into a four-column grid through a fresh CityAdapter. A second list,
 * recy1, is made visible only for the A group and is not filled here.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

public class DingweiAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {


    public DingweiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,String> item) {
        helper.setText(R.id.tv,item.get("letter"));
        RecyclerView recy=helper.getView(R.id.recy);
        RecyclerView recy1=helper.getView(R.id.recy1);
        // letter must be present, since equals() on null throws. Group "A" shows recy1, while
        // other groups hide recy1.
        if (item.get("letter").equals("A")){
            recy1.setVisibility(View.VISIBLE);
        }else {
            recy1.setVisibility(View.GONE);
        }
        // Four columns, so a group of 10 cities fills rows of 4, 4 and 2.
        recy.setLayoutManager(new GridLayoutManager(mContext,4));
        ArrayList<Map<String, String>> maps = JSONUtils.parseKeyAndValueToMapList(item.get("city"));
        CityAdapter adapter = new CityAdapter(R.layout.item_city);
        recy.setAdapter(adapter);
        adapter.setNewData(maps);
    }
}
