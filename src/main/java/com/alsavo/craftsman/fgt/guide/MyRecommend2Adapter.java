/*
 * Binds GuidePingLun rows into the item layout passed to its constructor. It sets the nickname,
 * creation time and text into three TextViews and loads the avatar URL into an ImageView with
 * Glide.
 */
package com.alsavo.craftsman.fgt.guide;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.GuidePingLun;

import java.util.List;

class MyRecommend2Adapter extends BaseQuickAdapter<GuidePingLun.DataBean, BaseViewHolder> {


    public MyRecommend2Adapter(int layoutResId, @Nullable List<GuidePingLun.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuidePingLun.DataBean item) {
        // The setText calls chain on the helper, filling name, time and content from the row with
        // no formatting applied.
        helper.setText(R.id.tv_name,item.getNickname())
                .setText(R.id.tv_shijian,item.getCreate_time())
                .setText(R.id.tv_content,item.getInfo());

        // Glide is given the application context rather than the adapter's context, so the image
        // load is not tied to one activity's lifecycle.
        Glide.with(mContext.getApplicationContext()).load(item.getHead_pic()).into((ImageView) helper.getView(R.id.iv_order_head));

    }
}
