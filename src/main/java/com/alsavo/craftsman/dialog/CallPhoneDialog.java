/*
 * Dialog that shows a phone number and, on confirmation, opens the system dialer with that number
 * filled in. The number and the context used to launch the dialer both come from the constructor,
 * and the dialog closes on any button press.
 */
package com.alsavo.craftsman.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.alsavo.craftsman.R;

public class CallPhoneDialog extends Dialog implements View.OnClickListener{
    private SignListener signListener;
    private Context context;
    private String phone;

    public CallPhoneDialog(@NonNull Context context,String phone, @NonNull SignListener signListener) {
        // The dialog_style theme from the app resources controls how the dialog looks.
        super(context, R.style.dialog_style);
        this.signListener = signListener;
        this.context = context;
        this.phone = phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_call_phone);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        ((TextView)findViewById(R.id.tv_dialog_phone)).setText(phone);
    }

    @Override
    public void onClick(View view) {
        // Dismissing before the switch closes the dialog for every button, so cancel needs no case
        // of its own.
        dismiss();
        switch (view.getId()){
            case R.id.tv_sure:
                // ACTION_DIAL with a tel: URI only opens the dialer with the number entered; the
                // user still has to place the call. For "12345" the URI is tel:12345.
                Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+phone));
                // Started from the constructor's context, not the dialog itself.
                context.startActivity(intent);
                break;
        }

    }


    public interface SignListener {
        void sign(String type);
    }

}
