/*
 * Lists personal tags as id, name and a state flag; entries have setters, so a screen can mark
 * selected tags in place.
 */
package com.alsavo.craftsman.bean.forum;

import java.io.Serializable;
import java.util.List;

/**
 * Personal tags to choose from; state marks a selected tag.
 */
public class TagBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Entries are Serializable, so selected tags can travel in an Intent or Bundle; state starts
     * false.
     */
    public static class DataBean implements Serializable {
        private String tag_id;
        private String tag_name;
        private boolean state;

        public String getTag_id() {
            return tag_id;
        }

        public void setTag_id(String tag_id) {
            this.tag_id = tag_id;
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }
    }
}
