/*
 * Wraps one DataBean with a message's text, its display fields and a nested WayInfoBean. The
 * look_type and info_id strings sit beside way_info, and nothing here ties them together, so the
 * caller decides which one to act on. All fields are read-only strings or the nested bean, and
 * each reads null when unset.
 */
package com.alsavo.craftsman.bean;

/**
 * One system message, with the packaged route it points to.
 */
public class MsgInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String name;
        private String create_time;
        private String icon;
        private String share_pic;
        private String content;
        private String look_type;
        private String info_id;
        /**
         * Null when unset; callers must check it before calling its getters.
         */
        private WayInfoBean way_info;

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getIcon() {
            return icon;
        }

        public String getShare_pic() {
            return share_pic;
        }

        public String getContent() {
            return content;
        }

        public String getLook_type() {
            return look_type;
        }

        public String getInfo_id() {
            return info_id;
        }

        public WayInfoBean getWay_info() {
            return way_info;
        }

        public static class WayInfoBean {
            private String way_id;
            private String guide_id;
            private String head_img;
            private String title;
            /**
             * price and days are text, so any arithmetic on them needs a parse that handles null
             * and non-numeric values.
             */
            private String price;
            private String days;

            public String getWay_id() {
                return way_id;
            }

            public String getGuide_id() {
                return guide_id;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getDays() {
                return days;
            }
        }
    }
}
