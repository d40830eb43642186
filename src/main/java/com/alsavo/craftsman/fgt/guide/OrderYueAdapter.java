/*
 * Binds each order to a list row: convert registers clicks on four action buttons and restores
 * btn_4's original look. It then sets button labels, visibility, the amount and the status texts
 * from the order's status string, and calls orderType to fill the detail area by order type. Rows
 * are recycled, so any view a case leaves untouched keeps what an earlier order put there. btn_4's
 * original background and text colours are kept in the view's own tag under the btn_4 id, written
 * by the status "4" branch and read back at the start of each bind.
 */
package com.alsavo.craftsman.fgt.guide;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.OrderBean;

import java.util.List;

class OrderYueAdapter extends BaseQuickAdapter<OrderBean.DataBean,BaseViewHolder>{

    /**
     * layoutResId is the row layout, which must contain every view id used in convert and
     * orderType; data goes straight to the base adapter.
     */
    public OrderYueAdapter(int layoutResId, @Nullable List<OrderBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * View.setBackground, used for btn_4's style, exists only from API 16.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void convert(BaseViewHolder holder,final OrderBean.DataBean bean) {
        // The same id carries different labels per status: btn_2 reads 取消订单 for status 6 but 查看行程
        // for status 2, so a child-click handler sees only the id, not the label.
        holder.addOnClickListener(R.id.btn_1);
        holder.addOnClickListener(R.id.btn_2);
        holder.addOnClickListener(R.id.btn_3);
        holder.addOnClickListener(R.id.btn_4);
        View btn4 = holder.getView(R.id.btn_4);
        // Index 0 is the background drawable and index 1 the text colour list. The tag stays null
        // until this view has shown a status "4" row, so views never restyled skip the restore.
        Object[] btn4Style = (Object[]) btn4.getTag(R.id.btn_4);
        if (btn4Style != null){
            btn4.setBackground((Drawable) btn4Style[0]);
            ((TextView) btn4).setTextColor((ColorStateList) btn4Style[1]);
        }
        // Switching on a String throws NullPointerException if getStatus() is null. A status other
        // than 6, 2, 3, 4, 7 or 0 matches no case, so the row keeps the buttons and texts of its
        // previous binding.
        switch (bean.getStatus()){
            case "6":
                holder.setVisible(R.id.btn_2,true);
                holder.setVisible(R.id.btn_3,true);
                holder.setVisible(R.id.btn_4,true);
                holder.setText(R.id.btn_2,"取消订单");
                holder.setText(R.id.btn_3,"查看行程");
                // order_status must be non-null here. "2" makes btn_4 show the contract; any other
                // value offers signing.
                if (bean.getOrder_status().equals("2")){
                    holder.setText(R.id.btn_4,"查看合同");
                }else {
                    holder.setText(R.id.btn_4,"立即签约");
                }
                holder.setVisible(R.id.btn_1,false);
                holder.setVisible(R.id.rl_fukuan,true);
                // The unpaid states 6 and 2 show rest_money, while 3, 4 and 7 show pay_money.
                holder.setText(R.id.tv_daimoney,"￥"+bean.getRest_money());

                // The payment label shows 待付款 and the order status shows 待签约.
                holder.setText(R.id.tv_zhuangtai1,"待付款");
                holder.setText(R.id.tv_zhuangtai,"待签约");
                // orderType writes only the header and detail views, never the buttons or status
                // labels, so where it is called within a case does not change the result.
                orderType(holder,bean);
                break;
            case "2":
                holder.setVisible(R.id.btn_1,false);
                holder.setVisible(R.id.btn_2,true);
                holder.setVisible(R.id.btn_3,true);
                holder.setVisible(R.id.btn_4,true);
                holder.setText(R.id.btn_1,"取消订单");
                holder.setText(R.id.btn_2,"查看行程");
                holder.setText(R.id.btn_3,"查看合同");
                holder.setText(R.id.btn_4,"立即支付");
                holder.setVisible(R.id.rl_fukuan,true);
                orderType(holder,bean);
                holder.setText(R.id.tv_daimoney,"￥"+bean.getRest_money());
                holder.setText(R.id.tv_zhuangtai1,"待付款");
                holder.setText(R.id.tv_zhuangtai,"待支付");
                break;
            case "3":
                holder.setVisible(R.id.btn_1,true);
                holder.setVisible(R.id.btn_2,true);
                holder.setVisible(R.id.btn_3,true);
                holder.setVisible(R.id.btn_4,true);
                // The spaces pad the two-character label 退款.
                holder.setText(R.id.btn_1,"  退款  ");
                holder.setText(R.id.btn_2,"查看行程");
                holder.setText(R.id.btn_3,"查看合同");
                orderType(holder,bean);
                holder.setText(R.id.btn_4,"立即完成");
                holder.setVisible(R.id.rl_fukuan,true);
                holder.setText(R.id.tv_daimoney,"￥"+bean.getPay_money());
                holder.setText(R.id.tv_zhuangtai1,"已付款");
                holder.setText(R.id.tv_zhuangtai,"待完成");
                break;
            case "4":
                holder.setVisible(R.id.btn_4,true);
                holder.setText(R.id.btn_4,"联系客服");
                // btn_4's own style is saved once and put back at the start of every bind.
                if (btn4.getTag(R.id.btn_4) == null){
                    btn4.setTag(R.id.btn_4, new Object[]{btn4.getBackground(), ((TextView) btn4).getTextColors()});
                }
                // The next bind of this view puts the saved style back before any case runs, so
                // only status "4" rows keep this look.
                holder.getView(R.id.btn_4).setBackground(mContext.getResources().getDrawable(R.drawable.circle_zhuti_pressed));
                holder.setTextColor(R.id.btn_4, mContext.getResources().getColor(R.color.aty_back));
                holder.setVisible(R.id.btn_1,false);
                holder.setVisible(R.id.btn_2,false);
                holder.setVisible(R.id.btn_3,false);
                holder.setVisible(R.id.rl_fukuan,true);
                // order_status must be non-null. 0 is refund in progress, 1 refund succeeded and 2
                // refund failed; any other value leaves the status, amount and payment texts from
                // the previous binding.
                if (bean.getOrder_status().equals("0")){
                    holder.setText(R.id.tv_zhuangtai,"退款中");
                    holder.setText(R.id.tv_daimoney,"￥"+bean.getPay_money());
                    holder.setText(R.id.tv_zhuangtai1,"待退款");
                }else if (bean.getOrder_status().equals("1")){
                    holder.setText(R.id.tv_zhuangtai,"退款成功");
                    holder.setText(R.id.tv_daimoney,"￥"+bean.getPay_money());
                    holder.setText(R.id.tv_zhuangtai1,"已退款");
                }else if (bean.getOrder_status().equals("2")){
                    holder.setText(R.id.tv_zhuangtai,"退款失败");
                    holder.setText(R.id.tv_daimoney,"￥"+bean.getPay_money());
                    holder.setText(R.id.tv_zhuangtai1,"未退款");
                }
                orderType(holder,bean);
                break;
            case "7":
                holder.getView(R.id.btn_4).setVisibility(View.VISIBLE);
                holder.getView(R.id.btn_1).setVisibility(View.GONE);
                // btn_2 and btn_3 swap roles compared with statuses 2 and 3: here btn_2 shows the
                // contract and btn_3 the itinerary.
                holder.getView(R.id.btn_2).setVisibility(View.VISIBLE);
                holder.getView(R.id.btn_3).setVisibility(View.VISIBLE);

                holder.setText(R.id.btn_3,"查看行程");
                holder.setText(R.id.btn_2,"查看合同");
                // is_review must be non-null. Once reviewed ("1"), btn_4 offers customer service
                // instead of a review.
                if(bean.getIs_review().equals("1")){//是否已评价
                    holder.setText(R.id.btn_4,"联系客服");
                }else{
                    holder.setText(R.id.btn_4,"立即评价");
                }
                holder.setVisible(R.id.btn_1,false);
                holder.setVisible(R.id.rl_fukuan,true);
                holder.setText(R.id.tv_daimoney,"￥"+bean.getPay_money());
                holder.setText(R.id.tv_zhuangtai1,"已付款");

                orderType(holder,bean);
                holder.setText(R.id.tv_zhuangtai,"已完成");
                break;
            case "0":
                holder.setVisible(R.id.btn_1,false);
                holder.setVisible(R.id.btn_2,false);
                holder.setVisible(R.id.btn_3,false);
                holder.setVisible(R.id.btn_4,false);
                // Awaiting acceptance has no actions and no amount row, so tv_daimoney is not
                // written for this status.
                holder.setVisible(R.id.rl_fukuan,false);
                holder.setText(R.id.tv_zhuangtai,"待接单");
                orderType(holder,bean);
                break;

        }
    }
    /**
     * Fills the detail area by getOrder_type(). Type 1 shows ll_details without the guide header,
     * and type 2 shows the header (photo, rating, name, rank label) plus ll_details. Any other
     * value shows the header with the ll_taocan package block instead. Every branch sets all three
     * section visibilities, so a recycled row never keeps another type's layout.
     */
    void orderType(BaseViewHolder holder, OrderBean.DataBean bean){
        if (bean.getOrder_type()==1){
            holder.setVisible(R.id.rl_head,false).setVisible(R.id.ll_taocan,false).setVisible(R.id.ll_details,true);
            holder.setText(R.id.tv_spot,bean.getSpot());
            holder.setText(R.id.tv_time,bean.getTime());
            holder.setText(R.id.tv_peonum,bean.getPeople());
            // A null car value skips tv_car, leaving whatever the view showed before; "1" shows 是
            // and anything else shows 否.
            if (bean.getCar()!=null){
                if (bean.getCar().equals("1")){
                    holder.setText(R.id.tv_car,"是");
                }else {
                    holder.setText(R.id.tv_car,"否");
                }
            }
            holder.setText(R.id.tv_service,bean.getService());
            holder.setText(R.id.tv_lanague,bean.getLanguage());
            holder.setText(R.id.tv_desc,bean.getInfo());
        }else if (bean.getOrder_type()==2){
            holder.setVisible(R.id.rl_head,true).setVisible(R.id.ll_taocan,false).setVisible(R.id.ll_details,true);
            // Glide is given the application context, so the load is tied to the application
            // rather than to the screen hosting the list.
            Glide.with(mContext.getApplicationContext()).load(bean.getHead_pic()).into((ImageView) holder.getView(R.id.iv_order_head));
            ((RatingBar)holder.getView(R.id.rc_rate)).setRating(bean.getStar());
            holder.setText(R.id.tv_name,bean.getRealname());
            // The label depends only on the whole part of the rating. For example, 4.7 floors to
            // 4.0 and shows 上将. Ratings below 1, or 6 and above, clear the label.
            if (Math.floor(bean.getStar())==5.0){
                holder.setText(R.id.tv_star_num,"五星上将");
            }else if (Math.floor(bean.getStar())==4.0){
                holder.setText(R.id.tv_star_num,"上将");
            }else if (Math.floor(bean.getStar())==3.0){
                holder.setText(R.id.tv_star_num,"中将");
            }else if (Math.floor(bean.getStar())==2.0){
                holder.setText(R.id.tv_star_num,"少将");
            }else if (Math.floor(bean.getStar())==1.0){
                holder.setText(R.id.tv_star_num,"准将");
            }else {
                holder.setText(R.id.tv_star_num,"");
            }
            holder.setText(R.id.tv_spot,bean.getSpot());
            holder.setText(R.id.tv_time,bean.getTime());
            holder.setText(R.id.tv_peonum,bean.getPeople());
            if (bean.getCar()!=null){
                if (bean.getCar().equals("1")){
                    holder.setText(R.id.tv_car,"是");
                }else {
                    holder.setText(R.id.tv_car,"否");
                }
            }
            holder.setText(R.id.tv_service,bean.getService());
            holder.setText(R.id.tv_lanague,bean.getLanguage());
            holder.setText(R.id.tv_desc,bean.getInfo());
        }else {
            holder.setVisible(R.id.rl_head,true).setVisible(R.id.ll_taocan,true).setVisible(R.id.ll_details,false);
            Glide.with(mContext.getApplicationContext()).load(bean.getHead_pic()).into((ImageView) holder.getView(R.id.iv_order_head));
            ((RatingBar)holder.getView(R.id.rc_rate)).setRating(bean.getStar());
            holder.setText(R.id.tv_name,bean.getRealname());
            // This uses the same floor-based rank mapping as the type 2 branch.
            if (Math.floor(bean.getStar())==5.0){
                holder.setText(R.id.tv_star_num,"五星上将");
            }else if (Math.floor(bean.getStar())==4.0){
                holder.setText(R.id.tv_star_num,"上将");
            }else if (Math.floor(bean.getStar())==3.0){
                holder.setText(R.id.tv_star_num,"中将");
            }else if (Math.floor(bean.getStar())==2.0){
                holder.setText(R.id.tv_star_num,"少将");
            }else if (Math.floor(bean.getStar())==1.0){
                holder.setText(R.id.tv_star_num,"准将");
            }else {
                holder.setText(R.id.tv_star_num,"");
            }
            holder.setText(R.id.tv_title,bean.getWay_name());
            // The people count gets the 人 suffix only in the package layout; the detail layouts
            // show getPeople() as is.
            holder.setText(R.id.tv_peonums,bean.getPeople()+"人");
            // The route image goes to iv_way_img, separate from the guide photo loaded into
            // iv_order_head.
            Glide.with(mContext.getApplicationContext()).load(bean.getWay_img()).into((ImageView) holder.getView(R.id.iv_way_img));
        }
    }
}
