/*
 * Collects feedback text and a phone number, checks that both are filled in, and posts them to the
 * feedback endpoint. A single click handler serves both the back icon and the submit button. The
 * submit path reads the two bound input fields and sends them as the "content" and "contact"
 * parameters. It then toasts the server's message and closes the screen when the reply reports
 * success.
 */
package com.alsavo.craftsman.ui.aty.set;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.http.MemberHttp;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.Map;

/**
 * 意见与反馈
 */
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@Layout(R.layout.aty_feed_back)
public class FeedBackAty extends BaseAty {

    /**
     * Its trimmed text is what the submit path posts as "content"; the phone field below supplies
     * "contact".
     */
    @BindView(R.id.et_info)
    EditText mEtInfo;
    @BindView(R.id.et_phone)
    EditText mEtPhone;

    @Override
    public void initDatas(JumpParameter parameter) {
    }

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(me);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setEvents() {

    }

    /**
     * Dispatches on the clicked view's id; the back icon only closes the screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_submit:

                // Trimming means input of only spaces reaches the checks below as an empty string.
                String info = mEtInfo.getText().toString().trim();
                String phone = mEtPhone.getText().toString().trim();

                // The feedback text is checked first, so with both fields empty only its prompt
                // shows; each return stops before any request is sent.
                if (isEmpty(info)) {
                    toast("请输入意见");
                    return;
                }

                if (isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }

                HttpRequest.POST(me, MemberHttp.submitFeedbackStr, new Parameter()
                        .add("content", info)
                        .add("contact", phone), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {

                        // A null error means a reply body arrived; it is parsed as a flat
                        // key/value map before its code is compared.
                        if (error == null) {
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            // Only a code equal to SuccessCode closes the screen; in both branches
                            // the server's own message is shown.
                            if (map.get("code").equals(SuccessCode)) {

                                toast(map.get("message"));
                                finish();

                            } else {

                                toast(map.get("message"));

                            }

                        } else {

                            // On a transport failure a fixed message is shown and the screen stays
                            // open with the input intact.
                            toast("请求失败!");

                        }


                    }
                });

                break;

        }
    }
}
