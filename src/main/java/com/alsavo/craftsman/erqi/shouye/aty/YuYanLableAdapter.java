/*
 * Binds each LanguageBean.DataBean to a row whose tv_name shows the item's language.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.LanguageBean;

import java.util.List;

class YuYanLableAdapter extends BaseQuickAdapter<LanguageBean.DataBean, BaseViewHolder> {
    /**
     * The list is given at construction and may be null, as the annotation allows.
     */
    public YuYanLableAdapter(int layoutResId, @Nullable List<LanguageBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageBean.DataBean item) {
        // Sets only tv_name; the row's other views keep whatever the layout gives them.
        helper.setText(R.id.tv_name,item.getLanguage());
    }
}
