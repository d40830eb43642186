/*
 * Carries a member's verification details: name, sex, city, country, description, phone, id card
 * number and two id card image strings, plus ArrInBean and a list of tags. Every level implements
 * Serializable, so the whole bean can be passed in an Intent or Bundle, for example to an edit
 * screen.
 */
package com.alsavo.craftsman.bean.mine;

import java.io.Serializable;
import java.util.List;

/**
 * The identity details a member submitted for verification. arr_in holds the ids behind the
 * shown sex, city and country names.
 */
public class LookAuthBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable must hold for every nested type too; a field of a non-serializable type would
     * make serializing the bean throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String realname;
        private String sex;
        private String city;
        private String country;
        private String desc;
        private String tel;
        private String idcard;
        private String idcard_up;
        private String idcard_down;
        /**
         * arr_in repeats sex, city and country under the same names as the fields above; keep the
         * two sets apart when filling a form that submits ids.
         */
        private ArrInBean arr_in;
        /**
         * tag_arr holds id and name pairs like TagBean.DataBean but has no state flag.
         */
        private List<TagArrBean> tag_arr;

        public String getRealname() {
            return realname;
        }

        public String getSex() {
            return sex;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getDesc() {
            return desc;
        }

        public String getTel() {
            return tel;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getIdcard_up() {
            return idcard_up;
        }

        public String getIdcard_down() {
            return idcard_down;
        }

        public ArrInBean getArr_in() {
            return arr_in;
        }

        public List<TagArrBean> getTag_arr() {
            return tag_arr;
        }

        public static class ArrInBean implements Serializable {
            private String sex;
            private String city;
            private String country;

            public String getSex() {
                return sex;
            }

            public String getCity() {
                return city;
            }

            public String getCountry() {
                return country;
            }
        }

        public static class TagArrBean implements Serializable {
            private String tag_id;
            private String tag_name;

            public String getTag_id() {
                return tag_id;
            }

            public String getTag_name() {
                return tag_name;
            }
        }
    }
}
