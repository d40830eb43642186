/*
 * Lists scenic spots, each with an id, a title, a short resume and a cover, all strings read
 * through getters. The id field is named art_id, as in ArticleBean.
 */
package com.alsavo.craftsman.bean.main;

import java.util.List;

/**
 * A page of scenic spots.
 */
public class ScenicBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String art_id;
        private String title;
        private String resume;
        private String cover;

        public String getArt_id() {
            return art_id;
        }

        public String getTitle() {
            return title;
        }

        public String getResume() {
            return resume;
        }

        public String getCover() {
            return cover;
        }
    }
}
