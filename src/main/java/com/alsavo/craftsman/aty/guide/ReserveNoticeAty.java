/*
 * Lets the user edit the booking notes for a route and submit them. initViews reads way_id and
 * price_info from the jump parameters, and initDatas posts to reserve and prefills the edit text
 * with the returned info. Submitting posts token, way_id, price_info and the trimmed text to
 * subInfoStr. On success it opens GuideRecommendAty1 and finishes this screen. The back key and
 * the back icon both ask for confirmation before finishing.
 */
package com.alsavo.craftsman.aty.guide;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.kongzue.dialog.v2.SelectDialog;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.http.AccessPst;
import com.alsavo.craftsman.http.LookPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.Map;

/**
 * 预订须知
 */
@Layout(R.layout.aty_reserve_notice)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class ReserveNoticeAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_yuding)
    EditText etYuding;
    @BindView(R.id.tv_go_xia)
    TextView tvGoXia;
    /**
     * Stays empty when the caller passes no way_id, and is then sent empty in the submit request.
     * price_info behaves the same way.
     */
    private String way_id ="";
    private String price_info ="";

    @Override
    public void initViews() {
        super.initViews();

        // Each value is converted with toString, so whatever object the caller stored is sent as
        // its string form.
        if (getParameter()!=null) {
            if (getParameter().get("way_id") != null) {
                way_id = getParameter().get("way_id").toString();
            }
            if (getParameter().get("price_info") != null) {
                price_info = getParameter().get("price_info").toString();
            }
        }
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        HttpRequest.POST(me, AccessPst.reserve, new Parameter(),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            // Only the code SuccessCode loads data. Any other code shows the
                            // server's message, and a request error shows a fixed failure toast.
                            if (map.get("code").equals(SuccessCode)) {
                                Map<String, String> data = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                                // Without info, the edit text keeps whatever it already holds.
                                if (data.get("info")!=null) {
                                    etYuding.setText(data.get("info"));
                                    // Puts the cursor after the loaded text. For example, 12
                                    // characters of info place it at position 12.
                                    etYuding.setSelection(data.get("info").length());
                                }
                            } else {
                                toast(map.get("message"));
                            }
                        } else {
                            toast("请求失败!");
                        }
                    }
                });
    }

    @Override
    public void setEvents() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is caught. Returning true consumes it, so the
        // activity stays open until the dialog's listener finishes it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            SelectDialog.show(me, "是否确定退出", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            return true;
        }
        // Every other key, and the back key's up event, gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.tv_go_xia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                SelectDialog.show(me, "是否确定退出", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            case R.id.tv_go_xia:
                // The text is trimmed first, so input of only spaces counts as empty and is
                // rejected before any request is sent.
                String trim = etYuding.getText().toString().trim();
                if (isEmpty(trim)){
                    toast("预订须知不能为空!");
                    return;
                }
                HttpRequest.POST(me, LookPst.subInfoStr, new Parameter()
                                .add("token",token)
                                .add("way_id", way_id)
                                .add("price_info", price_info)
                                .add("reserve", trim),
                        new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                if (error == null) {
                                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                    // On success the server's message is shown before leaving. On
                                    // failure the user stays on the form with that message.
                                    if (map.get("code").equals(SuccessCode)) {
                                        toast(map.get("message"));
                                        jump(com.alsavo.craftsman.erqi.wode.aty.GuideRecommendAty1.class);
                                        // Finishing after the jump removes this form from the back
                                        // stack, so back from the next screen does not return to
                                        // it.
                                        finish();
                                    } else {
                                        toast(map.get("message"));
                                    }
                                } else {
                                    toast("请求失败!");
                                }
                            }
                        });
                break;
        }
    }
}
