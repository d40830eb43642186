/*
 * Shows each string map's "name" value in the tv text view; no other key is read and no click
 * targets are added.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

public class JibenziLiaoAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    public JibenziLiaoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        helper.setText(R.id.tv,item.get("name"));
    }
}
