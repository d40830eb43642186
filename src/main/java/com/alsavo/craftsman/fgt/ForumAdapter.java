/*
 * Binds forum category entries to rows, loading each back_pic image into iv_four with Glide and
 * setting the title text.
 */
package com.alsavo.craftsman.fgt;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.ForumBean;

import java.util.List;

class ForumAdapter extends BaseQuickAdapter<ForumBean.DataBean, BaseViewHolder> {

    public ForumAdapter(int layoutResId, @Nullable List<ForumBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumBean.DataBean item) {
        // Uses the application context, so the image request is not tied to the hosting activity's
        // lifecycle.
        Glide.with(mContext.getApplicationContext()).load(item.getBack_pic()).into((ImageView) helper.getView(R.id.iv_four));
        helper.setText(R.id.tv_title,item.getTitle());

    }
}
