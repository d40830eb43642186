/*
 * Turns each PhotoBean into a photo row for PublishPhotoAty's horizontal list, which keeps one
 * state-false bean last as the add slot. That slot shows only the add button, and state-true beans
 * show their bitmap in the picture group. Add and delete taps go to the item-child click listener.
 */
package com.alsavo.craftsman.ui.aty;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.forum.PhotoBean;

import java.util.List;

class PhotoAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {

    public PhotoAdapter(int layoutResId, @Nullable List<PhotoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PhotoBean item) {
        holder.addOnClickListener(R.id.iv_add);
        holder.addOnClickListener(R.id.iv_delete);
        if (!item.isState()){
            holder.setVisible(R.id.rl_tu,false)
                    .setVisible(R.id.iv_add,true);
        }else {
            holder.setVisible(R.id.rl_tu,true)
                    .setVisible(R.id.iv_add,false);
            holder.setImageBitmap(R.id.iv,item.getBitmap());
        }
    }
}
