/*
 * Fills each evaluation row from a PingJiaUserBean.DataBean: first the row's picture strip, then
 * an avatar, name, time, star rating and text. Three public flags choose which of the bean's two
 * sets of fields a row shows: the plain ones, the g_-prefixed ones, or both together. The owning
 * fragment copies these flags in after construction. Rows with pictures get a nested horizontal
 * list, and tapping a picture opens a full-screen preview at that index. imgList and imageInfoList
 * are reused for every row, so each bind clears them before filling them.
 */
package com.alsavo.craftsman.fgt.main;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

    /**
     * Compared with "1" only when isxiang is true; then "1" shows both the g_ fields and the plain
     * fields in one row.
     */
    public String isDao;
    /**
     * Selects between the two row layouts: false shows one person chosen by dao, true uses the
     * branch on isDao.
     */
    public boolean isxiang;
    /**
     * Read only when isxiang is false: true swaps in the g_ avatar, nickname and star fields.
     */
    public boolean dao;
    //向导服务/用户

    public EvaluateMyAdapter(int layoutResId, @Nullable List<PingJiaUserBean.DataBean> mlist) {
        super(layoutResId, mlist);
    }

    private ImgAdapter imgAdapter;


    /**
     * Shared scratch lists overwritten on every bind; each row's strip gets its own copy, because
     * the next bind clears these.
     */
    private List<String> imgList = new ArrayList<>();
    List<ImageInfo> imageInfoList = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, PingJiaUserBean.DataBean item) {
        // With no pictures the picture container is hidden and no nested adapter is built for this
        // row.
        if(item.getImg_pics().size()==0){
            helper.setVisible(R.id.ll_phone,false);
        }else{
            imgList.clear();
            imgList.addAll(item.getImg_pics());
            imageInfoList.clear();
            for (int i = 0; i < imgList.size(); i++) {
                String url = imgList.get(i);
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setOriginUrl(url);
                imageInfoList.add(imageInfo);
            }
            helper.setVisible(R.id.ll_phone,true);
            // Each bind builds a fresh ImgAdapter and layout manager for the recycled
            // RecyclerView.
            initImgAdapter((RecyclerView) helper.getView(R.id.rv_img),imageInfoList);
        }


        if(!isxiang) {

            if(!dao) {
                Glide.with(mContext.getApplicationContext())
                        .load(item.getHead_pic())
                        .into(((ImageView) helper.getView(R.id.iv_order_head)));

                helper.setText(R.id.tv_name, item.getNickname());
                helper.setText(R.id.tv_time, item.getCreate_time());

                ((RatingBar) helper.getView(R.id.rc_rate)).setRating(item.getStar());

                helper.setText(R.id.tv_star_num, item.getStar() + "");

                helper.setText(R.id.tv_content, item.getInfo());

                helper.setVisible(R.id.rl_wode, false);
            }else{
                Glide.with(mContext.getApplicationContext())
                        .load(item.getG_head_pic())
                        .into(((ImageView) helper.getView(R.id.iv_order_head)));

                helper.setText(R.id.tv_name, item.getG_nickname());
                helper.setText(R.id.tv_time, item.getCreate_time());

                ((RatingBar) helper.getView(R.id.rc_rate)).setRating(item.getG_star());

                helper.setText(R.id.tv_star_num, item.getG_star() + "");

                helper.setText(R.id.tv_content, item.getInfo());

                helper.setVisible(R.id.rl_wode, false);
            }
        }else{
            // Both the author and the g_ person are shown here; this branch leaves rl_wode's
            // visibility as the layout sets it, while the other branches hide it.
            if(isDao.equals("1")){

                Glide.with(mContext.getApplicationContext())
                        .load(item.getG_head_pic())
                        .into(((ImageView) helper.getView(R.id.iv_guide_head)));

                Glide.with(mContext.getApplicationContext())
                        .load(item.getHead_pic())
                        .into(((ImageView) helper.getView(R.id.iv_order_head)));

                helper.setText(R.id.tv_name, item.getNickname());


                ((RatingBar) helper.getView(R.id.rc_guide_rate)).setRating(item.getG_star());

                helper.setText(R.id.tv_guide_star_num, item.getG_star() + "");

                helper.setText(R.id.tv_guide_name,item.getG_nickname());
                helper.setText(R.id.tv_time, item.getCreate_time());

                ((RatingBar) helper.getView(R.id.rc_rate)).setRating(item.getStar());

                helper.setText(R.id.tv_star_num, item.getStar() + "");

                helper.setText(R.id.tv_content, item.getInfo());

            }else{
                Glide.with(mContext.getApplicationContext())
                        .load(item.getHead_pic())
                        .into(((ImageView) helper.getView(R.id.iv_order_head)));

                helper.setText(R.id.tv_name, item.getNickname());
                helper.setText(R.id.tv_time, item.getCreate_time());

                ((RatingBar) helper.getView(R.id.rc_rate)).setRating(item.getStar());

                helper.setText(R.id.tv_star_num, item.getStar() + "");

                helper.setText(R.id.tv_content, item.getInfo());

                helper.setVisible(R.id.rl_wode, false);
            }
        }
    }

    /**
     * Each call replaces imgAdapter, so the field holds only the adapter of the row bound last;
     * the click listener uses the adapter passed to it, not this field.
     */
    void initImgAdapter(RecyclerView rlvImg, final List<ImageInfo> mlist) {
        // Copies imgList because the shared list is cleared and refilled when the next row is
        // bound.
        imgAdapter = new ImgAdapter(R.layout.item_forum_img, new ArrayList<String>(imgList));
        // The layout manager catches IndexOutOfBoundsException during layout and only logs it, so
        // that error does not crash the list.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler,state);
                } catch (IndexOutOfBoundsException e) {
                    Log.e("probe", "meet a IOOBE in RecyclerView");
                }
            }
        };
        rlvImg.setLayoutManager(manager);
        rlvImg.setAdapter(imgAdapter);

        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Rebuilds the preview list from the clicked strip's own data, because by now the
                // shared mlist may hold another row's images.
                final List<String> mList = adapter.getData();

                mlist.clear();
                for (int i = 0; i < mList.size(); i++) {
                    String url = mList.get(i);
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setOriginUrl(url);
                    mlist.add(imageInfo);
                }


                // Opens the preview at the tapped position, with a download button, zoom levels 1,
                // 3 and 5, and a 300 ms zoom transition.
                ImagePreview.getInstance()
                        .setContext(mContext)
                        .setIndex(position)//点击位置
                        .setImageInfoList(mlist)//加载集合
                        .setShowDownButton(true)//显示
                        .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                        .setFolderName("BigImageViewDownload")//存储路径
                        .setScaleLevel(1, 3, 5)
                        .setZoomTransitionDuration(300)
                        .start();

            }
        });
    }
}
