/*
 * Fills one card per guide advert item. Nickname, country, city, language with working time, star
 * score and price are written as text, the score also drives the rating bar and a level label, and
 * the image is loaded with Glide. Both the image and the rl_content container are then widened to
 * getImageWidth. getImageWidth reads the display metrics on every call.
 */
package com.alsavo.craftsman.fgt;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.IndexBean;

import java.util.List;

class TourHorAdapter extends BaseQuickAdapter<IndexBean.DataBean.GuideAdvertBean, BaseViewHolder> {
    public TourHorAdapter(int layoutResId, @Nullable List<IndexBean.DataBean.GuideAdvertBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexBean.DataBean.GuideAdvertBean item) {
        helper.setText(R.id.tv_name,item.getG_nickname());
        helper.setText(R.id.tv_guojia,item.getG_country());
        helper.setText(R.id.tv_city,item.getG_city());
        // Wraps language and working time in parentheses separated by " | ", with the 年 suffix
        // placed after the time.
        helper.setText(R.id.tv_yuyan_shijian,"("+item.getG_language()+" | "+item.getG_work_time()+"年)");
        // Concatenating with an empty string turns the numeric star value into text for setText.
        helper.setText(R.id.tv_star_num,""+item.getG_star());
        RatingBar ratingBar = helper.getView(R.id.rc_rate);
        ratingBar.setRating((float) item.getG_star());
        // The level label uses the floored rating, so 4.9 counts as 4. A floored value outside 1
        // to 5 clears tv_dengji.
        if (Math.floor(item.getG_star()) ==5){
            helper.setText(R.id.tv_dengji,"五星上将");
        }else if (Math.floor(item.getG_star()) ==4){
            helper.setText(R.id.tv_dengji,"上将");
        }else if (Math.floor(item.getG_star()) ==3){
            helper.setText(R.id.tv_dengji,"中将");
        }else if (Math.floor(item.getG_star()) ==2){
            helper.setText(R.id.tv_dengji,"少将");
        }else if (Math.floor(item.getG_star()) ==1){
            helper.setText(R.id.tv_dengji,"准将");
        }else {
            helper.setText(R.id.tv_dengji,"");
        }
        helper.setText(R.id.tv_money,"￥"+item.getG_money());

        // Glide is given the application context, so the load follows the application lifecycle
        // rather than a screen's.
        Glide.with(mContext.getApplicationContext()).load(item.getG_img()).into(((ImageView) helper.getView(R.id.iv_four)));
        // The cast requires iv_four's parent in the item layout to be a FrameLayout; any other
        // parent throws a ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ((ImageView) helper.getView(R.id.iv_four)).getLayoutParams();
        layoutParams.width=getImageWidth();
        // The cast likewise requires rl_content's parent to be a LinearLayout. The second width
        // assignment gives the content block the same width as the image.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) helper.<RelativeLayout>getView(R.id.rl_content).getLayoutParams();
        layoutParams1.width=getImageWidth();

    }

    /**
     * Example: a 1080 px wide screen at density 3 gives 1080 - 60 = 1020, and integer division
     * returns 510 px. Each convert calls this twice.
     */
    public int getImageWidth() {
        int width;
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // half of the screen width minus 20dp of spacing
        width = (int) (outMetrics.widthPixels - (outMetrics.density * 20));
        return width / 2;
    }
}
