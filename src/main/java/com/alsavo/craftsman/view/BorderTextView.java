package com.alsavo.craftsman.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view that strokes a 5px outline in its border colour along its four edges, then draws its text on top.
 */
@SuppressLint("AppCompatCustomView")
public class BorderTextView extends TextView {
    private int border_color;

    public BorderTextView(Context context, int border_color) {
        this(context, null, border_color);
    }

    public BorderTextView(Context context, AttributeSet attrs, int border_color) {
        super(context, attrs);
        this.border_color = border_color;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onDraw(Canvas canvas) {

        // The lines sit exactly on the view edges, so about half of each 5px stroke falls outside
        // the view bounds.
        Paint paint = new Paint();
        // 设置画笔颜色
        paint.setColor(border_color);
        // 设置画笔宽度
        paint.setStrokeWidth(5);
        // 画一条横线
        canvas.drawLine(0, 0, getWidth(), 0, paint);
        // 画一条竖线
        canvas.drawLine(0, 0, 0, getHeight(), paint);
        // 画条右线
        canvas.drawLine(getWidth(), 0, getWidth(), getHeight(), paint);
        // 画条下线
        canvas.drawLine(0, getHeight(), getWidth(), getHeight(), paint);

        // Called last so the text is painted over the outline rather than under it.
        super.onDraw(canvas);
    }
}
