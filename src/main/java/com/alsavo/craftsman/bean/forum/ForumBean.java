/*
 * Carries a list of forum posts, each with its author's id, picture, name and flags, the post's
 * counts, and its text, images and video. Most fields are read-only strings. Only follow, is_zan
 * and zan have setters, so a list can change follow and like state in place after a tap without
 * reloading the page.
 */
package com.alsavo.craftsman.bean.forum;

import java.util.List;

/**
 * A page of forum posts.
 */
public class ForumBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String forum_id;
        private String m_id;
        private String member_type;
        private String head_pic;
        private String nickname;
        private String create_time;
        private String is_auth;
        private String follow;
        /**
         * is_zan is a string flag while zan is an int count; changing one through its setter
         * without the other leaves the flag and the count out of step.
         */
        private String is_zan;
        private int zan;
        private String zhuan;
        private String ping;
        private String type;
        private String title;
        private String content;
        /**
         * img is a list, unlike the other fields; nothing here gives it a default, so it can be
         * null and should be checked before indexing.
         */
        private List<String> img;
        private String you_pic;
        private String video;

        public String getForum_id() {
            return forum_id;
        }

        public String getM_id() {
            return m_id;
        }

        public String getMember_type() {
            return member_type;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getIs_auth() {
            return is_auth;
        }

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        public String getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(String is_zan) {
            this.is_zan = is_zan;
        }

        public int getZan() {
            return zan;
        }

        public void setZan(int zan) {
            this.zan = zan;
        }

        public String getZhuan() {
            return zhuan;
        }

        public String getPing() {
            return ping;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImg() {
            return img;
        }

        public String getYou_pic() {
            return you_pic;
        }

        public String getVideo() {
            return video;
        }
    }
}
