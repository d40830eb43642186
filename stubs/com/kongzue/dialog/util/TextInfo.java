// Stand-in for the unserved kongzue Dialog library: only the members this app calls.
package com.kongzue.dialog.util;

public class TextInfo {
    private int fontColor;

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public int getFontColor() {
        return fontColor;
    }
}
