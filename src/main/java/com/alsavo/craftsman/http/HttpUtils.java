/*
 * Collects URL constants under the Share, Index, Member and GetList paths of BASE_URL. It holds
 * only static strings and no request logic, and each URL is fixed when the class first loads.
 */
package com.alsavo.craftsman.http;

import com.alsavo.craftsman.application.MyApplication;

public class HttpUtils {
    //分享信息
    public static String SHAREMSG = MyApplication.BASE_URL + "/Share/shareMsg";
    /*
 *
 * 我的>分享我的
 * 分享 infos注册信息 index首页
 */

    public static String INFOS = MyApplication.BASE_URL + "/Share/infos";

    //分享首页 index
    public static String INDEX = MyApplication.BASE_URL + "/Share/index";


    //红包信息查询
    public static String CHECKREDBAG = MyApplication.BASE_URL + "/Index/checkRedBag";
    //入账
    public static String INREDBAG = MyApplication.BASE_URL + "/Index/inRedBag";

    //三方登录绑定手机
    public static String THREELOGINBIND = MyApplication.BASE_URL + "/Member/threeLoginBind";

    //获取退款信息
    public static String refundInfo = MyApplication.BASE_URL + "/GetList/refundInfo";

}
