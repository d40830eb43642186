/*
 * Shows a participant card with a nickname, a height/weight line, a city and an avatar in iv11.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

public class CanyuCingCAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {
    public CanyuCingCAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,String> item) {
        helper.setText(R.id.tv_name,item.get("g_nickname"));
        // Values are joined as they are, with unit suffixes. For example, height 170 and weight 60
        // give "170cm/60kg", and a missing key shows as "null".
        helper.setText(R.id.tv_xinxi, item.get("height")+"cm/"+item.get("weight")+"kg");
        helper.setText(R.id.tv_dizhi,item.get("g_city"));
        ShapedImageView square4 = helper.getView(R.id.iv11);
        // Both loads target the same view, with full-source disk caching and a thumbnail at 30%
        // size. g_img_th is requested first and g_img second.
        Glide.with(mContext).load(item.get("g_img_th")).diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().thumbnail(0.3f).into(square4);
        Glide.with(mContext).load(item.get("g_img")).diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().thumbnail(0.3f).into(square4);
    }
}
