/*
 * Binds collected entries with a name, a description, a count and a picture, plus a small icon
 * chosen by the entry's "type". The icon view's original drawable is cached on the view itself so
 * that recycled rows can return to it.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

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
        // The tag keyed by R.id.iv is set only the first time this view is bound, while it still
        // holds the layout's drawable. Wrapping the drawable in an Object array keeps a null
        // drawable distinct from an unset tag.
        Object saved = iv.getTag(R.id.iv);
        if (saved == null) {
            saved = new Object[]{iv.getDrawable()};
            iv.setTag(R.id.iv, saved);
        }
        // "type" must be present; "1" and "4" show the layout's default icon, "2" and "3" set their own.
        if(item.get("type").equals("1")){
            iv.setImageDrawable((Drawable) ((Object[]) saved)[0]);
        }else if(item.get("type").equals("2")){
            iv.setImageResource(R.mipmap.youji);
        }else if(item.get("type").equals("3")){
            iv.setImageResource(R.mipmap.gl);
        }else if(item.get("type").equals("4")){
            iv.setImageDrawable((Drawable) ((Object[]) saved)[0]);
        }
    }
}
