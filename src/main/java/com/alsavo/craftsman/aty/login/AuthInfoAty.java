/*
 * Collects a user's identity-verification details (two ID-card photos, real name, gender, city,
 * nationality, phone, ID number and tags) and submits them through Auth.authMember. The outcome
 * comes back through the BaseView callbacks onComplete, onError and onException. When the screen
 * is opened with a "shibai" parameter, initViews switches it to re-verification mode. initDatas
 * then loads the previous submission, fills the form and records the earlier front-photo URL in
 * zheng_str. Because of that URL, submitting does not demand new photos. Photos picked by camera
 * (request 1001) or album (request 1002) arrive in onActivityResult, and isFan decides whether
 * each fills the front or the back slot.
 */
package com.alsavo.craftsman.aty.login;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvavan.theantsgo.base.BaseView;
import com.norvavan.theantsgo.util.L;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialog.v2.WaitDialog;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.forum.TagBean;
import com.alsavo.craftsman.bean.mine.LookAuthBean;
import com.alsavo.craftsman.http.Auth;
import com.alsavo.craftsman.http.AuthPst;
import com.alsavo.craftsman.ui.aty.SelectCityAgainAty;
import com.alsavo.craftsman.ui.views.FlowLayoutManager;
import com.alsavo.craftsman.uitl.FileUtil;
import com.alsavo.craftsman.uitl.HeadPicDialog;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.uitl.ListUtils;
import com.alsavo.craftsman.uitl.Settings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 上传认证照片界面
 */
