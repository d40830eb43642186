/*
 * Shows one text row per GuideDengJiBean.DataBean, filled from its star name.
 */
package com.alsavo.craftsman.aty.main;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.GuideDengJiBean;

import java.util.List;

class GuideDengJiAdapter extends BaseQuickAdapter<GuideDengJiBean.DataBean, BaseViewHolder> {
    public GuideDengJiAdapter(int res, @Nullable List<GuideDengJiBean.DataBean> data) {
        super(res, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuideDengJiBean.DataBean item) {
        // convert writes only this one view, so any other views in the row layout keep their
        // layout defaults.
        helper.setText(R.id.tv_name, item.getStar_name());
    }
}
