/*
 * Binds one fan per row: avatar, nickname, fan count with its label, and a tv_fen button shown
 * only for people who are not yet friends.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

public class FensiAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public FensiAdapter( int layoutResId) {
        super( layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {

        // tv_fen taps are delivered to the item-child click listener.
        helper.addOnClickListener(R.id.tv_fen);
        Glide.with(mContext).load(item.get("head_img")).into((ImageView)helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_namenick,item.get("nickname"));
        helper.setText(R.id.tv_myzan,item.get("count_fensi")+"  粉丝");
        TextView tv_fen = helper.getView(R.id.tv_fen);
        // Only "0" shows the button; any other value hides it, and a missing is_friend key throws.
        if (item.get("is_friend").equals("0")){
            tv_fen.setVisibility(View.VISIBLE);
        }else{

            tv_fen.setVisibility(View.GONE);
        }

    }
}
