package com.alsavo.craftsman.erqi.adapter_erqi;

import android.widget.ImageView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

/**
 * Favourite rows whose corner icon depends on "type".
 */
public class ShoucangAdapter extends BaseQuickAdapter<Map<String,String>,BaseViewHolder> {
    public ShoucangAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,String> item) {

        helper.setText(R.id.tv_name,item.get("name"));
        helper.setText(R.id.tv_neirong,item.get("desc"));
        helper.setText(R.id.tv_num,item.get("number"));

        Glide.with(mContext).load(item.get("pic")).into((ShapedImageView)helper.getView(R.id.iv_tu));
        ImageView iv = helper.getView(R.id.iv);
        // "type" must be present; "1" and "4" leave the icon unchanged, "2" and "3" set their own.
        if(item.get("type").equals("1")){

        }else if(item.get("type").equals("2")){
            iv.setImageResource(R.mipmap.youji);
        }else if(item.get("type").equals("3")){
            iv.setImageResource(R.mipmap.gl);
        }else if(item.get("type").equals("4")){

        }
    }
}
