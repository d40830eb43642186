/*
 * Shows the signed-in account's verification details with the name and ID number partly masked, in
 * either an ordinary-user mode or a guide mode. initViews picks the mode from the launch
 * parameters and stores it in isDao. initDatas uses isDao to choose the request type and the bean
 * class the response is parsed into. The parsed bean is kept in a field so that a later tap on the
 * photo row can pass it on to ApprovePhotoAty. The other rows open the detail screen or the
 * re-entry screens in the same mode.
 */
package com.alsavo.craftsman.aty.guide;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.login.AuthInfoAty;
import com.alsavo.craftsman.aty.login.guide.GuideAuthInfoAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.LookAuthGUideBean;
import com.alsavo.craftsman.bean.mine.LookAuthBean;
import com.alsavo.craftsman.http.AuthPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.Map;

@DarkStatusBarTheme(false)
@Layout(R.layout.aty_approve)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class GuideApproveAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_zhao)
    RelativeLayout rlZhao;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.ll_renzheng)
    LinearLayout llRenzheng;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    /**
     * Filled only after a successful user-mode response and null until then, and that value is
     * what a photo-row tap forwards.
     */
    LookAuthBean lookAuthBean ;
    LookAuthGUideBean lookAuthGUideBean;
    /**
     * True means guide mode. It defaults to true, so with no parameters the screen behaves as the
     * guide screen.
     */
    private boolean isDao = true;
    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);

        // The guide check runs after the user check, so if both keys are present guide mode wins.
        if (getParameter() != null) {
            if (getParameter().get("user") != null) {
                isDao = false;
                tvCenter.setText("用户认证");
            }
            if (getParameter().get("guide") != null) {
                isDao = true;
                tvCenter.setText("导游认证");
            }
        }

    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Relies on initViews having already set isDao.
        if (!isDao) {
            // Sends the token and UserType, while the guide branch sends GuideType to the same
            // endpoint.
            HttpRequest.POST(me, AuthPst.lookAuthStr, new Parameter()
                    .add("token", token)
                    .add("type", UserType)
                    , new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            if(error == null){
                                Map<String,String> map = JSONUtils.parseKeyAndValueToMap(response);
                                // Transport errors are handled in the outer else. Here the request
                                // arrived, and the server's code decides between showing the data
                                // and toasting its message.
                                if(map.get("code").equals(SuccessCode)){
                                    Log.e("lookAuthStr","loaded");
                                    lookAuthBean = new Gson().fromJson(response,LookAuthBean.class);

                                    String realname = lookAuthBean.getData().getRealname().trim();
                                    String str = "";
                                    // Builds one star for every character after the first. User
                                    // mode keeps the first character, so a three-letter name "abc"
                                    // becomes "a**".
                                    for (int i = 0; i < realname.length() - 1; i++) {
                                        str += "*";
                                    }
                                    tvName.setText(realname.substring(0, 1) +str);

                                    String idcard = lookAuthBean.getData().getIdcard().trim();
                                    // Keeps the first and last characters around sixteen stars, so
                                    // an 18-character number stays 18 characters long.
                                    tvIdcard.setText(idcard.substring(0, 1) + "****************" + idcard.substring(idcard.length() - 1, idcard.length()));
                                }else{
                                    toast(map.get("message"));
                                }
                            }else{
                                toast("请求失败!");
                            }
                        }
                    });
        } else {
            HttpRequest.POST(me, AuthPst.lookAuthStr, new Parameter()
                    .add("token", token)
                    .add("type", GuideType), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    if(error == null){
                        Map<String,String> map = JSONUtils.parseKeyAndValueToMap(response);
                        if(map.get("code").equals(SuccessCode)){
                            Log.e("lookAuthStr","loaded");
                            lookAuthGUideBean = new Gson().fromJson(response,LookAuthGUideBean.class);

                            String realname = lookAuthGUideBean.getData().getRealname().trim();
                            String str = "";
                            for (int i = 0; i < realname.length() - 1; i++) {
                                str += "*";
                            }
                            // Guide mode keeps the last character instead, so "abc" becomes "**c".
                            tvName.setText(str+realname.substring(realname.length()-1, realname.length()));

                            String idcard = lookAuthGUideBean.getData().getIdcard().trim();
                            // Only 18-character numbers are masked here, and any other length is
                            // shown unchanged.
                            if(idcard.length()==18){
                                tvIdcard.setText(idcard.substring(0, 1) + "****************" + idcard.substring(idcard.length() - 1, idcard.length()));
                            }else{
                                tvIdcard.setText(idcard);
                            }
                        }else{
                            toast(map.get("message"));
                        }
                    }else{
                        toast("请求失败!");
                    }
                }
            });

        }

    }

    @OnClick({R.id.iv_back, R.id.rl_zhao, R.id.tv_right, R.id.ll_renzheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_zhao:
                if (isDao) {
                    // Passes the bean loaded for the current mode together with the matching mode
                    // key.
                    jump(ApprovePhotoAty.class, new JumpParameter().put("guide", "guide").put("lookAuthGUideBean",lookAuthGUideBean));
                }else {
                    jump(ApprovePhotoAty.class, new JumpParameter().put("user", "user").put("lookAuthBean",lookAuthBean));
                }
                break;
            case R.id.tv_right:
                if (!isDao) {
                    // Opens the info-entry screen with the "shibai" flag and finishes this one, so
                    // going back does not return here.
                    jump(AuthInfoAty.class, new JumpParameter().put("shibai", "shibai"));
                    finish();
                } else {
                    jump(GuideAuthInfoAty.class, new JumpParameter().put("shibai", "shibai"));
                    finish();
                }
                break;
            case R.id.ll_renzheng:
                if (isDao) {
                    // Only the mode key is passed, and ApproveInfoAty receives no bean.
                    jump(ApproveInfoAty.class,new JumpParameter().put("guide","guide"));
                }else {
                    jump(ApproveInfoAty.class,new JumpParameter().put("user","user"));
                }

                break;
        }
    }
}
