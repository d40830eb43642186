/*
 * Fills each scenic row with the item's title and resume text and loads its cover into the image
 * view with Glide.
 */
package com.alsavo.craftsman.aty.main;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.main.ScenicBean;

import java.util.List;

class ScenicAdapter extends BaseQuickAdapter<ScenicBean.DataBean, BaseViewHolder> {


    public ScenicAdapter(int layoutResId, @Nullable List<ScenicBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScenicBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getTitle());
        helper.setText(R.id.tv_cotent,item.getResume());

        // Glide is given the application context, so the image request follows the application's
        // lifecycle instead of a single screen's.
        Glide.with(mContext.getApplicationContext())
                .load(item.getCover())
                .into((ImageView) helper.getView(R.id.iv_four));

    }
}
