/*
 * Stand-in for the unserved JPush SDK (a service not rebuilt here): only the members this app
 * needs. No push server exists here: the device gets no registration id and no pushes arrive.
 * Alias and tag operations are kept on this device and succeed; each one's outcome goes, as in
 * the real SDK, to the app's JPushMessageReceiver subclass (declared in the manifest with the
 * action ACTION_OPERATION_RESULT) as onAliasOperatorResult / onTagOperatorResult.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    public static final String ACTION_OPERATION_RESULT = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        report(context, sequence, "alias");
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        report(context, sequence, "alias");
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        tags.clear();
        tags.addAll(newTags);
        report(context, sequence, "tags");
    }

    public static void addTags(Context context, int sequence, Set<String> newTags) {
        tags.addAll(newTags);
        report(context, sequence, "tags");
    }

    public static void deleteTags(Context context, int sequence, Set<String> oldTags) {
        tags.removeAll(oldTags);
        report(context, sequence, "tags");
    }

    public static void cleanTags(Context context, int sequence) {
        tags.clear();
        report(context, sequence, "tags");
    }

    private static void report(Context context, int sequence, String operation) {
        context.sendBroadcast(new Intent(ACTION_OPERATION_RESULT)
                .setPackage(context.getPackageName())
                .putExtra("operation", operation)
                .putExtra("sequence", sequence)
                .putExtra("alias", alias)
                .putStringArrayListExtra("tags", new ArrayList<>(tags)));
    }
}
