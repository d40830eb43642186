/*
 * Leaves every row as its inflated layout, because convert reads nothing from the map and sets no
 * view.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class ShiyongRiqiAdapter extends BaseQuickAdapter<Map<String,String>,BaseViewHolder>  {
    public ShiyongRiqiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,String> item) {

    }
}
