/*
 * Binds each guide order into a reused list row, filling the visitor header, the trip details and
 * a status-driven action bar of up to four buttons (tv_one to tv_four) plus a payment strip.
 * convert runs for every row the list binds. It writes the shared detail fields, registers child
 * clicks on all four buttons, then switches on status to set each button's text, colour,
 * background and visibility. Because rows are recycled, every handled status sets the visibility
 * of tv_two to tv_four and of the payment strip itself. orderQianYue is a separate helper that
 * rewrites button labels on a given holder from order_status and guide_way.
 */
package com.alsavo.craftsman.fgt.guide;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.GuideOrderBean;

import java.util.List;

/**
 * 向导订单适配器
 */
class OrderAdapter extends BaseQuickAdapter<GuideOrderBean.DataBean, BaseViewHolder> {


    /**
     * layoutResId is the row layout whose views convert fills by id. data may be null, as the
     * annotation allows.
     */
    public OrderAdapter(int layoutResId, @Nullable List<GuideOrderBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * The base adapter calls this for each row it binds, passing that position's order. Every view
     * written here belongs to the row layout given to the constructor.
     */
    @Override
    protected void convert(BaseViewHolder holder, GuideOrderBean.DataBean bean) {
        // Every guide order uses the detail block and keeps the package block hidden, whatever its
        // order type. OrderDaiAdapter instead switches these blocks by type.
        holder.setVisible(R.id.ll_details, true);
        holder.setVisible(R.id.ll_taocan, false);
        // Loading through the application context means Glide does not tie the request to the
        // hosting screen's lifecycle.
        Glide.with(mContext.getApplicationContext()).load(bean.getVisitor_head())
                .into((ImageView) holder.getView(R.id.iv_order_head));
        holder.setText(R.id.tv_name, bean.getVisitor_name());
        // Order type 3 relabels the location line as a route and shows way_name. Every other type
        // labels it as a destination and shows spot.
        if (bean.getOrder_type() == 3) {
            holder.setText(R.id.tvspotmu, "行程路线：");
            holder.setText(R.id.tv_spot, bean.getWay_name());
        } else {
            holder.setText(R.id.tvspotmu, "目的地点：");
            holder.setText(R.id.tv_spot, bean.getSpot());
        }
        holder.setText(R.id.tv_time, bean.getTime());
        // The head count is shown as given, with no unit suffix, unlike OrderDaiAdapter, which
        // appends "人".
        holder.setText(R.id.tv_peonum, bean.getPeople());
        // Car, service, language and description are bound from the order; a null car clears the
        // car view.
        if (bean.getCar() != null) {
            if (bean.getCar().equals("1")) {
                holder.setText(R.id.tv_car, "是");
            } else {
                holder.setText(R.id.tv_car, "否");
            }
        } else {
            holder.setText(R.id.tv_car, "");
        }
        holder.setText(R.id.tv_service, bean.getService());
        holder.setText(R.id.tv_lanague, bean.getLanguage());
        holder.setText(R.id.tv_desc, bean.getInfo());
        // Registering the four buttons as child-click targets makes taps reach the adapter's
        // item-child click listener, which can tell them apart by view id.
        holder.addOnClickListener(R.id.tv_one);
        holder.addOnClickListener(R.id.tv_two);
        holder.addOnClickListener(R.id.tv_three);
        holder.addOnClickListener(R.id.tv_four);
        // Statuses 1 and 7 render identically as completed, 2 as awaiting payment, 3 as paid but
        // not finished, 4 as refund and 6 as awaiting contract. Any other status leaves the action
        // bar and payment strip as this method found them.
        switch (bean.getStatus()) {
            case 1:

                holder.setText(R.id.tv_zhuangtai, "已完成");

                holder.setVisible(R.id.tv_four, false);
                holder.setBackgroundRes(R.id.tv_one, R.drawable.circle_zhuti_pressed);
                holder.setTextColor(R.id.tv_one, mContext.getResources().getColor(R.color.quju_hong));

                // An is_review of "1" turns the highlighted button into contact support. Any other
                // value offers a review button.
                if (bean.getIs_review().equals("1")) {
                    holder.setText(R.id.tv_one, "联系客服");
                } else {
                    holder.setText(R.id.tv_one, " 评价 ");
                }
                // Completed orders show all three buttons: tv_one in the theme colour, with tv_two
                // (contract) and tv_three (route) in grey.
                holder.setVisible(R.id.tv_two, true).setVisible(R.id.tv_three, true);
                holder.setBackgroundRes(R.id.tv_two, R.drawable.circle_hui_pressed);
                holder.setTextColor(R.id.tv_two, mContext.getResources().getColor(R.color.text_black6));
                holder.setText(R.id.tv_two, "查看合同");


                holder.setBackgroundRes(R.id.tv_three, R.drawable.circle_hui_pressed);
                holder.setTextColor(R.id.tv_three, mContext.getResources().getColor(R.color.text_black6));
                holder.setText(R.id.tv_three, "查看行程");

                holder.setVisible(R.id.rl_fukuan, true);
                holder.setText(R.id.tv_fukuan, "已付款");
                // The paid amount is pay_money behind "￥ ", so a pay_money of 200 shows "￥ 200".
                holder.setText(R.id.tv_daimoney, "￥ " + bean.getPay_money());
                break;

            case 7:

                holder.setText(R.id.tv_zhuangtai, "已完成");

                holder.setVisible(R.id.tv_four, false);
                holder.setBackgroundRes(R.id.tv_one, R.drawable.circle_zhuti_pressed);
                holder.setTextColor(R.id.tv_one, mContext.getResources().getColor(R.color.quju_hong));

                if (bean.getIs_review().equals("1")) {
                    holder.setText(R.id.tv_one, "联系客服");
                } else {
                    holder.setText(R.id.tv_one, " 评价 ");
                }

                holder.setVisible(R.id.tv_two, true).setVisible(R.id.tv_three, true);
                holder.setBackgroundRes(R.id.tv_two, R.drawable.circle_hui_pressed);
                holder.setTextColor(R.id.tv_two, mContext.getResources().getColor(R.color.text_black6));
                holder.setText(R.id.tv_two, "查看合同");


                holder.setBackgroundRes(R.id.tv_three, R.drawable.circle_hui_pressed);
                holder.setTextColor(R.id.tv_three, mContext.getResources().getColor(R.color.text_black6));
                holder.setText(R.id.tv_three, "查看行程");

                holder.setVisible(R.id.rl_fukuan, true);
                holder.setText(R.id.tv_fukuan, "已付款");
                holder.setText(R.id.tv_daimoney, "￥ " + bean.getPay_money());
                break;

            case 2:

                holder.setText(R.id.tv_zhuangtai, "等待对方支付");
                // Only tv_one and tv_two stay visible: tv_one is the highlighted contract button
                // and tv_two the grey route button.
                holder.setVisible(R.id.tv_three, false).setVisible(R.id.tv_four, false).setVisible(R.id.tv_two, true);
                holder.setBackgroundRes(R.id.tv_one, R.drawable.circle_zhuti_pressed);
                holder.setTextColor(R.id.tv_one, mContext.getResources().getColor(R.color.quju_hong));
                holder.setText(R.id.tv_one, "查看合同");

                holder.setBackgroundRes(R.id.tv_two, R.drawable.circle_hui_pressed);
                holder.setTextColor(R.id.tv_two, mContext.getResources().getColor(R.color.text_black6));
                holder.setText(R.id.tv_two, "查看行程");
                holder.setVisible(R.id.rl_fukuan, true);
                // Awaiting payment shows the outstanding rest_money, not pay_money, with an
                // unpaid label.
                holder.setText(R.id.tv_daimoney, "￥ " + bean.getRest_money());
                holder.setText(R.id.tv_fukuan, "待付款：");
                break;
            case 3:
                holder.setText(R.id.tv_zhuangtai, "待完成");

                holder.setVisible(R.id.tv_three, false).setVisible(R.id.tv_four, false).setVisible(R.id.tv_two, true);
                // Status 3 uses the same two labels as status 2, but both buttons are grey and the
                // strip shows pay_money as already paid.
                holder.setBackgroundRes(R.id.tv_one, R.drawable.circle_hui_pressed);
                holder.setTextColor(R.id.tv_one, mContext.getResources().getColor(R.color.text_black6));
                holder.setText(R.id.tv_one, "查看合同");

                holder.setBackgroundRes(R.id.tv_two, R.drawable.circle_hui_pressed);
                holder.setTextColor(R.id.tv_two, mContext.getResources().getColor(R.color.text_black6));
                holder.setText(R.id.tv_two, "查看行程");
                holder.setVisible(R.id.rl_fukuan, true);
                holder.setText(R.id.tv_daimoney, "￥ " + bean.getPay_money());
                holder.setText(R.id.tv_fukuan, "已付款：");
                break;
            case 4:
                holder.setText(R.id.tv_zhuangtai, "退款");
                // A refund hides the payment strip and every button but tv_one, which becomes a
                // highlighted contact-support button.
                holder.setVisible(R.id.rl_fukuan, false);
                holder.setVisible(R.id.tv_three, false).setVisible(R.id.tv_four, false).setVisible(R.id.tv_two, false);
                holder.setBackgroundRes(R.id.tv_one, R.drawable.circle_zhuti_pressed);
                holder.setTextColor(R.id.tv_one, mContext.getResources().getColor(R.color.quju_hong));
                holder.setText(R.id.tv_one, "联系客服");
                break;
            case 6:
                holder.setText(R.id.tv_zhuangtai, "待签约");
                holder.setVisible(R.id.rl_fukuan, false);
                // Null is tested before equals so the string comparisons cannot throw. A null,
                // empty or "0" guide_way leaves a single draft-route button.
                if (bean.getGuide_way() == null || bean.getGuide_way().equals("") ||
                        bean.getGuide_way().equals("0")) {
                    holder.setVisible(R.id.tv_two, false).setVisible(R.id.tv_three, false)
                            .setVisible(R.id.tv_four, false);
                    holder.setBackgroundRes(R.id.tv_one, R.drawable.circle_niding_pressed);
                    holder.setTextColor(R.id.tv_one, mContext.getResources().getColor(R.color.niding));
                    holder.setText(R.id.tv_one, "拟定行程");

                } else {
                    holder.setBackgroundRes(R.id.tv_one, R.drawable.circle_zhuti_pressed);
                    holder.setTextColor(R.id.tv_one, mContext.getResources().getColor(R.color.quju_hong));
                    // An order_status of "0" offers to sign now and "2" shows that signing is
                    // done. Any other value sets no text on tv_one in this branch.
                    if (bean.getOrder_status().equals("0")) {
                        holder.setText(R.id.tv_one, "立即签约");
                    } else if (bean.getOrder_status().equals("2")) {
                        holder.setText(R.id.tv_one, "您已签约");
                    }

                    // Once a route exists, tv_two becomes an edit-route button in the draft
                    // colour, next to the highlighted signing button.
                    holder.setBackgroundRes(R.id.tv_two, R.drawable.circle_niding_pressed);
                    holder.setTextColor(R.id.tv_two, mContext.getResources().getColor(R.color.niding));
                    holder.setText(R.id.tv_two, "修改行程");
                    holder.setVisible(R.id.tv_two, true);
                    holder.setVisible(R.id.tv_three, false).setVisible(R.id.tv_four, false);
                }
                break;
        }


    }

    /**
     * Rewrites signing-stage button labels on the holder it is given. A status of "2" changes only
     * tv_one's text to waiting for the other party. A status of "0" with order type 3 sets the
     * sign and edit-route labels without touching colours or visibility. Other order types branch
     * on guide_way. Any other order_status leaves the holder unchanged.
     */
    void orderQianYue(BaseViewHolder holder,GuideOrderBean.DataBean bean) {

        switch (bean.getOrder_status()) {


            case "2":
                holder.setText(R.id.tv_one, "等待对方签约");

                break;
            case "0":
                if (bean.getOrder_type() == 3) {
                    holder.setText(R.id.tv_one, "立即签约");
                    holder.setText(R.id.tv_two, "修改行程");
                } else {
                    holder.setText(R.id.tv_one, "立即签约");

                    // A guide_way of "0" leaves a lone draft-route button and hides tv_two. Any
                    // other value shows a theme-coloured sign button plus an edit-route button in
                    // the draft colour.
                    if (bean.getGuide_way().equals("0")) {
                        holder.setText(R.id.tv_one, "拟定行程");
                        holder.setBackgroundRes(R.id.tv_one, R.drawable.circle_niding_pressed);
                        holder.setTextColor(R.id.tv_one, mContext.getResources().getColor(R.color.niding));
                        holder.setVisible(R.id.tv_two, false);
                    } else {
                        holder.setVisible(R.id.tv_two, true);
                        holder.setText(R.id.tv_two, "修改行程");
                        holder.setBackgroundRes(R.id.tv_two, R.drawable.circle_niding_pressed);
                        holder.setTextColor(R.id.tv_two, mContext.getResources().getColor(R.color.niding));
                        holder.setBackgroundRes(R.id.tv_one, R.drawable.circle_zhuti_pressed);
                        holder.setText(R.id.tv_one, "立即签约");
                        holder.setTextColor(R.id.tv_one, mContext.getResources().getColor(R.color.quju_hong));
                    }

                }

                break;
        }
    }
}
