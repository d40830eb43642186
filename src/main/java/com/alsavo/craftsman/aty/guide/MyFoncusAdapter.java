/*
 * Binds each follow-list row for MyFocusAty. convert sets the rating bar and star count from the
 * star field, the nickname, and the avatar loaded with Glide. It registers two child views for
 * click callbacks, which the activity handles. The follow label and icon come from the combination
 * of isguan and is_follow, and the verified badge shows only when is_auth is 1.
 */
package com.alsavo.craftsman.aty.guide;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.MyFoncusBean;

import java.util.List;

/**
 * Binds follow/fan rows. Labels depend on isguan, which setGuan sets.
 */
class MyFoncusAdapter extends BaseQuickAdapter<MyFoncusBean.DataBean, BaseViewHolder> {

    /**
     * Must be set through setGuan before any row binds; convert calls equals on it, so null would
     * throw.
     */
    private String isguan;

    public MyFoncusAdapter(int layoutResId, @Nullable List<MyFoncusBean.DataBean> data) {
        super(layoutResId, data);
    }

    public void setGuan(String guan) {
        isguan = guan;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFoncusBean.DataBean bean) {

        RatingBar ratingBar = (RatingBar) helper.getView(R.id.rc_rate);
        // The same star value drives both the rating bar and the numeric label.
        ratingBar.setRating(bean.getStar());

        helper.setText(R.id.tv_star_num, bean.getStar() + "");
        // Appending "" turns the value into text; a null nickname appears as "null".
        helper.setText(R.id.tv_name, bean.getNickname() + "");

        // Registering these ids is what routes their taps to the activity's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.rl_guanzhu);
        helper.addOnClickListener(R.id.tv_guan);

        // Loading with the application context ties the image request to the application rather
        // than the activity.
        Glide.with(mContext.getApplicationContext()).load(bean.getHead_pic()).into((ImageView) helper.getView(R.id.iv_order_head));


        // Fans list: is_follow 0 shows 互相关注 and any other value shows 已关注. Following list: 0 shows
        // 已关注 and any other value shows 关注. Each pair comes with a matching icon.
        if (isguan.equals("2")) { //true 粉丝 false 关注

            if (bean.getIs_follow() == 0) {
                helper.setText(R.id.tv_guan, "互相关注");
                helper.setImageResource(R.id.iv_guan, R.mipmap.icon_yiguanzhu);

            } else {
                helper.setText(R.id.tv_guan, "已关注");
                helper.setImageResource(R.id.iv_guan, R.mipmap.icon_guanzhu_xianghu);
            }
        } else {


            if (bean.getIs_follow() == 0) {
                helper.setText(R.id.tv_guan, "已关注");
                helper.setImageResource(R.id.iv_guan, R.mipmap.icon_yiguanzhu);
            } else {
                helper.setText(R.id.tv_guan, "关注");
                helper.setImageResource(R.id.iv_guan, R.mipmap.icon_guanzhu_xianghu);
            }


        }

        // Any value other than 1 hides the badge.
        if (bean.getIs_auth() == 1) {//是否认证 0未认证 1 认证
            helper.setVisible(R.id.iv_vip, true);

        } else {
            helper.setVisible(R.id.iv_vip, false);
        }
    }
}
