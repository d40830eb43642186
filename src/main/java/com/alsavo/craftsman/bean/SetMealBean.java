/*
 * Lists service options, each with an id, a label and a state flag. The outer list is read-only,
 * but its entries have setters, so a screen can flip state to track the chosen options.
 */
package com.alsavo.craftsman.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The kinds of service a guide may offer; state marks the chosen ones.
 */
public class SetMealBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Entries are Serializable, so they can be put in an Intent or Bundle; state starts false
     * until setState is called.
     */
    public static class DataBean implements Serializable {
        private String set_meal_id;
        private String set_meal;
        private boolean state;

        public String getSet_meal_id() {
            return set_meal_id;
        }

        public void setSet_meal_id(String set_meal_id) {
            this.set_meal_id = set_meal_id;
        }

        public String getSet_meal() {
            return set_meal;
        }

        public void setSet_meal(String set_meal) {
            this.set_meal = set_meal;
        }

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }
    }
}
