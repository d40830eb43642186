/*
 * Wraps a list of DataBean rows of six read-only strings each. Only DataBean is Serializable, so
 * one row can be passed on without the outer list.
 */
package com.alsavo.craftsman.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The member's red packets.
 */
public class RedBagBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String red_log_id;
        /**
         * money, usemoney and the two times are strings, so comparing amounts or checking a date
         * range needs a parse that handles null.
         */
        private String money;
        private String usemoney;
        private String start_time;
        private String end_time;
        private String status;

        public String getRed_log_id() {
            return red_log_id;
        }

        public String getMoney() {
            return money;
        }

        public String getUsemoney() {
            return usemoney;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getStatus() {
            return status;
        }
    }
}
