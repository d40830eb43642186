/*
 * Lists refund reasons as id and name pairs, both strings; the list and its entries are read
 * through getters only.
 */
package com.alsavo.craftsman.bean;

import java.util.List;

/**
 * The refund reasons to choose from.
 */
public class TuiQianBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String refund_id;
        private String refund_name;

        public String getRefund_id() {
            return refund_id;
        }

        public String getRefund_name() {
            return refund_name;
        }
    }
}
