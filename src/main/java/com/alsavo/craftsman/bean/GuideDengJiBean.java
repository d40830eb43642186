package com.alsavo.craftsman.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The guide star levels a traveller may ask for; state marks the chosen ones.
 */
public class GuideDengJiBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String star_name;
        private boolean state;

        public String getStar_name() {
            return star_name;
        }

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }
    }
}
