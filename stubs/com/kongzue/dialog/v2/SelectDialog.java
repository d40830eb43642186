// Stand-in for the unserved kongzue Dialog library: only the members this app calls.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** A question with OK (runs the listener) and cancel (only closes). */
public class SelectDialog {

    public static AlertDialog show(Context context, String title, String message,
                                   DialogInterface.OnClickListener onOkListener) {
        return show(context, title, message, "确定", onOkListener);
    }

    public static AlertDialog show(Context context, String title, String message, String okButton,
                                   DialogInterface.OnClickListener onOkListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButton, onOkListener)
                .setNegativeButton("取消", null)
                .show();
    }
}
