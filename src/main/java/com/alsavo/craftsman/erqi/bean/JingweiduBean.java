package com.alsavo.craftsman.erqi.bean;

/**
 * EventBus event of a location fix: longitude, latitude and the city (shi) there.
 */
public class JingweiduBean {

    private double jingdu;
    private double weidu;
    private String shi;

    public JingweiduBean(double jingdu, double weidu, String shi) {
        this.jingdu = jingdu;
        this.weidu = weidu;
        this.shi = shi;
    }

    public String getShi() {
        return shi;
    }
}
