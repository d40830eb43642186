/*
 * Stand-in for the unserved yancy imageselector library: only the members this app calls.
 * Options of one picker run. Colours, camera and the camera folder belong to the library's own
 * screen and are accepted and not used, since the system picker is shown instead.
 */
package com.yancy.imageselector;

import java.util.ArrayList;

public class ImageConfig {

    private final boolean mutiSelect;
    private final int maxSize;
    private final ArrayList<String> pathList;
    private final int requestCode;

    private ImageConfig(Builder builder) {
        mutiSelect = builder.mutiSelect;
        maxSize = builder.maxSize;
        pathList = builder.pathList;
        requestCode = builder.requestCode;
    }

    public boolean isMutiSelect() {
        return mutiSelect;
    }

    public int getMaxSize() {
        return maxSize;
    }

    /** The paths already chosen; they stay part of the selection handed back. */
    public ArrayList<String> getPathList() {
        return pathList;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public static class Builder {
        private boolean mutiSelect;
        private int maxSize = 9;
        private ArrayList<String> pathList = new ArrayList<>();
        private int requestCode = ImageSelector.IMAGE_REQUEST_CODE;

        /** The loader is for the library's own grid, which the system picker replaces. */
        public Builder(ImageLoader imageLoader) {
        }

        public Builder steepToolBarColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            return this;
        }

        public Builder titleTextColor(int color) {
            return this;
        }

        public Builder mutiSelect() {
            mutiSelect = true;
            return this;
        }

        public Builder mutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder pathList(ArrayList<String> pathList) {
            this.pathList = pathList == null ? new ArrayList<String>() : new ArrayList<>(pathList);
            return this;
        }

        public Builder filePath(String filePath) {
            return this;
        }

        public Builder showCamera() {
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
