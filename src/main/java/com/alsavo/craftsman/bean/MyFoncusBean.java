/*
 * Wraps a list of DataBean rows describing follow links between members. Each row holds both
 * member ids, two type strings, display fields, a float star rating and int flags. Only is_follow
 * has a setter, so a follow or unfollow is shown by changing a row in place.
 */
package com.alsavo.craftsman.bean;

import java.util.List;

/**
 * A page of the members I follow or who follow me.
 */
public class MyFoncusBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * follow_mid and be_follow_mid hold the two ends of the link; nothing here says which one
         * is the viewer.
         */
        private String follow_mid;
        private String be_follow_mid;
        private String follow_type;
        private String type;
        private String nickname;
        private String head_pic;
        private float star;
        private int is_auth;
        /**
         * An int here, unlike the string is_follow of LookGuideBean; it reads 0 when unset.
         */
        private int is_follow;

        public String getFollow_mid() {
            return follow_mid;
        }

        public String getBe_follow_mid() {
            return be_follow_mid;
        }

        public String getFollow_type() {
            return follow_type;
        }

        public String getType() {
            return type;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public float getStar() {
            return star;
        }

        public int getIs_auth() {
            return is_auth;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }
    }
}
