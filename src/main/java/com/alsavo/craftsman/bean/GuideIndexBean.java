/*
 * Holds the guide home reply as one record under data with two lists, TopAdvertBean banners and
 * OrderListBean orders. Banners stay plain, while each order is Serializable so a tapped row can
 * be passed on alone. All values are text except order_type, and there are no setters.
 */
package com.alsavo.craftsman.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The guide home page: top banners and the open orders.
 */
public class GuideIndexBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Either list stays null unless it is filled, since the getters return the fields
         * unchanged and nothing creates a default.
         */
        private List<TopAdvertBean> top_advert;
        private List<OrderListBean> order_list;

        public List<TopAdvertBean> getTop_advert() {
            return top_advert;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        /**
         * A banner: an image plus a type and value pair, whose meaning is settled by the code that
         * reads them, not here.
         */
        public static class TopAdvertBean {
            private String img;
            private String type;
            private String value;

            public String getImg() {
                return img;
            }

            public String getType() {
                return type;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * One open order as listed to guides, with who asked, when, and the requested spot, time,
         * people, service, car and language.
         */
        public static class OrderListBean implements Serializable {
            private String order_id;
            private String visitor_id;
            private String nickname;
            private String head_pic;
            private String create_time;
            /**
             * Kept as text beside create_time. Nothing here computes it, so it is shown as it was
             * sent.
             */
            private String diff_time;
            /**
             * An int, so it can drive a switch directly, while the other values are text.
             */
            private int order_type;
            private String way_name;
            private String spot;
            private String time;
            private String people;
            private String service;
            private String car;
            private String language;
            private String info;

            public String getOrder_id() {
                return order_id;
            }

            public String getVisitor_id() {
                return visitor_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getDiff_time() {
                return diff_time;
            }

            public int getOrder_type() {
                return order_type;
            }

            public String getWay_name() {
                return way_name;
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

            public String getService() {
                return service;
            }

            public String getCar() {
                return car;
            }

            public String getLanguage() {
                return language;
            }

            public String getInfo() {
                return info;
            }
        }
    }
}
