/*
 * Presents a menu of rows, and each row opens another screen. Every click handler first checks the
 * token inherited from BaseFgt; a null or empty token sends the user to LoginAty instead. The
 * ll_taocan and ll_qianbao rows also read the stored "daoyou" preference: "1" opens the target,
 * "2" only shows a toast, and any other value opens GuideAuthInfoAty1. ll_myroute, ll_redbag and
 * ll_myorder all open ShenfenAty and differ only in their "type" parameter. initViews must find
 * the rows before setEvents attaches listeners to them.
 */
package com.alsavo.craftsman.erqi.wode.fgt;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.Preferences;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.login.LoginAty;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.erqi.shouye.aty.GuideAuthInfoAty1;
import com.alsavo.craftsman.erqi.wode.aty.GuideRecommendAty1;
import com.alsavo.craftsman.erqi.wode.aty.InviteFrendsAty1;
import com.alsavo.craftsman.erqi.wode.aty.ShenfenAty;
import com.alsavo.craftsman.erqi.wode.aty.WodeLishiAty;
import com.alsavo.craftsman.erqi.wode.aty.WodePinglunAty;
import com.alsavo.craftsman.erqi.wode.aty.WodeQianbaoAty;

/**
 * 互动
 */
@Layout(R.layout.fgt_huadong)
public class HudongFgt extends BaseFgt {

    /**
     * Row views assigned in initViews; setEvents calls methods on each one, so every id must exist
     * in fgt_huadong.
     */
    private LinearLayout ll_taocan;
    private LinearLayout ll_yaoqing;
    private LinearLayout ll_myroute;
    private LinearLayout ll_redbag;
    private LinearLayout ll_myorder;
    private LinearLayout ll_qianbao;
    private LinearLayout ll_pinglun;
    private LinearLayout ll_lishi;

    public static HudongFgt newInstance() {
        Bundle args = new Bundle();
        HudongFgt fragment = new HudongFgt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        ll_taocan = (LinearLayout) findViewById(R.id.ll_taocan);
        ll_yaoqing = (LinearLayout) findViewById(R.id.ll_yaoqing);
        ll_myroute = (LinearLayout) findViewById(R.id.ll_myroute);
        ll_redbag = (LinearLayout) findViewById(R.id.ll_redbag);
        ll_myorder = (LinearLayout) findViewById(R.id.ll_myorder);
        ll_qianbao = (LinearLayout) findViewById(R.id.ll_qianbao);
        ll_pinglun = (LinearLayout) findViewById(R.id.ll_pinglun);
        ll_lishi = (LinearLayout) findViewById(R.id.ll_lishi);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void setEvents() {
        // Login gate first, then a three-way branch on the stored "daoyou" value; ll_qianbao
        // repeats this branch with a different target.
        ll_taocan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (token==null||token.equals("")){
                    // Not logged in: the login screen opens in place of the row's target.
                    jump(LoginAty.class);
                }else{
                    //判断导游认证状态
                    if (Preferences.getInstance().getString(me,"daoyou","daoyou").equals("1")){
                        // The preference is read again for each comparison, so a value written
                        // between the two reads affects only the later one.
                        jump(GuideRecommendAty1.class,new JumpParameter().put("my","my"));
                    }else if (Preferences.getInstance().getString(me,"daoyou","daoyou").equals("2")){
                        // For state "2", no screen is opened; the user only sees the toast.
                        toast("您的信息正在认证中 ");
                    }else{
                        // Any value other than "1" or "2" lands here and opens GuideAuthInfoAty1
                        // with shibai=shibai.
                        jump(GuideAuthInfoAty1.class,new JumpParameter().put("shibai","shibai"));
                    }
                }
            }
        });
        // Needs only the login check; no authentication state is consulted.
        ll_yaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (token==null||token.equals("")){
                    jump(LoginAty.class);
                }else{
                    //跳转链接
                    jump(InviteFrendsAty1.class);
                }
            }
        });
        // This row and the next two open the same ShenfenAty, told apart only by "type": xingcheng
        // here, then hongbao, then dingdan.
        ll_myroute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (token==null||token.equals("")){
                    jump(LoginAty.class);
                }else{
                    //跳转链接 我的行程
                    jump(ShenfenAty.class,new JumpParameter().put("type","xingcheng"));
                }
            }
        });
        // Same ShenfenAty target with type=hongbao.
        ll_redbag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (token==null||token.equals("")){
                    jump(LoginAty.class);
                }else{
                    //跳转链接 我的红包
                    jump(ShenfenAty.class,new JumpParameter().put("type","hongbao"));
                }
            }
        });
        // Same ShenfenAty target with type=dingdan.
        ll_myorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (token==null||token.equals("")){
                    jump(LoginAty.class);
                }else{
                    //跳转链接 我的订单
                    jump(ShenfenAty.class,new JumpParameter().put("type","dingdan"));
                }
            }
        });
        // Same gate as ll_taocan, except that state "1" opens WodeQianbaoAty with no parameters.
        ll_qianbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (token==null||token.equals("")){
                    jump(LoginAty.class);
                }else{
                    //判断导游认证状态
                    if (Preferences.getInstance().getString(me,"daoyou","daoyou").equals("1")){
                        jump(WodeQianbaoAty.class);
                    }else if (Preferences.getInstance().getString(me,"daoyou","daoyou").equals("2")){
                        toast("您的信息正在认证中 ");
                    }else{
                        jump(GuideAuthInfoAty1.class,new JumpParameter().put("shibai","shibai"));
                    }
                }
            }
        });
        // Login check only, then WodeLishiAty.
        ll_lishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (token==null||token.equals("")){
                    jump(LoginAty.class);
                }else{
                    //跳转链接
                    jump(WodeLishiAty.class);
                }
            }
        });
        // Login check only, then WodePinglunAty.
        ll_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (token==null||token.equals("")){
                    jump(LoginAty.class);
                }else{
                    //跳转链接
                    jump(WodePinglunAty.class);
                }
            }
        });
    }

}
