/*
 * Binds PhotoBean items to a grid where each cell is either an add button or a picture with a
 * delete control; taps on those two controls reach the owner's child-click listener.
 */
package com.alsavo.craftsman.fgt.guide;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.forum.PhotoBean;

import java.util.List;

//使用BaseQuickAdapter需要泛型参数为实体类
class PhotoAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {

    public PhotoAdapter(int resLayout, @Nullable List<PhotoBean> datas) {
        super(resLayout, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PhotoBean item) {
        // Registered on every bind so that taps on add and delete reach the owner's child-click
        // listener.
        helper.addOnClickListener(R.id.iv_add);
        helper.addOnClickListener(R.id.iv_delete);
        //将数据与控件绑定

        if (!item.isState()) {
            // A false state shows only the add button; a true state hides it, shows the picture
            // container and loads the item's bitmap.
            helper.setVisible(R.id.rl_tu, false).setVisible(R.id.iv_add, true);
        } else {
            helper.setVisible(R.id.rl_tu, true).setVisible(R.id.iv_add, false);
            helper.setImageBitmap(R.id.iv,item.getBitmap());
        }


    }
}
