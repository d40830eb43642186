/*
 * Lets the user pick one of two home screens, guide or main, or go back. initViews finds the two
 * option rows and the back icon and registers the activity itself as their click listener. onClick
 * then dispatches on the clicked view's id.
 */
package com.alsavo.craftsman.aty.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvavan.theantsgo.AppManager;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.GuideAty;
import com.alsavo.craftsman.MainAty;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;

/***
 * 选择界面
 */
@DarkStatusBarTheme(false)
@Layout(R.layout.aty_select)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class SelectAty extends BaseAty implements View.OnClickListener {

    private Boolean isYan = true;
    private RelativeLayout rl_daoyou, rl_lvyou;
    private ImageView iv_back;

    @Override
    public void initViews() {
        super.initViews();
        rl_lvyou = (RelativeLayout) findViewById(R.id.rl_lvyou);
        rl_daoyou = (RelativeLayout) findViewById(R.id.rl_daoyou);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        rl_daoyou.setOnClickListener(this);
        rl_lvyou.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_daoyou:
                //跳转到导游首页
                AppManager.getInstance().killAllActivity();
                jump(GuideAty.class);
                break;
            case R.id.rl_lvyou:
                //跳转到首页
                AppManager.getInstance().killAllActivity();
                jump(MainAty.class);
                break;
            case R.id.iv_back:
                // Back just finishes this screen, with no call to AppManager.
                finish();
                break;
        }
    }
}
