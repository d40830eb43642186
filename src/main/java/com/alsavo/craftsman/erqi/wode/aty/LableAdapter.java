/*
 * Binds each TagBean.DataBean to a row of the given layout, writing only its tag name into
 * tv_name.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.forum.TagBean;

import java.util.List;

class LableAdapter extends BaseQuickAdapter<TagBean.DataBean, BaseViewHolder> {

    public LableAdapter(int layoutResId, @Nullable List<TagBean.DataBean> data) {
        // The list is passed directly to BaseQuickAdapter and may be null.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getTag_name());
    }
}
