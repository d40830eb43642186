/*
 * Converts sizes using the context's display metrics.
 */
package com.alsavo.craftsman.uitl;

import android.content.Context;

/**
 * 弹幕尺寸工具.
 */
public class BarrageTools {

    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to nearest for positive values: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5.0,
        // cast to 5.
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
