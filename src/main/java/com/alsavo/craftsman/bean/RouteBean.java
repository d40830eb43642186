/*
 * Wraps a list of DataBean rows, each holding an order id, an int type, a title, a time and a day
 * value as text, all read-only.
 */
package com.alsavo.craftsman.bean;

import java.util.List;

/**
 * A page of trips; type tells a packaged route (1) from a custom one (2).
 */
public class RouteBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String order_id;
        /**
         * An int, so an unset type reads as 0, which is neither of the two listed kinds.
         */
        private int type;
        private String title;
        private String time;
        private String day;

        public String getOrder_id() {
            return order_id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getDay() {
            return day;
        }
    }
}
