/*
 * Holds a guide's submitted identity check as one DataBean under data. The top fields give names
 * and text for display, ArrInBean carries the matching ids for city, country and sex, and four
 * lists hold tags, languages, set meals and service cities as id and name pairs. Every type in the
 * tree is Serializable, as Java serialization needs of each object it reaches, so the whole record
 * can be passed between screens.
 */
package com.alsavo.craftsman.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A guide's identity check as sent in: names for display, ids in arr_in, tags, languages, services and cities.
 */
public class LookAuthGUideBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String realname;
        private String sex;
        /**
         * The ids for these same three values sit in arr_in, so the two must be read together to
         * pair a name with its id.
         */
        private String city;
        private String country;
        private String desc;
        private String tel;
        private String idcard;
        private String idcard_up;
        private String idcard_down;
        private String idcard_hand;
        /**
         * Kept as text, so any price math needs parsing first.
         */
        private String g_guide_money;
        /**
         * A single object rather than a list, since each of the three values has exactly one id.
         */
        private ArrInBean arr_in;
        /**
         * Each list stays null unless it is filled, since the getters return fields as they are,
         * so iterate only after a null check.
         */
        private List<TagArrBean> tag_arr;
        private List<LanguageArrBean> language_arr;
        private List<SetMealArrBean> set_meal_arr;
        private List<ServiceCityBean> service_city;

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

        public String getIdcard_hand() {
            return idcard_hand;
        }

        public String getG_guide_money() {
            return g_guide_money;
        }

        public ArrInBean getArr_in() {
            return arr_in;
        }

        public List<TagArrBean> getTag_arr() {
            return tag_arr;
        }

        public List<LanguageArrBean> getLanguage_arr() {
            return language_arr;
        }

        public List<SetMealArrBean> getSet_meal_arr() {
            return set_meal_arr;
        }

        public List<ServiceCityBean> getService_city() {
            return service_city;
        }

        /**
         * Uses the same three keys as the display fields above but holds ids, and like every id in
         * this tree its values are text.
         */
        public static class ArrInBean implements Serializable {
            private String city;
            private String country;
            private String sex;

            public String getCity() {
                return city;
            }

            public String getCountry() {
                return country;
            }

            public String getSex() {
                return sex;
            }
        }

        /**
         * Each list item type pairs an id with a display name, so a picker can show the name and
         * match on the id.
         */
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

        public static class LanguageArrBean implements Serializable {
            private String language_id;
            private String language;

            public String getLanguage_id() {
                return language_id;
            }

            public String getLanguage() {
                return language;
            }
        }

        public static class SetMealArrBean implements Serializable {
            private String set_meal_id;
            private String set_meal;

            public String getSet_meal_id() {
                return set_meal_id;
            }

            public String getSet_meal() {
                return set_meal;
            }
        }

        public static class ServiceCityBean implements Serializable {
            private String city_id;
            private String region_name;

            public String getCity_id() {
                return city_id;
            }

            public String getRegion_name() {
                return region_name;
            }
        }
    }
}
