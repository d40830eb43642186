/*
 * Binds each car type entry to a list row by writing its car name into the row's tv_name view.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.CarTypeBean;

import java.util.List;

class CarDengJi extends BaseQuickAdapter<CarTypeBean.DataBean, BaseViewHolder> {

    /**
     * The layout given as layoutResId must contain a view with id tv_name, because convert writes
     * into it for every item.
     */
    public CarDengJi(int layoutResId, @Nullable List<CarTypeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getCar_name());

    }
}
