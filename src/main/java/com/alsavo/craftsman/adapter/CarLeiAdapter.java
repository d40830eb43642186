/*
 * Binds each vehicle-type entry to one list row by writing its car name into the row's text view.
 */
package com.alsavo.craftsman.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.CarTypeBean;

import java.util.List;

public class CarLeiAdapter extends BaseQuickAdapter<CarTypeBean.DataBean, BaseViewHolder> {
    public CarLeiAdapter(int layoutResId, @Nullable List<CarTypeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeBean.DataBean item) {
        // Only the car name is shown; no other field of the entry is bound and no click listeners
        // are registered here.
        helper.setText(R.id.tv_car,item.getCar_name());

    }
}
