/*
 * Shows a refund order details screen from the aty_refund_order_details layout with a transparent
 * navigation bar; its only interaction is the back button, which closes the activity.
 */
package com.alsavo.craftsman.aty.guide;

import android.view.View;
import android.widget.ImageView;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;

@Layout(R.layout.aty_refund_order_details)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@DarkStatusBarTheme(false)
public class OrderRefundDetailsAty extends BaseAty implements View.OnClickListener {
    private ImageView iv_back;

    @Override
    public void initViews() {
        super.initViews();
        iv_back = (ImageView) findViewById(R.id.iv_back);


        // The activity itself is the listener, so the tap arrives in onClick below.
        iv_back.setOnClickListener(this);
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {

    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; any id other than iv_back is ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
