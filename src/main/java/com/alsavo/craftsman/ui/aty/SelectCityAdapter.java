/*
 * Renders each CountryBean.DataBean in the list as one row of the given layout, with the entry's
 * region name in the tv_name text view.
 */
package com.alsavo.craftsman.ui.aty;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.CountryBean;

import java.util.List;

class SelectCityAdapter extends BaseQuickAdapter<CountryBean.DataBean,BaseViewHolder> {
    public SelectCityAdapter(int layoutResId, @Nullable List<CountryBean.DataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, CountryBean.DataBean bean) {
        // Only tv_name is filled, so other views in the row layout keep whatever the layout gives
        // them.
        holder.setText(R.id.tv_name,bean.getRegion_name());
    }
}
