package com.alsavo.craftsman.ui.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时: while counting the button is disabled and shows the seconds left; at the end
 * its own text comes back and it is enabled again.
 */
public class MyCount extends CountDownTimer {

    private TextView textView;
    private CharSequence text;

    public MyCount(long millisInFuture, long countDownInterval, TextView btn) {
        super(millisInFuture, countDownInterval);
        textView = btn;
        text = btn.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 59,900 ms left shows 59.
        textView.setText("重新获取(" + millisUntilFinished / 1000 + ")");
        textView.setEnabled(false);
    }

    @Override
    public void onFinish() {
        textView.setText(text);
        textView.setEnabled(true);
    }
}
