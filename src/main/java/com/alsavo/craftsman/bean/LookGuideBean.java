/*
 * Holds one guide's profile page. LookGuideBean wraps a DataBean with the viewer's like and follow
 * flags and an InfoBean with the guide's details. The two flags have setters so the held object
 * can reflect a like or follow action, while the InfoBean fields are read-only. Every value except
 * star is text, so counts, money and times stay as strings.
 */
package com.alsavo.craftsman.bean;

/**
 * A guide's page: the guide and whether the viewer has liked and followed.
 */
public class LookGuideBean {

    /**
     * Null until set; check it before reading the nested beans.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both flags are strings here, unlike the int is_follow of MyFoncusBean, so they must be
         * compared as text.
         */
        private String is_zan;
        private String is_follow;
        private InfoBean info;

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

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private String m_id;
            private String nickname;
            private String head_pic;
            private String is_auth;
            private String desc;
            /**
             * The only numeric field here; it reads 0.0 when unset, which cannot be told apart
             * from a real zero rating.
             */
            private float star;
            private String g_language;
            private String g_work_time;
            private String g_service_city;
            /**
             * The service count, money, car and phone fields are all strings; a caller that needs
             * a number must parse them and handle null or non-numeric text.
             */
            private String g_service_num;
            private String g_car;
            private String g_money;
            private String g_phone;

            public String getM_id() {
                return m_id;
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

            public String getDesc() {
                return desc;
            }

            public float getStar() {
                return star;
            }

            public String getG_language() {
                return g_language;
            }

            public String getG_work_time() {
                return g_work_time;
            }

            public String getG_service_city() {
                return g_service_city;
            }

            public String getG_service_num() {
                return g_service_num;
            }

            public String getG_car() {
                return g_car;
            }

            public String getG_money() {
                return g_money;
            }

            public String getG_phone() {
                return g_phone;
            }
        }
    }
}
