/*
 * Binds one person card per map: avatar loaded by Glide into a circular image, nickname, route and
 * fan counts with their labels, city, a rank label chosen from g_star, and a follow button whose
 * text reflects is_follow.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

public class DingzhiXingCAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public DingzhiXingCAdapter( int layoutResId) {
        super( layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        // Taps on tv_guanzhu reach the adapter's item-child click listener, so the host handles
        // that button apart from row taps.
        helper.addOnClickListener(R.id.tv_guanzhu);

        Glide.with(mContext).load(item.get("head_img")).into((CircleImageView)helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name,item.get("nickname"));
        helper.setText(R.id.tv_xianlu,"线路  "+item.get("way_num"));
        helper.setText(R.id.tv_fensi,"粉丝  "+item.get("fensi"));
        helper.setText(R.id.tv_weizhi,item.get("city"));

        // g_star is parsed as a double and floored, so "4.7" gets the 4 label. Values outside 1 to
        // 5 clear the rank text, and a missing or non-numeric value throws.
        if (Math.floor(Double.parseDouble(item.get("g_star")))==5){
            helper.setText(R.id.tv_jibie,"五星上将");
        }else if (Math.floor(Double.parseDouble(item.get("g_star")))==4){
            helper.setText(R.id.tv_jibie,"上将");
        }else if (Math.floor(Double.parseDouble(item.get("g_star")))==3){
            helper.setText(R.id.tv_jibie,"中将");
        }else if (Math.floor(Double.parseDouble(item.get("g_star")))==2){
            helper.setText(R.id.tv_jibie,"少将");
        }else if (Math.floor(Double.parseDouble(item.get("g_star")))==1){
            helper.setText(R.id.tv_jibie,"准将");
        }else{
            helper.setText(R.id.tv_jibie,"");
        }

        // Only the exact string "1" counts as followed; any other value shows the follow prompt,
        // and a missing key throws.
        if (item.get("is_follow").equals("1")){
            helper.setText(R.id.tv_guanzhu,"已关注");
        }else  {
            helper.setText(R.id.tv_guanzhu,"+ 关注");
        }
    }
}
