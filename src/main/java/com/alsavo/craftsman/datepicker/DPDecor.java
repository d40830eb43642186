package com.alsavo.craftsman.datepicker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws the marks on decorated days of DatePicker; screens override the methods they need. rect
 * is the day's cell, paint a fresh paint the method may change freely.
 */
public class DPDecor {

    /**
     * Called for each day listed by DPCManager.setDecorBG.
     */
    public void drawDecorBG(Canvas canvas, Rect rect, Paint paint) {
    }

    /**
     * Called for each day listed by DPCManager.setDecorT.
     */
    public void drawDecorT(Canvas canvas, Rect rect, Paint paint) {
    }
}
