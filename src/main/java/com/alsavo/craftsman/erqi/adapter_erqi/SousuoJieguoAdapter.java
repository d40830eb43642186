/*
 * Gives each search result row its own vertical inner list, driven by GonglueAdapter with the
 * item_gonglue layout.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SousuoJieguoAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    public SousuoJieguoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        RecyclerView recy = helper.getView(R.id.recy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        // A new adapter and layout manager are built on every bind, and the row's own map is never
        // read. Each inner list gets exactly two fresh empty maps, so every row shows two items.
        GonglueAdapter gonglueAdapter = new GonglueAdapter(R.layout.item_gonglue);
        recy.setAdapter(gonglueAdapter);
        List<Map<String, String>> mapList = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            mapList.add(new HashMap<String, String>());
        }
        gonglueAdapter.setNewData(mapList);
    }
};
