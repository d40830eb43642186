/*
 * Wraps a list of DataBean entries, each a read-only title and content string; both read null when
 * unset.
 */
package com.alsavo.craftsman.bean;

import java.util.List;

/**
 * The help questions with their answers.
 */
public class QuestionBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
