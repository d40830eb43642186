/*
 * Wraps a list of DataBean rows, each holding two sides of one evaluation: head_pic, nickname and
 * star, and the g_ versions of those three, plus pictures, a time and text. All fields are
 * read-only.
 */
package com.alsavo.craftsman.bean;

import java.util.List;

/**
 * A page of order evaluations, the traveller's and the guide's.
 */
public class PingJiaUserBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * getImg_pics returns this list itself; it is null when unset.
         */
        private List<String> img_pics;
        private String head_pic;
        private String nickname;
        /**
         * star and g_star are floats that read 0.0 when unset, so a missing rating looks the same
         * as zero.
         */
        private float star;
        private String g_head_pic;
        private String g_nickname;
        private float g_star;
        private String create_time;
        private String info;

        public List<String> getImg_pics() {
            return img_pics;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getNickname() {
            return nickname;
        }

        public float getStar() {
            return star;
        }

        public String getG_head_pic() {
            return g_head_pic;
        }

        public String getG_nickname() {
            return g_nickname;
        }

        public float getG_star() {
            return g_star;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getInfo() {
            return info;
        }
    }
}
