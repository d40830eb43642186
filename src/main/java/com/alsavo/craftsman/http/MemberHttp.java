/*
 * Static request addresses under the Member path of BASE_URL, named for registration, login,
 * passwords, account binding, member data, feedback, reports and Alipay details; each string is
 * built once when the class initializes and keeps that value.
 */
package com.alsavo.craftsman.http;

import com.alsavo.craftsman.application.MyApplication;

public class MemberHttp {
	/**
	 * Comes before every other field here, since they all append to it while static initialization
	 * runs top to bottom.
	 */
	private static String MemberStr =            	MyApplication.BASE_URL+"/Member";
//  登陆注册
	public static String RegisterStr =			   	MemberStr+"/Register";

	public static String LoginStr =			       	MemberStr+"/login";

	public static String resetPasswordStr =       	MemberStr+"/resetPassword";

	public static String modPasswordStr =         	MemberStr+"/modPassword";

	public static String bindAccount =            	MemberStr+"/bindAccount";

	public static String getMemberSetStr =        	MemberStr+"/getMemberSet";

	public static String submitFeedbackStr =      	MemberStr+"/submitFeedback";

	public static String aboutUsStr =             	MemberStr+"/aboutUs";

	public static String memberBaseDataStr =      	MemberStr+"/memberBaseData";

	public static String memberDataStr =          	MemberStr+"/memberData";

	public static String modBaseDataStr =         	MemberStr+"/modBaseData";

	public static String smsLoginStr =            	MemberStr+"/smsLogin";

	public static String threeLoginStr =          	MemberStr+"/threeLogin";

	public static String submitReport =           	MemberStr+"/submitReport";

	public static String bindAlipay =            	MemberStr+"/bindAlipay";

	public static String getAlipay =				MemberStr+"/getAlipay";

	public static String bindThree =				MemberStr+"/bindThree";

}
