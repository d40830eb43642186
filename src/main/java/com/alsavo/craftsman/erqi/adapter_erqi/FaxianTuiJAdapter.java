/*
 * Binds one feed post per row: title, author nickname and avatar, an optional tag strip parsed
 * from the "talk" string, and either a horizontal strip of thumbnails or, when the post has a
 * video, a snapshot that opens a player. Tapping a thumbnail gathers the post's full-size "path"
 * values and opens LookImgAty at that index. createVideoThumbnail is a standalone helper that
 * grabs a frame near the start of a local or network video and shrinks it.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.BofangAty;
import com.alsavo.craftsman.erqi.shouye.aty.LookImgAty;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class FaxianTuiJAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    /**
     * Tag texts for the row being bound; this one list instance is cleared and refilled on every
     * bind that has tags and handed to that row's TagAdapter.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Full-size picture paths for the viewer, rebuilt from the tapped row's pics on each thumbnail
     * tap.
     */
    private List<String> list1 = new ArrayList<>();
    private boolean collect;

    public void setSc(boolean collect) {
        this.collect = collect;
    }

    public FaxianTuiJAdapter( int layoutResId) {
        super( layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, final Map<String, String> item) {

        TagFlowLayout recy = helper.getView(R.id.flow);
        helper.setText(R.id.tv_title,item.get("title"));

        helper.setText(R.id.tv_mynick,item.get("nickname"));



        // The literal "[]" marks a post without tags and hides the strip; a missing "talk" key
        // throws here.
        if (item.get("talk").equals("[]")){
            recy.setVisibility(View.GONE);
        }else{
            recy.setVisibility(View.VISIBLE);
            // Strips quotes, braces, brackets and spaces before splitting on commas: ["hiking",
            // "food"] becomes hiking,food and then the tags hiking and food. Spaces inside a tag
            // are removed too.
            String unquoted = item.get("talk").replaceAll("\"", "");
            String unbracketed = unquoted
                    .replaceAll("[\\{\\}\\[\\]]", "");
            String tagText = unbracketed.replaceAll(" ", "");
            String[] split = tagText.split(",");


            list.clear();

            for (int i = 0; i < split.length; i++) {
                list.add(split[i]);
            }


            recy.setAdapter(new TagAdapter(list) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    final TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_flow1, recy, false);
                    tv.setText((String) o);

                    return tv;
                }
            });


        }


        helper.addOnClickListener(R.id.iv);
        Glide.with(mContext).load(item.get("head_img")).into((ImageView)helper.getView(R.id.iv));
        // Picture maps for the strip: "path_th" feeds the thumbnails and "path" the full-size
        // viewer.
        final ArrayList<Map<String, String>> pics = JSONUtils.parseKeyAndValueToMapList(item.get("pics"));

        RecyclerView recyclerView = helper.getView(R.id.recy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        TuijianHengTuAdapter tuijianHengTuAdapter = new TuijianHengTuAdapter(R.layout.item_tupian);
        recyclerView.setAdapter(tuijianHengTuAdapter);
        // Keeps up to 1000 off-screen thumbnail views cached instead of recycled, so scrolling the
        // strip back does not rebind them.
        recyclerView.setItemViewCacheSize(1000);
        ImageView iv_shipin = helper.getView(R.id.iv_shipin);
        RelativeLayout rl = helper.getView(R.id.rl);

        // A post with a non-empty video shows only the snapshot; the picture strip is hidden and
        // its adapter gets no data.
        if (item.get("video")==null || item.get("video").equals("")){
            rl.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            tuijianHengTuAdapter.setNewData(pics);
        }else{
            rl.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            // The query string asks the video host for a JPEG frame at 1000 ms, 800 by 600, so no
            // local decoding is needed.
            Glide.with(mContext)
                    .load(item.get("video")+"?x-oss-process=video/snapshot,t_1000,f_jpg,w_800,h_600,m_fast")
                    .into(iv_shipin);

        }




        iv_shipin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BofangAty.class);
                intent.putExtra("url",item.get("video"));
                mContext.startActivity(intent);
            }
        });

        tuijianHengTuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // Built at tap time from this row's pics, which has one entry per thumbnail, so
                // pos is the matching start index in the viewer.
                list1.clear();
                for (int i = 0; i < pics.size(); i++) {
                    list1.add(pics.get(i).get("path"));
                }
                Intent intent = new Intent(mContext, LookImgAty.class);
                intent.putExtra("list", (Serializable) list1);
                intent.putExtra("pos", pos);
                mContext.startActivity(intent);

            }
        });
    }

    private class TuijianHengTuAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

        public TuijianHengTuAdapter( int layoutResId) {
            super( layoutResId);

        }

        @Override
        protected void convert(BaseViewHolder helper, Map<String, String> item) {




            // DiskCacheStrategy.SOURCE keeps the original download in the disk cache rather than
            // resized copies.
            Glide.with(mContext).load(item.get("path_th"))
                    .placeholder(R.mipmap.xinlogo)//设置占位图
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()//去除动画
                    .thumbnail(0.3f)//先加载缩略图，参数为缩略倍率
                    .into((ShapedImageView) helper.getView(R.id.iv));


        }
    }

    /**
     * Returns null when the source cannot be read or yields no frame; MINI_KIND caps the longer
     * side at 512 pixels, MICRO_KIND gives 96 by 96, any other kind returns the full frame.
     */
    public static Bitmap createVideoThumbnail(String filePath, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Network sources use the overload that takes a header map, here an empty one; a null
            // filePath throws inside the try and ends as a null result.
            if(filePath.startsWith("http://") || filePath.startsWith("https://") || filePath.startsWith("widevine://"))
                retriever.setDataSource(filePath, new Hashtable<String, String>());
            else
                retriever.setDataSource(filePath);
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (bitmap == null) { return null;}

        if (kind == MediaStore.Images.Thumbnails.MINI_KIND) {
            // Scale down the bitmap if it's too large.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int max = Math.max(width, height);
            // For a 1920 by 1080 frame, scale is 512/1920, giving 512 by 288; frames already
            // within 512 on both sides are kept as they are.
            if (max > 512) {
                float scale = 512f / max;
                int w = Math.round(scale * width);
                int h = Math.round(scale * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        } else if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {
            // OPTIONS_RECYCLE_INPUT recycles the full frame after cropping, since only the 96 by
            // 96 result is returned.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }
}
