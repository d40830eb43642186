package com.alsavo.craftsman.bean;

import java.util.List;

/**
 * The dates of an order's trip, each with its day number.
 */
public class DateBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String date;
        private String days;

        public String getDate() {
            return date;
        }

        public String getDays() {
            return days;
        }
    }
}
