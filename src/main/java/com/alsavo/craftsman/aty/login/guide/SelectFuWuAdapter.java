/*
 * Draws each service entry as a row: its set_meal text goes in tv_name, and iv_xuanzhong shows a
 * checked or unchecked icon depending on the item's state flag, which the activity toggles.
 */
package com.alsavo.craftsman.aty.login.guide;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.SetMealBean;

import java.util.List;

class SelectFuWuAdapter extends BaseQuickAdapter<SetMealBean.DataBean, BaseViewHolder> {
    public SelectFuWuAdapter(int layoutResId, @Nullable List<SetMealBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SetMealBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getSet_meal());
        // Both branches set an image, so a recycled view holder always reflects the current item
        // rather than an older one.
        if (item.isState()){
            helper.setImageResource(R.id.iv_xuanzhong, R.mipmap.icon_select_lable);
        }else {
            helper.setImageResource(R.id.iv_xuanzhong, R.mipmap.icon_select_lable_wei);
        }
    }
}
