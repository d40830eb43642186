/*
 * Fills each recycler row with one package entry. Glide loads the head image into iv_four, and
 * three text views get the title, the day count wrapped in a count phrase, and the price prefixed
 * with a yuan sign.
 */
package com.alsavo.craftsman.ui.aty;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.GuideTaoCanBean;

import java.util.List;

class GuideTwoAdapter extends BaseQuickAdapter<GuideTaoCanBean.DataBean, BaseViewHolder> {

    public GuideTwoAdapter(int layoutResId, @Nullable List<GuideTaoCanBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuideTaoCanBean.DataBean item) {

        // Glide is given the application context, so the image request follows the application's
        // lifecycle rather than the hosting screen's.
        Glide.with(mContext.getApplicationContext()).load(item.getHead_img()).into((ImageView) helper.getView(R.id.iv_four));

        helper.setText(R.id.tv_name,item.getTitle())
                .setText(R.id.tv_tianshu,"共"+item.getDays()+"天")
                .setText(R.id.tv_money,"¥"+item.getPrice());
    }
}
