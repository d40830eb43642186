/*
 * Static addresses for the Message endpoints noticeMsg, checkMsg, guideMsg and sysNum, each
 * MessageStr plus the endpoint name, fixed at class initialization.
 */
package com.alsavo.craftsman.http;

import com.alsavo.craftsman.application.MyApplication;

public class MessageApi {
	private static String MessageStr =            	MyApplication.BASE_URL+"/Message";

	public static String noticeMsg =				MessageStr+"/noticeMsg";

	public static String checkMsg =					MessageStr+"/checkMsg";

	public static String guideMsg =					MessageStr+"/guideMsg";

	public static String sysNum =					MessageStr+"/sysNum";
	
}
