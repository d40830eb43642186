/*
 * Binds evaluation rows, taking avatar, name and star from the g_ fields. It falls back to the
 * plain fields when a g_ value is absent: null for avatar and name, 0.0f for star. The time always
 * comes from create_time.
 */
package com.alsavo.craftsman.fgt.guide;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.PingJiaUserBean;

import java.util.List;

class MyEvaluateAdapter extends BaseQuickAdapter<PingJiaUserBean.DataBean, BaseViewHolder> {
    public MyEvaluateAdapter(int layoutResId, @Nullable List<PingJiaUserBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PingJiaUserBean.DataBean item) {
        // Only null triggers the fallback; an empty g_head_pic is still passed to Glide.
        if(item.getG_head_pic()==null){
            Glide.with(mContext.getApplicationContext())
                    .load(item.getHead_pic())
                    .into((ImageView) helper.getView(R.id.iv_order_head));
        }else{
            Glide.with(mContext.getApplicationContext())
                    .load(item.getG_head_pic())
                    .into((ImageView) helper.getView(R.id.iv_order_head));
        }

        if(item.getG_nickname()==null){
            helper.setText(R.id.tv_name,item.getNickname());
        }else{
            helper.setText(R.id.tv_name,item.getG_nickname());
        }
        helper.setText(R.id.tv_time,item.getCreate_time());

        // A g_star of exactly 0 counts as missing. For example, g_star 0 with star 4.5 shows 4.5
        // on both the rating bar and tv_star_num.
        if(item.getG_star()==0.0f){
            RatingBar ratingBar = helper.getView(R.id.rc_rate);
            ratingBar.setRating(item.getStar());
            helper.setText(R.id.tv_star_num,""+item.getStar());
        }else{
            RatingBar ratingBar = helper.getView(R.id.rc_rate);
            ratingBar.setRating(item.getG_star());
            helper.setText(R.id.tv_star_num,""+item.getG_star());
        }

    }
}
