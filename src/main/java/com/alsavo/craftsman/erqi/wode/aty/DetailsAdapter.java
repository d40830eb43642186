/*
 * Fills each list row from a ZhangMingBean.DataBean: its title, its creation time and its money
 * text, with the money colored by its sign.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.ZhangMingBean;

import java.util.List;

class DetailsAdapter extends BaseQuickAdapter<ZhangMingBean.DataBean,BaseViewHolder> {

    public DetailsAdapter(int layoutResId, @Nullable List<ZhangMingBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhangMingBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getTitle());
        helper.setText(R.id.tv_time,item.getCreate_time());
        // The money string is parsed only for its sign: "-3.5" gets redColor, while "0" or "12"
        // gets aty_back. A non-numeric string makes parseDouble throw NumberFormatException.
        if(Double.parseDouble(item.getMoney())<0){
            helper.setTextColor(R.id.tv_money,mContext.getResources().getColor(R.color.redColor));
        }else{
            helper.setTextColor(R.id.tv_money,mContext.getResources().getColor(R.color.aty_back));
        }
        helper.setText(R.id.tv_money,item.getMoney());
    }
}
