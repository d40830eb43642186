/*
 * Static request addresses for the Look endpoints, each made by appending a name to LookStr once,
 * when the class is first initialized, so later changes to BASE_URL are not picked up.
 */
package com.alsavo.craftsman.http;

import com.alsavo.craftsman.application.MyApplication;

public class LookPst {
	
	/**
	 * Declared first because static initializers run top to bottom and every public field below
	 * reads it.
	 */
	private static String	LookStr					=	MyApplication.BASE_URL+"Look";

	public static String	lookGuideStr			=	LookStr+"/lookGuide";

	public static String	fourmStr				=	LookStr+"/fourm";

	public static String	ReviewStr				=	LookStr+"/review";

	public static String	publishServiceStr		=	LookStr+"/publishService";

	public static String	imgTextStr				=	LookStr+"/imgText";

	public static String	subTripStr				=	LookStr+"/subTrip";

	public static String	subInfoStr				=	LookStr+"/subInfo";

	public static String	wayListStr				=	LookStr+"/wayList";

	public static String	guideInfoStr			=	LookStr+"/guideInfo";

	public static String	lookGuideInfoStr		=	LookStr+"/lookGuideInfo";

	public static String	delWayStr				=	LookStr+"/delWay";

	public static String	wayTripListStr			=	LookStr+"/wayTripList";

	public static String	tripDate				=	LookStr+"/tripDate";

	public static String	tripInfo				=	LookStr+"/tripInfo";

	public static String	wayInfo					=	LookStr+"/wayInfo";

	/**
	 * Holds the same address as delWayStr, so either name reaches the same endpoint.
	 */
	public static String	delWay					=	LookStr+"/delWay";

	public static String	getService				=	LookStr+"/getService";

	public static String	getBgpic				=	LookStr+"/getBgpic";

	public static String	editWay					=	LookStr+"/editWay";
	
}
