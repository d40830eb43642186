/*
 * Fills each row of the finished-route grid from a RouteBean.DataBean. BaseQuickAdapter calls
 * convert once per bound row, and only rows whose type is 1 get the completed-state icon, status
 * text and colour, day count, time and title.
 */
package com.alsavo.craftsman.aty.main;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.RouteBean;

import java.util.List;

class FinishRouteAdapter extends BaseQuickAdapter<RouteBean.DataBean, BaseViewHolder> {
    public FinishRouteAdapter(int res, @Nullable List<RouteBean.DataBean> data) {
        super(res, data);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(BaseViewHolder helper, final RouteBean.DataBean item) {
        // For any other type, convert sets no view in the row.
        if (item.getType() == 1) {
            Glide.with(mContext.getApplicationContext()).load(R.mipmap.icon_yiwancheng).into((ImageView) helper.getView(R.id.iv_zhuangtai));
            helper.setText(R.id.tv_state, "已完成");
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.textgr));
            // The day count gets a day suffix, so a day value of 3 shows "3天".
            helper.setText(R.id.tv_days, item.getDay() + "天");
            helper.setText(R.id.tv_time, item.getTime());
            helper.setText(R.id.tv_title, item.getTitle());
        }

    }
}
