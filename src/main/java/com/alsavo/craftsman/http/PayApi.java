/*
 * Static addresses under the Pay path for getAlipayParam, getWXParam and findPayResult, each built
 * once from BASE_URL.
 */
package com.alsavo.craftsman.http;

import com.alsavo.craftsman.application.MyApplication;

public class PayApi {
	private static String	Pay				=		MyApplication.BASE_URL+"/Pay";

	public static String	getAlipayParam	=		Pay+"/getAlipayParam";

	public static String	findPayResult	=		Pay+"/findPayResult";

	public static String	getWXParam		=		Pay+"/getWXParam";

}
