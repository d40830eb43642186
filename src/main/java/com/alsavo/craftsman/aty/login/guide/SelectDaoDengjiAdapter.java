/*
 * Renders each guide grade as a row: the star name goes in tv_name, and the item's state flag
 * picks a checked or unchecked icon for iv_xuanzhong. The activity changes the flags and then
 * notifies this adapter.
 */
package com.alsavo.craftsman.aty.login.guide;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.GuideDengJiBean;

import java.util.List;

class SelectDaoDengjiAdapter extends BaseQuickAdapter<GuideDengJiBean.DataBean, BaseViewHolder> {
    public SelectDaoDengjiAdapter(int layoutResId, @Nullable List<GuideDengJiBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuideDengJiBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getStar_name());
        // Setting the icon in both branches keeps a reused row from showing the previous item's
        // check state.
        if (item.isState()){
            helper.setImageResource(R.id.iv_xuanzhong, R.mipmap.icon_select_lable);
        }else {
            helper.setImageResource(R.id.iv_xuanzhong, R.mipmap.icon_select_lable_wei);
        }
    }
}
