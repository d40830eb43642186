package com.alsavo.craftsman.bean.main;

/**
 * Entry type of MyForumAty's like and follow lists; no member of it is read.
 */
public class MainDaoBean {
}
