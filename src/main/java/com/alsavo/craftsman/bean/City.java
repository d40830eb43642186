/*
 * Holds a reverse-geocoder reply in three levels, and the city is reached by
 * getResult().getAddressComponent().getCity(). Each getter returns its field as it is, so a level
 * that was never filled comes back as null.
 */
package com.alsavo.craftsman.bean;

/**
 * Reverse-geocoder reply: status "OK" and the address the location falls in.
 */
public class City {

    private String status;
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private AddressComponentBean addressComponent;

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }

        public static class AddressComponentBean {
            private String city;

            public String getCity() {
                return city;
            }
        }
    }
}
