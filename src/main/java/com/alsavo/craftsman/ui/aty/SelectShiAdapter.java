package com.alsavo.craftsman.ui.aty;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.main.CityBean;

import java.util.List;

/**
 * City row adapter, on the activity's own mShiList; shows the region name in tv_name.
 */
class SelectShiAdapter extends BaseQuickAdapter<CityBean.DataBean, BaseViewHolder> {
    public SelectShiAdapter(int layoutResId, @Nullable List<CityBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CityBean.DataBean bean) {
        holder.setText(R.id.tv_name, bean.getRegion_name());
    }
}
