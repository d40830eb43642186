/*
 * Renders each DaoLeiBean.DataBean as a row of the given layout, turning one of three known
 * category names into a longer descriptive label. SelectDaoDialog uses it for its list of choices.
 */
package com.alsavo.craftsman.dialog;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.DaoLeiBean;

import java.util.List;

class Adapter2 extends BaseQuickAdapter<DaoLeiBean.DataBean, BaseViewHolder> {

    public Adapter2(int layoutResId, @Nullable List<DaoLeiBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DaoLeiBean.DataBean item) {
        // Names are matched by exact string equality; a name matching none of the three branches
        // sets no text on xiangdao, and a null name throws here.
        if (item.getName().equals("套餐")) {
            baseViewHolder.setText(R.id.xiangdao,"向导推荐(选择推荐套餐)");

        }else if (item.getName().equals("定制路线")){
            baseViewHolder.setText(R.id.xiangdao,"定制路线(不需要导游陪同)");

        }
        else if (item.getName().equals("定制行程")) {
            baseViewHolder.setText(R.id.xiangdao,"定制行程(需要导游陪同)");
        }
    }
}
