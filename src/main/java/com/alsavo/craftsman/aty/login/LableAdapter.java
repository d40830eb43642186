/*
 * Fills one list row per tag item by writing that item's tag name into the row's tv_name text
 * view.
 */
package com.alsavo.craftsman.aty.login;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.forum.TagBean;

import java.util.List;

class LableAdapter extends BaseQuickAdapter<TagBean.DataBean, BaseViewHolder> {

    /**
     * The given layout must contain a tv_name view for convert to write into.
     */
    public LableAdapter(int layoutResId, @Nullable List<TagBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TagBean.DataBean dataBean) {
        helper.setText(R.id.tv_name, dataBean.getTag_name());
    }
}
