/*
 * Binds feed cards built from string maps: a title, a text, four counters, like and collect icon
 * states, a cover image and an optional strip of three pictures. Every bind registers child-click
 * targets on the detail link and on the like, comment, collect and share areas, and the hosting
 * list's child-click listener receives those taps. The "pic" field holds a JSON string that
 * JSONUtils turns into a list of maps, and the first three entries supply the strip's "path" URLs.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

public class JiangyouAdapter extends BaseQuickAdapter<Map<String,String>,BaseViewHolder>{
    public JiangyouAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,String> item) {
        helper.addOnClickListener(R.id.tv_xiangqing);
        helper.addOnClickListener(R.id.ll_zan);
        helper.addOnClickListener(R.id.ll_pinglun);
        helper.addOnClickListener(R.id.ll_shoucang);
        helper.addOnClickListener(R.id.ll_fenxiang);
        helper.setText(R.id.tv_title,item.get("title"));
        helper.setText(R.id.tv_con,item.get("content"));
        helper.setText(R.id.tv_zan,item.get("good"));
        helper.setText(R.id.tv_pinglun,item.get("comment"));
        helper.setText(R.id.tv_shoucang,item.get("like"));
        helper.setText(R.id.tv_fenxiang,item.get("forward"));
        ImageView iv_zan = helper.getView(R.id.iv_zan);
        ImageView iv_shoucang = helper.getView(R.id.iv_sc);
        // is_like and is_good must be present, because equals is called on the looked-up value and
        // a missing key throws; any value other than "1" shows the grey icon.
        if(item.get("is_like").equals("1")){
            iv_shoucang.setImageResource(R.mipmap.shoucang_hong);
        }else{
            iv_shoucang.setImageResource(R.mipmap.shoucang_hui);
        }
        if(item.get("is_good").equals("1")){
            iv_zan.setImageResource(R.mipmap.zan_hong);
        }else{
            iv_zan.setImageResource(R.mipmap.zan_hui);
        }
        ArrayList<Map<String, String>> mapList = JSONUtils.parseKeyAndValueToMapList(item.get("pic"));
        LinearLayout ll = helper.getView(R.id.ll);
        // Both loads target the same view, and Glide drops the earlier request on a target when a
        // new one starts, so the image from "cover" is the one that stays.
        Glide.with(mContext).load(item.get("cover_th")).diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().thumbnail(0.3f).into((ShapedImageView) helper.getView(R.id.iv));
        Glide.with(mContext).load(item.get("cover")).diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().thumbnail(0.3f).into((ShapedImageView) helper.getView(R.id.iv));
        // A null parse result or fewer than three pictures hides the strip. With three or more,
        // for example five, only indexes 0 to 2 are shown, in iv1 to iv3.
        if(mapList!=null){
            if(mapList.size()==0){
                ll.setVisibility(View.GONE);
            }else if(mapList.size()<3){
                ll.setVisibility(View.GONE);
            }else if(mapList.size()>=3){
                ll.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(mapList.get(0).get("path")).dontAnimate().into((ShapedImageView)helper.getView(R.id.iv1));
                Glide.with(mContext).load(mapList.get(1).get("path")).dontAnimate().into((ShapedImageView)helper.getView(R.id.iv2));
                Glide.with(mContext).load(mapList.get(2).get("path")).dontAnimate().into((ShapedImageView)helper.getView(R.id.iv3));
            }
        }else{
            ll.setVisibility(View.GONE);
        }

    }
}
