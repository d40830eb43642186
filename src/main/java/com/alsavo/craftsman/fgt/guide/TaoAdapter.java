/*
 * Binds each package entry to a row: Glide loads its head image into the row's image view, and the
 * title, price and day count fill the text views.
 */
package com.alsavo.craftsman.fgt.guide;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.GuideTaoCanBean;

import java.util.List;

class TaoAdapter extends BaseQuickAdapter<GuideTaoCanBean.DataBean, BaseViewHolder> {

    public TaoAdapter(int layoutResId, @Nullable List<GuideTaoCanBean.DataBean> mlist) {
        super(layoutResId, mlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuideTaoCanBean.DataBean item) {
        Glide.with(mContext.getApplicationContext())
                .load(item.getHead_img())
                .into(((ImageView)helper.getView(R.id.iv_four)));
        helper.setText(R.id.tv_name,item.getTitle());
        // The price gets a yuan-sign prefix and the days a 天 suffix, e.g. price 299 and days 3
        // show as ￥299 and 3天.
        helper.setText(R.id.tv_price,"￥"+item.getPrice());
        helper.setText(R.id.tv_days,item.getDays()+"天");
    }
}
