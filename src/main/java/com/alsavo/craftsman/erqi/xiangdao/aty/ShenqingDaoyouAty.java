/*
 * Shows the guide-application entry screen whose button opens the application form and closes this
 * one. The button is found in initViews and its listener is attached in setEvents, so initViews
 * must run first.
 */
package com.alsavo.craftsman.erqi.xiangdao.aty;

import android.view.View;
import android.widget.TextView;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;

@Layout(R.layout.aty_shenqing_daoyou)
public class ShenqingDaoyouAty extends BaseAty {



    /**
     * Found in initViews; setEvents depends on it being set.
     */
    private TextView tv_shenqing;

    @Override
    public void initViews() {
        super.initViews();

        tv_shenqing = (TextView) findViewById(R.id.tv_shenqing);


    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {

        tv_shenqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The form is started before finish, so back from the form does not return to this
                // screen.
                jump(ShenqingBiaoAty.class);

                finish();
            }
        });

    }
}
