package com.alsavo.craftsman.erqi.bean;

/**
 * EventBus event of the discover tab: the forum type id the feed should show.
 */
public class FanxianBean {

    private String aa;

    public FanxianBean(String aa) {
        this.aa = aa;
    }

    public String getAa() {
        return aa;
    }
}
