/*
 * Binds one article entry to a list row: the title and creation time go into two text views, and
 * the cover image is loaded by Glide into the row's image view.
 */
package com.alsavo.craftsman.aty.main;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.main.ArticleBean;

import java.util.List;

class ArticleAdapter extends BaseQuickAdapter<ArticleBean.DataBean, BaseViewHolder> {
    public ArticleAdapter(int layoutResId, @Nullable List<ArticleBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder,ArticleBean.DataBean bean) {
        holder.setText(R.id.tv_content,bean.getTitle());
        holder.setText(R.id.tv_time,bean.getCreate_time());
        // Using the application context ties the image load to the app's lifetime rather than to
        // the hosting screen's.
        Glide.with(mContext.getApplicationContext()).load(bean.getCover()).into((ImageView) holder.getView(R.id.iv));
    }
}
