/*
 * Asks the user to sign and, on confirm, tells the caller and then opens a SignSuccessDialog on
 * the same context. Both buttons dismiss this dialog first. The sign button then calls
 * SignListener.sign() before the success dialog is shown.
 */
package com.alsavo.craftsman.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.alsavo.craftsman.R;

public class SignDialog extends Dialog implements View.OnClickListener{

    private SignListener signListener;

    /**
     * Kept so the success dialog can still be built after this dialog is dismissed.
     */
    private Context context;

    public SignDialog(@NonNull Context context, @NonNull SignListener signListener) {
        super(context, R.style.dialog_style);
        this.signListener = signListener;
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign);

        findViewById(R.id.close_dia).setOnClickListener(this);
        findViewById(R.id.liji_sign).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        switch (v.getId()){
            case R.id.close_dia://返回
                dismiss();
                break;
            case R.id.liji_sign://立即签约
                signListener.sign();



                // The success dialog gets an empty listener, so nothing comes back from it; this
                // dialog reports to its caller only through sign().
                Dialog yiqianyueDia = new SignSuccessDialog(context, new SignSuccessDialog.SignListener() {
                    @Override
                    public void sign(String s) {

                    }
                });

                yiqianyueDia.show();

                break;

        }
     }

    public interface SignListener {
        void sign();
    }
}
