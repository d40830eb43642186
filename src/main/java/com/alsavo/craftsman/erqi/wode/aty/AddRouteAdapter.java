/*
 * A two-type list adapter in which type 0 rows are day headers and type 1 rows are timed entries
 * under a day. The base adapter picks the layout from each item's type, and convert fills that
 * layout. Day rows show "Day" and the number. Entry rows show the time, the hour total and the
 * content, and register a child click on the add icon.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.DayPerson;
import com.alsavo.craftsman.bean.mine.Days;

import java.util.List;

class AddRouteAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public AddRouteAdapter(List<MultiItemEntity> res) {
        // The type numbers here must match the item types the entities report, since the base
        // adapter picks each row's layout from that number.
        super(res);
        addItemType(0, R.layout.item_days);
        addItemType(1, R.layout.item_days_details);// 0 => Days; 1 => DayPerson
    }

    /**
     * 每个显示块都会在此处进行数据关联
     *
     * @param helper ViewHolder
     * @param bean   MultiItemEntity
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity bean) {
        // The cast is chosen by view type, so an item reporting 0 must be a Days and one reporting
        // 1 must be a DayPerson; otherwise the cast throws. Any other type binds nothing.
        switch (helper.getItemViewType()) {
            case 0:
                Days days = (Days) bean;
                // For example, a day numbered 3 shows "Day3".
                helper.setText(R.id.tv_day, "Day" + days.getNum());
                break;
            case 1:
                DayPerson dayPerson = (DayPerson) bean;
                helper.setText(R.id.tv_time, dayPerson.getTime());
                helper.setText(R.id.tv_shijian, dayPerson.getTimehe() + "小时"); //时间和
                helper.setText(R.id.tv_content, dayPerson.getContent());
                // Taps on this icon reach the adapter's child-click listener instead of the row's
                // item-click listener.
                helper.addOnClickListener(R.id.iv_tianjia);  // 添加列表事件
                break;
        }
    }
}
