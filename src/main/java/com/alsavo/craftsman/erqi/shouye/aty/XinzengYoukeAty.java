/*
 * Screen with cancel and done text views, where tv_quxiao closes the screen and returns to the one
 * that jumped here, such as YuDingAty after a visitor row tap.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

import android.view.View;
import android.widget.TextView;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;

@Layout(R.layout.aty_xinzeng_youke)
public class XinzengYoukeAty extends BaseAty {

    private TextView tv_quxiao;
    private TextView tv_wancheng;

    @Override
    public void initViews() {
        super.initViews();
        tv_quxiao = (TextView) findViewById(R.id.tv_quxiao);
        tv_wancheng = (TextView) findViewById(R.id.tv_wancheng);
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() pops this screen off the stack; nothing is handed back to the caller.
                finish();
            }
        });
    }
}
