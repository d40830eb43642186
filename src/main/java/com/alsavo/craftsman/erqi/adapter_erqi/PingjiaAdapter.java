/*
 * Shows each row's "content" text in tv and its "create_time" value, unformatted, in tv_time; no
 * images or click targets are involved.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

public class PingjiaAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    public PingjiaAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        helper.setText(R.id.tv,item.get("content"));
        helper.setText(R.id.tv_time,item.get("create_time"));
    }
}
