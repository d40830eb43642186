package com.alsavo.craftsman.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

/**
 * Month calendar for the daily check-in: a title row, the week days and the month's days in a
 * grid (weeks start on Sunday). Days listed in DPCManager get the marks of the DPDecor set here.
 */
public class DatePicker extends View {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private int year;
    /**
     * 1 to 12.
     */
    private int month;
    private DPMode mode = DPMode.SINGLE;
    private boolean todayDisplay = true;
    private boolean selChangeColor;
    private int selColor = Color.RED;
    private int selDay = -1;
    private String leftTitle = "";
    private boolean rightTitle = true;
    private DPDecor dpDecor;
    private OnClickSignIn onClickSignIn;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect cell = new Rect();
    private final float density;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shows the given month; month is 1 to 12.
     */
    public void setDate(int year, int month) {
        this.year = year;
        this.month = month;
        selDay = -1;
        requestLayout();
        invalidate();
    }

    public void setMode(DPMode mode) {
        this.mode = mode;
        selDay = -1;
        invalidate();
    }

    /**
     * This calendar carries no festival data; nothing to show or hide.
     */
    public void setFestivalDisplay(boolean display) {
    }

    /**
     * Whether today's date stands out (bold, in the selection colour).
     */
    public void setTodayDisplay(boolean display) {
        todayDisplay = display;
        invalidate();
    }

    /**
     * This calendar carries no holiday data; nothing to show or hide.
     */
    public void setHolidayDisplay(boolean display) {
    }

    /**
     * This calendar carries no make-up workday data; nothing to show or hide.
     */
    public void setDeferredDisplay(boolean display) {
    }

    /**
     * The calendar shows the month set by setDate and never swipes to another.
     */
    public void setIsScroll(boolean scroll) {
    }

    /**
     * Whether a day selected by a tap (DPMode.SINGLE) is drawn in color.
     */
    public void setIsSelChangeColor(boolean change, int color) {
        selChangeColor = change;
        selColor = color;
        invalidate();
    }

    public void setLeftTitle(String title) {
        leftTitle = title == null ? "" : title;
        invalidate();
    }

    /**
     * Whether the title row shows the year and month on the right.
     */
    public void setRightTitle(boolean show) {
        rightTitle = show;
        invalidate();
    }

    public void setOnClickSignIn(OnClickSignIn onClickSignIn) {
        this.onClickSignIn = onClickSignIn;
    }

    public void setDPDecor(DPDecor dpDecor) {
        this.dpDecor = dpDecor;
        invalidate();
    }

    /**
     * Marks today as signed (decorated like the DPCManager.setDecorBG days) and tells the
     * OnClickSignIn listener.
     */
    public void Sign() {
        Calendar now = Calendar.getInstance();
        DPCManager.getInstance().addDecorBG(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH));
        invalidate();
        if (onClickSignIn != null) {
            onClickSignIn.signIn();
        }
    }

    private int titleHeight() {
        return (int) (44 * density);
    }

    private int weekHeight() {
        return (int) (32 * density);
    }

    /**
     * Column (0 = Sunday) of the month's first day.
     */
    private int firstColumn() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private int rows() {
        return (firstColumn() + daysInMonth() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels : MeasureSpec.getSize(widthMeasureSpec);
        int cellSize = (width - getPaddingLeft() - getPaddingRight()) / 7;
        int height = getPaddingTop() + titleHeight() + weekHeight() + rows() * cellSize + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int cellSize = (getWidth() - left - getPaddingRight()) / 7;

        // Title row
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(16 * density);
        textPaint.setColor(0xFF333333);
        float titleBase = top + titleHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2;
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(leftTitle, left + 12 * density, titleBase, textPaint);
        if (rightTitle) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(year + "年" + month + "月", getWidth() - getPaddingRight() - 12 * density, titleBase, textPaint);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Week days
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize(13 * density);
        textPaint.setColor(0xFF999999);
        float weekBase = top + titleHeight() + weekHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2;
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], left + cellSize * i + cellSize / 2f, weekBase, textPaint);
        }

        // Days
        Calendar now = Calendar.getInstance();
        boolean thisMonth = now.get(Calendar.YEAR) == year && now.get(Calendar.MONTH) + 1 == month;
        int today = now.get(Calendar.DAY_OF_MONTH);
        DPCManager manager = DPCManager.getInstance();
        int gridTop = top + titleHeight() + weekHeight();
        int first = firstColumn();
        int days = daysInMonth();
        textPaint.setTextSize(15 * density);
        for (int day = 1; day <= days; day++) {
            int index = first + day - 1;
            int x = left + (index % 7) * cellSize;
            int y = gridTop + (index / 7) * cellSize;
            cell.set(x, y, x + cellSize, y + cellSize);
            String key = year + "-" + month + "-" + day;
            if (dpDecor != null && manager.isDecorBG(key)) {
                decorPaint.reset();
                decorPaint.setAntiAlias(true);
                dpDecor.drawDecorBG(canvas, new Rect(cell), decorPaint);
            }
            boolean isToday = todayDisplay && thisMonth && day == today;
            boolean selected = selChangeColor && day == selDay;
            textPaint.setTypeface(isToday ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            textPaint.setColor(isToday || selected ? selColor : 0xFF333333);
            // The number sits in the upper part of the cell, leaving the lower part to the marks.
            canvas.drawText(String.valueOf(day), cell.centerX(), y + cellSize * 0.4f, textPaint);
            if (dpDecor != null && manager.isDecorT(key)) {
                decorPaint.reset();
                decorPaint.setAntiAlias(true);
                dpDecor.drawDecorT(canvas, new Rect(cell), decorPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode != DPMode.SINGLE) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int cellSize = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
            int gridTop = getPaddingTop() + titleHeight() + weekHeight();
            if (cellSize > 0 && event.getY() >= gridTop && event.getX() >= getPaddingLeft()) {
                int column = (int) (event.getX() - getPaddingLeft()) / cellSize;
                int row = (int) (event.getY() - gridTop) / cellSize;
                int day = row * 7 + column - firstColumn() + 1;
                if (column < 7 && day >= 1 && day <= daysInMonth()) {
                    selDay = day;
                    invalidate();
                }
            }
            performClick();
        }
        return true;
    }

    /**
     * Told when a sign-in has been made on the calendar (see Sign()).
     */
    public interface OnClickSignIn {
        void signIn();
    }
}
