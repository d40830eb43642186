/*
 * Static request addresses, each BASE_URL plus "/Interaction" plus an endpoint name; ShareForApp
 * posts to share after a completed share.
 */
package com.alsavo.craftsman.http;

import com.alsavo.craftsman.application.MyApplication;

public class InteractionPst {
	/**
	 * Must stay above the fields that append to it, because static initializers run in textual
	 * order.
	 */
	private static String	InteractionStr			=	MyApplication.BASE_URL+"/Interaction";

	public static String 	followStr 				=	InteractionStr+"/follow";

	public static String 	zanStr 					=	InteractionStr+"/zan";

	public static String 	share 					=	InteractionStr+"/share";

	public static String 	followListStr 			=	InteractionStr+"/followList";

	public static String 	evaluateVisitorStr 		=	InteractionStr+"/evaluateVisitor";

	public static String 	evaluateGuideStr 		=	InteractionStr+"/evaluateGuide";

	public static String 	publish 				=	InteractionStr+"/publish";

}
