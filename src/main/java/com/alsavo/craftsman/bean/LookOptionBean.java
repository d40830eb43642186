/*
 * Wraps a DataBean of six read-only strings about a guide's card, work time and car, two of which
 * name images; any field left unset reads as null.
 */
package com.alsavo.craftsman.bean;

/**
 * A guide's licence and car details with their photos.
 */
public class LookOptionBean {

    /**
     * Null until set; check getData before reading its fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String g_guide_card;
        private String g_work_time;
        private String g_car_name;
        private String g_car_type;
        private String g_guide_img;
        private String g_car_img;

        public String getG_guide_card() {
            return g_guide_card;
        }

        public String getG_work_time() {
            return g_work_time;
        }

        public String getG_car_name() {
            return g_car_name;
        }

        public String getG_car_type() {
            return g_car_type;
        }

        public String getG_guide_img() {
            return g_guide_img;
        }

        public String getG_car_img() {
            return g_car_img;
        }
    }
}
