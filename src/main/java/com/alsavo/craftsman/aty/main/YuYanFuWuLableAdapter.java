/*
 * Binds each LanguageBean.DataBean in a BaseQuickAdapter list to one row by writing its language
 * name into that row's tv_name view.
 */
package com.alsavo.craftsman.aty.main;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.LanguageBean;

import java.util.List;

class YuYanFuWuLableAdapter extends BaseQuickAdapter<LanguageBean.DataBean, BaseViewHolder> {
    public YuYanFuWuLableAdapter(int layoutResId, @Nullable List<LanguageBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageBean.DataBean item) {
        // The row layout passed to the constructor must contain a tv_name view.
        helper.setText(R.id.tv_name, item.getLanguage());
    }
}
