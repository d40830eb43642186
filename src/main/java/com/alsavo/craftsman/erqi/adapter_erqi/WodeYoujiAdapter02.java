/*
 * Binds one post's media preview. If "video" is non-empty, it shows a single large image filled
 * with a thumbnail that MediaUtils produces asynchronously. Otherwise it lays out images parsed
 * from the "pic" JSON array, either one large image or a grid of up to four. Both paths set the
 * count label "tv" and the content text. The large view iv_da and the grid container ll are
 * toggled so that at most one of them is visible.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.MediaUtils;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class WodeYoujiAdapter02 extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    public WodeYoujiAdapter02(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Map<String, String> item) {

        // Parsed before the branch; in the image path, its size picks the layout and the count
        // label.
        ArrayList<Map<String, String>> list = JSONUtils.parseKeyAndValueToMapList(item.get("pic"));
        ShapedImageView iv_da = helper.getView(R.id.iv_da);

        final LinearLayout ll = helper.getView(R.id.ll);


//        注意看啊，这里是判断是是不是视频啊
        if (item.get("video") != null && !item.get("video").equals("")) {
            // A video post always reports one video and hides the grid in favour of the large
            // view.
            helper.setText(R.id.tv, "共1个视频");
            ll.setVisibility(View.GONE);
            iv_da.setVisibility(View.VISIBLE);

            // The thumbnail arrives later through a callback, so it can be drawn after the text
            // and visibility are already set.
            MediaUtils.getImageForVideo(item.get("video"), new MediaUtils.OnLoadVideoImageListener() {
                @Override
                public void onLoadImage(File file) {
                    Glide.with(mContext).load(file).into((ShapedImageView) helper.getView(R.id.iv_da));
                }
            });

            helper.setText(R.id.tv_neirong, item.get("content"));

        } else {

            // The label counts every image. With five images it reads 共5张图, yet only the first
            // four are shown.
            helper.setText(R.id.tv, "共" + list.size() + "张图");
//        判断图片的数量来判断
            final ImageView iv_03 = helper.getView(R.id.iv_03);
            final ImageView iv_04 = helper.getView(R.id.iv_04);
            // Covers four or more images: the grid shows indexes 0 to 3 and ignores the rest.
            if (list.size() > 3) {
                ll.setVisibility(View.VISIBLE);
                iv_da.setVisibility(View.GONE);

                Glide.with(mContext).load(list.get(0).get("path")).into((ShapedImageView)helper.getView(R.id.iv_01));
                Glide.with(mContext).load(list.get(1).get("path")).into((ShapedImageView)helper.getView(R.id.iv_02));
                Glide.with(mContext).load(list.get(2).get("path")).into((ShapedImageView)helper.getView(R.id.iv_03));
                Glide.with(mContext).load(list.get(3).get("path")).into((ShapedImageView)helper.getView(R.id.iv_04));
                iv_03.setVisibility(View.VISIBLE);
                iv_04.setVisibility(View.VISIBLE);

            } else if (list.size() == 2) {
                ll.setVisibility(View.VISIBLE);
                iv_da.setVisibility(View.GONE);
                Glide.with(mContext).load(list.get(0).get("path")).into((ShapedImageView)helper.getView(R.id.iv_01));
                Glide.with(mContext).load(list.get(1).get("path")).into((ShapedImageView)helper.getView(R.id.iv_02));
                iv_03.setVisibility(View.GONE);
                iv_04.setVisibility(View.GONE);
            } else if (list.size() == 3) {
                ll.setVisibility(View.VISIBLE);
                iv_da.setVisibility(View.GONE);
                Glide.with(mContext).load(list.get(0).get("path")).into((ShapedImageView)helper.getView(R.id.iv_01));
                Glide.with(mContext).load(list.get(1).get("path")).into((ShapedImageView)helper.getView(R.id.iv_02));
                Glide.with(mContext).load(list.get(2).get("path")).into((ShapedImageView)helper.getView(R.id.iv_03));
                iv_03.setVisibility(View.VISIBLE);
                iv_04.setVisibility(View.GONE);
            } else if (list.size() == 1) {
                ll.setVisibility(View.GONE);
                iv_da.setVisibility(View.VISIBLE);

                Glide.with(mContext).load(list.get(0).get("path")).into((ShapedImageView)helper.getView(R.id.iv_da));
            } else {
                ll.setVisibility(View.GONE);
                iv_da.setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_neirong, item.get("content"));
        }

    }
}
