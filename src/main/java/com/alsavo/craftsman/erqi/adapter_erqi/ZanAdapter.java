/*
 * Binds a like notification whose details sit in a nested JSON object under "infos". Nickname,
 * time, description, avatar and picture come from that object, and the avatar is also a
 * child-click target.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.uitl.JSONUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

public class ZanAdapter extends BaseQuickAdapter<Map<String, String>,BaseViewHolder> {
    public ZanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        helper.addOnClickListener(R.id.iv_head);
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(item.get("infos"));
        helper.setText(R.id.tv_name,map.get("nickname"));
        helper.setText(R.id.tv_time,map.get("time"));
        helper.setText(R.id.tv_tile,map.get("title"));
        helper.setText(R.id.tv_des,map.get("desc"));
        // This overwrites the title set from "infos" two lines above, so tv_tile ends up showing
        // the item's own "text" value.
        helper.setText(R.id.tv_tile,item.get("text"));

        Glide.with(mContext).load(map.get("head_pic")).into((CircleImageView)helper.getView(R.id.iv_head));
        Glide.with(mContext).load(map.get("pic")).into((ShapedImageView)helper.getView(R.id.iv_tu));

    }
}
