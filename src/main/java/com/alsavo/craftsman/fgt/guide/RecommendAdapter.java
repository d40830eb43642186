/*
 * Fills each forum message row from a RecommendBean.DataBean. It sets two names, a time and two
 * texts, and Glide loads the two avatars, the item's own and the one behind the f_ fields.
 */
package com.alsavo.craftsman.fgt.guide;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.RecommendBean;

import java.util.List;

class RecommendAdapter extends BaseQuickAdapter<RecommendBean.DataBean, BaseViewHolder> {
    public RecommendAdapter(int layoutResId, @Nullable List<RecommendBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_name_ta, item.getF_nickname());
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_content, item.getInfo());
        helper.setText(R.id.tv_content_ta, item.getContent());
        // Glide is given the application context, so the loads follow the app's lifecycle rather
        // than a particular screen's.
        Glide.with(mContext.getApplicationContext()).load(item.getHead_pic()).into((ImageView) helper.getView(R.id.iv_order_head));
        Glide.with(mContext.getApplicationContext()).load(item.getF_head_pic()).into((ImageView) helper.getView(R.id.iv_ta));
    }
}
