/*
 * Holds a three-level tree. The outer bean wraps one DataBean, whose datas list holds one
 * DatasBean per day, and each day's info_arr holds InfoArrBean items with a start time, a trip
 * time and text. Any level left unset reads as null, so a caller walking the tree must check each
 * step.
 */
package com.alsavo.craftsman.bean;

import java.util.List;

/**
 * A route's trip by day, each day with its items.
 */
public class RouteInfBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public static class DatasBean {
            /**
             * days is held as text beside its list; nothing here checks it against the entry's
             * position in datas.
             */
            private String days;
            private List<InfoArrBean> info_arr;

            public String getDays() {
                return days;
            }

            public List<InfoArrBean> getInfo_arr() {
                return info_arr;
            }

            public static class InfoArrBean {
                private String start_time;
                /**
                 * start_time and trip_time are plain strings with no format check; ordering items
                 * by time needs a parse first.
                 */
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
}
