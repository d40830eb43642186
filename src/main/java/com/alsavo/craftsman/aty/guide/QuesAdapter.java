/*
 * Shows question entries in a list, putting each entry's title into the row's tv_name. The row
 * layout id comes from the caller and must contain tv_name.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.QuestionBean;

import java.util.List;

class QuesAdapter extends BaseQuickAdapter<QuestionBean.DataBean, BaseViewHolder> {

    public QuesAdapter(int layoutResId, @Nullable List<QuestionBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
    }
}
