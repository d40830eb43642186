package com.alsavo.craftsman.bean;

import java.util.List;

/**
 * A page of the comments on a guide's posts.
 */
public class GuidePingLun {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String head_pic;
        private String create_time;
        private String info;

        public String getNickname() {
            return nickname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getInfo() {
            return info;
        }
    }
}
