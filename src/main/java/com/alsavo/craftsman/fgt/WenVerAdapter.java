/*
 * Binds each article advert into a row: its title and creation time are set as text, and its cover
 * image is loaded into iv with Glide.
 */
package com.alsavo.craftsman.fgt;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.IndexBean;

import java.util.List;

class WenVerAdapter extends BaseQuickAdapter<IndexBean.DataBean.ArtAdvertBean, BaseViewHolder> {
    public WenVerAdapter(int layoutResId, @Nullable List<IndexBean.DataBean.ArtAdvertBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexBean.DataBean.ArtAdvertBean item) {
        helper.setText(R.id.tv_content,item.getTitle());
        helper.setText(R.id.tv_time, item.getCreate_time());
        // The application context ties the image request to the application lifecycle, not to the
        // hosting screen.
        Glide.with(mContext.getApplicationContext()).load(item.getCover()).into(((ImageView) helper.getView(R.id.iv)));
    }
}
