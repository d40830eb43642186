/*
 * Shows a text fetched from the server and lets the user copy it to the clipboard. The views are
 * looked up by hand in initViews and handled by this class's onClick. initDatas posts the request
 * with no parameters, parses the whole reply into JianJieBean with Gson, and puts its data.info
 * into tv_jianjie. The copy button reads whatever tv_jianjie shows at that moment, so before the
 * reply arrives it copies the layout's initial text.
 */
package com.alsavo.craftsman.aty.login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.alsavo.craftsman.bean.JianJieBean;
import com.alsavo.craftsman.http.AccessPst;

@Layout(R.layout.aty_sample_code)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class SampleCodeAty extends BaseAty implements View.OnClickListener {


    /**
     * Only iv_back and iv_fuzhi get this activity as their click listener, so onClick's switch
     * covers exactly those two ids.
     */
    private ImageView iv_back, iv_fuzhi;
    private TextView tv_jianjie;

    @Override
    public void initViews() {
        super.initViews();
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_fuzhi = (ImageView) findViewById(R.id.iv_fuzhi);
        tv_jianjie = (TextView) findViewById(R.id.tv_jianjie);
        iv_back.setOnClickListener(this);
        iv_fuzhi.setOnClickListener(this);
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Any reply without a transport error is parsed directly into JianJieBean; the reply's
        // code field is not checked before data.info is displayed.
        HttpRequest.POST(me, AccessPst.guideSignStr, new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    JianJieBean jianJieBean = new Gson().fromJson(response, JianJieBean.class);
                    tv_jianjie.setText(jianJieBean.getData().getInfo());
                } else {
                    toast("请求失败！");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_fuzhi:
                // Copies the trimmed text, so leading and trailing whitespace from the server text
                // is not copied.
                String content = tv_jianjie.getText().toString().trim();
                //获取剪贴板管理器
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Stored as plain text under the label "Label"; the label is metadata only and is
                // not part of the pasted content.
                ClipData myClip = ClipData.newPlainText("Label", content);
                myClipboard.setPrimaryClip(myClip);
                toast("复制成功");
                break;
        }
    }
}
