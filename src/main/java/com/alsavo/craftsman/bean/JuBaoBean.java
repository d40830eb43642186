package com.alsavo.craftsman.bean;

/**
 * One report reason on the report screen, with its selected state.
 */
public class JuBaoBean {

    private String id;
    private String name;
    private boolean state;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
