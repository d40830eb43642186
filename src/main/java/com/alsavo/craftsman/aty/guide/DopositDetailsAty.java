/*
 * Fetches the deposit explanation text once when the screen opens and shows it in tvShuoming; the
 * back view just closes the screen. The request carries no parameters, and errors are reported
 * with a toast.
 */
package com.alsavo.craftsman.aty.guide;

import android.os.Bundle;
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
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.http.AccessPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.Map;

/**
 * 保证金明细
 */
@Layout(R.layout.aty_deposit_details)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class DopositDetailsAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Posts with an empty Parameter; no fields are added to this request here.
        HttpRequest.POST(me, AccessPst.assureInfo, new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> map = com.alsavo.craftsman.uitl.JSONUtils.parseKeyAndValueToMap(response);
                    // SuccessCode comes from BaseAty. Any other code shows the server's message
                    // field.
                    if (map.get("code").equals(SuccessCode)) {
                        // data is itself a JSON object, so it is parsed a second time to reach
                        // info.
                        Map<String, String> datamap = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                        // When info is missing, the text from the layout stays as it is.
                        if (datamap.get("info") != null) {
                            tvShuoming.setText(datamap.get("info"));
                        }
                    } else {
                        toast(map.get("message"));
                    }
                } else {
                    // A network or transport failure shows a fixed failure toast.
                    toast("请求失败!");
                }
            }
        });
    }

    @Override
    public void setEvents() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The back view closes the screen.
        finish();
    }
}
