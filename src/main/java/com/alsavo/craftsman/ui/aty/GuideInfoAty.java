/*
 * Declares a screen whose layout, dark status bar text and transparent navigation bar all come
 * from its class annotations. It adds no views, data loading or event handling beyond what the
 * base screen class already does.
 */
package com.alsavo.craftsman.ui.aty;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;

@Layout(R.layout.aty_guide_info)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)

public class GuideInfoAty extends BaseAty {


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
