/*
 * Holds absolute endpoint URLs for the GetList lookups, each built by appending a path to
 * MyApplication.BASE_URL. Callers read these static fields when they send requests, as
 * AuthPst.uploadVideo does with uploadVideo.
 */
package com.alsavo.craftsman.http;

import com.alsavo.craftsman.application.MyApplication;

public class AccessPst {

    /**
     * The strings are concatenated once, when the class first loads, so a later change to
     * MyApplication.BASE_URL does not reach them.
     */
    public static String countryStr = MyApplication.BASE_URL + "/GetList/country";
    public static String provinceStr = MyApplication.BASE_URL + "/GetList/province";
    public static String cityStr = MyApplication.BASE_URL + "/GetList/city";
    public static String tagStr = MyApplication.BASE_URL + "/GetList/tag";
    public static String languageStr = MyApplication.BASE_URL + "/GetList/language";
    public static String setMealStr = MyApplication.BASE_URL + "/GetList/setMeal";
    public static String registerInfoStr = MyApplication.BASE_URL + "/GetList/registerInfo";
    public static String guideSignStr = MyApplication.BASE_URL + "/GetList/guideSign";
    public static String hotCityStr = MyApplication.BASE_URL + "/GetList/hotCity";
    public static String starStr = MyApplication.BASE_URL + "/GetList/star";
    public static String carTypeStr = MyApplication.BASE_URL + "/GetList/carType";
    public static String guideStr = MyApplication.BASE_URL + "/GetList/guide";
    public static String redBagStr = MyApplication.BASE_URL + "/GetList/redBag";
    public static String useRedBag = MyApplication.BASE_URL + "/GetList/useRedBag";
    public static String navigationStr = MyApplication.BASE_URL + "/GetList/navigation";
    public static String getUserImg = MyApplication.BASE_URL + "/GetList/getUserImg";

    public static String oftenPro = MyApplication.BASE_URL + "/GetList/oftenPro";

    /**
     * getRefund is a separate path from HttpUtils.refundInfo, although both sit under /GetList.
     */
    public static String getRefund = MyApplication.BASE_URL + "/GetList/getRefund";

    /** 上传视频（无需登录） */
    public static String uploadVideo = MyApplication.BASE_URL + "/GetList/uploadVideo";



    /** 查询已绑定电话或无需登录就绑定 */
    public static String getCalls = MyApplication.BASE_URL + "/GetList/getCalls";

    /** 酒店自动匹数据 */
    public static String expense = MyApplication.BASE_URL + "/GetList/expense";

    /** 查询导游预留信息 */
    public static String reserve = MyApplication.BASE_URL + "/GetList/reserve";

    /** 领队/管家报名页面数据 */
    public static String assureInfo = MyApplication.BASE_URL + "/GetList/assureInfo";

    /** 导游信息 */
    public static String guideService = MyApplication.BASE_URL + "/GetList/guideService";

    /**请求国际航班数据 */
    public static  String inguoInfo = MyApplication.BASE_URL + "/GetList/inguoInfo";

    /**请求国际航班数据退*/
    public static  String outguoInfo = MyApplication.BASE_URL + "/GetList/outguoInfo";

    /**本地国家数据*/
    public static  String getCountry = MyApplication.BASE_URL + "/GetList/getCountry";




}
