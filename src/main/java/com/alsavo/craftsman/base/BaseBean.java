package com.alsavo.craftsman.base;

/**
 * Base of the app's value beans.
 */
public class BaseBean {

    /**
     * Returns the value, or "" when it is null, so getters can hand it to views directly.
     */
    public String isEmpty(String str) {
        return str == null ? "" : str;
    }
}
