/*
 * Holds the category list under data. Both the holder and each item are Serializable, so the whole
 * list can travel between screens.
 */
package com.alsavo.craftsman.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The forum categories to publish under; isxuan marks the chosen one.
 */
public class FenLeiBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String forum_type_id;
        private String title;
        /**
         * Starts false on each item, and the screen sets it through setIsxuan to mark its pick.
         */
        private boolean isxuan;

        public String getForum_type_id() {
            return forum_type_id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isIsxuan() {
            return isxuan;
        }

        public void setIsxuan(boolean isxuan) {
            this.isxuan = isxuan;
        }
    }
}
