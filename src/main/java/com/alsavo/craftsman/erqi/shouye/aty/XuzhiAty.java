/*
 * Screen showing the layout aty_xuzhi, opened from YuDingAty's tv_xuzhi; tv_guanbi closes it.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

import android.view.View;
import android.widget.TextView;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;

@Layout(R.layout.aty_xuzhi)
public class XuzhiAty extends BaseAty {

    private TextView tv_guanbi;

    @Override
    public void initViews() {
        super.initViews();
        tv_guanbi = (TextView) findViewById(R.id.tv_guanbi);
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {
        tv_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to the screen that jumped here and hands it no result.
                finish();
            }
        });
    }
}
