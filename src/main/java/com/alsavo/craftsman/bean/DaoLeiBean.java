package com.alsavo.craftsman.bean;

import java.util.List;

/**
 * The kinds of service a guide offers, by name.
 */
public class DaoLeiBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
