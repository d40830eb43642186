package com.alsavo.craftsman.bean;

/**
 * The sample text shown on the sample screen.
 */
public class JianJieBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String info;

        public String getInfo() {
            return info;
        }
    }
}
