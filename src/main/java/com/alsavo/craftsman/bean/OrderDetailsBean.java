/*
 * Holds one order in full. OrderDetailsBean wraps a single DataBean with the fields of an
 * OrderBean row plus payment state, timestamps, contact details and guide details. Both the outer
 * class and DataBean implement Serializable, so the whole object can be written out or passed on
 * as one. All fields are read-only; order_type is an int, star a float and the rest strings, so
 * unset values read as 0, 0.0 or null.
 */
package com.alsavo.craftsman.bean;

import java.io.Serializable;

/**
 * One order with its guide, its trip and its payment and signing state.
 */
public class OrderDetailsBean implements Serializable {

    /**
     * This field is part of the serialized form; when it is unset, the serialized object carries
     * no order.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String order_id;
        private String order_num;
        private int order_type;
        /**
         * The three status strings (status, order_status and pay_status) are kept apart; nothing
         * here derives one from another.
         */
        private String status;
        private String order_status;
        private String pay_status;
        private String is_review;
        private String pay_money;
        private String rest_money;
        /**
         * Timestamps are strings with no format check, so a caller that sorts or compares them
         * must parse them first.
         */
        private String pay_time;
        private String create_time;
        private String finish_time;
        /**
         * g_agree_time and v_agree_time are two separate times; either can be null while the other
         * is set, since nothing here links them.
         */
        private String g_agree_time;
        private String v_agree_time;
        /**
         * linkman and phone hold the order's contact, while guide_phone below is a separate
         * string.
         */
        private String linkman;
        private String phone;
        private String spot;
        private String time;
        private String people;
        private String car;
        private String service;
        private String language;
        private String info;
        private String way_name;
        private String way_img;
        private String guide_way;
        private String guide_id;
        private String guide_phone;
        /**
         * m_id and guide_id are separate member ids; nothing here says which one matches the
         * viewer.
         */
        private String m_id;
        private String realname;
        private String head_pic;
        /**
         * Reads 0.0 when unset, which looks the same as a real zero rating.
         */
        private float star;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public int getOrder_type() {
            return order_type;
        }

        public String getStatus() {
            return status;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getPay_status() {
            return pay_status;
        }

        public String getIs_review() {
            return is_review;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getRest_money() {
            return rest_money;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public String getG_agree_time() {
            return g_agree_time;
        }

        public String getV_agree_time() {
            return v_agree_time;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getPhone() {
            return phone;
        }

        public String getSpot() {
            return spot;
        }

        public String getTime() {
            return time;
        }

        public String getPeople() {
            return people;
        }

        public String getCar() {
            return car;
        }

        public String getService() {
            return service;
        }

        public String getLanguage() {
            return language;
        }

        public String getInfo() {
            return info;
        }

        public String getWay_name() {
            return way_name;
        }

        public String getWay_img() {
            return way_img;
        }

        public String getGuide_way() {
            return guide_way;
        }

        public String getGuide_id() {
            return guide_id;
        }

        public String getGuide_phone() {
            return guide_phone;
        }

        public String getM_id() {
            return m_id;
        }

        public String getRealname() {
            return realname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public float getStar() {
            return star;
        }
    }
}
