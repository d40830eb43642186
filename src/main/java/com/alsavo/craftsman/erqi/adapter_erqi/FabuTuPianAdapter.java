/*
 * Shows each picture in the list, given as a path or URL string that Glide loads into iv.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

public class FabuTuPianAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FabuTuPianAdapter( int layoutResId) {
        super( layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // iv_cha taps go to the item-child click listener, letting the host tell them apart from
        // taps on the picture itself.
        helper.addOnClickListener(R.id.iv_cha);

        Glide.with(mContext).load(item).into((ImageView)helper.getView(R.id.iv));
    }
}
