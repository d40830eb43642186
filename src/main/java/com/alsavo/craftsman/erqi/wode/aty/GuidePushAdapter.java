/*
 * Fills each row of a list with one push message, using the row layout passed in by the caller.
 * Each row gets its title, time and body text.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.GuidePushBean;

import java.util.List;

class GuidePushAdapter extends BaseQuickAdapter<GuidePushBean.DataBean, BaseViewHolder> {

    public GuidePushAdapter(int layoutResId, @Nullable List<GuidePushBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuidePushBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_date, item.getAdd_time());
        helper.setText(R.id.tv_info, item.getContent());
    }
}
