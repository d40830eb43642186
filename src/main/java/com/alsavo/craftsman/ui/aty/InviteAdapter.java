/*
 * Shows each invited friend as a row holding only the nickname, taken from the invite entries of
 * an InvateBean reply, with the row layout id given by the caller.
 */
package com.alsavo.craftsman.ui.aty;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.mine.InvateBean;

import java.util.List;

class InviteAdapter extends BaseQuickAdapter<InvateBean.DataBean.InviteBean, BaseViewHolder> {

    public InviteAdapter(int layoutResId, @Nullable List<InvateBean.DataBean.InviteBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvateBean.DataBean.InviteBean item) {
        helper.setText(R.id.tv_name,item.getNickname());
    }


}
