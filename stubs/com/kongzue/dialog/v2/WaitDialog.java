// Stand-in for the unserved kongzue Dialog library: only the members this app calls.
package com.kongzue.dialog.v2;

import android.app.ProgressDialog;
import android.content.Context;

/** One "please wait" dialog at a time, shown and closed from anywhere. */
public class WaitDialog {
    private static ProgressDialog dialog;

    public static void show(Context context, String tip) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(tip);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
