/*
 * Carries a list of articles, each with an id, a title, a cover and a creation time, all strings
 * exposed through getters only.
 */
package com.alsavo.craftsman.bean.main;

import java.util.List;

/**
 * A page of articles.
 */
public class ArticleBean {

    /**
     * getData returns this list as stored, not a copy, so changes a caller makes to it show in the
     * bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String art_id;
        private String title;
        private String cover;
        private String create_time;

        public String getArt_id() {
            return art_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
