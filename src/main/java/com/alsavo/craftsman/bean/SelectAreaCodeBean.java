/*
 * Lists countries, each with a name and a phone code kept as strings; the class only exposes the
 * list and its entries through getters.
 */
package com.alsavo.craftsman.bean;

import java.util.List;

/**
 * The countries with their phone area codes.
 */
public class SelectAreaCodeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String country_name;
        private String country_phone;

        public String getCountry_name() {
            return country_name;
        }

        public String getCountry_phone() {
            return country_phone;
        }
    }
}
