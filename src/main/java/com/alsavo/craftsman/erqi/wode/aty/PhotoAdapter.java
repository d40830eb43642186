/*
 * Binds PhotoTextBean rows: the bitmap goes into iv_tu inside ll_img and the content text into
 * tv_content, and either part is hidden when it has nothing to show.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.PhotoTextBean;

import java.util.List;

class PhotoAdapter extends BaseQuickAdapter<PhotoTextBean, BaseViewHolder> {

    public PhotoAdapter(int layoutResId, @Nullable List<PhotoTextBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoTextBean item) {
        // Taps on these three child views reach the adapter's item-child click listener, which
        // tells them apart by view id.
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.iv_tu);
        helper.addOnClickListener(R.id.tv_content);

        // Both branches set ll_img's visibility because rows are recycled, so a text-only row must
        // hide the picture block a reused view may still show.
        if (item.getBitmap() != null) {
            helper.setVisible(R.id.ll_img, true);
            ImageView ivTu = helper.getView(R.id.iv_tu);
            ivTu.setImageBitmap(item.getBitmap());
        } else {
            helper.setVisible(R.id.ll_img, false);
        }
        // getContent() must be non-null here. An empty string hides tv_content.
        if (!item.getContent().equals("")) {
            helper.setVisible(R.id.tv_content, true);
            helper.setText(R.id.tv_content, item.getContent());
        } else {
            helper.setVisible(R.id.tv_content, false);
        }
    }
}
