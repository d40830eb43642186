/*
 * Binds each comment row from a string map: "account", "create_time" and "content" fill three text
 * views, and Glide loads the avatar URL into the circular image view.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

public class TuijianPinglunAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    public TuijianPinglunAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        helper.setText(R.id.tv_name, item.get("account"));
        helper.setText(R.id.tv_time, item.get("create_time"));
        helper.setText(R.id.tv_con, item.get("content"));

        // The avatar is read from "head_pic"; TuijianPinglunAdapter1 reads "head_img", so the data
        // source must supply this key.
        Glide.with(mContext).load(item.get("head_pic")).into((CircleImageView)helper.getView(R.id.iv_head));

    }
}
