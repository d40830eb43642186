/*
 * Binds each map to a cover image and a title. Glide loads the cover value into the iv11
 * ShapedImageView, and the title value goes to tv.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

public class CanyuAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {

    public CanyuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,String> item) {
        ShapedImageView square4 = helper.getView(R.id.iv11);
        // Glide.with(mContext) ties the request to the lifecycle of the adapter's context.
        Glide.with(mContext).load(item.get("cover")).into(square4);
        helper.setText(R.id.tv,item.get("title"));
    }
}
