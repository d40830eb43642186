package com.alsavo.craftsman.aty.guide;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.bean.main.MainHorBean;

import java.util.List;

/**
 * Refund order rows. The rows are fixed placeholders: the item layout shows them as it is, since
 * MainHorBean carries nothing for this list.
 */
class OrderAdapter extends BaseQuickAdapter<MainHorBean, BaseViewHolder> {

    public OrderAdapter(int layoutResId, @Nullable List<MainHorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainHorBean item) {
    }
}
