/*
 * Binds route items to grid cells for the finished-trip list, and draws only items whose type is
 * 1: a bundled status icon, a fixed finished label in a gray text colour, the day count, the time
 * and the title.
 */
package com.alsavo.craftsman.erqi.wode.aty;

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

    public FinishRouteAdapter(int layoutResId, @Nullable List<RouteBean.DataBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(BaseViewHolder helper, RouteBean.DataBean item) {

        // This method sets nothing for items of any other type.
        if (item.getType() == 1) {

            // Glide loads the bundled mipmap through the application context, so the request is
            // not tied to the activity's lifecycle.
            Glide.with(mContext.getApplicationContext()).load(R.mipmap.icon_yiwancheng)
                    .into(((ImageView) helper.getView(R.id.iv_zhuangtai)));
            helper.setText(R.id.tv_state, "已完成");
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.textgr));

            // The unit suffix is appended to the day count, so 3 shows as "3天".
            helper.setText(R.id.tv_days, item.getDay() + "天");
            helper.setText(R.id.tv_time, item.getTime());
            helper.setText(R.id.tv_title,item.getTitle());

        }
    }
}
