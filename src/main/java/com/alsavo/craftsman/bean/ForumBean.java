/*
 * Lists the forum sections under data, each with an id, a title and a cover picture. Each item is
 * Serializable, so a single section can be passed on by itself.
 */
package com.alsavo.craftsman.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The forum sections, each with its cover picture; tou marks the selected one.
 */
public class ForumBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String forum_type_id;
        private String title;
        private String back_pic;
        /**
         * False on every new item until setTou(true) is called. It is the only field that a screen
         * can change.
         */
        private boolean tou;

        public String getForum_type_id() {
            return forum_type_id;
        }

        public String getTitle() {
            return title;
        }

        public String getBack_pic() {
            return back_pic;
        }

        public boolean isTou() {
            return tou;
        }

        public void setTou(boolean tou) {
            this.tou = tou;
        }
    }
}
