/*
 * Screen whose layout, dark status-bar icons and fully transparent navigation bar are all set by
 * the class annotations. Beyond the base setup in initViews, it reads no jump parameters and
 * registers no listeners.
 */
package com.alsavo.craftsman.ui.aty;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;

/**
 * @desc : 查看订单
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_looking_for_his_orders)
@NavigationBarBackgroundColor(r = 0x00,g = 0x00,b = 0x00,a = 0x00)
public class LookingForHisOrdersAty extends BaseAty {
    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {

    }
}
