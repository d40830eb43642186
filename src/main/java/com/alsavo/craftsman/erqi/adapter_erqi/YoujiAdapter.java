/*
 * Binds a travel-note card with content, nickname, view count and avatar. The cover is either a
 * video thumbnail made asynchronously by MediaUtils or the URL in "pic". A view tag keyed by
 * R.id.iv records the video each recycled cover view is currently bound to.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.MediaUtils;
import com.alsavo.craftsman.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Map;

public class YoujiAdapter extends BaseQuickAdapter<Map<String, String>,BaseViewHolder> {
    public YoujiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        helper.setText(R.id.tv_con,item.get("content"));
        helper.setText(R.id.tv_name,item.get("nickname"));
        helper.setText(R.id.tv_liulan,item.get("see"));
        if(item.get("video")!=null && !item.get("video").equals("")){
            final String video = item.get("video");
            final ShapedImageView iv = (ShapedImageView)helper.getView(R.id.iv);
            // The tag lets the thumbnail callback check whether this view still belongs to the
            // same video before it loads anything.
            iv.setTag(R.id.iv, video);
            MediaUtils.getImageForVideo(video, new MediaUtils.OnLoadVideoImageListener() {
                @Override
                public void onLoadImage(File file) {
                    // Loaded only when the thumbnail callback fires, and only if the iv is still
                    // bound to this video at that moment.
                    if (video.equals(iv.getTag(R.id.iv))) {
                        Glide.with(mContext).load(file).into(iv);
                    }
                }
            });
        }else {
            // Clearing the tag makes a pending callback from an earlier video binding skip its
            // load, because video.equals(null) is false.
            helper.getView(R.id.iv).setTag(R.id.iv, null);
            Glide.with(mContext).load(item.get("pic")).into((ShapedImageView)helper.getView(R.id.iv));
        }
        Glide.with(mContext).load(item.get("head_img")).into((CircleImageView)helper.getView(R.id.iv_head));
    }
}
