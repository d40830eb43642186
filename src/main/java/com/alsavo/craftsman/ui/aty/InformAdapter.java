/*
 * Renders each report reason as a row with its name and a check icon, picking the selected or
 * unselected mipmap from the bean's state flag. The hosting screen toggles that flag and asks for
 * a row refresh on each tap.
 */
package com.alsavo.craftsman.ui.aty;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.JuBaoBean;

import java.util.List;

class InformAdapter extends BaseQuickAdapter<JuBaoBean, BaseViewHolder> {

    public InformAdapter(int layoutResId, @Nullable List<JuBaoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JuBaoBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Both branches set the image, so a recycled holder never keeps the previous row's icon.
        if(item.isState()){
            helper.setImageResource(R.id.iv_xuanzhong,R.mipmap.icon_select_lable);
        }else {
            helper.setImageResource(R.id.iv_xuanzhong,R.mipmap.icon_select_lable_wei);
        }


    }


}
