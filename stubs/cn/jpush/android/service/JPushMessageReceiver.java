/*
 * Stand-in for the unserved JPush SDK (a service not rebuilt here): only the members this app
 * needs. Base of the app's receiver for alias and tag results sent by JPushInterface.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ArrayList<String> tags = intent.getStringArrayListExtra("tags");
        JPushMessage message = new JPushMessage(intent.getIntExtra("sequence", 0), 0,
                intent.getStringExtra("alias"), tags == null ? null : new LinkedHashSet<>(tags));
        if ("alias".equals(intent.getStringExtra("operation"))) {
            onAliasOperatorResult(context, message);
        } else {
            onTagOperatorResult(context, message);
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }
}
