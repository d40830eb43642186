/*
 * Shows the application-form screen whose submit button only closes it; the button is found in
 * initViews and its listener is set in setEvents, so initViews must run first.
 */
package com.alsavo.craftsman.erqi.xiangdao.aty;

import android.view.View;
import android.widget.TextView;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;

@Layout(R.layout.aty_shenqing_biao)
public class ShenqingBiaoAty extends BaseAty {




    /**
     * Looked up in initViews and used in setEvents to close the screen.
     */
    private TextView tv_tijiao;

    @Override
    public void initViews() {
        super.initViews();

        tv_tijiao = (TextView) findViewById(R.id.tv_tijiao);


    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {

        tv_tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Closing is the only action taken on submit; nothing is sent or stored.
                finish();
            }
        });

    }
}
