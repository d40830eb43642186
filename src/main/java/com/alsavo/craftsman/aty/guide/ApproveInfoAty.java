/*
 * Shows a read-only summary of identity-verification details for an ordinary user or for a guide.
 * initViews reads the launch parameters to pick the mode, stored in isDao, and to show or hide the
 * guide-only block. initDatas then posts the token with the matching type to the same endpoint,
 * and the callback fills the text views. Guide mode parses a richer bean and also joins its
 * language, service-content and service-city lists into single strings. Phone and ID numbers are
 * partly masked before display.
 */
package com.alsavo.craftsman.aty.guide;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.LookAuthGUideBean;
import com.alsavo.craftsman.bean.mine.LookAuthBean;
import com.alsavo.craftsman.http.AuthPst;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.uitl.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@DarkStatusBarTheme(false)
@Layout(R.layout.aty_apptove_info)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class ApproveInfoAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Guide-only section, hidden in user mode and shown in guide mode.
     */
    @BindView(R.id.ll_gone1)
    LinearLayout llGone1;
    @BindView(R.id.tv_realname)
    TextView tvRealname;//真实姓名
    @BindView(R.id.tv_gender)
    TextView tvGender;//性别
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;//身份证号
    @BindView(R.id.tv_city)
    TextView tvCity;//居住城市
    @BindView(R.id.tv_contury)
    TextView tvContury;//国籍
    @BindView(R.id.tv_lanague)
    TextView tvLanague;//语言能力
    @BindView(R.id.tv_fuwu_city)
    TextView tvFuwuCity;//服务城市
    @BindView(R.id.tv_fuwu_neirong)
    TextView tvFuwuNeirong;//服务内容
    @BindView(R.id.tv_jianjie)
    TextView tvJianjie;//简介
    @BindView(R.id.tv_phone)
    TextView tvPhone;//手机号
    @BindView(R.id.ll_gone2)
    LinearLayout llGone2;
    /**
     * true means guide mode; it stays true when no parameter is given, so the guide request is the
     * default.
     */
    private boolean isDao = true;
    /**
     * These three lists collect the guide's language, service and city entries from the response;
     * they are not cleared before each append.
     */
    ArrayList<LookAuthGUideBean.DataBean.LanguageArrBean> lanList2;
    ArrayList<LookAuthGUideBean.DataBean.SetMealArrBean> fuList2;
    ArrayList<LookAuthGUideBean.DataBean.ServiceCityBean> cityList2;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        if (getParameter() != null) {
            if (getParameter().get("user") != null) {
                isDao = false;
                llGone1.setVisibility(View.GONE);
            }
            // The "guide" check runs second, so if both keys are present guide mode wins.
            if (getParameter().get("guide") != null) {
                isDao = true;
                llGone1.setVisibility(View.VISIBLE);
            }
        }
        // These must exist before a guide response arrives, since the callback appends to them
        // without a null check.
        lanList2 = new ArrayList<>();
        fuList2 = new ArrayList<>();
        cityList2 = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initDatas(JumpParameter parameter) {

        // User mode sends UserType and parses LookAuthBean; only the shared personal fields are
        // filled, and the language, service and city views are left untouched.
        if (!isDao) {
            HttpRequest.POST(me, AuthPst.lookAuthStr,
                    new Parameter().add("token", token).add("type", UserType),
                    new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            if (error == null) {
                                // The body is first read as a flat key-value map so the result
                                // code can be checked before full parsing; any other code shows
                                // the server's message.
                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                if (map.get("code").equals(SuccessCode)) {
                                    Log.e("lookAuthStr", "loaded");
                                    LookAuthBean lookAuthBean = new Gson().fromJson(response, LookAuthBean.class);
                                    tvRealname.setText(lookAuthBean.getData().getRealname());
                                    tvGender.setText(lookAuthBean.getData().getSex());
                                    tvCity.setText(lookAuthBean.getData().getCity());
                                    tvContury.setText(lookAuthBean.getData().getCountry());
                                    tvJianjie.setText(lookAuthBean.getData().getDesc());
                                    // trim runs before the length check, so surrounding spaces do
                                    // not stop masking.
                                    String tel = lookAuthBean.getData().getTel().trim();
                                    // Only an 11-character number is masked, keeping the first 3
                                    // and last 4: "12345678901" becomes "123****8901"; any other
                                    // length is shown as is.
                                    if (tel.length() == 11) {
                                        tvPhone.setText(tel.substring(0, 3) + "****" + tel.substring(7, 11));
                                    } else {
                                        tvPhone.setText(tel);
                                    }

                                    String idcard = lookAuthBean.getData().getIdcard().trim();
                                    // An 18-character ID keeps its first 6 and last 4 characters,
                                    // with positions 6 to 13 replaced by eight asterisks:
                                    // "123456789012345678" becomes "123456********5678"; other
                                    // lengths are shown unmasked.
                                    if (idcard.length() == 18) {
                                        tvIdcard.setText(idcard.substring(0, 6) + "********" + idcard.substring(14, 18));
                                    } else {
                                        tvIdcard.setText(idcard);
                                    }
                                } else {
                                    toast(map.get("message"));
                                }
                            } else {
                                // A transport error shows a generic failure toast, and the views
                                // keep whatever text they already had.
                                toast("请求失败!");
                            }
                        }
                    });
        } else {
            // Guide mode sends GuideType and parses LookAuthGUideBean, which adds the three list
            // fields.
            HttpRequest.POST(me, AuthPst.lookAuthStr,
                    new Parameter().add("token", token).add("type", GuideType),
                    new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            if (error == null) {
                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                // Same code check as the user branch; on success the shared fields
                                // are filled the same way, then the lists.
                                if (map.get("code").equals(SuccessCode)) {
                                    Log.e("lookAuthStr", "loaded");
                                    LookAuthGUideBean lookAuthGUideBean = new Gson().fromJson(response, LookAuthGUideBean.class);
                                    tvRealname.setText(lookAuthGUideBean.getData().getRealname());
                                    tvGender.setText(lookAuthGUideBean.getData().getSex());
                                    tvCity.setText(lookAuthGUideBean.getData().getCity());
                                    tvContury.setText(lookAuthGUideBean.getData().getCountry());
                                    tvJianjie.setText(lookAuthGUideBean.getData().getDesc());
                                    String tel = lookAuthGUideBean.getData().getTel().trim();
                                    // Same masking rules as in the user branch.
                                    if (tel.length() == 11) {
                                        tvPhone.setText(tel.substring(0, 3) + "****" + tel.substring(7, 11));
                                    } else {
                                        tvPhone.setText(tel);
                                    }

                                    String idcard = lookAuthGUideBean.getData().getIdcard().trim();
                                    if (idcard.length() == 18) {
                                        tvIdcard.setText(idcard.substring(0, 6) + "********" + idcard.substring(14, 18));
                                    } else {
                                        tvIdcard.setText(idcard);
                                    }

                                    // Each list is reduced to one string field per entry and
                                    // passed, in response order, to ListUtils.join2 to form a
                                    // single line of text.
                                    lanList2.addAll(lookAuthGUideBean.getData().getLanguage_arr());
                                    List<String> lan = new ArrayList<>();
                                    for (int i = 0; i < lanList2.size(); i++) {
                                        lan.add(lanList2.get(i).getLanguage());
                                    }
                                    String lan2 = ListUtils.join2(lan);
                                    tvLanague.setText(lan2);

                                    fuList2.addAll(lookAuthGUideBean.getData().getSet_meal_arr());
                                    List<String> fu = new ArrayList<>();
                                    for (int i = 0; i < fuList2.size(); i++) {
                                        fu.add(fuList2.get(i).getSet_meal());
                                    }
                                    String fu2 = ListUtils.join2(fu);
                                    tvFuwuNeirong.setText(fu2);

                                    // Service cities are shown by their region names.
                                    cityList2.addAll(lookAuthGUideBean.getData().getService_city());
                                    List<String> city = new ArrayList<>();
                                    for (int i = 0; i < cityList2.size(); i++) {
                                        city.add(cityList2.get(i).getRegion_name());
                                    }
                                    String city2 = ListUtils.join2(city);
                                    tvFuwuCity.setText(city2);

                                } else {
                                    toast(map.get("message"));
                                }
                            } else {
                                toast("请求失败!");
                            }
                        }
                    });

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
