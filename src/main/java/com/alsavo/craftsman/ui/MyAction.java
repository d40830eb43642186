/*
 * Constants for the UI layer: string tags for results, screens and list kinds, Handler message
 * codes, request and result codes, package names of third-party map and chat apps, and photo codes
 * with an image MIME type. As interface fields they are implicitly public static final. The
 * Handler, request, result and photo groups use separate ranges (790s, 890s, 990s, 1001 to 1003),
 * so codes from different groups never collide.
 */
package com.alsavo.craftsman.ui;

public interface MyAction {
    String OK = "ok";
    String FAILE = "faile";
    String BIND_EMAIL = "bind_email";
    String CHANGE_PWD = "change_password";
    String CHANGE_PHONE = "change_phone";
    String MSG_CENTER = "msg_center";
    String TEST = "test";
    String MSG_GUIDE_PUSH="msg_guide_push";
    String RED_PACKET = "red_packet";
    String ARTICLE_HOT = "article_hot";//文章列表任何需要物理不分页的列表  文章列表，热门城市景点，首页导游列表
    String GUIDE_RANKS = "guide_ranks";//积分排行榜
    String SCENIC_SPOT_HOT = "scenic_spot_hot";//热门景点

    //Handler Msg
    int HANDLER_CODE0 = 790;
    int HANDLER_CODE1 = 791;
    int HANDLER_CODE2 = 792;
    int HANDLER_CODE3 = 793;

    //requset-code
    int REQUSET_CODE0 = 890;
    int REQUSET_CODE1 = 891;
    int REQUSET_CODE2 = 892;
    int REQUSET_CODE3 = 893;
    //result-code
    int RESULT_CODE0 = 990;
    int RESULT_CODE1 = 991;
    int RESULT_CODE2 = 992;
    int RESULT_CODE3 = 993;

    /**
     * 第三方应用包名
     */
    String APP_BAIDU_MAP = "com.baidu.BaiduMap";
    String APP_GAODE_MAP = "com.autonavi.minimap";
    String APP_WX = "com.tencent.mm";
    String APP_QQ = "com.tencent.mobileqq";

    /**
     * 照相片
     */
    int PHOTO_GRAPH = 1001;
    int PHOTO_ALBUMS = 1002;
    int PHOTO_RESOULT = 1003;
    /**
     * Wildcard MIME type that matches any image subtype, for example image/jpeg or image/png.
     */
    String IMAGE_UNSPECIFIED = "image/*";



}
