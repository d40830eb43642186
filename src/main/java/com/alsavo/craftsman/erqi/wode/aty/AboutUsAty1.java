/*
 * An about screen that loads app details from the server and shows them. The framework calls
 * initViews to bind the views and set the title, then initDatas to send a POST carrying the user
 * token. A reply with code "1" is turned into an AboutUsBean, whose logo, name, version and intro
 * fill the views. Any other code shows the server message, and a transport error shows a generic
 * failure toast.
 */
package com.alsavo.craftsman.erqi.wode.aty;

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
import com.alsavo.craftsman.erqi.wode.MyTitleBarView1;
import com.alsavo.craftsman.http.MemberHttp;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.Map;

/**
 * 关于我们
 */
@Layout(R.layout.aty_about_us1)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@DarkStatusBarTheme(true)
public class AboutUsAty1 extends BaseAty {

    @BindView(R.id.my_title)
    MyTitleBarView1 mMyTitle;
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
        // Binding fills the annotated fields, which stay null until it runs, so it must come
        // before mMyTitle is used.
        ButterKnife.bind(me);
        mMyTitle.setTitle(R.string.about_us);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // The token is inherited from the base screen, and the reply arrives in the listener
        // below.
        HttpRequest.POST(me, MemberHttp.aboutUsStr, new Parameter().add("token", token), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    // The reply is read twice: first as a flat key/value map to check code and
                    // message, then in full by Gson to reach the nested data object.
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code").equals("1")) {
                        AboutUsBean aboutUsBean = new Gson().fromJson(response, AboutUsBean.class);
                        // A screen closed before the reply has nothing left to fill.
                        if (isDestroyed()) {
                            return;
                        }
                        // Glide is given this screen as its owner, so the logo load is tied to
                        // this screen's lifecycle.
                        Glide.with(me).load(aboutUsBean.getData().getApp_logos()).into(mIv);
                        mTvAppName.setText(aboutUsBean.getData().getApp_name());
                        // The version is shown behind a fixed label, so version 2.1 reads as
                        // "版本：2.1".
                        mTvAppVersion.setText("版本：" + aboutUsBean.getData().getApp_version());
                        mTvInfo.setText(aboutUsBean.getData().getApp_intro());
                    } else {
                        // Any code other than "1" shows the server's own message field.
                        toast(map.get("message"));
                    }
                } else {
                    // Reached only when the request itself failed, not when the server answered
                    // with an error code.
                    toast("请求失败!");
                }
            }
        });
    }

    /**
     * No listeners are set here, because the back action is already handled inside the title bar.
     */
    @Override
    public void setEvents() {

    }

}
