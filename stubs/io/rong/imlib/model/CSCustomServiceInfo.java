/*
 * Stand-in for the unserved RongCloud IM SDK (a service not rebuilt here): only the members this
 * app calls. The visitor's profile for a customer-service session.
 */
package io.rong.imlib.model;

public class CSCustomServiceInfo {

    private final String nickName;

    private CSCustomServiceInfo(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public static class Builder {
        private String nickName;

        public Builder nickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public CSCustomServiceInfo build() {
            return new CSCustomServiceInfo(nickName);
        }
    }
}
