/*
 * Stand-in for the unserved Sobot customer-service SDK (a service not rebuilt here): only the
 * members this app calls. There is no customer-service server here: starting a chat only shows
 * a short notice that the service is not available.
 */
package com.sobot.chat;

import android.content.Context;
import android.widget.Toast;

import com.sobot.chat.api.model.Information;

public class SobotApi {

    public static void startSobotChat(Context context, Information information) {
        Toast.makeText(context, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }

    public static void exitSobotChat(Context context) {
    }
}
