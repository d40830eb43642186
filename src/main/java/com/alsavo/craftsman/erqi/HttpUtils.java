/*
 * Holds the endpoint URLs the app calls, each built by appending a controller/action path to a
 * base URL from MyApplication. As interface fields they are implicitly public static final, so
 * callers read them as HttpUtils.name and cannot reassign them. Fields that hold equal strings are
 * still separate names, so a change to one does not change the others.
 */
package com.alsavo.craftsman.erqi;

import com.alsavo.craftsman.application.MyApplication;

public interface HttpUtils {
    /**
     * Every constant here is built on BASE_URL_V2 except hotCity, which uses BASE_URL.
     */
    String HomePage_home = MyApplication.BASE_URL_V2 + "HomePage/home";
    String sendSmsXingcheng = MyApplication.BASE_URL_V2 + "Other/sendSmsXingcheng";//发送短信
    String haveUrgent = MyApplication.BASE_URL_V2 + "Other/haveUrgent";//判断是否有未完成订单
    String delCommon = MyApplication.BASE_URL_V2 + "Talk/delCommon";//删除经常去
    String comment_home = MyApplication.BASE_URL_V2 + "HomePage/comment_home";//行走两次数据
    /**
     * getBack and updateBack share a comment but point to different paths: Index/getBack and
     * My/updateBack.
     */
    String getBack = MyApplication.BASE_URL_V2 + "Index/getBack";//退票
    String updateBack = MyApplication.BASE_URL_V2 + "My/updateBack";//退票
    String webs = MyApplication.BASE_URL_V2 + "Index/webs";//获取首页数据
    String sysNum = MyApplication.BASE_URL_V2 + "Msg/sysNum";//系统消息
    String balance = MyApplication.BASE_URL_V2 + "My/balance";//余额
    String daoyou = MyApplication.BASE_URL_V2 + "Index/daoyou";//添加签约
    String wayInfo1 = MyApplication.BASE_URL_V2 + "HomePage/wayInfo";//签约记录行走
    String wayInfoComment = MyApplication.BASE_URL_V2 + "HomePage/wayInfoComment";//评论内容
    String index = MyApplication.BASE_URL_V2 + "Index/index";//首页
    String myIndex = MyApplication.BASE_URL_V2 + "My/index";//我的
    String province = MyApplication.BASE_URL_V2 + "Region/province";//城市
    /**
     * Changing BASE_URL moves only this endpoint; all the others follow BASE_URL_V2.
     */
    String hotCity = MyApplication.BASE_URL + "GetList/hotCity";//热门城市
    String example = MyApplication.BASE_URL_V2 + "Talk/example";//话题详情
    String addJourney = MyApplication.BASE_URL_V2 + "Journey/addJourney";//添加行程
    String journeyList = MyApplication.BASE_URL_V2 + "Journey/journeyList";//列表
    /**
     * Same URL as journeyList; either name reaches Journey/journeyList.
     */
    String journeyList1 = MyApplication.BASE_URL_V2 + "Journey/journeyList";//列表
    /**
     * release targets Talk/release2, release1 targets Talk/release, and addDraft targets a third
     * path, even though all three carry the same comment.
     */
    String release = MyApplication.BASE_URL_V2 + "Talk/release2";//添加话题
    String release1 = MyApplication.BASE_URL_V2 + "Talk/release";//添加话题
    String addDraft = MyApplication.BASE_URL_V2 + "Talk/addDraft";//添加话题
    String queryTalk = MyApplication.BASE_URL_V2 + "Talk/queryTalk";
    String talkListTwo = MyApplication.BASE_URL_V2 + "Talk/talkListTwo";
    String talkList = MyApplication.BASE_URL_V2 + "Talk/talkList";
    String wheel = MyApplication.BASE_URL_V2 + "Find/wheel";//轮播图
    String travelList = MyApplication.BASE_URL_V2 + "Find/travelList";//旅行地
    String comment = MyApplication.BASE_URL_V2 + "Find/comment";//精品旅行
    String hotSearch = MyApplication.BASE_URL_V2 + "Index/hotSearch";//热门搜索
    String search = MyApplication.BASE_URL_V2 + "Index/search";//搜索
    String myTravel = MyApplication.BASE_URL_V2 + "My/myTravel";//我的行程
    String xiaoji = MyApplication.BASE_URL_V2 + "Index/xiaoji";//小记
    String xingcheng = MyApplication.BASE_URL_V2 + "Index/xingcheng";//行程
    String editArticleLog = MyApplication.BASE_URL_V2 + "Index/editArticleLog";//行程
    String good = MyApplication.BASE_URL_V2 + "Journey/good";//点赞
    String joinWay = MyApplication.BASE_URL_V2 + "Index/joinWay";//签约同行编辑
    String addComment = MyApplication.BASE_URL_V2 + "Index/addComment";//添加评论行程
    String customize = MyApplication.BASE_URL_V2 + "Index/customize";//思路
    /**
     * myComment points to HomePage/addForum. It differs from mycomment below only in letter case,
     * and mycomment points to My/comment.
     */
    String myComment = MyApplication.BASE_URL_V2 + "HomePage/addForum";//添加评论
    /**
     * Same URL as addComment, which is Index/addComment.
     */
    String addComment111 = MyApplication.BASE_URL_V2 + "Index/addComment";//同行二期
    /**
     * Same URL as comment_forum further down.
     */
    String articleDetails = MyApplication.BASE_URL_V2 + "HomePage/comment_forum";
    String article = MyApplication.BASE_URL_V2 + "Find/article";//发现
    String infoOfJourney = MyApplication.BASE_URL_V2 + "Journey/infoOfJourney";
    String journeyInfo = MyApplication.BASE_URL_V2 + "Journey/journeyInfo";
    String background = MyApplication.BASE_URL_V2 + "Journey/background";
    /**
     * guanzhu (My/guanzhu) and follow (HomePage/follow) share the same comment but call different
     * controllers.
     */
    String guanzhu = MyApplication.BASE_URL_V2 + "My/guanzhu";//关注
    String mycomment = MyApplication.BASE_URL_V2 + "My/comment";//我的评论
    String goodAndLike = MyApplication.BASE_URL_V2 + "My/goodAndLike";//赞和喜欢
    String history = MyApplication.BASE_URL_V2 + "My/history";//历史记录
    String urgent = MyApplication.BASE_URL_V2 + "My/urgent";
    String delHistory = MyApplication.BASE_URL_V2 + "My/delHistory";//删除历史记录
    /**
     * cleanHistory (My/cleanHistory) and delHistory (My/delHistory) are separate endpoints despite
     * the shared comment.
     */
    String cleanHistory = MyApplication.BASE_URL_V2 + "My/cleanHistory";//删除历史记录
    String delComment = MyApplication.BASE_URL_V2 + "My/delComment";//删除我的评论
    /**
     * Same URL as delHistory.
     */
    String delHistory2 = MyApplication.BASE_URL_V2 + "My/delHistory";
    String homeCollection = MyApplication.BASE_URL_V2 + "HomePage/homeCollection";
    String follow = MyApplication.BASE_URL_V2 + "HomePage/follow";//关注
    String comment_forum = MyApplication.BASE_URL_V2 + "HomePage/comment_forum";//行程评论列表
    /**
     * Same URL as good, which is Journey/good.
     */
    String dianZan = MyApplication.BASE_URL_V2 + "Journey/good";


}
