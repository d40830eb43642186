/*
 * Binds each schedule entry to a row, showing its start time, its trip time followed by "小时" and
 * its infos text in the matching views of the given item layout.
 */
package com.alsavo.craftsman.aty.main;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.RouteXingBean;

import java.util.List;

/***
 * 路 线 详
 * 情adapter
 * **/
class RouteDetailAdapter extends BaseQuickAdapter<RouteXingBean.DataBean.WayListBean, BaseViewHolder> {

    public RouteDetailAdapter(int layoutResId, @Nullable List<RouteXingBean.DataBean.WayListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RouteXingBean.DataBean.WayListBean item) {
        helper.setText(R.id.tv_kaishi, item.getStart_time());
        helper.setText(R.id.tv_shijian, item.getTrip_time()+"小时");
        helper.setText(R.id.tv_content, item.getInfos());

    }
}
