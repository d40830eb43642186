/*
 * Carries a side menu's data: a phone string and an InfoBean with the member's picture, name,
 * description, star rating, integral, guide flag and travel count.
 */
package com.alsavo.craftsman.bean.mine;

/**
 * Side menu header: the member's summary and the service phone.
 */
public class LeftMeauBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String web_phone;
        /**
         * info is a nested object, so getInfo may return null even when data is set.
         */
        private InfoBean info;

        public String getWeb_phone() {
            return web_phone;
        }

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private String head_pic;
            private String nickname;
            private String desc;
            /**
             * star is a float, which fits a fractional rating, while integral and is_guide stay
             * strings and travel is an int; read each with its own type.
             */
            private float star;
            private String integral;
            private String is_guide;
            private int travel;

            public String getHead_pic() {
                return head_pic;
            }

            public String getNickname() {
                return nickname;
            }

            public String getDesc() {
                return desc;
            }

            public float getStar() {
                return star;
            }

            public String getIntegral() {
                return integral;
            }

            public String getIs_guide() {
                return is_guide;
            }

            public int getTravel() {
                return travel;
            }
        }
    }
}
