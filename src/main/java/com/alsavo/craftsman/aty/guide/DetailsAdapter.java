/*
 * Fills each account-detail row with the entry's title, creation time and money. The sign of the
 * money value chooses its color.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.ZhangMingBean;

import java.util.List;

class DetailsAdapter extends BaseQuickAdapter<ZhangMingBean.DataBean, BaseViewHolder> {

    public DetailsAdapter(int layoutResId, @Nullable List<ZhangMingBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhangMingBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getTitle());
        helper.setText(R.id.tv_time,item.getCreate_time());

        // The money text is parsed as a double: -5.00 is shown in red, and 0 or 12.50 in aty_back.
        // The original string is what gets displayed.
        if (Double.parseDouble(item.getMoney())<0){
            helper.setTextColor(R.id.tv_money,mContext.getResources().getColor(R.color.redColor));
        }else{
            helper.setTextColor(R.id.tv_money,mContext.getResources().getColor(R.color.aty_back));
        }
        helper.setText(R.id.tv_money,item.getMoney());
    }
}
