/*
 * Binds a two-type list: type 0 rows show a day header from Days, and type 1 rows show one entry
 * from DayPerson with its time, duration and content, plus an iv_tianjia icon whose visibility
 * follows iskan.
 */
package com.alsavo.craftsman.aty.mine;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.bean.DayPerson;
import com.alsavo.craftsman.bean.mine.Days;

import java.util.List;

class AddRouteAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * When true, the iv_tianjia icon is hidden; a change reaches only rows bound afterwards.
     */
    public boolean iskan=true;



    public AddRouteAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each item must report type 0 for Days and 1 for DayPerson, since convert casts by view
        // type.
        addItemType(0, R.layout.item_days);
        addItemType(1, R.layout.item_days_details);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                final Days bean = (Days) item;
                // A num of 3 gives Day3.
                helper.setText(R.id.tv_day,"Day"+bean.getNum());
                break;
            case 1:
                if (iskan){
                    helper.getView(R.id.iv_tianjia).setVisibility(View.GONE);
                }else {
                    helper.getView(R.id.iv_tianjia).setVisibility(View.VISIBLE);
                }
                DayPerson person = (DayPerson) item;
                helper.setText(R.id.tv_time, person.getTime());
                // A timehe of 2 shows as 2小时.
                helper.setText(R.id.tv_shijian, person.getTimehe()+"小时");
                helper.setText(R.id.tv_content, person.getContent());
                // Taps on iv_tianjia reach the adapter's item-child click listener.
                helper.addOnClickListener(R.id.iv_tianjia);

                break;
        }
    }
}
