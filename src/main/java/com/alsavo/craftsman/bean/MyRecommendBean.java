/*
 * Wraps a list of DataBean rows, each holding six read-only strings: the f_ nickname and picture,
 * a time, the text, parent_id and forum_type. These are the fields of RecommendBean minus
 * nickname, head_pic and content.
 */
package com.alsavo.craftsman.bean;

import java.util.List;

/**
 * A page of comments others left on my posts.
 */
public class MyRecommendBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String f_nickname;
        private String f_head_pic;
        private String create_time;
        private String info;
        /**
         * parent_id and forum_type are strings with no checks here; a caller that uses them to
         * find the parent must handle null.
         */
        private String parent_id;
        private String forum_type;

        public String getF_nickname() {
            return f_nickname;
        }

        public String getF_head_pic() {
            return f_head_pic;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getInfo() {
            return info;
        }

        public String getParent_id() {
            return parent_id;
        }

        public String getForum_type() {
            return forum_type;
        }
    }
}
