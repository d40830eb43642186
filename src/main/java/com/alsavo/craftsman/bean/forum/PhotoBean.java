package com.alsavo.craftsman.bean.forum;

import android.graphics.Bitmap;

/**
 * One picture slot in a photo grid. state is false for the trailing "add" slot.
 */
public class PhotoBean {

    private Bitmap bitmap;
    private String imgPath;
    private boolean state;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
