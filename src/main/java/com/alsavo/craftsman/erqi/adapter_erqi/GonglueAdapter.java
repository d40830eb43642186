/*
 * Binds one of two card shapes into the same layout depending on type: article cards with title,
 * view count and cover, or guide cards with name, language and working time, price, a rank label
 * from g_star and a head picture.
 */
package com.alsavo.craftsman.erqi.adapter_erqi;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;

import java.util.Map;

public class GonglueAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    /**
     * Must be set through setType before the first bind; a null type throws in convert, and any
     * value other than "1" selects the guide card.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public GonglueAdapter( int layoutResId) {
        super( layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {

        // Changing type does not rebind rows already shown; the new value applies only to rows
        // bound afterwards.
        if (type.equals("1")){
            helper.setText(R.id.tv_title,item.get("title"));
            helper.setText(R.id.tv_liulan,"浏览数："+item.get("view"));
            Glide.with(mContext).load(item.get("cover")).into((ShapedImageView)helper.getView(R.id.iv));

        }else{
            helper.setText(R.id.tv_name,item.get("g_nickname"));
            helper.setText(R.id.tv_yuyan,"("+item.get("g_language")+"/"+item.get("g_work_time")+")");
            helper.setText(R.id.tv_jine,"￥"+item.get("g_guide_money"));

            // g_star is floored, so "3.9" gets the 3 label. Values outside 1 to 5 clear the rank
            // text, and a non-numeric value throws.
            if (Math.floor(Double.parseDouble(item.get("g_star")))==5){
                helper.setText(R.id.tv_jibie,"五星上将");
            }else if (Math.floor(Double.parseDouble(item.get("g_star")))==4){
                helper.setText(R.id.tv_jibie,"上将");
            }else if (Math.floor(Double.parseDouble(item.get("g_star")))==3){
                helper.setText(R.id.tv_jibie,"中将");
            }else if (Math.floor(Double.parseDouble(item.get("g_star")))==2){
                helper.setText(R.id.tv_jibie,"少将");
            }else if (Math.floor(Double.parseDouble(item.get("g_star")))==1){
                helper.setText(R.id.tv_jibie,"准将");
            }else{
                helper.setText(R.id.tv_jibie,"");
            }



            Glide.with(mContext).load(item.get("g_head_pic")).into((ShapedImageView)helper.getView(R.id.iv));

        }
    }
}
