/*
 * Draws each category as a text label in FaBuDialog's list, colouring it by the item's isxuan
 * flag.
 */
package com.alsavo.craftsman.dialog;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.FenLeiBean;

import java.util.List;

class ForumTwoAdapter extends BaseQuickAdapter<FenLeiBean.DataBean,BaseViewHolder> {

    public ForumTwoAdapter(int i, @Nullable List<FenLeiBean.DataBean> list) {
        super(i, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FenLeiBean.DataBean item) {
        // FaBuDialog sets isxuan to false only on the picked item, so that item gets the aty_back
        // colour and every other item black.
        if (!item.isIsxuan()){
            baseViewHolder.setTextColor(R.id.tv_leibie,mContext.getResources().getColor(R.color.aty_back));
        }else {
            baseViewHolder.setTextColor(R.id.tv_leibie,mContext.getResources().getColor(R.color.black));
        }
        baseViewHolder.setText(R.id.tv_leibie,item.getTitle());
    }
}
