package com.alsavo.craftsman.bean;

import java.util.List;

/**
 * A route's trip as the server stores it: the trip items with their day numbers.
 */
public class JsonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TripInfoBean> trip_info;

        public List<TripInfoBean> getTrip_info() {
            return trip_info;
        }

        public static class TripInfoBean {
            private String days;
            private String start_time;
            private String info;
            private String trip_time;

            /**
             * A list row for this item: start time, hours and content.
             */
            public DayPerson copy() {
                DayPerson person = new DayPerson();
                person.setTime(start_time);
                person.setTimehe(trip_time);
                person.setContent(info);
                return person;
            }

            public String getDays() {
                return days;
            }
        }
    }
}
