/*
 * Adapts PhotoBean items to cells that show either a picked picture or an add button. Taps on the
 * add and delete icons are reported to the owning screen as child clicks.
 */
package com.alsavo.craftsman.ui.aty.set;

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
    protected void convert(BaseViewHolder helper, PhotoBean item) {
        helper.addOnClickListener(R.id.iv_add);
        helper.addOnClickListener(R.id.iv_delete);

        // A bean whose state is not true is the add placeholder, so the picture block rl_tu is
        // hidden and only iv_add shows; otherwise the bean's bitmap is drawn and iv_add is hidden.
        if (item.isState() != true) {

            helper.setVisible(R.id.rl_tu, false).setVisible(R.id.iv_add, true);

        } else {

            helper.setVisible(R.id.rl_tu, true).setVisible(R.id.iv_add, false);

            helper.setImageBitmap(R.id.iv,item.getBitmap());

        }

    }

}
