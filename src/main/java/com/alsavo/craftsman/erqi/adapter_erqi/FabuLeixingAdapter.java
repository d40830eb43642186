/*
 * Shows each option's title from "title" with a marker image that reflects its "flag" value.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

public class FabuLeixingAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public FabuLeixingAdapter( int layoutResId) {
        super( layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {


        helper.setText(R.id.tv,item.get("title"));

        ImageView iv = helper.getView(R.id.iv);
        // Boolean.parseBoolean is true only for "true" in any letter case; "1", "yes", null or a
        // missing key all give the tuoyuan image.
        if (Boolean.parseBoolean(item.get("flag"))){
            iv.setImageResource(R.mipmap.hongdian);
        }else {
            iv.setImageResource(R.mipmap.tuoyuan);
        }
    }
}
