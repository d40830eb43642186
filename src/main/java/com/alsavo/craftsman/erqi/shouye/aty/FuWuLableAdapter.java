/*
 * List adapter that shows each set-meal item as one row, putting the item's set_meal text into the
 * row's tv_name view.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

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
        // Runs for each row as it is bound; the layout id given to the constructor must contain
        // tv_name.
        helper.setText(R.id.tv_name,item.getSet_meal());
    }
}
