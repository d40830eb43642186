/*
 * Holds one post and the comments under it as a tree of plain holders. LookCardBean wraps a
 * DataBean, which carries a viewer flag, the post in InfoArrBean and the comments as a list of
 * ReviewBean. Values are read only through getters, except the post's like count, like state and
 * follow state, which have setters so a caller can change them on the held object. Unset fields
 * keep Java defaults: null for strings, lists and nested beans, and zero for zan.
 */
package com.alsavo.craftsman.bean;

import java.util.List;

/**
 * One forum post with its comments; is_admin "1" lets the viewer delete comments.
 */
public class LookCardBean {

    /**
     * Null until set from outside, in which case getData returns null; callers must check before
     * reading the nested beans.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String is_admin;
        private InfoArrBean info_arr;
        /**
         * getReview returns this list itself, not a copy, so changes made through that reference
         * change this bean; it is null when unset.
         */
        private List<ReviewBean> review;

        public String getIs_admin() {
            return is_admin;
        }

        public InfoArrBean getInfo_arr() {
            return info_arr;
        }

        public List<ReviewBean> getReview() {
            return review;
        }

        public static class InfoArrBean {
            private String m_id;
            private String member_type;
            private String nickname;
            private String head_pic;
            private String is_auth;
            private String create_time;
            private String content;
            private String video;
            /**
             * getImg returns this same list; it reads null when no images were set.
             */
            private List<String> img;
            /**
             * Stored as an int, unlike the string flags beside it, so a caller can do arithmetic
             * on it: a count of 4 read by getZan can be written back as 5 with setZan.
             */
            private int zan;
            private String is_zan;
            private String is_follow;

            public String getM_id() {
                return m_id;
            }

            public String getMember_type() {
                return member_type;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getIs_auth() {
                return is_auth;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getContent() {
                return content;
            }

            public String getVideo() {
                return video;
            }

            public List<String> getImg() {
                return img;
            }

            public int getZan() {
                return zan;
            }

            /**
             * Together with setIs_zan, this lets a like action update the held post without
             * building a new one; the two values are independent, and nothing here keeps them in
             * step.
             */
            public void setZan(int zan) {
                this.zan = zan;
            }

            public String getIs_zan() {
                return is_zan;
            }

            public void setIs_zan(String is_zan) {
                this.is_zan = is_zan;
            }

            public String getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(String is_follow) {
                this.is_follow = is_follow;
            }
        }

        /**
         * A single comment; all six fields are strings with no setters.
         */
        public static class ReviewBean {
            private String review_id;
            private String nickname;
            private String head_pic;
            private String is_auth;
            private String create_time;
            private String info;

            public String getReview_id() {
                return review_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getIs_auth() {
                return is_auth;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getInfo() {
                return info;
            }
        }
    }
}
