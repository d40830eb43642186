/*
 * Shows an authentication review state and lets the user leave or resubmit. initViews binds the
 * views, then reads two launch parameters. "shibai" chooses between the pending and the rejected
 * image and text, and "guide" sets isDao, which onClick later uses to pick the resubmission
 * screen. initDatas and setEvents are empty, so all setup happens in initViews.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.login.AuthInfoAty;
import com.alsavo.craftsman.aty.login.guide.GuideAuthInfoAty;
import com.alsavo.craftsman.base.BaseAty;

@Layout(R.layout.aty_user_approve1)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class UserApproveAty1 extends BaseAty implements View.OnClickListener {
    private TextView tv_again, tv_shehe1, tv_shehe2;
    private ImageView iv_shenhezhong, iv_back;
    /**
     * "1" sends resubmission to GuideAuthInfoAty and any other value to AuthInfoAty; it stays "1"
     * when no parameters were passed.
     */
    private String isDao = "1";

    @Override
    public void initViews() {
        super.initViews();

        tv_again = findViewById(R.id.tv_again);
        iv_shenhezhong = findViewById(R.id.iv_shenhezhong);
        tv_shehe1 = findViewById(R.id.tv_shehe1);
        tv_shehe2 = findViewById(R.id.tv_shehe2);
        iv_back = findViewById(R.id.iv_back);

        iv_back.setOnClickListener(this);
        iv_shenhezhong.setOnClickListener(this);
        tv_again.setOnClickListener(this);


        // Without parameters, the text, image and retry visibility stay as the layout inflated
        // them.
        if (getParameter() != null) {
            if (getParameter().get("shibai") == null) {
                tv_again.setVisibility(View.GONE);
                iv_shenhezhong.setImageResource(R.mipmap.icon_shehezhong);
                tv_shehe1.setText("身份认证申请信息正在审核中");
                tv_shehe2.setText("不要着急哦~");
            } else {
                // A "shibai" value other than "shibai" changes nothing and leaves the layout
                // defaults.
                if ("shibai".equals(getParameter().get("shibai").toString().trim())) {
                    tv_again.setVisibility(View.VISIBLE);
                    iv_shenhezhong.setImageResource(R.mipmap.icon_shenhe_shibai);
                    tv_shehe1.setText("您提供的资料不符合规范,");
                    tv_shehe2.setText("请重新提交认证~");
                }
            }

            // A missing "guide" key selects "2"; a value other than "guide" keeps the default "1".
            if (getParameter().get("guide") == null) {
                isDao = "2";
            } else {
                if ("guide".equals(getParameter().get("guide").toString().trim())) {
                    isDao = "1";
                }
            }
        }

    }

    @Override
    public void initDatas(JumpParameter parameter) {
    }

    @Override
    public void setEvents() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_again:
                // Example: a launch with guide=guide gives "1" and opens GuideAuthInfoAty; a
                // launch carrying only shibai gives "2" and opens AuthInfoAty. Both pass
                // shibai=shibai on to the next screen.
                if (isDao.equals("1")) {
                    jump(GuideAuthInfoAty.class, new JumpParameter().put("shibai", "shibai"));
                } else {
                    jump(AuthInfoAty.class, new JumpParameter().put("shibai", "shibai"));
                }

                // Finishing after the jump removes this status page from the back stack, so
                // pressing back does not return to it.
                finish();
                break;
        }
    }
}
