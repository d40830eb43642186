/*
 * Feedback form: the user types an opinion and a contact phone number, and the submit button posts
 * both to the feedback endpoint. Views are bound with ButterKnife, and a single click handler
 * serves both the back and submit buttons. The form closes only when the server returns the
 * success code; any other reply keeps it open and shows the server's message.
 */
package com.alsavo.craftsman.erqi.wode.aty;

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

@DarkStatusBarTheme(true)
@Layout(R.layout.aty_feed_back2)
@NavigationBarBackgroundColor(a = 0, b = 0, g = 0, r = 0)
public class FeedBackAty2 extends BaseAty {


    @BindView(R.id.et_info)
    EditText mEtInfo;
    @BindView(R.id.et_phone)
    EditText mEtPhone;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(me);
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Both inputs are trimmed, so text made only of spaces counts as empty and is
                // rejected below.
                String info = mEtInfo.getText().toString().trim();
                String phone = mEtPhone.getText().toString().trim();

                // The opinion is checked before the phone, so when both are empty only the opinion
                // prompt appears.
                if (isEmpty(info)) {
                    toast("请输入意见");
                    return;
                }

                if (isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }

                // The opinion is sent under key content and the phone under key contact; the
                // number gets no format check beyond being non-empty.
                HttpRequest.POST(me, MemberHttp.submitFeedbackStr,
                        new Parameter()
                                .add("content", info)
                                .add("contact", phone),
                        new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                if (error == null) {
                                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                    // Success is decided by comparing the response code with the
                                    // inherited SuccessCode; in both outcomes the server's message
                                    // field is shown.
                                    if (map.get("code").equals(SuccessCode)) {
                                        toast(map.get("message"));
                                        finish();
                                    } else {
                                        toast(map.get("message"));
                                    }
                                } else {
                                    // A transport error (error non-null) shows a generic failure
                                    // and leaves the form filled, so the user can submit again.
                                    toast("请求失败!");
                                }
                            }
                        });
                break;
        }
    }
}
