/*
 * Lists items by writing each map's "name1" value into the tv text view; no child clicks are
 * registered, so taps rely on the item click listener.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

public class HuatiLiziAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public HuatiLiziAdapter( int layoutResId) {
        super( layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {

        helper.setText(R.id.tv,item.get("name1"));
    }
}
