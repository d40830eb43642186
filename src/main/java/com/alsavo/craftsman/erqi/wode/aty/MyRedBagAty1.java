/*
 * Shows a red-packet balance handed in through the "redbag" jump parameter and links to the
 * details, question and withdraw actions. The balance is only shown as it was passed in; this
 * screen does not fetch it. Withdraw posts to AccessPst.useRedBag with type "2" and empty order
 * and log ids. On code "1" it shows the server message and sets the displayed balance to "0.00".
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.alsavo.craftsman.aty.guide.AccountDetailsAty;
import com.alsavo.craftsman.aty.guide.QuestionAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.http.AccessPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.Map;

/**
 * Uses light status-bar styling, unlike the invite screen, with all navigation-bar color
 * components at zero.
 */
@Layout(R.layout.aty_my_redbag1)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(a = 0, b = 0, g = 0, r = 0)
public class MyRedBagAty1 extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.rl_mingxi)
    RelativeLayout rlMingxi;
    @BindView(R.id.xian)
    TextView xian;
    @BindView(R.id.rl_tixian)
    RelativeLayout rlTixian;
    @BindView(R.id.fuwu)
    TextView fuwu;
    @BindView(R.id.tv_question)
    TextView tvQuestion;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);

    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        // Both checks are needed: a caller may pass no parameters or leave out the key, and either
        // way the layout's default text stays.
        if (jumpParameter!=null&&jumpParameter.get("redbag")!=null){
            // Whatever type the caller stored is shown in its toString form.
            tvYue.setText(jumpParameter.get("redbag").toString());
        }
    }

    @Override
    public void setEvents() {

    }


    @OnClick({R.id.iv_back, R.id.rl_mingxi, R.id.rl_tixian, R.id.tv_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_mingxi:
                jump(AccountDetailsAty.class);
                break;
            case R.id.rl_tixian:
                //调用使用红包的接口
                HttpRequest.POST(me, AccessPst.useRedBag,
                        new Parameter()
                                .add("token", token)
                                .add("visitor_order_id", "")
                                .add("red_log_id", "")
                                .add("type", "2"),
                        new ResponseListener() {
                            @Override
                            public void onResponse(String s, Exception e) {
                                if (e == null) {
                                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(s);

                                    String code = map.get("code");
                                    // Failure codes and network errors show nothing here, so the
                                    // balance text stays as it was.
                                    if (code.equals("1")) {
                                        toast(map.get("message"));
                                        // The balance is reset on screen only and is not read back
                                        // from the server.
                                        tvYue.setText("0.00");
                                    }

                                }
                            }
                        });
                break;
            case R.id.tv_question:
                jump(QuestionAty.class);
                break;
        }
    }
}
