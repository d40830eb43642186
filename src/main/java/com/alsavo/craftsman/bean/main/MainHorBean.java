package com.alsavo.craftsman.bean.main;

/**
 * One picture of a horizontal picture row.
 */
public class MainHorBean {

    private String imgSum;

    public String getImgSum() {
        return imgSum;
    }
}
