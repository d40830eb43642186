/*
 * Renders each language entry as a row with only its name in tv_name. Unlike the selection
 * adapter, it sets no check icon, so an item's state flag has no visible effect here.
 */
package com.alsavo.craftsman.aty.login.guide;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.LanguageBean;

import java.util.List;

class YuYanLableAdapter extends BaseQuickAdapter<LanguageBean.DataBean, BaseViewHolder> {
    public YuYanLableAdapter(int layoutResId, @Nullable List<LanguageBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getLanguage());
    }
}
