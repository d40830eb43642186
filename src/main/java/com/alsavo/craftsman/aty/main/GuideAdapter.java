/*
 * Binds one guide card per GuideDingZhiBean.DataBean. convert loads the photo with Glide and fills
 * the name, country, city, a language-and-years line, the raw star value, a rank label derived
 * from the stars, a rating bar and the price.
 */
package com.alsavo.craftsman.aty.main;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.GuideDingZhiBean;

import java.util.List;

class GuideAdapter extends BaseQuickAdapter<GuideDingZhiBean.DataBean, BaseViewHolder> {
    public GuideAdapter(int res, @Nullable List<GuideDingZhiBean.DataBean> data) {
        super(res, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuideDingZhiBean.DataBean item) {
        // The application context ties the image load to the application rather than to one
        // activity.
        Glide.with(mContext.getApplicationContext()).load(item.getG_img()).into((ImageView) helper.getView(R.id.iv_four));
        helper.setText(R.id.tv_name, item.getG_nickname());
        helper.setText(R.id.tv_guojia, item.getG_country());
        helper.setText(R.id.tv_city, item.getG_city());
        // For example, language "English" and work time 5 give "(English | 5年)".
        helper.setText(R.id.tv_yuyan_shijian, "(" + item.getG_language() + " | " + item.getG_work_time() + "年)");
        helper.setText(R.id.tv_star_num, item.getG_star() + "");
        // The rank label depends on the whole part of the star value, so 4.7 counts as 4. Values
        // below 1, or 6 and above, show no label.
        if (Math.floor(item.getG_star()) == 5) {
            helper.setText(R.id.tv_dengji, "五星上将");
        } else if (Math.floor(item.getG_star()) == 4) {
            helper.setText(R.id.tv_dengji, "上将");
        } else if (Math.floor(item.getG_star()) == 3) {
            helper.setText(R.id.tv_dengji, "中将");
        } else if (Math.floor(item.getG_star()) == 2) {
            helper.setText(R.id.tv_dengji, "少将");

        } else if (Math.floor(item.getG_star()) == 1) {
            helper.setText(R.id.tv_dengji, "准将");
        } else {
            helper.setText(R.id.tv_dengji, "");
        }
        ((RatingBar) helper.getView(R.id.rc_rate)).setRating((float) item.getG_star());
        // The price follows a currency sign exactly as the getter returns it, with no formatting.
        helper.setText(R.id.tv_money, "￥" + item.getG_money());
    }
}
