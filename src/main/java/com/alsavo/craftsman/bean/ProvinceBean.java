package com.alsavo.craftsman.bean;

import java.util.List;

/**
 * The provinces of one country; city is 0 when the province has no cities below it.
 */
public class ProvinceBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String province_id;
        private String region_name;
        private int city;

        public String getProvince_id() {
            return province_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        public int getCity() {
            return city;
        }
    }
}
