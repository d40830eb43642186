/*
 * List adapter that puts the car name of one CarTypeBean entry into each row's name text view;
 * rows come from the list and layout passed to the constructor.
 */
package com.alsavo.craftsman.aty.main;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.CarTypeBean;

import java.util.List;

 class CarDengJi extends BaseQuickAdapter<CarTypeBean.DataBean, BaseViewHolder> {
    public CarDengJi(int layoutResId, @Nullable List<CarTypeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder,CarTypeBean.DataBean bean) {
        holder.setText(R.id.tv_name,bean.getCar_name());
    }
}
