/*
 * Renders selectable name tags. Each row shows its "name" and switches between a red and a white
 * rounded background, with white or dark text to match, according to the row's "flag" value.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

public class HuatiWodeAdapter extends BaseQuickAdapter<Map<String,String>,BaseViewHolder> {
    public HuatiWodeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,String> item) {
        TextView tv = helper.getView(R.id.tv);
        helper.setText(R.id.tv,item.get("name"));

        // Boolean.parseBoolean returns true only for "true" in any letter case, so a missing flag
        // or any other text gives the white style.
        if(Boolean.parseBoolean(item.get("flag"))){
            tv.setBackgroundResource(R.drawable.hong_yuanjiao7dp);
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            tv.setBackgroundResource(R.drawable.bai_yuanjiao6dp);
            tv.setTextColor(mContext.getResources().getColor(R.color.ziti_hei));
        }
    }
}
