/*
 * Besides loading the user's data in onCreateView, pages get two helpers: setAlias registers a
 * push tag built from the token and a side type, and initSendNotific posts a notification whose
 * tap opens ConversationListAty. Both work through application, so they need onCreateView to have
 * run first.
 */
package com.alsavo.craftsman.base;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alsavo.craftsman.R;
import com.alsavo.craftsman.application.MyApplication;
import com.alsavo.craftsman.aty.ConversationListAty;
import com.alsavo.craftsman.erqi.HttpUtils;
import com.alsavo.craftsman.uitl.TagAliasOperatorHelper;
import com.kongzue.baseframework.BaseFragment;

import io.rong.imlib.model.Message;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Base of every page. Before the page's initViews() runs, token and m_id are read from the stored
 * user data.
 */
public abstract class BaseFgt extends BaseFragment implements HttpUtils {
    /**
     * Channel id for message notifications; from Android O on, a notification posted without a
     * created channel is not shown.
     */
    private static final String MESSAGE_CHANNEL = "message";

    /** The signed-in user's token; null when nobody is signed in. */
    public static String token;

    public String m_id;
    public MyApplication application;
    /**
     * The host activity, set when the view is created; null before that.
     */
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // token is static and shared by every page, so each page that creates its view rewrites it
        // with the stored value.
        context = getActivity();
        application = (MyApplication) getActivity().getApplication();
        Map<String, String> userInfo = application.getUserInfo();
        token = userInfo.get("token");
        m_id = userInfo.get("m_id");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /** Registers the push tag token + "_" + type, with the numeric m_id as the sequence. */
    public void setAlias(String token, String mId, String type) {
        Set<String> tags = new HashSet<>();
        // For example, token "abc" and type "2" give the single tag "abc_2".
        tags.add(token + "_" + type);
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        tagAliasBean.tags = tags;
        tagAliasBean.isAliasAction = false;
        int sequence = 0;
        // mId "42" gives sequence 42; a null or non-numeric m_id throws NumberFormatException,
        // which is logged and leaves the sequence at 0.
        try {
            sequence = Integer.parseInt(mId);
        } catch (NumberFormatException e) {
            log(e);
        }
        TagAliasOperatorHelper.getInstance().handleAction(application, sequence, tagAliasBean);
    }

    /** Shows a system notification for an IM message received; tapping it opens the chat list. */
    public void initSendNotific(Message message) {
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; creating the same id again on later calls is
        // harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(MESSAGE_CHANNEL,
                    application.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(application, ConversationListAty.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes all these notifications share one
        // PendingIntent, updated in place; FLAG_IMMUTABLE stops it from being filled in by whoever
        // sends it.
        PendingIntent pendingIntent = PendingIntent.getActivity(application, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(application, MESSAGE_CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(application.getString(R.string.app_name))
                .setContentText("您有一条新消息")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // An id taken from the clock and truncated to int keeps each message as its own
        // notification instead of replacing the last one.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
