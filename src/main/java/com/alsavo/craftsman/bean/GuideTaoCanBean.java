/*
 * Holds one page of packaged routes under data. Each item is Serializable and, unlike most reply
 * items here, has a setter for every field, so a route can also be built or edited in code before
 * it is passed on.
 */
package com.alsavo.craftsman.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of guides' packaged routes.
 */
public class GuideTaoCanBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String way_id;
        private String guide_id;
        private String head_img;
        private String title;
        /**
         * Price and day count are text, so a per-day figure, for example 600 over 3 days giving
         * 200, needs both parsed to numbers first.
         */
        private String price;
        private String days;

        public String getWay_id() {
            return way_id;
        }

        public void setWay_id(String way_id) {
            this.way_id = way_id;
        }

        public String getGuide_id() {
            return guide_id;
        }

        public void setGuide_id(String guide_id) {
            this.guide_id = guide_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }
    }
}
