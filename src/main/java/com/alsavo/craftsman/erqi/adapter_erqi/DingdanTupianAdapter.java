/*
 * Shows one review picture per row by loading the map's path value into the iv ShapedImageView.
 * DingdanPingjiaWodeAdapter fills it from each review's path list.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

public class DingdanTupianAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {

    public DingdanTupianAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,String> item) {
        ShapedImageView iv=helper.getView(R.id.iv);
        Glide.with(mContext).load(item.get("path")).into(iv);
    }
}
