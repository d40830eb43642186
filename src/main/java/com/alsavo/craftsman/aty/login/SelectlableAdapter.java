/*
 * Renders one tag row: the tag name and a check icon, selected or unselected, chosen from the
 * item's state flag. SelectLableAty flips that flag and notifies the row, which redraws the icon
 * here.
 */
package com.alsavo.craftsman.aty.login;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.forum.TagBean;

import java.util.List;

class SelectlableAdapter extends BaseQuickAdapter<TagBean.DataBean, BaseViewHolder> {
    public SelectlableAdapter(int layoutResId, @Nullable List<TagBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getTag_name());
        if (item.isState()) {
            helper.setImageResource(R.id.iv_xuanzhong, R.mipmap.icon_select_lable);
        } else {
            helper.setImageResource(R.id.iv_xuanzhong, R.mipmap.icon_select_lable_wei);
        }
    }
}
