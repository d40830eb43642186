/*
 * Binds each review record to a list row: a horizontal strip of photos that opens a full-screen
 * zoomable preview when tapped, plus the reviewer's avatar, name, time, star rating and text, and
 * a second avatar, name and rating taken from the G_ fields. The list calls convert for each row
 * it shows. The owning fragment sets the isxiang flag after construction, and that flag picks
 * which of two branches fills the row.
 */
package com.alsavo.craftsman.fgt.guide;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.adapter.ImgAdapter;
import com.alsavo.craftsman.bean.PingJiaUserBean;

import java.util.ArrayList;
import java.util.List;

class EvaluateMyAdapter extends BaseQuickAdapter<PingJiaUserBean.DataBean, BaseViewHolder> {

    public String isDao;
    public boolean isxiang;
    public boolean dao;

    public EvaluateMyAdapter(int layoutResId, @Nullable List<PingJiaUserBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PingJiaUserBean.DataBean item) {
        // An empty picture list hides the photo container. The list is read with size() directly,
        // so getImg_pics() must not return null.
        if (item.getImg_pics().size() == 0) {
            helper.setVisible(R.id.ll_phone, false);
        } else {
            List<String> picStr = new ArrayList<String>();
            // The preview list is built in the same order as picStr, so a thumbnail position
            // indexes the same URL in both. For example, tapping the third thumbnail (position 2)
            // opens the preview at the third ImageInfo.
            final ArrayList<ImageInfo> mThumbViewInfoList = new ArrayList<>();
            picStr.addAll(item.getImg_pics());
            for (int i = 0; i < picStr.size(); i++) {
                String url = picStr.get(i);
                ImageInfo info = new ImageInfo();
                info.setOriginUrl(url);
                mThumbViewInfoList.add(info);
            }
            helper.setVisible(R.id.ll_phone, true);
            RecyclerView rv1 = helper.getView(R.id.rv_img);
            // Rows are recycled, so each binding builds a new inner adapter and layout manager for
            // the pictures of the current item.
            final ImgAdapter adapter1 = new ImgAdapter(R.layout.item_forum_img, picStr);
            // The anonymous subclass swallows IndexOutOfBoundsException from the inner layout
            // pass, so a mismatch between the strip's data and its views does not crash the outer
            // list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (IndexOutOfBoundsException e) {
                        // ignored: layout is retried on the next pass
                    }
                }
            };
            rv1.setLayoutManager(layoutManager);
            rv1.setAdapter(adapter1);
            // The click listener captures this row's mThumbViewInfoList, so each strip previews
            // only its own pictures.
            adapter1.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int positionRV) {
                    // The preview opens at the tapped index with a download button, zoom levels 1,
                    // 3 and 5, and a 300 ms zoom transition.
                    ImagePreview
                            .getInstance()
                            .setContext(mContext)
                            // 设置从第几张开始看（索引从0开始）
                            .setIndex(positionRV)
                            .setImageInfoList(mThumbViewInfoList)
                            .setShowDownButton(true)
                            .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                            .setFolderName("BigImageViewDownload")
                            .setScaleLevel(1, 3, 5)
                            .setZoomTransitionDuration(300)
                            .start();
                }
            });

        }

        // Both branches fill the same views from the same fields. Only the isxiang == false branch
        // also hides rl_wode; the other branch leaves that view's visibility as it is.
        if (!isxiang) {
            // Glide is given the application context, so the load is tied to the application's
            // lifecycle rather than the hosting screen's.
            Glide.with(mContext.getApplicationContext())
                    .load(item.getHead_pic())
                    .into((ImageView) helper.getView(R.id.iv_order_head));
            helper.setText(R.id.tv_name, item.getNickname());

            helper.setText(R.id.tv_time, item.getCreate_time());

            RatingBar rc = helper.getView(R.id.rc_rate);
            rc.setRating(item.getStar());

            // The star value is concatenated onto an empty string so that the number is shown as
            // text.
            helper.setText(R.id.tv_star_num, "" + item.getStar());

            helper.setText(R.id.tv_content, item.getInfo());

            Glide.with(mContext.getApplicationContext())
                    .load(item.getG_head_pic())
                    .into((ImageView) helper.getView(R.id.iv_guide_head));

            RatingBar rc_guide_rate = helper.getView(R.id.rc_guide_rate);
            rc_guide_rate.setRating(item.getG_star());

            helper.setText(R.id.tv_guide_star_num, "" + item.getG_star());

            helper.setText(R.id.tv_guide_name, item.getG_nickname());
            helper.setVisible(R.id.rl_wode,false);
        } else {
            Glide.with(mContext.getApplicationContext())
                    .load(item.getG_head_pic())
                    .into((ImageView) helper.getView(R.id.iv_guide_head));

            Glide.with(mContext.getApplicationContext())
                    .load(item.getHead_pic())
                    .into((ImageView) helper.getView(R.id.iv_order_head));
            helper.setText(R.id.tv_name, item.getNickname());

            RatingBar rc_guide_rate = helper.getView(R.id.rc_guide_rate);
            rc_guide_rate.setRating(item.getG_star());

            helper.setText(R.id.tv_guide_star_num, "" + item.getG_star());

            helper.setText(R.id.tv_guide_name, item.getG_nickname());

            helper.setText(R.id.tv_time, item.getCreate_time());

            RatingBar rc = helper.getView(R.id.rc_rate);
            rc.setRating(item.getStar());

            helper.setText(R.id.tv_star_num, "" + item.getStar());

            helper.setText(R.id.tv_content, item.getInfo());
        }
    }
}
