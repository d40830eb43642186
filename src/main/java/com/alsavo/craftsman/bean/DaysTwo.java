/*
 * Collects one trip item to send. It has only setters, so its four text fields are read back by
 * reflection over their names and never through getters.
 */
package com.alsavo.craftsman.bean;

/**
 * One trip item as it is sent to the server.
 */
public class DaysTwo {

    private String days;
    private String start_time;
    private String info;
    private String trip_time;

    public void setDays(String days) {
        this.days = days;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setTrip_time(String trip_time) {
        this.trip_time = trip_time;
    }
}
