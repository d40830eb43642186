/*
 * Holds one day's trip as read-only data. data wraps way_list, and each entry in way_list gives a
 * start time, a trip time and an info text, all kept as strings.
 */
package com.alsavo.craftsman.bean;

import java.util.List;

/**
 * One day of an order's trip: the items planned for that date.
 */
public class RouteXingBean {

    /**
     * No method here assigns data, so getData returns null until the field is filled from outside
     * the class.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<WayListBean> way_list;

        public List<WayListBean> getWay_list() {
            return way_list;
        }

        public static class WayListBean {
            private String start_time;
            private String trip_time;
            private String infos;

            public String getStart_time() {
                return start_time;
            }

            public String getTrip_time() {
                return trip_time;
            }

            public String getInfos() {
                return infos;
            }
        }
    }
}
