/*
 * Holds one page of the guide's orders under data, and each DataBean is Serializable so one order
 * can be passed on alone. order_type and status are ints, while the remaining values, money
 * included, are text. Only the displayed status text and the review flag can be changed after
 * filling.
 */
package com.alsavo.craftsman.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the guide's orders; order_type is 1 guide, 2 custom trip, 3 packaged route.
 */
public class GuideOrderBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String order_id;
        private String order_num;
        private int order_type;
        /**
         * status is the numeric state and order_status holds the text to show, so updating one
         * does not update the other.
         */
        private int status;
        private String order_status;
        private String is_review;
        /**
         * Paid and remaining amounts are strings, so any total, such as pay_money plus rest_money,
         * needs parsing first.
         */
        private String pay_money;
        private String rest_money;
        private String spot;
        private String time;
        private String people;
        private String car;
        private String service;
        private String language;
        private String info;
        /**
         * way_name and guide_way sit beside spot and time in one flat record, so every order type
         * shares the same set of fields.
         */
        private String way_name;
        private String guide_way;
        private String visitor_name;
        private String visitor_head;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public int getOrder_type() {
            return order_type;
        }

        public int getStatus() {
            return status;
        }

        public String getOrder_status() {
            return order_status;
        }

        /**
         * Changes only the text; status keeps its old number.
         */
        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getIs_review() {
            return is_review;
        }

        /**
         * Sets the review flag as text, and no check is made on the value.
         */
        public void setIs_review(String is_review) {
            this.is_review = is_review;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getRest_money() {
            return rest_money;
        }

        public String getSpot() {
            return spot;
        }

        public String getTime() {
            return time;
        }

        public String getPeople() {
            return people;
        }

        public String getCar() {
            return car;
        }

        public String getService() {
            return service;
        }

        public String getLanguage() {
            return language;
        }

        public String getInfo() {
            return info;
        }

        public String getWay_name() {
            return way_name;
        }

        public String getGuide_way() {
            return guide_way;
        }

        public String getVisitor_name() {
            return visitor_name;
        }

        public String getVisitor_head() {
            return visitor_head;
        }
    }
}
