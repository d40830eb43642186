/*
 * Builds the getContract and submitContract URLs under the /Contract path of BASE_URL.
 */
package com.alsavo.craftsman.http;

import com.alsavo.craftsman.application.MyApplication;

/**
 * 电子协议请求包.
 */

public class ContractApi {
    private static String ContractStr = MyApplication.BASE_URL + "/Contract";

    public static String getContract = ContractStr+"/getContract";

    public static String submitContract = ContractStr+"/submitContract";
}
