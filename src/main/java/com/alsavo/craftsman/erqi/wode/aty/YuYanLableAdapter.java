/*
 * Binds each language entry's name into tv_name for a BaseQuickAdapter list.
 */
package com.alsavo.craftsman.erqi.wode.aty;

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
        // Only the language text is shown; other fields of the item are not bound.
        helper.setText(R.id.tv_name, item.getLanguage());
    }
}
