/*
 * Binds each map to one text in the tv view, its region_name value. DingweiAdapter uses it for the
 * cities in each letter group.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

public class CityAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {


    public CityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,String> item) {
        helper.setText(R.id.tv,item.get("region_name"));
    }
}
