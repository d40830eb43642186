/*
 * Shows a list of refund entries, one row per item in the list passed to the constructor.
 */
package com.alsavo.craftsman.dialog;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.TuiQianBean;

import java.util.List;

class Adapter extends BaseQuickAdapter<TuiQianBean.DataBean, BaseViewHolder> {

    public Adapter(int layoutResId, @Nullable List<TuiQianBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TuiQianBean.DataBean item) {
        // Only the refund name is bound, into the nolianxi text view of each row.
        baseViewHolder.setText(R.id.nolianxi,item.getRefund_name());
    }
}
