package com.alsavo.craftsman.erqi.bean;

/**
 * One barrage line for BarrageView: its text, its text colour (a colour resource id) and a
 * background colour. showBorder makes BarrageView draw it in a bordered text view.
 */
public class Barrage {

    private String content;
    private int color;
    private int backColor;
    private boolean showBorder;

    public Barrage(String content, int color, int backColor) {
        this.content = content;
        this.color = color;
        this.backColor = backColor;
    }

    public String getContent() {
        return content;
    }

    public int getColor() {
        return color;
    }

    public boolean isShowBorder() {
        return showBorder;
    }
}
