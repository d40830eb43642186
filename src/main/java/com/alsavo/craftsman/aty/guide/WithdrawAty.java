/*
 * Shows a withdrawal notice built from the jump parameters and closes when the back image is
 * tapped. initViews binds the annotated fields first. It then fills tvTishi only when the
 * parameter map and both its money and create_time entries are non-null; otherwise the text stays
 * as the layout defines it.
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
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;

/**
 * The layout resource comes from this annotation rather than a setContentView call. The navigation
 * bar colour has alpha 0, which makes it fully transparent.
 */
@DarkStatusBarTheme(false)
@Layout(R.layout.aty_withdraw)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class WithdrawAty extends BaseAty {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initViews() {
        super.initViews();
        // Must run before tvTishi is used below, because the field stays null until it is bound.
        ButterKnife.bind(this);
        if (getParameter() != null) {
            if (getParameter().get("money") != null) {
                if (getParameter().get("create_time") != null) {
                    // For a money value of 50 the text ends with ￥50. create_time is inserted
                    // through its toString() form between the two fixed phrases.
                    tvTishi.setText(String.valueOf("您于" + getParameter().get("create_time").toString() + "申请提现  金额：￥" + getParameter().get("money")));
                }
            }
        }
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvents() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // WithdrawAty_ViewBinding attaches this to iv_back.
        finish();
    }
}
