/*
 * Builds the account endpoint URLs by appending sub-paths to Account, which is BASE_URL plus
 * /Account. Static fields initialise in textual order, so Account has to stay declared first.
 */
package com.alsavo.craftsman.http;

import com.alsavo.craftsman.application.MyApplication;

public class AccountApi {

    public static String Account = MyApplication.BASE_URL + "/Account";
    public static String moneyBag = Account+"/moneyBag";

    public static String balanceWithdrawIndex = Account+"/balanceWithdrawIndex";
    public static String balanceLog = Account+"/balanceLog";
    public static String balanceWithdrawToCash = Account+"/balanceWithdrawToCash";
    public static String accountDetail = Account +"/accountDetail";

    public static String assureList = Account + "/assureList";
}
