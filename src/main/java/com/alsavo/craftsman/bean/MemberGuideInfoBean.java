/*
 * Wraps one DataBean of six read-only strings for a guide's profile: the same fields as
 * MemberInfoBean minus height and weight. Unset fields read as null.
 */
package com.alsavo.craftsman.bean;

/**
 * A guide's own profile for editing.
 */
public class MemberGuideInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String head_pic;
        private String sex;
        private String city;
        /**
         * City name and city id are held as two separate strings, and nothing here keeps them in
         * step.
         */
        private String city_id;
        private String desc;

        public String getNickname() {
            return nickname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getSex() {
            return sex;
        }

        public String getCity() {
            return city;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getDesc() {
            return desc;
        }
    }
}
