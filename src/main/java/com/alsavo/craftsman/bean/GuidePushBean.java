/*
 * Holds one page of notices under data. Each item has a title, content and add time plus type and
 * info_id fields, all strings read only through getters.
 */
package com.alsavo.craftsman.bean;

import java.util.List;

/**
 * A page of the system notices sent to a member.
 */
public class GuidePushBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String info_id;
        /**
         * A string, so a caller comparing it must use equals rather than ==.
         */
        private String type;
        private String title;
        private String content;
        private String add_time;

        public String getId() {
            return id;
        }

        public String getInfo_id() {
            return info_id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
