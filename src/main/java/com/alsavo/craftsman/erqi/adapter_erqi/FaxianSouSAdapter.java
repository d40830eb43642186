/*
 * Lists search results, writing each map's "title" into the tv_myid text view; every other key in
 * the map is ignored.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

public class FaxianSouSAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public FaxianSouSAdapter( int layoutResId) {
        super( layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {

        helper.setText(R.id.tv_myid,item.get("title"));
    }
}
