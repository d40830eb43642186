/*
 * Shows a day-by-day route as one list that mixes day headers with timed entries, and picks each
 * row's layout from the item's type.
 */
package com.alsavo.craftsman.fgt.main;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.DayPerson;
import com.alsavo.craftsman.bean.mine.Days;

import java.util.List;

class RouteAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public RouteAdapter(List<MultiItemEntity> data) {
        super(data);
        // Type 0 rows use item_days2 and type 1 rows use item_route_detail; convert casts by the
        // same numbers, so type 0 items must be Days and type 1 items DayPerson.
        addItemType(0, R.layout.item_days2);
        addItemType(1, R.layout.item_route_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:

                helper.setText(R.id.tv_day,"Day"+((Days) item).getNum());

                break;
            case 1:
                DayPerson personBean=(DayPerson)item;
                helper.setText(R.id.tv_time,personBean.getTime());
                // The hours get a 小时 suffix, e.g. a value of 2 shows as 2小时.
                helper.setText(R.id.tv_shijian,personBean.getTimehe()+"小时");
                helper.setText(R.id.tv_content,personBean.getContent());

                break;
        }
    }

}
