/*
 * Binds each map row to a single text in the tv view, taken from its tagName value.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

public class BiaoqianAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {

    public BiaoqianAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,String> item) {
        helper.setText(R.id.tv,item.get("tagName"));
    }
}
