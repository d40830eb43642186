package com.alsavo.craftsman.bean;

import java.util.List;

/**
 * The sign-in page: days left to the next red packet and this month's sign-ins.
 */
public class SignBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int s_integral_days;
        private List<CheckLogBean> check_log;

        public int getS_integral_days() {
            return s_integral_days;
        }

        public List<CheckLogBean> getCheck_log() {
            return check_log;
        }

        public static class CheckLogBean {
            private String create_time;

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
