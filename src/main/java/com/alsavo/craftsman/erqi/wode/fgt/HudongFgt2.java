/*
 * Presents a menu of three rows. Two of them, ll_jinji and ll_fankui, require a non-null,
 * non-empty token from BaseFgt and otherwise open LoginAty. ll_anquan opens AnquanXuzhiAty for
 * everyone. The rows are found in initViews and given listeners in setEvents.
 */
package com.alsavo.craftsman.erqi.wode.fgt;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.kongzue.baseframework.interfaces.Layout;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.login.LoginAty;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.erqi.wode.aty.AnquanXuzhiAty;
import com.alsavo.craftsman.erqi.wode.aty.FeedBackAty2;
import com.alsavo.craftsman.erqi.wode.aty.JinjiLianxirenAty;

/**
 * 互动2
 */
@Layout(R.layout.fgt_huadong2)
public class HudongFgt2 extends BaseFgt {

    /**
     * Row views from fgt_huadong2; each must be found in initViews before setEvents attaches a
     * listener to it.
     */
    private LinearLayout ll_jinji;
    private LinearLayout ll_fankui;
    private LinearLayout ll_anquan;

    public static HudongFgt2 newInstance() {
        Bundle args = new Bundle();
        HudongFgt2 fragment = new HudongFgt2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        ll_anquan = (LinearLayout) findViewById(R.id.ll_anquan);
        ll_fankui = (LinearLayout) findViewById(R.id.ll_fankui);
        ll_jinji = (LinearLayout) findViewById(R.id.ll_jinji);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void setEvents() {
        // A signed-out user is sent to login instead of the emergency contact page.
        ll_jinji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (token==null||token.equals("")){
                    jump(LoginAty.class);
                }else{
                    //跳转链接
                    jump(JinjiLianxirenAty.class);
                }
            }
        });
        // The same login gate as ll_jinji, then the feedback page.
        ll_fankui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (token==null||token.equals("")){
                    jump(LoginAty.class);
                }else{
                    //跳转链接
                    jump(FeedBackAty2.class);
                }
            }
        });
        // The only row with no login check, so it opens for signed-out users too.
        ll_anquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转链接
                jump(AnquanXuzhiAty.class);
            }
        });
    }

}
