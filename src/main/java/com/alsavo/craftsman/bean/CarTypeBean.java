/*
 * Carries the car-class list under data. Each DataBean item is Serializable, so one item can be
 * passed on by itself, and the picking screen marks its choice through setState.
 */
package com.alsavo.craftsman.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The car classes a traveller may ask for; state marks the chosen ones.
 */
public class CarTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String car_type_id;
        private String car_name;
        private String car_money;
        /**
         * Starts false on every new item, so nothing is chosen until setState(true) is called.
         */
        private boolean state;

        public String getCar_type_id() {
            return car_type_id;
        }

        public void setCar_type_id(String car_type_id) {
            this.car_type_id = car_type_id;
        }

        public String getCar_name() {
            return car_name;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name;
        }

        public void setCar_money(String car_money) {
            this.car_money = car_money;
        }

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }
    }
}
