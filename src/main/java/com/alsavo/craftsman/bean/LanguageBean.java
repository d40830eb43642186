/*
 * Lists the service languages under data. Each Serializable item pairs a language_id with its name
 * and has setters, so the screen can build or edit items and mark them.
 */
package com.alsavo.craftsman.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The service languages; state marks the chosen ones.
 */
public class LanguageBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String language_id;
        private String language;
        /**
         * False on each new item until setState(true) is called, so a fresh list has nothing
         * chosen.
         */
        private boolean state;

        public String getLanguage_id() {
            return language_id;
        }

        public void setLanguage_id(String language_id) {
            this.language_id = language_id;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }
    }
}
