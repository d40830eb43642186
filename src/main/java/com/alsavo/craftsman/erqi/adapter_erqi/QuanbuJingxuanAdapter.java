/*
 * Binds full cards for a list of entries: a title, view, collect and comment counts, a content
 * text, a price and a cover image, plus a collect icon that reflects the item's state.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import android.widget.ImageView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

public class QuanbuJingxuanAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    public QuanbuJingxuanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        helper.setText(R.id.tv_title,item.get("title"));
        helper.setText(R.id.tv_liulan,item.get("look"));
        helper.setText(R.id.tv_shoucang,item.get("like"));
        helper.setText(R.id.tv_pinglun,item.get("comment"));
        helper.setText(R.id.tv_con,item.get("content"));
        // The yen sign is added by string concatenation, so "12" shows as "￥12" and a missing
        // price shows as "￥null".
        helper.setText(R.id.tv_jine,"￥"+item.get("price"));
        Glide.with(mContext).load(item.get("head_img_th")).diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().centerCrop().thumbnail(0.3f).into((ShapedImageView)helper.getView(R.id.iv));
        // Both loads use the same view, and the later "head_img" request replaces the earlier
        // "head_img_th" one on that target.
        Glide.with(mContext).load(item.get("head_img")).diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().centerCrop().thumbnail(0.3f).into((ShapedImageView)helper.getView(R.id.iv));
        ImageView iv = helper.getView(R.id.iv_sc);
        // is_collect must be present; "1" shows the filled icon and any other value shows the
        // plain one.
        if(item.get("is_collect").equals("1")){
            iv.setImageResource(R.mipmap.shoucang22);
        }else{
            iv.setImageResource(R.mipmap.sc);
        }
    }
}
