/*
 * Runs the same JPush broadcast dispatch as MyReceiver, but a tapped notification opens activities
 * from the erqi.wode packages. Every intent's extras are logged through printBundle first, then
 * the action string picks a branch; registration, received-notification, rich-push and connection
 * actions are only logged, and custom messages go to processCustomMessage. For an opened
 * notification the JSON extra is parsed into a map whose msg_type chooses the screen, and the
 * saved zhuangtai preference sets the isdao extra or picks between user and guide order lists. One
 * try block wraps everything and its catch is empty, so any exception stops handling without
 * opening a screen.
 */
package com.alsavo.craftsman.uitl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.norvavan.theantsgo.util.JSONUtils;
import com.alsavo.craftsman.erqi.wode.aty.AccountDetailsAty1;
import com.alsavo.craftsman.erqi.wode.aty.EvaluateAty1;
import com.alsavo.craftsman.erqi.wode.aty.GuidePushAty2;
import com.alsavo.craftsman.erqi.wode.aty.MyUserOrderAty2;
import com.alsavo.craftsman.erqi.wode.fgt.MyGuideOrderAty1;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver_erqi extends BroadcastReceiver {
    /**
     * Log tag for every Logger call in this receiver.
     */
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // When getExtras returns null, the keySet call in printBundle throws and the empty
            // catch ends the broadcast before the action is examined.
            Bundle bundle = intent.getExtras();
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            // Comparing with the constant first keeps a null action from throwing; it reaches the
            // final else branch.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // Bundle.getInt yields 0 if this extra is missing.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
                // The EXTRA object is converted to its JSON text with toString; a missing extra
                // throws here, so no screen opens.
                String strJson = bundle.get("cn.jpush.android.EXTRA").toString();
                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(strJson);
                // msg_type picks the screen: 1 (notices) and 3 (order messages) open GuidePushAty2, 2
                // an order list, 4 AccountDetailsAty1, 5 EvaluateAty1. If map.get returns null
                // this call throws; an unlisted value opens nothing.
                if (map.get("msg_type").equals("1")) {//通知
                    Intent i = new Intent(context, GuidePushAty2.class);
                    // GuidePushAty2 lists notices for any value but "xiaoxi" (its order messages).
                    i.putExtra("xiaoxi", "xiao");
                    // Because zhuangtai defaults to "1", a value that was never saved gives isdao
                    // "1"; any other stored value gives "2".
                    if (PreferencesUtils.getString(context, "zhuangtai", "1").equals("1")) {
                        i.putExtra("isdao", "1");
                    } else {
                        i.putExtra("isdao", "2");
                    }
                    // NEW_TASK is required to start an activity from a receiver's non-Activity
                    // Context; CLEAR_TOP brings an existing instance forward by finishing the
                    // activities above it.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                } else if (map.get("msg_type").equals("2")) {//订单
                    Intent i = null;
                    // "1" or unset opens MyUserOrderAty2, any other value MyGuideOrderAty1; both
                    // paths assign the Intent before the flags are set.
                    if (PreferencesUtils.getString(context, "zhuangtai", "1").equals("1")) {
                        i = new Intent(context, MyUserOrderAty2.class);
                    } else {
                        i = new Intent(context, MyGuideOrderAty1.class);
                    }
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);


                } else if (map.get("msg_type").equals("3")) {//消息
                    Intent i = new Intent(context, GuidePushAty2.class);
                    // Passes "xiaoxi" where the msg_type 1 branch passes "xiao"; that value alone
                    // separates the two launches, since the isdao and flag steps are the same.
                    i.putExtra("xiaoxi", "xiaoxi");
                    if (PreferencesUtils.getString(context, "zhuangtai", "1").equals("1")) {
                        i.putExtra("isdao", "1");
                    } else {
                        i.putExtra("isdao", "2");
                    }
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                } else if (map.get("msg_type").equals("4")) {//提现到账
                    // This branch sets no isdao extra, unlike the others that carry one.
                    Intent i = new Intent(context, AccountDetailsAty1.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                } else if (map.get("msg_type").equals("5")) {//评价
                    Intent i = new Intent(context, EvaluateAty1.class);
                    // isdao follows the same zhuangtai rule as the msg_type 1 branch.
                    if (PreferencesUtils.getString(context, "zhuangtai", "1").equals("1")) {
                        i.putExtra("isdao", "1");
                    } else {
                        i.putExtra("isdao", "2");
                    }
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Taken from the intent itself, with false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                // Any action not matched above is only logged.
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // One newline-prefixed line is appended per extra, so an empty bundle returns "".
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // Typed getters are used for the notification ID and the connection flag so they print
            // as an int and a boolean.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // No lines are added when EXTRA is null or empty; only an info message is logged.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Every top-level field gets a line, e.g. {"msg_type":"4"} appends
                    // "key:cn.jpush.android.EXTRA, value: [msg_type - 4]".
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Invalid JSON drops only this key's lines; the remaining extras are still
                    // printed.
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Remaining values print via concatenation, where a null value shows as "null".
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {

    }
}
