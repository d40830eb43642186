/*
 * Wraps a list of DataBean entries, each holding four read-only strings: the guide's member id, a
 * title, content and a creation time. Unset fields read as null.
 */
package com.alsavo.craftsman.bean;

import java.util.List;

/**
 * A page of the order messages, each naming the guide it came from.
 */
public class MessageBean {

    /**
     * Null when no list was set; getData returns this same list, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String guide_mid;
        private String title;
        private String content;
        private String create_time;

        public String getGuide_mid() {
            return guide_mid;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
