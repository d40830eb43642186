/*
 * Same dp-to-pixel rounding as BarrageTools.dp2px, using the context's screen density.
 */
package com.alsavo.craftsman.uitl;

import android.content.Context;

/**
 * 尺寸工具.
 */
public class ToolKit {

    public static int dip2px(Context context, int dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
