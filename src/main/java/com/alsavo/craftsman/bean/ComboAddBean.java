/*
 * Wraps one saved route under data so its title, price, cover image and city can refill an edit
 * form. Price and city_id are kept as text, and there are no setters, only getters.
 */
package com.alsavo.craftsman.bean;

/**
 * A guide's packaged route as saved so far, for editing it again.
 */
public class ComboAddBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String price;
        private String head_img;
        private String city_id;
        private String city;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getCity() {
            return city;
        }
    }
}
