/*
 * Shows a list of SetMealBean.DataBean items in a BaseQuickAdapter, one row per item, with only
 * the item's set-meal text placed in the row.
 */
package com.alsavo.craftsman.aty.login.guide;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.SetMealBean;

import java.util.List;

class FuWuLableAdapter extends BaseQuickAdapter<SetMealBean.DataBean, BaseViewHolder> {
    public FuWuLableAdapter(int layoutResId, @Nullable List<SetMealBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SetMealBean.DataBean item) {
        // The layout id given to the constructor must contain a view with id tv_name for this
        // lookup to find something to fill.
        helper.setText(R.id.tv_name, item.getSet_meal());
    }
}
