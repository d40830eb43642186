/*
 * Carries an invitation code, a share text and the invited friends, all wrapped in data beside a
 * top-level int code.
 */
package com.alsavo.craftsman.bean.mine;

import java.util.List;

/**
 * My invitation code, the sharing rules and the friends I invited.
 */
public class InvateBean {

    /**
     * This outer code is an int and is separate from the string DataBean.code; the two share a
     * name but not a type.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String share_content;
        private List<InviteBean> invite;

        public String getCode() {
            return code;
        }

        public String getShare_content() {
            return share_content;
        }

        public List<InviteBean> getInvite() {
            return invite;
        }

        public static class InviteBean {
            private String nickname;

            public String getNickname() {
                return nickname;
            }
        }
    }
}
