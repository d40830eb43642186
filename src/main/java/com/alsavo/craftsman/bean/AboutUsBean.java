/*
 * Holds the about-page reply as one nested record under data. Every value, version included, is
 * kept as text, and there are no setters, so the fields can only be filled by reflection over
 * their names.
 */
package com.alsavo.craftsman.bean;

/**
 * The app's "about us" page: logo, name, version and introduction.
 */
public class AboutUsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String app_logos;
        private String app_name;
        private String app_version;
        private String app_intro;

        public String getApp_logos() {
            return app_logos;
        }

        public String getApp_name() {
            return app_name;
        }

        public String getApp_version() {
            return app_version;
        }

        public String getApp_intro() {
            return app_intro;
        }
    }
}
