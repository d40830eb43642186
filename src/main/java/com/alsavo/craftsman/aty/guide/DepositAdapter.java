/*
 * Fills each deposit row with the record's creation time, order price, money and percent, showing
 * each bean value unchanged as text. The rows come from the list given to the constructor, which
 * the base adapter uses as its data.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.BaoZhengMingBean;

import java.util.List;

class DepositAdapter extends BaseQuickAdapter<BaoZhengMingBean.DataBean, BaseViewHolder> {
    public DepositAdapter(int layoutResId, @Nullable List<BaoZhengMingBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoZhengMingBean.DataBean item) {

        helper.setText(R.id.tv_time,item.getCreate_time());
        helper.setText(R.id.tv_jine,item.getOrder_price());
        helper.setText(R.id.tv_money,item.getMoney());
        helper.setText(R.id.tv_bili,item.getPercent());
    }
}
