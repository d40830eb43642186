/*
 * Shows each row's "address" and "nickname" texts and loads the "pic" URL into the iv_huoqu image
 * view, using Glide with its default caching and animation.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

public class MyTianjinLvTuAdapter extends BaseQuickAdapter<Map<String,String>,BaseViewHolder> {
    public MyTianjinLvTuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,String> item) {
        helper.setText(R.id.tv_mydres, item.get("address"));
        helper.setText(R.id.tv_myname, item.get("nickname"));
        ImageView imageView = helper.getView(R.id.iv_huoqu);
        Glide.with(mContext).load(item.get("pic")).into(imageView);
    }
}
