/*
 * Binds plain strings to rows by putting each one in tv_name, and logs the value at debug level on
 * every bind.
 */
package com.alsavo.craftsman.fgt;

import android.support.annotation.Nullable;
import android.util.Log;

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
        // Runs on every bind, including rebinding recycled rows while scrolling.
        Log.d("zdl","====获取的数据====" + item);
        helper.setText(R.id.tv_name,item);
    }
}
