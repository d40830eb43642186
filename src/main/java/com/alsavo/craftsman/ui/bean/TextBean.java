/*
 * Holds one labelled text row: an id, a name, an info string and two display flags, all set by the
 * constructor and read or changed through paired accessors.
 */
package com.alsavo.craftsman.ui.bean;

import com.alsavo.craftsman.base.BaseBean;

/**
 * 文字
 */
public class TextBean extends BaseBean{
    private int id;
    private String name;
    private String info;
    private boolean isline1dp;
    private boolean isblack;

    /**
     * The parameter order differs from the field order: callers pass the id, the isline1dp flag,
     * name, info, then the isblack flag.
     */
    public TextBean(int i, boolean isline1dp, String name, String info, boolean isblack) {
        this.id = i;
        this.isline1dp = isline1dp;
        this.isblack = isblack;
        this.name = name;
        this.info = info;

    }

    public boolean isIsblack() {
        return isblack;
    }

    public void setIsblack(boolean isblack) {
        this.isblack = isblack;
    }

    public boolean isIsline1dp() {
        return isline1dp;
    }

    public void setIsline1dp(boolean isline1dp) {
        this.isline1dp = isline1dp;
    }

    /**
     * Returns info passed through the inherited isEmpty helper rather than the raw field, unlike
     * getName.
     */
    public String getInfo() {
        return isEmpty(info);
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
