/*
 * Renders each package row from a GuideTaoCanBean.DataBean: the head_img URL is loaded into the
 * image view, the title goes into the name field, the price is prefixed with a currency sign, and
 * the day count is suffixed with 天.
 */
package com.alsavo.craftsman.aty.main;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.GuideTaoCanBean;

import io.reactivex.annotations.Nullable;

import java.util.List;

class RecommendAdapter extends BaseQuickAdapter<GuideTaoCanBean.DataBean, BaseViewHolder> {
    public RecommendAdapter(int layoutResId, @Nullable List<GuideTaoCanBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GuideTaoCanBean.DataBean dataBean) {
        // The application context is used so the image load does not hold a reference to the
        // activity.
        Glide.with(mContext.getApplicationContext()).load(dataBean.getHead_img()).into((ImageView) helper.getView(R.id.iv_four));

        helper.setText(R.id.tv_name,dataBean.getTitle());
        helper.setText(R.id.tv_price,"￥"+dataBean.getPrice());
        helper.setText(R.id.tv_days,dataBean.getDays()+"天");
    }

}
