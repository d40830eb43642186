/*
 * Stand-in for the unserved textbanner library: only the members this app calls.
 * Shows one line of a list at a time and moves to the next line every 3 seconds while it is on
 * screen; a tap reports the line on show.
 */
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The switch to the next line is an instant text change, with no animation, and the interval is
 * fixed at 3 seconds; the library slides lines in and out and reads its interval and text style
 * from XML attributes, which this stub passes to FrameLayout without reading.
 */
public class TextBannerView extends FrameLayout {

    private static final long INTERVAL = 3000;

    private final TextView text;
    private final List<String> datas = new ArrayList<>();
    private int position;
    private boolean running;
    private ITextBannerItemClickListener itemClickListener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            position = (position + 1) % datas.size();
            text.setText(datas.get(position));
            postDelayed(this, INTERVAL);
        }
    };

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        text = new TextView(context);
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setGravity(Gravity.CENTER_VERTICAL);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && position < datas.size()) {
                    itemClickListener.onItemClick(datas.get(position), position);
                }
            }
        });
    }

    /** Shows the first of these lines and starts rotating through them. */
    public void setDatas(List<String> list) {
        stopViewAnimator();
        datas.clear();
        datas.addAll(list);
        position = 0;
        text.setText(datas.isEmpty() ? "" : datas.get(0));
        startViewAnimator();
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        itemClickListener = listener;
    }

    public void startViewAnimator() {
        if (!running && datas.size() > 1) {
            running = true;
            postDelayed(next, INTERVAL);
        }
    }

    public void stopViewAnimator() {
        running = false;
        removeCallbacks(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startViewAnimator();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopViewAnimator();
        super.onDetachedFromWindow();
    }
}
