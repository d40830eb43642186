/*
 * Adapter for a list of tags, where each row only shows the tag's name in its tv_name view.
 */
package com.alsavo.craftsman.aty.login.guide;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.forum.TagBean;

import java.util.List;

class LableAdapter extends BaseQuickAdapter<TagBean.DataBean, BaseViewHolder> {

    public LableAdapter(int layoutResId, @Nullable List<TagBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * The row layout passed to the constructor must contain tv_name.
     */
    @Override
    protected void convert(BaseViewHolder helper, TagBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getTag_name());
    }
}
