/*
 * Stand-in for the unserved Sobot customer-service SDK (a service not rebuilt here): only the
 * members this app calls. The settings of a customer-service session.
 */
package com.sobot.chat.api.model;

public class Information {

    private String appkey;

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }
}
