/*
 * Binds MainHorBean entries to image-only cells, loading each item's getImgSum value into iv_four
 * with Glide. No text is set.
 */
package com.alsavo.craftsman.fgt;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.main.MainHorBean;

import java.util.List;

class HorAdapter extends BaseQuickAdapter<MainHorBean, BaseViewHolder> {

    public HorAdapter(int layoutResId, @Nullable List<MainHorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainHorBean item) {
        // The image source comes from getImgSum, and Glide uses the application context.
        Glide.with(mContext.getApplicationContext()).load(item.getImgSum()).into((ImageView) helper.getView(R.id.iv_four));

    }
}
