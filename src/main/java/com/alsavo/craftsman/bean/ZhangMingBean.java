/*
 * Lists account records, each with a title, a creation time and an amount; money is a string, so
 * any sum or comparison needs parsing first.
 */
package com.alsavo.craftsman.bean;

import java.util.List;

/**
 * A page of the guide's account records.
 */
public class ZhangMingBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String create_time;
        private String money;

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMoney() {
            return money;
        }
    }
}
