/*
 * Binds forum category entries to cells whose image widths are set to one third of the screen
 * width after a 70 dp margin. getImageWidth reads the display metrics each time it is called. A
 * row whose isTou flag is set gets a larger, aty_back-coloured title; other rows get a smaller
 * white title.
 */
package com.alsavo.craftsman.fgt;

import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.ForumBean;

import java.util.List;

class ForumHengAdapter extends BaseQuickAdapter<ForumBean.DataBean, BaseViewHolder> {

    public ForumHengAdapter(int layoutResId, @Nullable List<ForumBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumBean.DataBean item) {
        Glide.with(mContext.getApplicationContext()).load(item.getBack_pic()).into((ImageView) helper.getView(R.id.iv_four));
        helper.setText(R.id.tv_title, item.getTitle());
        // Both branches set the colour and size because recycled cells would otherwise keep the
        // previous row's style.
        if (item.isTou()) {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.aty_back));
            ((TextView) helper.getView(R.id.tv_title)).setTextSize(18);
        } else {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.white));
            ((TextView) helper.getView(R.id.tv_title)).setTextSize(14);
        }
        // The cast assumes iv_four's parent is a RelativeLayout; the width is written into the
        // existing params object.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ImageView) helper.getView(R.id.iv_four)).getLayoutParams();
        layoutParams.width = getImageWidth();

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) ((ImageView) helper.getView(R.id.iv_back)).getLayoutParams();
        layoutParams2.width = getImageWidth();
    }

    /**
     * For example, at 1080 px wide and density 3.0, 70 dp is 210 px, so 1080 − 210 = 870 and 870 /
     * 3 = 290 px.
     */
    public int getImageWidth() {
        //得到WindowManager
        WindowManager windowManager = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
        //得到屏幕宽度
        //屏幕宽度（像素）
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);

        // 70 dp is converted to pixels via density before subtracting. The cast truncates, and the
        // integer division below truncates again.
        int srcImageWidth = (int) (dm.widthPixels - 70 * dm.density);
        return srcImageWidth / 3;
    }
}
