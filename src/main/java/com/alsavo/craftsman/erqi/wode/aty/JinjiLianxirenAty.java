/*
 * Emergency-contact form that posts the typed phone number and name, together with the token, to
 * the urgent address inherited from BaseAty. initViews finds the views by id, and setEvents then
 * wires the back, safety-notice and submit buttons. On code "1" the server message is shown and
 * the screen closes; on any other code the message is shown and the form stays open.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.Map;

/**
 * 紧急联系人
 */
@Layout(R.layout.aty_jinji_lianxiren)
public class JinjiLianxirenAty extends BaseAty {

    private ImageView iv_back;
    private TextView tv_anquan;
    private EditText et_phone;
    private EditText et_username;
    private Button btn_commit;

    @Override
    public void initViews() {
        super.initViews();

        // setEvents uses these views, so they must be assigned here before listeners are attached.
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_anquan = (TextView) findViewById(R.id.tv_anquan);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_username = (EditText) findViewById(R.id.et_username);
        btn_commit = (Button) findViewById(R.id.btn_commit);

    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvents() {
        //返回
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //安全须知
        tv_anquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(AnquanXuzhiAty.class);
            }
        });

        //提交
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                http();
            }
        });

    }

    /**
     * 提交
     */
    private void http() {
        // Field text is sent as typed, with no trimming or checks; empty fields are sent as empty
        // strings.
        HttpRequest.POST(me, urgent,
                new Parameter()
                        .add("token", token)
                        .add("phone", et_phone.getText().toString())
                        .add("name", et_username.getText().toString()),
                new ResponseListener() {
                    @Override
                    public void onResponse(String s, Exception e) {
                        if (e == null) {
                            // Reads the reply's top-level keys into a map, so "code" and "message"
                            // are taken as strings.
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(s);

                            String code = map.get("code");
                            // Only success closes the screen; other codes keep the typed values so
                            // the user can correct them.
                            if (code.equals("1")) {
                                toast(map.get("message"));
                                finish();

                            } else {
                                toast(map.get("message"));
                            }

                        }
                    }
                });
    }
}
