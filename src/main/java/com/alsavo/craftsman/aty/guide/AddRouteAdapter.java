/*
 * Renders a mixed list for a route: type 0 items are day headers, and type 1 items are per-day
 * entries with a tappable add icon.
 */
package com.alsavo.craftsman.aty.guide;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.DayPerson;
import com.alsavo.craftsman.bean.mine.Days;

import java.util.List;

class AddRouteAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public AddRouteAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_days);
        addItemType(1, R.layout.item_days_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The view type comes from each item's getItemType, so an item reporting 0 must be a Days
        // and one reporting 1 a DayPerson, or the cast fails.
        switch (helper.getItemViewType()){
            case 0:
                Days days= (Days) item;
                // A num of 3 shows as "Day3", with no space.
                helper.setText(R.id.tv_day,"Day"+days.getNum());
                break;
            case 1:
                DayPerson personBean= (DayPerson) item;
                helper.setText(R.id.tv_time,personBean.getTime());//出发时间
                helper.setText(R.id.tv_shijian,personBean.getTimehe()+"小时");//持续时间
                helper.setText(R.id.tv_content,personBean.getContent());//内容
                // Taps on this icon go to the adapter's child-click listener, which the host sets.
                helper.addOnClickListener(R.id.iv_tianjia);
                break;
        }
    }
}
