/*
 * Wraps one DataBean that mixes text counters, int flags, int order counts, a tag list and a
 * double star rating, all read-only through getters. Fields left unset read as null for the
 * strings and the list, and as zero for the numbers.
 */
package com.alsavo.craftsman.bean;

import java.util.List;

/**
 * The "me" page of a member: profile, counters, open orders by state, tags and stars.
 */
public class MemberUserBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String m_id;
        private String nickname;
        private String head_pic;
        private String desc;
        /**
         * red_bag, review, follow and fans are counts held as strings, while the order counts
         * below are ints; they can be shown as they are, but sums need a parse first.
         */
        private String red_bag;
        private String review;
        private String follow;
        private String fans;
        /**
         * is_auth is an int here, not the string form used in LookCardBean, so it is compared with
         * == rather than equals.
         */
        private int is_auth;
        private int is_sign;
        /**
         * Order counts by state; an unset count reads as 0, the same as a real zero.
         */
        private int no_sign;
        private int no_pay;
        private int no_final;
        private int no_review;
        /**
         * getTag returns this list itself; it is null when unset.
         */
        private List<String> tag;
        /**
         * A double here, while the other beans hold star as a float.
         */
        private double star;

        public String getM_id() {
            return m_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getDesc() {
            return desc;
        }

        public String getRed_bag() {
            return red_bag;
        }

        public String getReview() {
            return review;
        }

        public String getFollow() {
            return follow;
        }

        public String getFans() {
            return fans;
        }

        public int getIs_auth() {
            return is_auth;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public int getNo_sign() {
            return no_sign;
        }

        public int getNo_pay() {
            return no_pay;
        }

        public int getNo_final() {
            return no_final;
        }

        public int getNo_review() {
            return no_review;
        }

        public List<String> getTag() {
            return tag;
        }

        public double getStar() {
            return star;
        }
    }
}
