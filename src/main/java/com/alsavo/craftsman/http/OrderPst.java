/*
 * Static addresses for the Order endpoints, from submitting and listing orders through cancel,
 * refund, taking, budget, payment, final and trip lookups, each OrderStr plus a name.
 */
package com.alsavo.craftsman.http;

import com.alsavo.craftsman.application.MyApplication;

public class OrderPst {
	/**
	 * Kept above the other fields, which read it during top-to-bottom static initialization.
	 */
	private static String	OrderStr				=	MyApplication.BASE_URL+"Order";

	public static String	visitorSubmitOrderStr	=	OrderStr+"/visitorSubmitOrder";

	public static String	myOrderListStr			=	OrderStr+"/myOrderList";

	public static String	orderDetailStr			=	OrderStr+"/orderDetail";

	public static String	cancelOrderStr 			=	OrderStr+"/cancelOrder";

	public static String	refundOrderStr 			=	OrderStr+"/refundOrder";

	public static String	orderTakingStr			=	OrderStr+"/orderTaking";

	public static String	budgetStr				=	OrderStr+"/budget";

	public static String	payOrder				=	OrderStr+"/payOrder";

	public static String	orderFinal				=	OrderStr+"/orderFinal";

	public static String	lookTrip				=	OrderStr+"/lookTrip";

}
