/*
 * Shows each set-meal item as one row of the layout passed in, putting the item's getSet_meal()
 * text into tv_name. The list may be null at construction, as the parameter is @Nullable.
 */
package com.alsavo.craftsman.erqi.wode.aty;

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
        helper.setText(R.id.tv_name, item.getSet_meal());

    }

}
