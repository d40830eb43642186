package com.alsavo.craftsman.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One trip item under a day header of a route list (item type 1): start time, hours, content.
 */
public class DayPerson implements Serializable, MultiItemEntity {

    private String time;
    private String timehe;
    private String content;

    @Override
    public int getItemType() {
        return 1;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimehe() {
        return timehe;
    }

    public void setTimehe(String timehe) {
        this.timehe = timehe;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
