/*
 * Wraps a list of DataBean entries, each a read-only title and info string, in the same shape as
 * RegisterBean; unset values read as null.
 */
package com.alsavo.craftsman.bean;

import java.util.List;

/**
 * The guide service agreement.
 */
public class RegisterKnowBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String info;

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }
    }
}
