package com.alsavo.craftsman.bean;

import java.io.Serializable;

/**
 * One insured traveller, as AddInsuranceAty hands the list back to the cashier screen.
 */
public class AddPerSonBean implements Serializable {

    private String name;
    private String idcard;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
