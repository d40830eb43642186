/*
 * One static address, the sendVerify endpoint under the Sms path.
 */
package com.alsavo.craftsman.http;

import com.alsavo.craftsman.application.MyApplication;

public class SmsPst {

	public static String 	sendVerifyStr		=	MyApplication.BASE_URL+"/Sms/sendVerify";

}
