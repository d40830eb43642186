/*
 * Shows the photos attached to an identity verification, for a user or a guide. In user mode,
 * initViews takes a LookAuthBean from the launch parameters and hides the guide section, and
 * initDatas later loads the ID card front and back from it. In guide mode, initViews takes a
 * LookAuthGUideBean, shows the guide section and posts a request. That response supplies the
 * guide-certificate and driving-licence images, while the three ID photos come from the passed
 * bean. Images are loaded with Glide into the bound image views.
 */
package com.alsavo.craftsman.aty.guide;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.alsavo.craftsman.bean.LookAuthGUideBean;
import com.alsavo.craftsman.bean.LookOptionBean;
import com.alsavo.craftsman.bean.mine.LookAuthBean;
import com.alsavo.craftsman.http.AuthPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.Map;

@DarkStatusBarTheme(false)
@Layout(R.layout.aty_approve_photo)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class ApprovePhotoAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.iv_card_fan)
    ImageView ivCardFan;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_guide)
    LinearLayout llGuide;
    @BindView(R.id.iv_dao_card)
    ImageView ivDaoCard;//导游证照片
    @BindView(R.id.iv_shouchi_card)
    ImageView ivShouchiCard;//手持身份证照片
    @BindView(R.id.iv_jiashi_card)
    ImageView ivJiashiCard;//驾驶证
    /**
     * Set from the launch parameters: lookAuthBean only when "user" is present, lookAuthGUideBean
     * only when "guide" is.
     */
    private LookAuthBean lookAuthBean;
    private LookAuthGUideBean lookAuthGUideBean;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        if (getParameter() != null) {
            if (getParameter().get("user") != null) {
                // The bean is optional; without it initDatas loads no photos.
                if (getParameter().get("lookAuthBean") != null) {
                    lookAuthBean = (LookAuthBean) getParameter().get("lookAuthBean");
                }
                llGuide.setVisibility(View.GONE);
            }
            if (getParameter().get("guide") != null) {
                if (getParameter().get("lookAuthGUideBean") != null) {
                    lookAuthGUideBean = (LookAuthGUideBean) getParameter().get("lookAuthGUideBean");
                }
                // The request is sent from initViews itself, and the images appear only after a
                // successful reply.
                HttpRequest.POST(me, AuthPst.lookOptionStr,
                        new Parameter().add("token", token).add("type", UserType),
                        new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                if (error == null) {
                                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                    // The result code is checked in the flat key-value map before
                                    // the full parse; any other code shows the server's message.
                                    if (map.get("code").equals(SuccessCode)) {
                                        Log.e("lookOptionStr", response);
                                        LookOptionBean lookOptionBean = new Gson().fromJson(response, LookOptionBean.class);
                                        // Using the application context means these loads are not
                                        // tied to this activity's lifecycle.
                                        Glide.with(getApplicationContext()).load(lookOptionBean.getData().getG_car_img()).into(ivJiashiCard);
                                        Glide.with(getApplicationContext()).load(lookOptionBean.getData().getG_guide_img()).into(ivDaoCard);
                                        // The three ID photos are read from the passed guide bean,
                                        // not from this response, so that bean must be non-null
                                        // when the reply arrives.
                                        Glide.with(getApplicationContext()).load(lookAuthGUideBean.getData().getIdcard_up()).into(ivCard);
                                        Glide.with(getApplicationContext()).load(lookAuthGUideBean.getData().getIdcard_down()).into(ivCardFan);
                                        Glide.with(getApplicationContext()).load(lookAuthGUideBean.getData().getIdcard_hand()).into(ivShouchiCard);

                                    } else {
                                        toast(map.get("message"));
                                    }
                                } else {
                                    toast("请求失败!");
                                }
                            }
                        });
                // The guide section is made visible right away, before the images arrive.
                llGuide.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Null unless a user bean was passed, so in guide mode this does nothing and the photos
        // come from the callback instead.
        if (lookAuthBean != null) {
            Glide.with(getApplicationContext()).load(lookAuthBean.getData().getIdcard_up()).into(ivCard);
            Glide.with(getApplicationContext()).load(lookAuthBean.getData().getIdcard_down()).into(ivCardFan);
        }
    }

    @Override
    public void setEvents() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
