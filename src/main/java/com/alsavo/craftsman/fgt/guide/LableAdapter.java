/*
 * Shows each string of its list as the tv_name text of one row; it binds nothing else and handles
 * no clicks.
 */
package com.alsavo.craftsman.fgt.guide;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.List;

class LableAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LableAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name,item);
    }
}
