/*
 * Holds one page of guides under data. Each item carries the guide's id, picture, name, place,
 * language, working time, rating and price, all read-only through getters.
 */
package com.alsavo.craftsman.bean;

import java.util.List;

/**
 * A page of guides to book for a custom trip.
 */
public class GuideDingZhiBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String g_mid;
        private String g_img;
        private String g_nickname;
        private String g_country;
        private String g_city;
        private String g_language;
        private String g_work_time;
        /**
         * The rating is the only numeric field here, a double, so it can feed a star bar without
         * parsing. Every other value, price included, is text.
         */
        private double g_star;
        private String g_money;

        public String getG_mid() {
            return g_mid;
        }

        public String getG_img() {
            return g_img;
        }

        public String getG_nickname() {
            return g_nickname;
        }

        public String getG_country() {
            return g_country;
        }

        public String getG_city() {
            return g_city;
        }

        public String getG_language() {
            return g_language;
        }

        public String getG_work_time() {
            return g_work_time;
        }

        public double getG_star() {
            return g_star;
        }

        public String getG_money() {
            return g_money;
        }
    }
}
