/*
 * Static addresses for the Msg list, detail and travel list endpoints, built once from BASE_URL
 * when the class initializes.
 */
package com.alsavo.craftsman.http;

import com.alsavo.craftsman.application.MyApplication;

public class MsgPst {

	private static String	MsgStr			=		MyApplication.BASE_URL+"/Msg";

	public static String	msgListStr		=		MsgStr+"/msgList";

	public static String	msgInfoStr		=		MsgStr+"/msgInfo";

	public static String	travelListStr	=		MsgStr+"/travelList";
	
}
