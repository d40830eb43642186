package com.alsavo.craftsman.bean;

import android.graphics.Bitmap;

/**
 * One block of a route's picture-and-text description: a photo (path and bitmap) or a text.
 */
public class PhotoTextBean {

    private String path;
    private Bitmap bitmap;
    private String content;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
