/*
 * Wraps one DataBean of eight read-only strings for a member's profile: the six fields of
 * MemberGuideInfoBean plus height and weight. Every field reads null when unset.
 */
package com.alsavo.craftsman.bean;

/**
 * A traveller's own profile for editing.
 */
public class MemberInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String head_pic;
        private String sex;
        private String city;
        private String city_id;
        private String desc;
        /**
         * Height and weight are text, not numbers, so any arithmetic or range check first needs a
         * parse that handles null and non-numeric values.
         */
        private String height;
        private String weight;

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

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }
    }
}
