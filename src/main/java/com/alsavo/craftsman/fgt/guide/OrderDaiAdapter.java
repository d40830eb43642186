/*
 * Binds each pending order into a list row and picks one of three layouts by order_type. Type 1
 * shows the detail block without a header. Type 2 shows the details plus a header with avatar,
 * realname, star rating and a rank title. Type 3 shows the header plus a package card with title,
 * head count and route image. Each case sets the visibility of rl_head, ll_taocan and ll_details
 * itself because rows are recycled. Any other order type writes nothing to the row.
 */
package com.alsavo.craftsman.fgt.guide;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.OrderBean;

import java.util.List;

/**
 * 向导待完成订单适配器
 */
class OrderDaiAdapter extends BaseQuickAdapter<OrderBean.DataBean, BaseViewHolder> {


    /**
     * layoutResId is the row layout holding every view id used in convert. data may be null, as
     * the annotation allows.
     */
    public OrderDaiAdapter(int layoutResId, @Nullable List<OrderBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Called for each bound row, this branches once on order_type. The three cases repeat the
     * detail and rating code rather than sharing it.
     */
    @Override
    protected void convert(BaseViewHolder holder, OrderBean.DataBean bean) {
        switch (bean.getOrder_type()) {
            case 1:
                holder.setVisible(R.id.rl_head, false).setVisible(R.id.ll_taocan, false).
                        setVisible(R.id.ll_details, true);
                holder.setText(R.id.tv_spot, bean.getSpot());
                holder.setText(R.id.tv_time, bean.getTime());
                // The head count gets a "人" suffix, so a people value of 3 shows "3人".
                holder.setText(R.id.tv_peonum, bean.getPeople() + "人");
                // A null car leaves tv_car untouched here, whereas OrderAdapter clears it to an
                // empty string.
                if (bean.getCar() != null) {
                    if (bean.getCar().equals("1")) {
                        holder.setText(R.id.tv_car, "是");
                    } else {
                        holder.setText(R.id.tv_car, "否");
                    }

                }
                holder.setText(R.id.tv_service, bean.getService());
                holder.setText(R.id.tv_lanague, bean.getLanguage());
                holder.setText(R.id.tv_desc, bean.getInfo());
                break;

            case 2:
                holder.setVisible(R.id.rl_head, true).setVisible(R.id.ll_taocan, false).
                        setVisible(R.id.ll_details, true);
                Glide.with(mContext.getApplicationContext()).load(bean.getHead_pic())
                        .into((ImageView) holder.getView(R.id.iv_order_head));

                // The RatingBar takes the star value directly, and the rank title below is derived
                // from that same value.
                RatingBar rc = (RatingBar) holder.getView(R.id.rc_rate);
                rc.setRating(bean.getStar());
                holder.setText(R.id.tv_name, bean.getRealname());
                // The title comes from the whole-star part of the rating, e.g. 4.5 floors to 4,
                // giving "上将". A star below 1 or above 5 clears the title.
                if (Math.floor(bean.getStar()) == 5) {
                    holder.setText(R.id.tv_star_num, "五星上将");
                } else if (Math.floor(bean.getStar()) == 4) {
                    holder.setText(R.id.tv_star_num, "上将");
                } else if (Math.floor(bean.getStar()) == 3) {
                    holder.setText(R.id.tv_star_num, "中将");
                } else if (Math.floor(bean.getStar()) == 2) {
                    holder.setText(R.id.tv_star_num, "少将");
                } else if (Math.floor(bean.getStar()) == 1) {
                    holder.setText(R.id.tv_star_num, "准将");
                } else {
                    holder.setText(R.id.tv_star_num, "");
                }

                holder.setText(R.id.tv_spot, bean.getSpot());
                holder.setText(R.id.tv_time, bean.getTime());
                holder.setText(R.id.tv_peonum, bean.getPeople() + "人");
                if (bean.getCar() != null) {
                    if (bean.getCar().equals("1")) {
                        holder.setText(R.id.tv_car, "是");
                    } else {
                        holder.setText(R.id.tv_car, "否");
                    }

                }
                holder.setText(R.id.tv_service, bean.getService());
                holder.setText(R.id.tv_lanague, bean.getLanguage());
                holder.setText(R.id.tv_desc, bean.getInfo());
                break;

            // Package rows write the head count to tv_peonums rather than tv_peonum and show
            // way_name with the route image. The detail fields are not written because ll_details
            // is hidden.
            case 3://套餐订单
                holder.setVisible(R.id.rl_head, true).setVisible(R.id.ll_taocan, true).
                        setVisible(R.id.ll_details, false);
                Glide.with(mContext.getApplicationContext()).load(bean.getHead_pic())
                        .into((ImageView) holder.getView(R.id.iv_order_head));

                RatingBar rate = (RatingBar) holder.getView(R.id.rc_rate);
                rate.setRating(bean.getStar());
                holder.setText(R.id.tv_name, bean.getRealname());
                // This maps stars to rank titles exactly as in the type 2 case, so 3.7 floors to 3
                // and shows "中将".
                if (Math.floor(bean.getStar()) == 5) {
                    holder.setText(R.id.tv_star_num, "五星上将");
                } else if (Math.floor(bean.getStar()) == 4) {
                    holder.setText(R.id.tv_star_num, "上将");
                } else if (Math.floor(bean.getStar()) == 3) {
                    holder.setText(R.id.tv_star_num, "中将");
                } else if (Math.floor(bean.getStar()) == 2) {
                    holder.setText(R.id.tv_star_num, "少将");
                } else if (Math.floor(bean.getStar()) == 1) {
                    holder.setText(R.id.tv_star_num, "准将");
                } else {
                    holder.setText(R.id.tv_star_num, "");
                }

                holder.setText(R.id.tv_title, bean.getWay_name());
                holder.setText(R.id.tv_peonums, bean.getPeople() + "人");
                Glide.with(mContext.getApplicationContext()).load(bean.getWay_img())
                        .into((ImageView) holder.getView(R.id.iv_way_img));
                break;
        }
    }
}
