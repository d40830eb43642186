/*
 * Shows each search history string directly in the tv text view; here the items are plain strings
 * rather than maps.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

public class SousuoLishiAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public SousuoLishiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv,item);
    }
}
