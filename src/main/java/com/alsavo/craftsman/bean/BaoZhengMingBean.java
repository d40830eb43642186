/*
 * Wraps a list of deposit rows under data. Each row keeps its time, order price, money and percent
 * as text, so any sum or ratio has to parse them first.
 */
package com.alsavo.craftsman.bean;

import java.util.List;

/**
 * A page of the guide's deposit records.
 */
public class BaoZhengMingBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String create_time;
        private String order_price;
        private String money;
        private String percent;

        public String getCreate_time() {
            return create_time;
        }

        public String getOrder_price() {
            return order_price;
        }

        public String getMoney() {
            return money;
        }

        public String getPercent() {
            return percent;
        }
    }
}
