/*
 * Reports the full physical screen height in pixels.
 */
package com.alsavo.craftsman.uitl;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtil {

    public static int getScreenHeightPx(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (wm != null) {
            // getRealMetrics counts system bars, unlike getMetrics; 0 is returned when no
            // WindowManager is available.
            wm.getDefaultDisplay().getRealMetrics(displayMetrics);
            return displayMetrics.heightPixels;
        }
        return 0;
    }

}
