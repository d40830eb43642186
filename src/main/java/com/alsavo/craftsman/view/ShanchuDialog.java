/*
 * A two-button confirmation dialog that uses the share_style theme. Cancel only dismisses it.
 * Confirm calls the listener's sign callback and then dismisses, so the caller does its action
 * through SignListener.
 */
package com.alsavo.craftsman.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alsavo.craftsman.R;

import java.util.ArrayList;
import java.util.Map;

public class ShanchuDialog extends Dialog implements View.OnClickListener {
private TextView view,fasong;
private RecyclerView rv;
private EditText editText;
private SignListener signListener;
private Context context;
private String id,member,hm_account;
private boolean is_myself_video;

private ArrayList<Map<String,String>> data;
public ShanchuDialog(@NonNull Context context, @NonNull SignListener signListener) {
super(context, R.style.share_style);
        this.context=context;
        this.member=member;
        this.id=id;
        this.hm_account=hm_account;
        this.is_myself_video=is_myself_video;
        this.signListener=signListener;
        }
@Override
protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The content view has to be set before the findViewById calls below, or they find
        // nothing.
        setContentView(R.layout.shanchu_dialog);
        findViewById(R.id.tv_quxiao).setOnClickListener(this);
        findViewById(R.id.tv_queding).setOnClickListener(this);


        }

@Override
public void onClick(View view){
        switch(view.getId()){
        case R.id.tv_quxiao:
        dismiss();
        break;
        case R.id.tv_queding:
        // The callback runs before dismiss, so the caller acts while the dialog is still showing.
        signListener.sign();
        dismiss();
        break;
    }
}

    /**
     * Callback that the dialog calls when the confirm button is tapped.
     */
    public interface SignListener {
        public void sign();
    }

}
