/*
 * Groups three home-list item types as static classes inside DataBean. Neither IndexBean nor
 * DataBean has fields, so they serve only as names around ArtAdvertBean, TravelAdvertBean and
 * GuideAdvertBean, and each item type has only getters.
 */
package com.alsavo.craftsman.bean;

/**
 * The home page lists: articles, travel notes and recommended guides.
 */
public class IndexBean {

    public static class DataBean {
        /**
         * An article entry: title, creation time and cover image, all text.
         */
        public static class ArtAdvertBean {
            private String title;
            private String create_time;
            private String cover;

            public String getTitle() {
                return title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getCover() {
                return cover;
            }
        }

        /**
         * A travel note entry: title, short resume text and cover image.
         */
        public static class TravelAdvertBean {
            private String title;
            private String resume;
            private String cover;

            public String getTitle() {
                return title;
            }

            public String getResume() {
                return resume;
            }

            public String getCover() {
                return cover;
            }
        }

        /**
         * A recommended guide card with the same fields as a GuideDingZhiBean item except g_mid,
         * so it carries no guide id of its own.
         */
        public static class GuideAdvertBean {
            private String g_img;
            private String g_nickname;
            private String g_country;
            private String g_city;
            private String g_language;
            private String g_work_time;
            /**
             * A double and the only non-text field, so it can be shown as stars directly.
             */
            private double g_star;
            private String g_money;

            public String getG_img() {
                return g_img;
            }

            public String getG_nickname() {
                return g_nickname;
            }

            public String getG_country() {
                return g_country;
            }

            public String getG_city() {
                return g_city;
            }

            public String getG_language() {
                return g_language;
            }

            public String getG_work_time() {
                return g_work_time;
            }

            public double getG_star() {
                return g_star;
            }

            public String getG_money() {
                return g_money;
            }
        }
    }
}
