/*
 * Yes/no confirmation dialog whose question is chosen by a type code given at construction.
 * Confirming closes the dialog and calls the listener's sign(); cancelling only closes it. Type
 * "0" turns it into a notice with the cancel button hidden.
 */
package com.alsavo.craftsman.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.alsavo.craftsman.R;

public class LoginOutDialog extends Dialog implements View.OnClickListener{
    private SignListener signListener;
    private Context context;
    /**
     * The "1" default is always replaced, since the constructor assigns the passed type.
     */
    private String type="1";

    public LoginOutDialog(@NonNull Context context,String type, @NonNull SignListener signListener) {
        super(context, R.style.dialog_style);
        this.signListener = signListener;
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_out);
        // Codes "1" and "11" both ask about logging out, "2" about cancelling an order, "3" about
        // completing now, "4" about unbinding. Any other code keeps the layout's text, and a null
        // type throws.
        if (type.equals("1")){
            ((TextView)findViewById(R.id.tv_dialog_relieve)).setText("您是否确认退出?");
        }else if (type.equals("2")){
            ((TextView)findViewById(R.id.tv_dialog_relieve)).setText("确认取消订单?");
        }else if (type.equals("3")){
            ((TextView)findViewById(R.id.tv_dialog_relieve)).setText("确认立即完成?");
        }else if (type.equals("4")){
            ((TextView)findViewById(R.id.tv_dialog_relieve)).setText("是否解除绑定?");
        }else if (type.equals("0")){
            ((TextView)findViewById(R.id.tv_dialog_relieve)).setText("出行期间出现意外由自己承担");
            // With cancel gone, the only way out is confirming, so the listener always hears back
            // for this notice unless the dialog is dismissed some other way.
            findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        }else if (type.equals("11")){
            ((TextView)findViewById(R.id.tv_dialog_relieve)).setText("您是否确认退出?");
        }
        // The listener is attached even when the cancel view is hidden; a GONE view receives no
        // clicks.
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Runs for every click, so the dialog is closed before sign() is called.
        dismiss();
        switch (view.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                signListener.sign();
                break;
        }
    }

    public interface SignListener {
        void sign();
    }

}
