package com.alsavo.craftsman.bean.mine;

import com.alsavo.craftsman.bean.DayPerson;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One day header of a route list (item type 0); its trip items are DayPerson sub-items.
 */
public class Days extends AbstractExpandableItem<DayPerson> implements MultiItemEntity {

    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Appends the given trip items to this day.
     */
    public void add(List<DayPerson> persons) {
        for (DayPerson person : persons) {
            addSubItem(person);
        }
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
