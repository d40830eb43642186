/*
 * Shows a sign-success message that closes itself after three seconds. onCreate starts a MyCount2
 * over the tv_daojishi text with a 3000 ms total and a 1000 ms step. It also posts a dismiss with
 * the same 3000 ms delay, and the close view can dismiss earlier.
 */
package com.alsavo.craftsman.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.alsavo.craftsman.R;
import com.alsavo.craftsman.ui.utils.MyCount2;

public class SignSuccessDialog extends Dialog implements View.OnClickListener{

    private SignListener signListener;

    private Context context;

    public SignSuccessDialog(@NonNull Context context, @NonNull SignListener signListener) {
        super(context, R.style.dialog_style);
        this.signListener = signListener;
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_success_sign);

        findViewById(R.id.close_dia).setOnClickListener(this);

        TextView tv=findViewById(R.id.tv_daojishi);

        // Uses the same 3*1000 as the delayed dismiss below, so change both together.
        MyCount2 myCount2=new MyCount2(3*1000, 1000, tv);
        myCount2.start();

        // The Handler is tied to the thread that runs onCreate, so dismiss runs on that thread
        // once 3000 ms have passed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        },3*1000);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        switch (v.getId()){
            case R.id.close_dia://返回
                dismiss();
                break;
        }
     }

    public interface SignListener {
        void sign(String s);
    }
}
