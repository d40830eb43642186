/*
 * Binds order rows from each OrderListBean: name, creation time, people, language and avatar. The
 * city line depends on order_type, and the tv_jiedan label depends on the type passed to initdan.
 */
package com.alsavo.craftsman.fgt.guide;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.GuideIndexBean;

import java.util.List;

class HorAdapter extends BaseQuickAdapter<GuideIndexBean.DataBean.OrderListBean, BaseViewHolder> {
    /**
     * A value of "1" labels tv_jiedan 接单. Any other value, including the initial empty string,
     * labels it 抢单.
     */
    private String type="";
    public HorAdapter(int layoutResId, @Nullable List<GuideIndexBean.DataBean.OrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GuideIndexBean.DataBean.OrderListBean s) {
        // Rows at any adapter position other than 1 hide all three buttons. At position 1 they
        // are shown.
        if(holder.getAdapterPosition()!=1){
            holder.setVisible(R.id.tv_right,false);
            holder.setVisible(R.id.tv_top,false);
            holder.setVisible(R.id.tv_left,false);
        }else{
            holder.setVisible(R.id.tv_right,true);
            holder.setVisible(R.id.tv_top,true);
            holder.setVisible(R.id.tv_left,true);
        }
        holder.setText(R.id.tv_name,s.getNickname());
        holder.setText(R.id.tv_cr_time,s.getCreate_time());
        // Type 3 shows the route name, and types 1 and 2 show the spot. Any other type leaves
        // tv_city with the text the reused row view already had.
        if(s.getOrder_type()==3){
            holder.setText(R.id.tv_city,"行程路线："+s.getWay_name());
        }else if(s.getOrder_type()==2){
            holder.setText(R.id.tv_city,"目的地点："+s.getSpot());
        }else if(s.getOrder_type()==1){
            holder.setText(R.id.tv_city,"目的地点："+s.getSpot());
        }
        holder.setText(R.id.tv_time,"行程时间："+s.getTime());
        holder.setText(R.id.tv_renshu,"出行人数："+s.getPeople()+"人");
        holder.setText(R.id.tv_lan,"需求语言："+s.getLanguage());
        Glide.with(mContext.getApplicationContext())
                .load(s.getHead_pic())
                .into((ImageView) holder.getView(R.id.iv_order_head));

        if(type.equals("1")){
            holder.setText(R.id.tv_jiedan,"接单");
        }else{
            holder.setText(R.id.tv_jiedan,"抢单");
        }

    }

    /**
     * Only stores the type. Rows already bound keep their label until the adapter is notified.
     */
    void initdan(String type){
        this.type = type;
    }
}