@DarkStatusBarTheme(false)
@Layout(R.layout.aty_auth_info)
@NavigationBarBackgroundColor(r = 0x00, g = 0x00, b = 0x00, a = 0x00)
public class AuthInfoAty extends BaseAty implements BaseView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_zheng)
    LinearLayout llZheng;
    @BindView(R.id.jia_zheng)
    ImageView jiaZheng;
    @BindView(R.id.ll_fan)
    LinearLayout llFan;
    @BindView(R.id.jia_fan)
    ImageView jiaFan;
    @BindView(R.id.ll_fan_ll)
    RelativeLayout llFanLl;
    @BindView(R.id.ll_zheng_ll)
    RelativeLayout llZhengLl;
    @BindView(R.id.rl_gender)
    RelativeLayout rlGender;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_contury)
    RelativeLayout rlContury;
    @BindView(R.id.tv_contury)
    TextView tvContury;
    @BindView(R.id.rl_xuanze)
    RelativeLayout rlXuanze;
    @BindView(R.id.tv_xuanze)
    TextView tvXuanze;
    @BindView(R.id.tv_go_xia)
    TextView tvGoXia;
    @BindView(R.id.rv_biaoqian)
    RecyclerView rvBiaoqian;
    @BindView(R.id.et_realname)
    EditText etRealname;//真实姓名
    @BindView(R.id.tv_desc)
    EditText tvDesc;//个人简介
    @BindView(R.id.tv_phone)
    EditText tvPhone;//手机号
    @BindView(R.id.tv_id_card)
    EditText tvIdCard;//身份证
    /**
     * The strings below are sent to authMember. They are read back from the form when submitting.
     * city, country and sex hold ID codes, not the text shown on screen.
     */
    private String realname = "";//真实姓名
    private String sex = "";//性别
    private String city = "";//城市
    private String country = "";//国家
    private String desc = "";//个人简介
    private String tel = "";//手机号
    private String idcard = "";//身份证号
    private String type = "";//类型
    private String tag = "";//标签ID
    /**
     * The g_ fields are never assigned in this class, so they are always submitted as empty
     * strings.
     */
    private String g_language = "";//导游语言ID
    private String g_service_city = "";//服务城市ID
    private String g_set_meal = "";//套餐id
    private String g_guide_money = "";//导游费用
    /**
     * Pixel width given to each of the two photo containers, computed in initViews.
     */
    private int width;

    //true 选择正面照片,false 选择反面照片
    private boolean isFan = true;
    /**
     * Files picked in onActivityResult. They stay null until the user picks a photo, even in
     * re-verification mode, where the old photos are only displayed.
     */
    private File idcard_up, idcard_down, idcard_hand;
    /**
     * Tags that are submitted and shown in rvBiaoqian. The tag picker replaces the whole list, or
     * it is rebuilt from tags2 when an earlier submission is loaded.
     */
    ArrayList<TagBean.DataBean> tags;

    /**
     * Tags as returned by the previous-submission lookup, before conversion to TagBean entries.
     */
    ArrayList<LookAuthBean.DataBean.TagArrBean> tags2;

    @BindView(R.id.auth_title)
    RelativeLayout authTitle;
    //第二次认证查看其实是否失败
    boolean isAgain = true;
    @BindView(R.id.tv_chakan_shili)
    TextView tvChakanShili;//查看示例

    @Override
    public void initViews() {
        super.initViews();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ButterKnife.bind(this);
        // Two containers share the screen width after a 15dp gap. For example, with a 1080px
        // display and dip2px(15) returning 45, the result is (1080 - 45) / 2 = 517, because
        // integer division drops the half pixel.
        width = (Settings.displayWidth - dip2px(15)) / 2;
        ViewGroup.LayoutParams layoutParams = llFanLl.getLayoutParams();
        layoutParams.width = width;
        llFanLl.setLayoutParams(layoutParams);
        // The minimum width is set as well as the layout width, so the container cannot shrink
        // below half the screen when its image is smaller.
        llFanLl.setMinimumWidth(width);
        tags = new ArrayList<TagBean.DataBean>();
        tags2 = new ArrayList<LookAuthBean.DataBean.TagArrBean>();
        ViewGroup.LayoutParams layoutParams2 = llZhengLl.getLayoutParams();
        layoutParams2.width = width;
        llZhengLl.setLayoutParams(layoutParams2);
        llZhengLl.setMinimumWidth(width);
        // The tag list stays hidden until tags exist. It is shown either in re-verification mode
        // or after the user picks tags.
        rvBiaoqian.setVisibility(View.GONE);

        if (getParameter() != null) {
            // Only the presence of "shibai" matters; its value is never read.
            if (getParameter().get("shibai") != null) {
                //重新认证
                tvGoXia.setText("重新认证");
                rvBiaoqian.setVisibility(View.VISIBLE);
                isAgain = false;
            }
        }
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // In first-time mode nothing is loaded and the form starts blank.
        if (!isAgain) {
            //加载数据
            HttpRequest.POST(me, AuthPst.lookAuthStr, new Parameter()
                    .add("token", token)
                    .add("type", UserType), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    if (error == null) {
                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                        // The raw map is checked for the success code before Gson parses the full
                        // response into LookAuthBean. Any other code shows the server's message
                        // instead.
                        if (map.get("code").equals(SuccessCode)) {
                            Log.e("lookAuthStr", "loaded");
                            LookAuthBean lookAuthBean = new Gson().fromJson(response, LookAuthBean.class);
                            etRealname.setText(lookAuthBean.getData().getRealname());
                            tvGender.setText(lookAuthBean.getData().getSex());
                            // Each field turns black once it holds a real value, the same way the
                            // pickers mark a chosen value.
                            tvGender.setTextColor(getResources().getColor(R.color.black));
                            tvCity.setText(lookAuthBean.getData().getCity());
                            tvCity.setTextColor(getResources().getColor(R.color.black));
                            tvContury.setText(lookAuthBean.getData().getCountry());
                            tvContury.setTextColor(getResources().getColor(R.color.black));
                            tvDesc.setText(lookAuthBean.getData().getDesc());
                            // This local tel, and idcard below, only fill the input boxes. The
                            // fields with the same names are set from those boxes when submitting.
                            String tel = lookAuthBean.getData().getTel().trim();
                            tvPhone.setText(tel);
                            // city, country and sex are taken from arr_in, the code values, while
                            // the text views show the readable values. Submitting then sends the
                            // codes without needing the pickers again. The gender text still goes
                            // through the 男/女 mapping on submit.
                            city = lookAuthBean.getData().getArr_in().getCity();
                            country = lookAuthBean.getData().getArr_in().getCountry();
                            sex = lookAuthBean.getData().getArr_in().getSex();
                            String idcard = lookAuthBean.getData().getIdcard().trim();
                            tvIdCard.setText(idcard);
                            // tags2 is appended to, not cleared, before tags is rebuilt from it.
                            tags2.addAll(lookAuthBean.getData().getTag_arr());
                            tags.clear();
                            for (int i = 0; i < tags2.size(); i++) {
                                TagBean.DataBean db = new TagBean.DataBean();
                                db.setTag_id(tags2.get(i).getTag_id());
                                db.setTag_name(tags2.get(i).getTag_name());
                                // Each loaded tag is marked as selected (state true) so the
                                // adapter shows it as chosen.
                                db.setState(true);
                                tags.add(db);
                            }
                            initSelectLableAdapter();
                            // Hides the "add photo" placeholders and shows the image views, which
                            // Glide fills from the earlier photo URLs.
                            llFan.setVisibility(View.GONE);
                            llZheng.setVisibility(View.GONE);
                            jiaZheng.setVisibility(View.VISIBLE);
                            jiaFan.setVisibility(View.VISIBLE);
                            // Storing the earlier front-photo URL here is what lets submitting
                            // skip the photo checks. idcard_up and idcard_down stay null.
                            zheng_str = lookAuthBean.getData().getIdcard_up();
                            Glide.with(getApplicationContext()).load(lookAuthBean.getData().getIdcard_up()).into(jiaZheng);
                            Glide.with(getApplicationContext()).load(lookAuthBean.getData().getIdcard_down()).into(jiaFan);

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

    /**
     * A new adapter is built over the current tags list every time. This is needed because the
     * picker callback replaces tags with a new list object, not the same list changed in place.
     */
    private void initSelectLableAdapter() {
        LableAdapter adapter = new LableAdapter(R.layout.item_lable, tags);
        // FlowLayoutManager lays the tag chips out in wrapping rows.
        rvBiaoqian.setLayoutManager(new FlowLayoutManager());
        rvBiaoqian.setAdapter(adapter);
    }

    /**
     * The BaseView dialog and content hooks are left empty. The only progress UI on this screen is
     * WaitDialog.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void removeDialog() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void removeContent() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled camera or album pick returns another result code, and neither photo slot
        // changes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001://拍照
                    // For the camera, the photo is written to imageFile, so the intent is not read
                    // here.
                    Uri uri = Uri.fromFile(imageFile);
                    String p = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);
                    BitmapFactory.decodeFile(p);
                    // isFan true means the front slot (idcard_up); false means the back slot
                    // (idcard_down). The flag is set by the click that started the pick.
                    if (isFan) {
                        llZheng.setVisibility(View.GONE);
                        jiaZheng.setVisibility(View.VISIBLE);
                        // compressPixel(p) gives the bitmap that is displayed. The stored File
                        // still points at the full-size image at path p.
                        jiaZheng.setImageBitmap(compressPixel(p));
                        idcard_up = new File(p);
                    } else {
                        llFan.setVisibility(View.GONE);
                        jiaFan.setVisibility(View.VISIBLE);
                        jiaFan.setImageBitmap(compressPixel(p));
                        idcard_down = new File(p);
                    }
                    break;
                case 1002://本地相册
                    // For the album, the picked image's Uri comes from the result intent. FileUtil
                    // turns it into a file path so it can be handled like a camera photo.
                    uri = intent.getData();
                    p = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);
                    BitmapFactory.decodeFile(p);
                    if (isFan) {
                        llZheng.setVisibility(View.GONE);
                        jiaZheng.setVisibility(View.VISIBLE);
                        jiaZheng.setImageBitmap(compressPixel(p));
                        idcard_up = new File(p);
                    } else {
                        llFan.setVisibility(View.GONE);
                        jiaFan.setVisibility(View.VISIBLE);
                        jiaFan.setImageBitmap(compressPixel(p));
                        idcard_down = new File(p);
                    }
                    break;
            }
        }
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onCancelled() {

    }

    @OnClick({R.id.iv_back, R.id.ll_fan_ll, R.id.ll_zheng_ll, R.id.rl_gender,
            R.id.rl_city, R.id.rl_contury, R.id.rl_xuanze, R.id.tv_go_xia, R.id.tv_chakan_shili})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // isPermission() is called first, and then the slot flag is set. onActivityResult
            // reads the flag later to decide which slot the image fills.
            case R.id.ll_fan_ll:
                isPermission();
                isFan = false;
                break;
            case R.id.ll_zheng_ll:
                isPermission();
                isFan = true;
                break;
            case R.id.rl_gender:
                //显示dialog
                new HeadPicDialog.Builder(AuthInfoAty.this, "男", "女") {
                    @Override
                    public void setCamera() {
                        tvGender.setText("男");
                        tvGender.setTextColor(getResources().getColor(R.color.black));
                    }

                    @Override
                    public void setPicAlbum() {
                        tvGender.setText("女");
                        tvGender.setTextColor(getResources().getColor(R.color.black));
                    }
                }.create().show();
                break;
            case R.id.rl_city:
                // The picker returns a readable region_name to show and a city_id, which is the
                // value submitted.
                jump(SelectCityAgainAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter != null) {
                            String city_name = parameter.getString("region_name");
                            city = parameter.getString("city_id");
                            tvCity.setText(city_name);
                            tvCity.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                });
                break;
            case R.id.rl_contury:
                // The same picker opens in country mode when the "contury" parameter is passed.
                // The code is read back under the key "coutury_id".
                jump(SelectCityAgainAty.class, new JumpParameter().put("contury", "contury"), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter != null) {
                            String city_name = parameter.getString("region_name");
                            country = parameter.getString("coutury_id");
                            tvContury.setText(city_name);
                            tvContury.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                });
                break;
            case R.id.rl_xuanze:
                jump(SelectLableAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter != null) {
                            // Replaces the whole tag list with the picker's result and rebuilds
                            // the adapter over it.
                            tags = (ArrayList<TagBean.DataBean>) parameter.get("tags");
                            rvBiaoqian.setVisibility(View.VISIBLE);
                            initSelectLableAdapter();
                        }
                    }
                });
                break;
            case R.id.tv_go_xia:
                realname = etRealname.getText().toString().trim();
                // "男" maps to "1" and "女" maps to "2". Any other text keeps the current sex
                // value, which stays empty until a gender is chosen or loaded.
                if ("男".equals(tvGender.getText().toString().trim())){
                    sex = "1";
                }else if ("女".equals(tvGender.getText().toString().trim())) {
                    sex = "2";
                }
                desc = tvDesc.getText().toString().trim();
                //手机号
                tel = tvPhone.getText().toString().trim();
                //身份证号
                idcard = tvIdCard.getText().toString().trim();
                //类型
                type = UserType;
                // Tag IDs are collected in list order and joined into the single tag string that
                // is submitted. An empty list gives an empty string, which the check below
                // rejects.
                List<String> tag_list = new ArrayList<>();
                for (int i = 0; i < tags.size(); i++) {
                    tag_list.add(tags.get(i).getTag_id());
                }
                tag = ListUtils.join(tag_list);
                Auth auth = new Auth(this);
                // The checks run in a fixed order, and the first one that fails shows its message
                // and stops the submission. Photos are only required when no earlier front-photo
                // URL was loaded.
                if (isEmpty(zheng_str)){
                    //如果为空表示需要提交身份证照片,不为空表示已有上次认证的照片
                    if (idcard_up == null){
                        toast("请选择身份证正面图片");
                        return;
                    }
                    if (idcard_down == null){
                        toast("请选择身份证背面面图片");
                        return;
                    }
                }
                if (isEmpty(realname)){
                    toast("请输入姓名");
                    return;
                }
                if (isEmpty(sex)){
                    toast("请选择性别");
                    return;
                }
                if (isEmpty(city)){
                    toast("请选择现居城市");
                    return;
                }
                if (isEmpty(country)){
                    toast("请选择国籍");
                    return;
                }
                if (isEmpty(tel)){
                    toast("请输入手机号");
                    return;
                }
                if (isEmpty(idcard)){
                    toast("请输入身份证号");
                    return;
                }
                if (isEmpty(tag)){
                    toast("请选择标签");
                    return;
                }
                // The result comes back later through onComplete, onError or onException. Each of
                // them dismisses the wait dialog shown next.
                auth.authMember(token, realname, sex, city, country, desc, tel, idcard, idcard_up, idcard_down, idcard_hand, type, tag, g_language, g_service_city, g_set_meal, g_guide_money);
                WaitDialog.show(me, "数据加载中...");
                break;
            case R.id.tv_chakan_shili:
                jump(SampleCodeAty.class);
                break;
        }
    }

    /**
     * URL of the front photo from an earlier submission, set in initDatas. Empty in first-time
     * mode, which makes both photos required on submit.
     */
    private String zheng_str = "";

    @Override
    public void onComplete(String action, String response) {
        // Only the authMember action is handled here. Responses for any other action are ignored,
        // and the wait dialog stays open.
        if (action.equals(AuthPst.authMemberStr)) {
            toast("请求成功");
            WaitDialog.dismiss();
            // After a successful submission, the approval screen opens and this one closes so the
            // user cannot go back to the form.
            jump(com.alsavo.craftsman.erqi.wode.aty.UserApproveAty1.class);
            finish();
        }
    }

    @Override
    public void onError(String s, Map<String, String> map) {
        // The error map from the server is logged, and its "message" entry is shown to the user.
        L.e("authMemberStr", map.toString());
        toast(map.get("message"));
        WaitDialog.dismiss();
    }

    @Override
    public void onException(Exception e) {
        // Request exceptions show the exception text itself in the toast.
        L.e("authMemberStr", e.toString());
        toast(e.toString());
        WaitDialog.dismiss();
    }
}
