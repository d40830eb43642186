/*
 * Wraps the guide behind a route under data: id, name, picture, description, rating, languages,
 * working time, service cities and count, car, price and phone, all read through getters.
 */
package com.alsavo.craftsman.bean;

/**
 * The guide behind a packaged route.
 */
public class JingGuideBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String g_mid;
        private String nickname;
        private String head_pic;
        private String desc;
        /**
         * A float here, while the guide lists elsewhere keep their rating as a double. Values are
         * widened exactly, not rounded, when a double is needed.
         */
        private float star;
        private String g_language;
        private String g_work_time;
        private String g_service_city;
        /**
         * Kept as text, so counting or sorting by it needs parsing first, because sorting as
         * strings would put "10" before "9".
         */
        private String g_service_num;
        private String g_car;
        private String g_money;
        private String g_phone;

        public String getG_mid() {
            return g_mid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getDesc() {
            return desc;
        }

        public float getStar() {
            return star;
        }

        public String getG_language() {
            return g_language;
        }

        public String getG_work_time() {
            return g_work_time;
        }

        public String getG_service_city() {
            return g_service_city;
        }

        public String getG_service_num() {
            return g_service_num;
        }

        public String getG_car() {
            return g_car;
        }

        public String getG_money() {
            return g_money;
        }

        public String getG_phone() {
            return g_phone;
        }
    }
}
