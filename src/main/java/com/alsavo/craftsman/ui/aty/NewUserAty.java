/*
 * Screen styled like its siblings, with dark status-bar icons and a navigation bar whose colour
 * components are all zero. initViews only runs the base setup, and the jump parameters and events
 * are left unhandled.
 */
package com.alsavo.craftsman.ui.aty;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;

@DarkStatusBarTheme(true)
@Layout(R.layout.aty_new_user)
@NavigationBarBackgroundColor(r = 0x00,g = 0x00,b = 0x00,a = 0x00)
public class NewUserAty extends BaseAty {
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
