/*
 * Fills each row of a BaseQuickAdapter list of GuideDengJiBean.DataBean items by putting the
 * item's star name into the row's tv_name text view.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.GuideDengJiBean;

import java.util.List;

class GuideDengJiAdapter extends BaseQuickAdapter<GuideDengJiBean.DataBean, BaseViewHolder> {

    /**
     * The layout passed as layoutResId must contain a view with id tv_name, which convert writes
     * to.
     */
    public GuideDengJiAdapter(int layoutResId, @Nullable List<GuideDengJiBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GuideDengJiBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getStar_name());
    }
}
