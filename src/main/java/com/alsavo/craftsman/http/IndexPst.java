/*
 * Builds the home-page endpoint URLs from IndexStr, which joins BASE_URL and Index with no slash
 * between them, so every field here shares that exact prefix.
 */
package com.alsavo.craftsman.http;

import com.alsavo.craftsman.application.MyApplication;

/**
 * 首页的请求数据
 */

public class IndexPst {
    private static String IndexStr = MyApplication.BASE_URL + "Index";

    public static String leftMenuStr = IndexStr + "/leftMenu";

    //首页 热城 数据
    public static String indexStr = IndexStr + "/index";

    //选择导游首页
    public static String guideIndexStr = IndexStr + "/guideIndex";

    //选择城市
    public static String cityIn = IndexStr + "/cityIn";
}
