/*
 * Carries account settings: the login account, the about_phone string, and the wxnick, qqnick and
 * alipay_number strings of bound accounts. All of them are kept as strings and read through
 * getters only, with no setters.
 */
package com.alsavo.craftsman.bean.mine;

/**
 * Account settings: login account, bound third-party accounts and the service phone.
 */
public class MemberSetBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String account;
        private String about_phone;
        private String wxnick;
        private String qqnick;
        private String alipay_number;

        public String getAccount() {
            return account;
        }

        public String getAbout_phone() {
            return about_phone;
        }

        public String getWxnick() {
            return wxnick;
        }

        public String getQqnick() {
            return qqnick;
        }

        public String getAlipay_number() {
            return alipay_number;
        }
    }
}
