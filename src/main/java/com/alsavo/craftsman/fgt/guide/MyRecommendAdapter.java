/*
 * Binds MyRecommendBean rows like the GuidePingLun adapter, but reads the f_-prefixed nickname and
 * avatar fields. Time and content go into the same view ids.
 */
package com.alsavo.craftsman.fgt.guide;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.MyRecommendBean;

import java.util.List;

class MyRecommendAdapter extends BaseQuickAdapter<MyRecommendBean.DataBean, BaseViewHolder> {


    public MyRecommendAdapter(int layoutResId, @Nullable List<MyRecommendBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRecommendBean.DataBean item) {
        // Name comes from getF_nickname, and time and text from getCreate_time and getInfo, into
        // the same three TextViews.
        helper.setText(R.id.tv_name,item.getF_nickname())
                .setText(R.id.tv_shijian,item.getCreate_time())
                .setText(R.id.tv_content,item.getInfo());

        // The avatar URL from getF_head_pic is loaded with the application context into
        // iv_order_head.
        Glide.with(mContext.getApplicationContext()).load(item.getF_head_pic()).into((ImageView) helper.getView(R.id.iv_order_head));
    }
}
