/*
 * Binds the invite entries of an InvateBean to rows, setting only each entry's nickname on
 * tv_name.
 */
package com.alsavo.craftsman.erqi.wode.aty;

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
