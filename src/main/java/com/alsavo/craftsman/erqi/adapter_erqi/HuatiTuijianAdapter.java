/*
 * Shows each row's "name" value in the tv text view, and logs the same value at error level just
 * before binding it.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

public class HuatiTuijianAdapter extends BaseQuickAdapter<Map<String,String>,BaseViewHolder>{
    public HuatiTuijianAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,String> item) {
        Log.e("name",item.get("name"));
        helper.setText(R.id.tv,item.get("name"));

    }
}
