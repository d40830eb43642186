/*
 * Binds forum category entries to rows, loading back_pic into iv_four with Glide and showing the
 * title in tv_title.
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

class ForumTwoAdapter extends BaseQuickAdapter<ForumBean.DataBean, BaseViewHolder> {

    public ForumTwoAdapter(int layoutResId, @Nullable List<ForumBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumBean.DataBean item) {
        // The application context keeps the image load independent of the hosting activity's
        // lifecycle.
        Glide.with(mContext.getApplicationContext()).load(item.getBack_pic()).into((ImageView) helper.getView(R.id.iv_four));
        helper.setText(R.id.tv_title,item.getTitle());

    }
}
