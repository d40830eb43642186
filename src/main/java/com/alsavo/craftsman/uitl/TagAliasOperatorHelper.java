package com.alsavo.craftsman.uitl;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送别名 / 标签操作. The sequence passed to handleAction comes back with the push
 * service's result (JPushMessage.getSequence()).
 */
public class TagAliasOperatorHelper {

    /** 设置: replaces the alias, or all tags with the given ones. */
    public static final int ACTION_SET = 2;
    /** 删除: removes the alias, or the given tags. */
    public static final int ACTION_DELETE = 3;

    private static TagAliasOperatorHelper mInstance;

    public static TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            synchronized (TagAliasOperatorHelper.class) {
                if (mInstance == null) {
                    mInstance = new TagAliasOperatorHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Hands the bean's alias (isAliasAction) or tags to the push service for its action. Other
     * actions are not used by this app and are ignored.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (context == null || tagAliasBean == null) {
            return;
        }
        if (tagAliasBean.isAliasAction) {
            switch (tagAliasBean.action) {
                case ACTION_SET:
                    JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
                    break;
                case ACTION_DELETE:
                    JPushInterface.deleteAlias(context, sequence);
                    break;
            }
        } else {
            switch (tagAliasBean.action) {
                case ACTION_SET:
                    JPushInterface.setTags(context, sequence, tagAliasBean.tags);
                    break;
                case ACTION_DELETE:
                    JPushInterface.deleteTags(context, sequence, tagAliasBean.tags);
                    break;
            }
        }
    }

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;
    }
}
