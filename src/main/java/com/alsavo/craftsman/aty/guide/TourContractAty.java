/*
 * Travel-contract screen that only sets its layout and its status and navigation bar look through
 * annotations; initViews defers to the base class while initDatas and setEvents do nothing, so no
 * data is loaded.
 */
package com.alsavo.craftsman.aty.guide;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;

/**
 * 旅游合同
 */
@DarkStatusBarTheme(false)
@Layout(R.layout.aty_guide_order_details)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class TourContractAty extends BaseAty {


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
