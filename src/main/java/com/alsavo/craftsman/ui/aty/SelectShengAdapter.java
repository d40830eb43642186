/*
 * Province list adapter: the base library inflates layoutResId for each row and calls convert for
 * each bound position, so this class only sets text.
 */
package com.alsavo.craftsman.ui.aty;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.ProvinceBean;

import java.util.List;

/**
 * Province row adapter, on the activity's own mProList; shows the region name in tv_name.
 */
class SelectShengAdapter extends BaseQuickAdapter<ProvinceBean.DataBean, BaseViewHolder> {
    public SelectShengAdapter(int layoutResId, @Nullable List<ProvinceBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProvinceBean.DataBean bean) {
        // Runs again whenever a recycled row is rebound, so the text is overwritten each time.
        holder.setText(R.id.tv_name, bean.getRegion_name());
    }
}
