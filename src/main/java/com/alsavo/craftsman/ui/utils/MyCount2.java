package com.alsavo.craftsman.ui.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时显示: while counting the view is disabled and shows the seconds left ("3s"); at the end
 * its own text comes back and it is enabled again.
 */
public class MyCount2 extends CountDownTimer {

    private TextView textView;
    private CharSequence text;

    public MyCount2(long millisInFuture, long countDownInterval, TextView tv) {
        super(millisInFuture, countDownInterval);
        textView = tv;
        text = tv.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounded up, so a 3 s count shows 3, 2, 1.
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
        textView.setEnabled(false);
    }

    @Override
    public void onFinish() {
        textView.setText(text);
        textView.setEnabled(true);
    }
}
