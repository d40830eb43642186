/*
 * Binds the same card fields as QuanbuJingxuanAdapter (title, counts, content and a yen-prefixed
 * price), but loads a single "pic" image with Glide defaults and has no collect icon.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

public class QuanbuJingxuanAdapter1 extends BaseQuickAdapter<Map<String,String>,BaseViewHolder>  {
    public QuanbuJingxuanAdapter1(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,String> item) {
        helper.setText(R.id.tv_title,item.get("title"));
        helper.setText(R.id.tv_liulan,item.get("look"));
        helper.setText(R.id.tv_shoucang,item.get("like"));
        helper.setText(R.id.tv_pinglun,item.get("comment"));
        helper.setText(R.id.tv_con,item.get("content"));
        // Concatenation turns a price of "9.9" into "￥9.9", and a missing price prints as "￥null".
        helper.setText(R.id.tv_jine,"￥"+item.get("price"));

        Glide.with(mContext).load(item.get("pic")).into((ShapedImageView)helper.getView(R.id.iv));

    }
}
