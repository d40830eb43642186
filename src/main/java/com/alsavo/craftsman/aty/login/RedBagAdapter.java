/*
 * Fills each item_red_packet row from a red packet: amount, validity period, minimum-spend line,
 * status badge, icon and background art. BaseQuickAdapter calls convert for every row it binds,
 * and rows are recycled. Status "0" and status "2" show the badge with different images. Status
 * "1" hides the badge and uses the same icon and background as "2".
 */
package com.alsavo.craftsman.aty.login;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.RedBagBean;

import java.util.List;

class RedBagAdapter extends BaseQuickAdapter<RedBagBean.DataBean, BaseViewHolder> {
    /**
     * Keeps the given list by reference, the same list MyRedBagList clears and adds to before it
     * notifies.
     */
    public RedBagAdapter(int layoutResId, @Nullable List<RedBagBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedBagBean.DataBean item) {
        // item and its status must be non-null, because equals is called on the status below.
        helper.setText(R.id.tv_num, item.getMoney());
        // A start time A and an end time B give "·有效期A-B".
        helper.setText(R.id.tv_time, "·有效期" + item.getStart_time() + "-" + item.getEnd_time());
        if (item.getUsemoney() != null) {
            // Usemoney "50" gives "·满50元可抵现". When usemoney is null, this method clears tv_deal.
            helper.setText(R.id.tv_deal, "·满" + item.getUsemoney() + "元可抵现");
        } else {
            helper.setText(R.id.tv_deal, "");
        }
        // Status "0", "2" and "1" each get their own badge and artwork
        if (item.getStatus().equals("0")) {
            helper.setVisible(R.id.tv_status, true);
            // Loads go through the application context. tv_status and tv_bac are fetched as
            // ImageView, so the layout must declare them as ImageView or a subclass.
            Glide.with(this.mContext.getApplicationContext()).load(R.mipmap.icon_redbag_guoqi).into((ImageView) helper.getView(R.id.tv_status));
            Glide.with(this.mContext.getApplicationContext()).load(R.mipmap.icon_redbag_hui).into((ImageView) helper.getView(R.id.iv_icon));
            Glide.with(this.mContext.getApplicationContext()).load(R.mipmap.icon_redbag_bac_gree).into((ImageView) helper.getView(R.id.tv_bac));
            // The return keeps status "0" out of the checks that follow.
            return;
        }
        if (item.getStatus().equals("2")) {
            helper.setVisible(R.id.tv_status, true);
            Glide.with(this.mContext.getApplicationContext()).load(R.mipmap.icon_redbag_shiyong).into((ImageView) helper.getView(R.id.tv_status));
            Glide.with(this.mContext.getApplicationContext()).load(R.mipmap.red_packet_icon).into((ImageView) helper.getView(R.id.iv_icon));
            Glide.with(this.mContext.getApplicationContext()).load(R.mipmap.red_packet_bg_big).into((ImageView) helper.getView(R.id.tv_bac));
        } else if (item.getStatus().equals("1")) {
            // Status "1" only hides the badge and otherwise draws the same icon and background as
            // status "2".
            helper.setVisible(R.id.tv_status, false);
            Glide.with(this.mContext.getApplicationContext()).load(R.mipmap.red_packet_icon).into((ImageView) helper.getView(R.id.iv_icon));
            Glide.with(this.mContext.getApplicationContext()).load(R.mipmap.red_packet_bg_big).into((ImageView) helper.getView(R.id.tv_bac));
        }
    }
}
