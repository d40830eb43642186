/*
 * Red-envelope screen with two image views. Tapping the close image finishes the activity. Tapping
 * the envelope calls redEnvelopes, which shows a wait dialog. initDatas does nothing.
 */
package com.alsavo.craftsman.aty.main;

import android.view.View;
import android.widget.ImageView;

import com.kongzue.baseframework.interfaces.DarkNavigationBarTheme;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialog.v2.WaitDialog;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;

@DarkNavigationBarTheme(true)
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_red_envelopes)
@NavigationBarBackgroundColor(a = 0, r = 0, g = 0, b = 0)
public class RedEnvelopesAty extends BaseAty {

    private ImageView image_finish;
    private ImageView image_red;

    @Override
    public void initViews() {
        // setEvents dereferences both fields, so they must be assigned here before listeners are
        // attached.
        image_finish = (ImageView) findViewById(R.id.image_finish);
        image_red = (ImageView) findViewById(R.id.image_red);
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {
        image_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redEnvelopes();
            }
        });

        image_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * 拆红包：显示加载等待框
     */
    private void redEnvelopes() {
        // The dialog is hosted by me and shows a fixed loading message.
        WaitDialog.show(me, "数据加载中");
    }
}
