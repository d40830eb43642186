/*
 * Confirmation dialog for a delete action whose button label depends on a type string. Pressing
 * delete closes the dialog and then calls the listener's sign(); the close view only closes it.
 * The listener is the caller's hook for doing the actual deletion.
 */
package com.alsavo.craftsman.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.alsavo.craftsman.R;

public class DeleteDialog extends Dialog implements View.OnClickListener {
    private SignListener signListener;
    private Context context;
    private String type;

    public DeleteDialog(@NonNull Context context, String type, @NonNull SignListener signListener) {
        super(context, R.style.dialog_style);
        this.signListener = signListener;
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete);
        findViewById(R.id.tv_delete).setOnClickListener(this);
        findViewById(R.id.close_view).setOnClickListener(this);
        // "tao" labels the button to delete a package and "ping" to delete a comment; any other
        // value keeps the layout's text, and a null type throws here.
        if (type.equals("tao")){
            ((TextView)findViewById(R.id.tv_delete)).setText("删除该套餐");
        }else if (type.equals("ping")){
            ((TextView)findViewById(R.id.tv_delete)).setText("删除该评论");
        }
    }

    @Override
    public void onClick(View view) {
        // Called first for every click, so both buttons close the dialog before anything else
        // runs.
        dismiss();
        switch (view.getId()) {
            case R.id.close_view:
                dismiss();
                break;
            case R.id.tv_delete:
                // The callback runs after dismiss(), so the listener acts with the dialog already
                // closed.
                signListener.sign();
                break;
        }
    }

    public interface SignListener {
        void sign();
    }
}
