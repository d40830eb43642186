/*
 * Inflates the given layout for each map item, but convert writes nothing into it, so each row
 * keeps the layout's default content.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class ErjiPinglunAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public ErjiPinglunAdapter( int layoutResId) {
        super( layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
    }
}
