/*
 * Holds forum endpoint URLs. Most extend the private ForumStr base under BASE_URL, while fabu and
 * caogao, which AuthPst uses for post and draft uploads, are built from MyApplication.BASE_URL_V2.
 */
package com.alsavo.craftsman.http;

import com.alsavo.craftsman.application.MyApplication;

/**
 * 论坛请求.
 */

public class ForumPst {

    private static String ForumStr = MyApplication.BASE_URL + "/Forum";

    //card 贴子 main=>主页>帖子，随便看帖子
    public static String cardListStr = ForumStr + "/cardList";

    //查看贴子详情
    public static String lookCardStr = ForumStr + "/lookCard";

    //发表文章 发表帖子  提交帖子
    public static String submitCardStr = ForumStr +  "/submitCard";
    /**
     * No slash is inserted between BASE_URL_V2 and the Talk path, so the separator has to come
     * from BASE_URL_V2 itself.
     */
    public static String fabu = MyApplication.BASE_URL_V2 +  "Talk/release2";
    public static String caogao = MyApplication.BASE_URL_V2 +  "Talk/addDraft2";

    //删除贴子
    public static String delForumStr = ForumStr + "/delForum";

    //贴子回复我的  主页>帖子>回复我的列表（gType=2）其他页面>详情页回复我的（card_id=详情id）我的帖子>回复我的
    public static String fromMeStr = ForumStr+"/fromMe";

    //我回复的 帖子>回复别人的列表（gType=1）详情页面>我的回复 个人中心>我的回复
    public static String giveMeStr = ForumStr+"/giveMe";

    //回复贴子
    public static String submitReviewStr = ForumStr+"/submitReview";


    public static String getForumType = ForumStr+"/getForumType";
    public static String getCanType = ForumStr+"/getCanType";

    //主页评论>删除评论
    public static String delReview= ForumStr+"/delReview";



}
