/*
 * Wraps a list of DataBean rows of nine read-only strings: two nickname-and-picture pairs, one
 * plain and one with the f_ prefix, plus time, info, content, parent_id and forum_type.
 * MyRecommendBean holds the same fields without nickname, head_pic and content.
 */
package com.alsavo.craftsman.bean;

import java.util.List;

/**
 * A page of my comments, each with the comment it answers.
 */
public class RecommendBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String head_pic;
        private String f_nickname;
        private String f_head_pic;
        private String create_time;
        /**
         * info and content are two separate texts in one row; either reads null when unset.
         */
        private String info;
        private String content;
        private String parent_id;
        private String forum_type;

        public String getNickname() {
            return nickname;
        }

        public String getHead_pic() {
            return head_pic;
        }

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

        public String getContent() {
            return content;
        }

        public String getParent_id() {
            return parent_id;
        }

        public String getForum_type() {
            return forum_type;
        }
    }
}
