/*
 * Binds each city entry from a CityBean list into a recycler row by writing its region name into
 * the tv_name text view, using the row layout id passed to the constructor.
 */
package com.alsavo.craftsman.ui.aty;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.main.CityBean;

import java.util.List;

class CityAdapter extends BaseQuickAdapter<CityBean.DataBean, BaseViewHolder> {

    public CityAdapter(int layoutResId, @Nullable List<CityBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getRegion_name());
    }
}
