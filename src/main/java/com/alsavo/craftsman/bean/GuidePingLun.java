/*
 * Holds one page of comments under data. Each item gives the commenter's nickname and picture, the
 * time, the text, a parent_id and a forum_type, all as text with only getters.
 */
package com.alsavo.craftsman.bean;

import java.util.List;

/**
 * A page of the comments on a guide's posts.
 */
public class GuidePingLun {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String head_pic;
        private String create_time;
        private String info;
        /**
         * Kept as a string. Nothing here links a comment to its parent, so any nesting is built by
         * the caller.
         */
        private String parent_id;
        private String forum_type;

        public String getNickname() {
            return nickname;
        }

        public String getHead_pic() {
            return head_pic;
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
