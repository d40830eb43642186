/*
 * Binds comment rows exactly as TuijianPinglunAdapter does: account, creation time and content go
 * to text views and Glide loads the avatar.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

public class TuijianPinglunAdapter1 extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    public TuijianPinglunAdapter1(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        helper.setText(R.id.tv_name, item.get("account"));
        helper.setText(R.id.tv_time, item.get("create_time"));
        helper.setText(R.id.tv_con, item.get("content"));

        // The only difference from TuijianPinglunAdapter is the avatar key, "head_img" here
        // instead of "head_pic".
        Glide.with(mContext).load(item.get("head_img")).into((CircleImageView)helper.getView(R.id.iv_head));

    }
}
