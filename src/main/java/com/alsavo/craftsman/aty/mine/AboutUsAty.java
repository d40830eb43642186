/*
 * Shows the about screen. initViews binds the annotated views and sets the title; initDatas posts
 * the stored token to the about-us endpoint and, on success, fills the logo, app name, version and
 * intro from the reply. The reply is parsed twice: first as a flat key/value map to read code and
 * message, then through Gson into AboutUsBean for the data fields. The class annotations set the
 * layout, dark status bar text and a transparent navigation bar.
 */
package com.alsavo.craftsman.aty.mine;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.AboutUsBean;
import com.alsavo.craftsman.http.MemberHttp;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.view.MyTitleBarView;

import java.util.Map;

/**
 * 关于我们
 */
@Layout(R.layout.aty_about_us)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class AboutUsAty extends BaseAty {

    /**
     * These fields are package-private so the generated binding class can assign them directly;
     * each stays null until ButterKnife.bind runs.
     */
    @BindView(R.id.my_title)
    MyTitleBarView mMyTitle;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_app_name)
    TextView mTvAppName;
    @BindView(R.id.tv_app_version)
    TextView mTvAppVersion;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_info)
    TextView mTvInfo;

    @Override
    public void initViews() {
        super.initViews();
        // Fills the @BindView fields through AboutUsAty_ViewBinding; any view field read before
        // this call is null.
        ButterKnife.bind(me);
        mMyTitle.setTitle(R.string.about_us);

    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        HttpRequest.POST(me, MemberHttp.aboutUsStr,new Parameter().add("token",token),new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error==null){
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    // Success is only a code of exactly "1"; any other code shows the server's
                    // message instead.
                    if (map.get("code").equals("1")){
                        AboutUsBean bean = new Gson().fromJson(response, AboutUsBean.class);
                        // A screen closed before the reply has nothing left to fill.
                        if (isDestroyed()) {
                            return;
                        }
                        // Glide loads the logo address in the background and ties the request to
                        // this activity through with(me).
                        Glide.with(me).load(bean.getData().getApp_logos()).into(mIv);
                        mTvAppName.setText(bean.getData().getApp_name());
                        // A version of 1.2 is shown as 版本：1.2.
                        mTvAppVersion.setText("版本："+bean.getData().getApp_version());
                        mTvInfo.setText(bean.getData().getApp_intro());
                    }else {
                        toast(map.get("message"));
                    }
                }else {
                    // Reached on a network or transport error, where no reply body is parsed.
                    toast("请求失败!");
                }
            }
        });
    }

    @Override
    public void setEvents() {

    }
}
