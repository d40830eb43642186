/*
 * Lists countries for the area-code picker, one row per entry, showing the country name and phone
 * code separated by three spaces, e.g. "Chile   +56".
 */
package com.alsavo.craftsman.aty.login;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.SelectAreaCodeBean;

import java.util.List;

class SelectAreaAdapter extends BaseQuickAdapter<SelectAreaCodeBean.DataBean, BaseViewHolder> {


    public SelectAreaAdapter(int layoutResId, @Nullable List<SelectAreaCodeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectAreaCodeBean.DataBean bean) {
        holder.setText(R.id.tv_name,bean.getCountry_name()+"   "+bean.getCountry_phone());
    }
}
