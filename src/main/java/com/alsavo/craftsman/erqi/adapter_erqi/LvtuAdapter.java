/*
 * Shows each row's "remark" text in tv_myinfo and loads the image URL from "pic" into the shaped
 * iv_my view with Glide's default options.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

public class LvtuAdapter extends BaseQuickAdapter<Map<String,String>,BaseViewHolder> {
    public LvtuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,String> item) {
        helper.setText(R.id.tv_myinfo,item.get("remark"));;
        Glide.with(mContext).load(item.get("pic")).into((ShapedImageView)helper.getView(R.id.iv_my));


    }
}
