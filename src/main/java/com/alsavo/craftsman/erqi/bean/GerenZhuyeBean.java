package com.alsavo.craftsman.erqi.bean;

/**
 * EventBus event carrying the raw JSON of a member's home page to its tab fragments.
 */
public class GerenZhuyeBean {

    private String string;

    public GerenZhuyeBean(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }
}
