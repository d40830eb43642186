/*
 * Binds each package row: Glide loads the head image into iv_four, and the title, price and day
 * count are set as text.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.GuideTaoCanBean;

import java.util.List;

class RecommendAdapter extends BaseQuickAdapter<GuideTaoCanBean.DataBean, BaseViewHolder> {

    public RecommendAdapter(int layoutResId, @Nullable List<GuideTaoCanBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuideTaoCanBean.DataBean item) {
        // A request made with the application context follows the app's lifecycle rather than the
        // activity's.
        Glide.with(mContext.getApplicationContext()).load(item.getHead_img()).into(((ImageView)helper.getView(R.id.iv_four)));
        helper.setText(R.id.tv_name, item.getTitle());
        // A price of 299 shows as "￥299", and 3 days as "3天".
        helper.setText(R.id.tv_price, "￥"+item.getPrice());
        helper.setText(R.id.tv_days, item.getDays()+"天");

    }
}
