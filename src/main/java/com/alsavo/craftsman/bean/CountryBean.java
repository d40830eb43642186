/*
 * Lists the countries under data. Each item pairs a country_id with a region_name to display, both
 * as text, and both are read only through getters.
 */
package com.alsavo.craftsman.bean;

import java.util.List;

/**
 * The countries offered when picking a place.
 */
public class CountryBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String country_id;
        private String region_name;

        public String getCountry_id() {
            return country_id;
        }

        public String getRegion_name() {
            return region_name;
        }
    }
}
