/*
 * Runs a countdown on a get-code view. While it ticks, the view is disabled, greyed and shows the
 * seconds left. When it finishes, the view is enabled again with the get-code prompt, white text
 * and the common bottom background.
 */
package com.norvavan.theantsgo.tools;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.norvavan.theantsgo.R;

public class   MyCount extends CountDownTimer {


    private TextView textView;

    public MyCount(long millisInFuture, long countDownInterval, TextView btn) {
        super(millisInFuture, countDownInterval);
        textView = btn;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder, so 4999 ms left shows as 4.
        millisUntilFinished = millisUntilFinished / 1000;
        textView.setText("重新获取("+millisUntilFinished+")");
        textView.setTextColor(Color.parseColor("#545454"));
        textView.setBackgroundResource(R.drawable.get_code_shape);
        textView.setEnabled(false);
    }
    @Override
            public void onFinish() {
        textView.setText("获取验证码");
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setBackgroundResource(R.drawable.shape_common_bottom);
        textView.setEnabled(true);
    }
}
