/*
 * Collects a member's identity-verification form (real name, gender, city, country, tags,
 * description, phone, ID number, and front and back ID-card photos), checks it and sends it with
 * Auth.authMember. If the screen is opened with a "shibai" parameter, it first fetches the earlier
 * application through lookAuthStr and fills every field, including the stored photo URLs, so the
 * user can edit and resubmit. The form values, the picked photo files and the tag lists are
 * activity fields. They are shared by the click handler, the activity-result handler and the
 * network callbacks. The wait dialog opened on submit is closed in onComplete, onError and
 * onException; onComplete for authMemberStr opens UserApproveAty1 and finishes this screen.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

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
import com.alsavo.craftsman.aty.login.SampleCodeAty;
import com.alsavo.craftsman.aty.login.SelectLableAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.forum.TagBean;
import com.alsavo.craftsman.bean.mine.LookAuthBean;
import com.alsavo.craftsman.erqi.wode.aty.UserApproveAty1;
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
 * The traveller's identity check of the second-phase screens (a copy of aty.login.AuthInfoAty):
 * name, gender, city, country, tags, intro, phone, ID number and both ID photos, sent as a
 * multipart authMember; "shibai" reloads the refused application for a resubmission. Success
 * opens UserApproveAty1.
 */
@DarkStatusBarTheme(false)
@Layout(R.layout.aty_auth_info1)
@NavigationBarBackgroundColor(r = 0x00, g = 0x00, b = 0x00, a = 0x00)
public class AuthInfoAty1 extends BaseAty implements BaseView {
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
    EditText etRealname;
    @BindView(R.id.tv_desc)
    EditText tvDesc;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_id_card)
    EditText tvIdCard;
    /**
     * Values passed to authMember. city, country and sex hold ids or codes rather than the text
     * shown in the matching TextViews, which is why they are set separately from those labels.
     */
    private String realname = "";
    private String sex = "";
    private String city = "";
    private String country = "";
    private String desc = "";
    private String tel = "";
    private String idcard = "";
    private String type = "";
    private String tag = "";
    /**
     * These four g_ fields are never reassigned in this class, so authMember receives them as
     * empty strings.
     */
    private String g_language = "";
    private String g_service_city = "";
    private String g_set_meal = "";
    private String g_guide_money = "";
    /**
     * Width in pixels given to each of the two ID-photo frames; set in initViews.
     */
    private int width;

    /**
     * Selects the slot the next returned image fills. True fills jiaZheng and idcard_up; false
     * fills jiaFan and idcard_down. It is set by whichever photo frame was tapped.
     */
    private boolean isFan = true;
    /**
     * Files of the photos picked in this session; each stays null until a photo is chosen for that
     * slot.
     */
    private File idcard_up, idcard_down, idcard_hand;
    /**
     * Tags shown in rvBiaoqian and joined into the submitted tag string. The list is replaced
     * wholesale by SelectLableAty's result, or rebuilt from tags2 when an earlier application
     * loads.
     */
    ArrayList<TagBean.DataBean> tags;

    /**
     * Tags of the earlier application as the server returned them; they are copied into tags on
     * load.
     */
    ArrayList<LookAuthBean.DataBean.TagArrBean> tags2;

    @BindView(R.id.auth_title)
    RelativeLayout authTitle;

    /**
     * True for a first application. False when a "shibai" parameter is present, which makes
     * initDatas load the earlier application.
     */
    boolean isAgain = true;
    @BindView(R.id.tv_chakan_shili)
    TextView tvChakanShili;

    @Override
    public void initViews() {
        super.initViews();

        // With ADJUST_RESIZE the window shrinks when the keyboard opens, so the lower inputs can
        // still be scrolled into view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Binding must happen before any bound field, such as llFanLl below, is used.
        ButterKnife.bind(this);

        // Splits the screen width between the two photo frames, leaving dip2px(15) for the gap.
        // Example: on a 1080-pixel screen where dip2px(15) is 45, each frame is (1080 - 45) / 2 =
        // 517 pixels after integer division.
        width = (Settings.displayWidth - dip2px(15)) / 2;
        ViewGroup.LayoutParams layoutParams = llFanLl.getLayoutParams();
        layoutParams.width = width;
        llFanLl.setLayoutParams(layoutParams);
        llFanLl.setMinimumWidth(width);
        // Both tag lists are created here, before initDatas or a tag-picker result can fill them.
        tags = new ArrayList<TagBean.DataBean>();
        tags2 = new ArrayList<LookAuthBean.DataBean.TagArrBean>();
        ViewGroup.LayoutParams layoutParams2 = llZhengLl.getLayoutParams();
        layoutParams2.width = width;
        llZhengLl.setLayoutParams(layoutParams2);
        llZhengLl.setMinimumWidth(width);

        // On a first application the tag list stays hidden until SelectLableAty returns tags.
        rvBiaoqian.setVisibility(View.GONE);

        if (getParameter() != null) {
            // Any non-null "shibai" value switches to resubmission: the button text changes, the
            // tag list is shown at once, and isAgain becomes false.
            if (getParameter().get("shibai") != null) {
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
        // Only the resubmission path loads data; a first application starts with an empty form.
        if (!isAgain) {
            HttpRequest.POST(me, AuthPst.lookAuthStr, new Parameter()
                    .add("token", token)
                    .add("type", UserType), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    if (error == null) {
                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);

                        // On the success code every field is filled from the earlier application.
                        // Any other code only shows the server's message and leaves the form
                        // empty.
                        if (map.get("code").equals(SuccessCode)) {
                            Log.e("lookAuthStr", "loaded");
                            LookAuthBean lookAuthBean = new Gson().fromJson(response, LookAuthBean.class);
                            // The TextViews get display text, while city, country and sex below
                            // take the ids from arr_in. An unchanged resubmission therefore sends
                            // the stored ids.
                            etRealname.setText(lookAuthBean.getData().getRealname());
                            tvGender.setText(lookAuthBean.getData().getSex());
                            tvGender.setTextColor(getResources().getColor(R.color.black));
                            tvCity.setText(lookAuthBean.getData().getCity());
                            tvCity.setTextColor(getResources().getColor(R.color.black));
                            tvContury.setText(lookAuthBean.getData().getCountry());
                            tvContury.setTextColor(getResources().getColor(R.color.black));
                            tvDesc.setText(lookAuthBean.getData().getDesc());

                            String tel = lookAuthBean.getData().getTel().trim();
                            tvPhone.setText(tel);

                            city = lookAuthBean.getData().getArr_in().getCity();
                            country = lookAuthBean.getData().getArr_in().getCountry();
                            sex = lookAuthBean.getData().getArr_in().getSex();
                            String idcard = lookAuthBean.getData().getIdcard().trim();
                            tvIdCard.setText(idcard);

                            // Each stored tag becomes a selected TagBean entry, so the adapter and
                            // the submit step treat it like a tag picked in SelectLableAty.
                            tags2.addAll(lookAuthBean.getData().getTag_arr());
                            tags.clear();
                            for (int i = 0; i < tags2.size(); i++) {
                                TagBean.DataBean db = new TagBean.DataBean();
                                db.setTag_id(tags2.get(i).getTag_id());
                                db.setTag_name(tags2.get(i).getTag_name());
                                db.setState(true);
                                tags.add(db);
                            }
                            initSelectLableAdapter();
                            // Hides the placeholders of both frames and shows the image views,
                            // which Glide then fills from the stored photo URLs.
                            llFan.setVisibility(View.GONE);
                            llZheng.setVisibility(View.GONE);
                            jiaZheng.setVisibility(View.VISIBLE);
                            jiaFan.setVisibility(View.VISIBLE);

                            // A non-empty zheng_str tells the submit step that photos already
                            // exist, which skips its check that both photos were picked.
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
     * Rebinds the tag list with a new LableAdapter over the current tags in a flow layout. It is
     * called again whenever tags is replaced, because tags may then be a different list object.
     */
    private void initSelectLableAdapter() {
        LableAdapter adapter = new LableAdapter(R.layout.item_lable, tags);
        rvBiaoqian.setLayoutManager(new FlowLayoutManager());
        rvBiaoqian.setAdapter(adapter);
    }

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
        // A cancelled or failed pick leaves both photo slots unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Case 1001 reads the image from imageFile; case 1002 reads it from the Uri in the
                // returned intent. Both then put a compressPixel preview into the slot chosen by
                // isFan and keep the file for upload.
                case 1001:
                    Uri uri = Uri.fromFile(imageFile);
                    String p = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);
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

                case 1002:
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

            // Records which slot to fill before the image comes back in onActivityResult.
            // ll_fan_ll targets the back slot and ll_zheng_ll the front.
            case R.id.ll_fan_ll:
                isPermission();
                isFan = false;
                break;
            case R.id.ll_zheng_ll:
                isPermission();
                isFan = true;
                break;
            case R.id.rl_gender:

                // HeadPicDialog's two callbacks are reused as the two gender choices. Only the
                // label changes here; sex is derived from the label on submit.
                new HeadPicDialog.Builder(AuthInfoAty1.this, "男", "女") {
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
                // The picked name goes to the label and city_id goes to city. A null result keeps
                // the previous values.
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

                // Opens the same picker with a "contury" parameter; the result's coutury_id key
                // holds the country id.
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
                            // The returned list replaces tags entirely rather than merging with
                            // the earlier entries.
                            tags = (ArrayList<TagBean.DataBean>) parameter.get("tags");
                            rvBiaoqian.setVisibility(View.VISIBLE);
                            initSelectLableAdapter();
                        }
                    }
                });
                break;
            case R.id.tv_go_xia:
                realname = etRealname.getText().toString().trim();

                // Maps the gender label to the code sent: 男 gives "1" and 女 gives "2". Any other
                // text leaves sex unchanged, which is empty on a first application and fails the
                // check below.
                if ("男".equals(tvGender.getText().toString().trim())){
                    sex = "1";
                }else if ("女".equals(tvGender.getText().toString().trim())){
                    sex = "2";
                }
                desc = tvDesc.getText().toString().trim();

                tel = tvPhone.getText().toString().trim();

                idcard = tvIdCard.getText().toString().trim();

                type = UserType;

                // Tag ids are joined by ListUtils.join into the single tag string sent to the
                // server.
                List<String> tag_list = new ArrayList<>();
                for (int i = 0; i < tags.size(); i++) {
                    tag_list.add(tags.get(i).getTag_id());
                }
                tag = ListUtils.join(tag_list);
                Auth auth = new Auth(this);

                // Photos are required only when no earlier front-photo URL was loaded. On
                // resubmission this check is skipped, and idcard_up and idcard_down are passed as
                // they are, possibly null.
                if (isEmpty(zheng_str)){
                    if (idcard_up == null){
                        toast("请选择身份证正面图片");
                        return;
                    }
                    if (idcard_down == null){
                        toast("请选择身份证背面面图片");
                        return;
                    }
                }

                // Each check stops at the first empty field, shows a toast and returns before
                // authMember, so nothing is sent; desc may be empty.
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
                // The wait dialog is shown after the request starts and is closed by onComplete,
                // onError or onException.
                auth.authMember(token, realname, sex, city, country, desc, tel, idcard, idcard_up, idcard_down, idcard_hand, type, tag, g_language, g_service_city, g_set_meal, g_guide_money);

                WaitDialog.show(me, "数据加载中...");
                break;
            case R.id.tv_chakan_shili:
                jump(SampleCodeAty.class);
                break;
        }
    }

    /**
     * URL of the front photo of an earlier application; it stays empty on a first application.
     */
    private String zheng_str = "";

    @Override
    public void onComplete(String action, String response) {
        // Only the authMemberStr action is handled here.
        if (action.equals(AuthPst.authMemberStr)) {
            toast("请求成功");
            WaitDialog.dismiss();
            // Finishing after the jump means Back does not return to the submitted form.
            jump(UserApproveAty1.class);
            finish();
        }
    }

    @Override
    public void onError(String s, Map<String, String> map) {
        // Logs the failure, shows the server's message and closes the wait dialog, leaving the
        // form filled for another try.
        L.e("authMemberStr", map.toString());
        toast(map.get("message"));
        WaitDialog.dismiss();
    }

    @Override
    public void onException(Exception e) {
        // Exceptions are shown as their toString text rather than a server message.
        L.e("authMemberStr", e.toString());
        toast(e.toString());
        WaitDialog.dismiss();
    }
}
