package com.alsavo.craftsman.erqi.bean;

/**
 * EventBus event carrying a raw JSON response s to the home tab whose number is type
 * ("1" trips to join, "2" travel notes, "3" featured routes).
 */
public class StringBean {

    private String s;
    private String type;

    public StringBean(String s, String type) {
        this.s = s;
        this.type = type;
    }

    public String getS() {
        return s;
    }

    public String getType() {
        return type;
    }
}
