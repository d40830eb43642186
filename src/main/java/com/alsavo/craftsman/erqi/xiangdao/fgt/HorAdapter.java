/*
 * Binds guide order entries to list rows: nickname, creation time, destination or route, trip
 * time, party size, language, and an avatar loaded with Glide. The action button's label depends
 * on a mode string that initdan stores and convert reads on every bind. Rows that are already
 * bound only pick up a new mode after they are bound again. Three extra labels are shown on only
 * one row, chosen by adapter position.
 */
package com.alsavo.craftsman.erqi.xiangdao.fgt;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.GuideIndexBean;

import java.util.List;

class HorAdapter extends BaseQuickAdapter<GuideIndexBean.DataBean.OrderListBean, BaseViewHolder> {

    public HorAdapter(int layoutResId, @Nullable List<GuideIndexBean.DataBean.OrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuideIndexBean.DataBean.OrderListBean item) {
        // Only the row at adapter position 1 shows these three labels. Both branches set all three
        // views because rows are recycled and would otherwise keep another row's visibility.
        if (helper.getAdapterPosition()!=1) {
            helper.setVisible(R.id.tv_right,false);
            helper.setVisible(R.id.tv_top,false);
            helper.setVisible(R.id.tv_left,false);
        } else {
            helper.setVisible(R.id.tv_right,true);
            helper.setVisible(R.id.tv_top,true);
            helper.setVisible(R.id.tv_left,true);
        }
        helper.setText(R.id.tv_name,item.getNickname());
        helper.setText(R.id.tv_cr_time,item.getCreate_time());
        // Type 3 shows the route name, and types 1 and 2 both show the spot. Any other type value
        // leaves tv_city as it is in this call.
        if (item.getOrder_type() == 3) {
            helper.setText(R.id.tv_city,"行程路线：" + item.getWay_name());
        } else if (item.getOrder_type() == 2) {
            helper.setText(R.id.tv_city,"目的地点：" + item.getSpot());
        } else if (item.getOrder_type() == 1) {
            helper.setText(R.id.tv_city,"目的地点：" + item.getSpot());
        }
        helper.setText(R.id.tv_time,"行程时间：" + item.getTime());
        helper.setText(R.id.tv_renshu,"出行人数：" + item.getPeople()+"人");
        helper.setText(R.id.tv_lan,"需求语言：" + item.getLanguage());
        Glide.with(mContext.getApplicationContext()).load(item.getHead_pic()).into((ImageView) helper.getView(R.id.iv_order_head));
        // A mode of "1" gives the button the "接单" label. Any other value gives "抢单", including the
        // initial empty string.
        if (type.equals("1")) {
            helper.setText(R.id.tv_jiedan,"接单");
        } else {
            helper.setText(R.id.tv_jiedan,"抢单");
        }
    }

    /**
     * Starts empty, so convert can compare it before initdan has been called.
     */
    private String type = "";

    void initdan(String type) {
        this.type = type;
    }
}
