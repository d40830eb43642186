/*
 * Binds one followed user per row: avatar, nickname, travel-note count and fan count, each count
 * followed by its label.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

public class GuanzhuAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public GuanzhuAdapter( int layoutResId) {
        super( layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {

        // Both the follow button and the avatar report taps through the item-child click listener,
        // told apart by view id.
        helper.addOnClickListener(R.id.tv_guanzhu);
        helper.addOnClickListener(R.id.iv_head);
        Glide.with(mContext).load(item.get("head_img")).into((ImageView)helper.getView(R.id.iv_head));

        helper.setText(R.id.tv_kamei,item.get("nickname"));


        // A missing count key prints "null" before the label, as string concatenation does.
        helper.setText(R.id.tv_youji,item.get("count_youji")+"  条游记");

        helper.setText(R.id.tv_fensi,item.get("count_fensi")+"  粉丝");
    }
}
