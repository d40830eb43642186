/*
 * Binds route rows. Type 1 and type 2 each pick a status image for iv_zhuangtai and a label and
 * text colour for tv_state. The title, time and day count are set for every row.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.RouteBean;

import java.util.List;

class RouteAdapter extends BaseQuickAdapter<RouteBean.DataBean, BaseViewHolder> {


    public RouteAdapter(int layoutResId, @Nullable List<RouteBean.DataBean> listBeans) {
        super(layoutResId, listBeans);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(BaseViewHolder helper, RouteBean.DataBean item) {

        // Any other type leaves iv_zhuangtai and tv_state as the recycled view last had them.
        if (item.getType()==1){
            Glide.with(mContext.getApplicationContext()).load(R.mipmap.icon_xingchengzhong).into((ImageView) helper.getView(R.id.iv_zhuangtai));
            helper.setText(R.id.tv_state,"进行中");
            // Color.parseColor turns the "#RRGGBB" text into a colour value, which setTextColor
            // takes directly and not as a resource id.
            helper.setTextColor(R.id.tv_state, Color.parseColor("#f31342"));
        }else if (item.getType()==2){
            Glide.with(mContext.getApplicationContext()).load(R.mipmap.icon_xingcheng_jinxing).into((ImageView) helper.getView(R.id.iv_zhuangtai));
            helper.setText(R.id.tv_state,"待进行");
            helper.setTextColor(R.id.tv_state, Color.parseColor("#16AAAf"));
        }
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_time,item.getTime());
        // A day count of 5 shows as "5天".
        helper.setText(R.id.tv_days,item.getDay()+"天");
    }

}
