/*
 * Fills each review row in a list with the reviewer's avatar, nickname, time and text, and shows a
 * verified badge based on the review's auth flag. The adapter base class calls convert once per
 * visible row as rows are bound and recycled.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.LookCardBean;

import java.util.List;

class FunrumAdapter extends BaseQuickAdapter<LookCardBean.DataBean.ReviewBean, BaseViewHolder> {

    public FunrumAdapter(int layoutResId, @Nullable List<LookCardBean.DataBean.ReviewBean> data) {
        super(layoutResId, data);
        Log.e("&&&","aaaaaaaa");
    }

    @Override
    protected void convert(BaseViewHolder holder, LookCardBean.DataBean.ReviewBean reviewBean) {

        // Loading through the application context ties the image request to the application's
        // lifecycle rather than to the hosting screen's lifecycle.
        Glide.with(mContext.getApplicationContext()).load(reviewBean.getHead_pic()).into((ImageView) holder.getView(R.id.iv_order_head));
        holder.setText(R.id.tv_name,reviewBean.getNickname());
        holder.setText(R.id.tv_shijian, reviewBean.getCreate_time());
        holder.setText(R.id.tv_content, reviewBean.getInfo());
        // Taps on the name are delivered to the adapter's item-child click listener rather than
        // handled here.
        holder.addOnClickListener(R.id.tv_name);
        // Only the exact string "1" shows the badge. Both branches set the visibility explicitly
        // so a recycled row never keeps the badge state of a previous review.
        if (reviewBean.getIs_auth().equals("1")){
            holder.setVisible(R.id.iv_vip,true);
        }else{
            holder.setVisible(R.id.iv_vip,false);
        }


    }
}
