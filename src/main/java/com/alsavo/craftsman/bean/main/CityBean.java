/*
 * Lists cities as id and name pairs; unlike most beans here, the entries have setters, so a city
 * can be built or edited in code as well as read.
 */
package com.alsavo.craftsman.bean.main;

import java.util.List;

/**
 * The cities of one province.
 */
public class CityBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String city_id;
        private String region_name;

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }
    }
}
