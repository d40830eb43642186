/*
 * Builds the two Check endpoint URLs from BASE_URL. The private CheckStr must stay above the
 * fields that use it.
 */
package com.alsavo.craftsman.http;

import com.alsavo.craftsman.application.MyApplication;

public class CheckApi {

    private static String CheckStr = MyApplication.BASE_URL + "/Check";

    //我的>认证/审核  types 1 = 审核 auth/optoon
    public static String checkPage = CheckStr+"/checkPage";

    //我的>审核页面>审核/认证
    public static String check = CheckStr+"/check";
}
