// Stand-in for the unserved kongzue Dialog library: only the members this app calls.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.util.TextInfo;

/** A list of choices with a cancel button; picking one tells the listener its text and index. */
public class BottomMenu {
    private final Context context;
    private final String[] items;
    private final OnMenuItemClickListener listener;
    private TextInfo buttonTextInfo;

    private BottomMenu(Context context, String[] items, OnMenuItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public static BottomMenu build(Context context, String[] items, OnMenuItemClickListener listener) {
        return new BottomMenu(context, items, listener);
    }

    /** The items keep the platform's text style. */
    public BottomMenu setMenuTextInfo(TextInfo textInfo) {
        return this;
    }

    public BottomMenu setButtonTextInfo(TextInfo textInfo) {
        buttonTextInfo = textInfo;
        return this;
    }

    public void showDialog() {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClick(items[which], which);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
        if (buttonTextInfo != null) {
            Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            cancel.setTextColor(buttonTextInfo.getFontColor());
        }
    }
}
