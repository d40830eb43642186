/*
 * Binds a travel-note card with content, nickname, view count, avatar and a cover image, with no
 * video handling.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

public class YoujiAdapter1 extends BaseQuickAdapter<Map<String, String>,BaseViewHolder> {
    public YoujiAdapter1(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        helper.setText(R.id.tv_con,item.get("content"));
        helper.setText(R.id.tv_name,item.get("nickname"));
        helper.setText(R.id.tv_liulan,item.get("see"));
        Glide.with(mContext).load(item.get("head_img")).into((CircleImageView)helper.getView(R.id.iv_head));
        // The cover comes from "img", unlike YoujiAdapter, which reads "pic" or a video thumbnail.
        Glide.with(mContext).load(item.get("img")).into((ShapedImageView)helper.getView(R.id.iv));
    }
}
