/*
 * Binds the horizontal picture items of one group, loading each "head_img_th" image center-cropped
 * into iv, and also shows the item's "title" for type "1" groups.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

public class JingxuanHengAdapter extends BaseQuickAdapter<Map<String,String>,BaseViewHolder> {
    /**
     * Must be set through settype before the first bind, because convert calls equals on it and a
     * null type throws.
     */
    private String type;
    public void settype(String type) {
        this.type = type;
    }

    public JingxuanHengAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,String> item) {
        if(type.equals("1")){
            helper.setText(R.id.tv,item.get("title"));
        }
        Glide.with(mContext).load(item.get("head_img_th")).diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().centerCrop().thumbnail(0.3f).into((ShapedImageView)helper.getView(R.id.iv));
    }
}
