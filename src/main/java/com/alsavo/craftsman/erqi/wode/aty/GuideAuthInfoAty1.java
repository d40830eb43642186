/*
 * Runs a guide certification form: it collects personal details, residence city and nationality,
 * tag, language, service and service-city picks, three ID photos, a price and an agreement tick,
 * then submits them in one Auth.authMember call. The picker screens return their results through
 * OnJumpResponseListener callbacks, which store IDs and lists in fields; the submit handler reads
 * those fields, validates them in a fixed order and uploads them. Photo capture is split in two
 * steps: a click records the target slot in iszheng, and onActivityResult later puts the returned
 * picture into that slot. When the screen is opened with a "shibai" parameter, initViews clears
 * isAgain, so initDatas fetches the earlier submission and prefills every field. The BaseView
 * callbacks close the wait dialog and, on success, move on to GuidePrefectInfoAty.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import com.alsavo.craftsman.aty.login.guide.GuidePrefectInfoAty;
import com.alsavo.craftsman.aty.login.guide.RegisterKnowAty;
import com.alsavo.craftsman.aty.login.guide.SelectFuWuAty;
import com.alsavo.craftsman.aty.login.guide.SelectYuYanAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.LanguageBean;
import com.alsavo.craftsman.bean.LookAuthGUideBean;
import com.alsavo.craftsman.bean.SetMealBean;
import com.alsavo.craftsman.bean.forum.TagBean;
import com.alsavo.craftsman.bean.main.CityBean;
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
 * 导服认证
 */
@Layout(R.layout.aty_guide_auth_info1)
@NavigationBarBackgroundColor(a = 0, r = 0, g = 0, b = 0)
@DarkStatusBarTheme(false)
public class GuideAuthInfoAty1 extends BaseAty implements View.OnClickListener, BaseView {


    @BindView(R.id.auth_title)
    RelativeLayout authTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;


    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.iv_zhuce)
    ImageView ivZhuce;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.et_realname)
    EditText etRealname;


    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.rl_gender)
    RelativeLayout rlGender;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.tv_contury)
    TextView tvContury;
    @BindView(R.id.rl_contury)
    RelativeLayout rlContury;
    @BindView(R.id.tv_desc)
    EditText tvDesc;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_id_card)
    EditText tvIdCard;

    /**
     * Submission state. sex, city and country hold IDs, not the text shown (sex is "1" or "2").
     * realname, desc, tel and idcard are read again from their views on each submit. iszheng names
     * the photo slot that the next picture fills. An empty string means "not chosen yet" to the
     * isEmpty checks in the submit handler.
     */
    private String realname = "", sex = "", city = "", country = "", desc = "", tel = "", idcard = "", type = "", tag = "", g_language = "", g_service_city = "", g_set_meal = "", iszheng = "";


    @BindView(R.id.tv_xuanze)
    TextView tvXuanze;
    @BindView(R.id.rl_xuanze)
    RelativeLayout rlXuanze;
    @BindView(R.id.rv_biaoqian)
    RecyclerView rvBiaoqian;
    @BindView(R.id.jia_zheng)
    ImageView jiaZheng;
    @BindView(R.id.jia_fan)
    ImageView jiaFan;
    @BindView(R.id.hand_zheng)
    ImageView handZheng;

    @BindView(R.id.ll_zheng)
    LinearLayout llZheng;
    @BindView(R.id.ll_fan)
    LinearLayout llFan;
    @BindView(R.id.ll_hand)
    LinearLayout llHand;

    @BindView(R.id.ll_fan_ll)
    RelativeLayout llFanLl;
    @BindView(R.id.ll_zheng_ll)
    RelativeLayout llZhengLl;
    @BindView(R.id.ll_zheng_hand)
    RelativeLayout llZhengHand;

    /**
     * Width in pixels given to each of the three photo boxes, set once in initViews.
     */
    private int width;

    @BindView(R.id.tv_xuanze_yuyan)
    TextView tvXuanzeYuyan;
    @BindView(R.id.rl_xuanze_yuyan)
    RelativeLayout rlXuanzeYuyan;
    @BindView(R.id.rv_yuyan)
    RecyclerView rvYuyan;
    /**
     * Languages currently chosen. It is either replaced whole by the SelectYuYanAty result or
     * rebuilt from lanList2 during prefill, and its language_id values are joined when the form is
     * submitted.
     */
    ArrayList<LanguageBean.DataBean> lanList;
    @BindView(R.id.rl_fuwu_city)
    RelativeLayout rlFuwuCity;
    @BindView(R.id.tv_fuwu_xian)
    TextView tvFuwuXian;
    @BindView(R.id.tv_chengshi1)
    TextView tvChengshi1;
    @BindView(R.id.tv_chengshi2)
    TextView tvChengshi2;
    @BindView(R.id.yuyan_xian)
    TextView yuyanXian;
    @BindView(R.id.rv_fuwu)
    RecyclerView rvFuwu;
    @BindView(R.id.tv_xuanze_fuwu)
    TextView tvXuanzeFuwu;
    @BindView(R.id.rl_xuanze_fuwu)
    RelativeLayout rlXuanzeFuwu;
    @BindView(R.id.tv_go_xia)
    TextView tvGoXia;

    @BindView(R.id.et_jiage)
    EditText etJiage;
    @BindView(R.id.tv_chakan_shili)
    TextView tvChakanShili;

    /**
     * Tags currently chosen. The SelectLableAty result replaces this list object, and it is also
     * rebuilt from tags2 during prefill.
     */
    ArrayList<TagBean.DataBean> tags;
    /**
     * Service cities, in the order they were picked. The picker click refuses to add a city once
     * there are two, and each entry's region_name is matched against the two city labels when a
     * label is tapped to remove it.
     */
    private List<CityBean.DataBean> cityList;
    /**
     * Service contents chosen, replaced by the SelectFuWuAty result or rebuilt from fuList2. Their
     * set_meal_id values are submitted.
     */
    private List<SetMealBean.DataBean> fuList;
    /**
     * The three photo files are set only in onActivityResult and stay null until a picture is
     * picked for that slot. They are sent to authMember as they are.
     */
    private File idcard_up;
    private File idcard_down;
    private File idcard_hand;
    private String g_guide_money = "";
    /**
     * URL of the front ID photo from an earlier submission, set during prefill. When it is
     * non-empty, the submit handler skips all three photo checks, so the files may still be null
     * when sent.
     */
    private String zheng_str = "";

    /**
     * Raw arrays from the earlier-submission response. They are filled by addAll during prefill
     * and then copied into the bean types used by the adapters and by submit.
     */
    ArrayList<LookAuthGUideBean.DataBean.TagArrBean> tags2;
    ArrayList<LookAuthGUideBean.DataBean.LanguageArrBean> lanList2;
    ArrayList<LookAuthGUideBean.DataBean.SetMealArrBean> fuList2;
    ArrayList<LookAuthGUideBean.DataBean.ServiceCityBean> cityList2;

    /**
     * Handles a returned picture, and only when the result is RESULT_OK. Code 1001 reads the file
     * at imageFile, and code 1002 reads the Uri in the returned intent. For each, iszheng picks
     * the slot: the placeholder layout is hidden, the preview is shown from compressPixel, and the
     * File is kept for upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:// 相机
                    // A camera result carries no Uri of its own here, so the path comes from
                    // imageFile, which must already point at the capture target.
                    Uri imageFileUri = Uri.fromFile(imageFile);//获取文件的Uri
                    String filePath = FileUtil.getRealFilePathFromUri(getApplicationContext(), imageFileUri);//获取真实的文件路径
                    BitmapFactory.decodeFile(filePath);
                    // Only "1" and "2" are tested; any other value, including "3" and the initial
                    // "", fills the handheld slot.
                    if (iszheng.equals("1")) {
                        llZheng.setVisibility(View.GONE);
                        jiaZheng.setVisibility(View.VISIBLE);
                        jiaZheng.setImageBitmap(compressPixel(filePath));
                        idcard_up = new File(filePath);
                    } else if (iszheng.equals("2")) {
                        llFan.setVisibility(View.GONE);
                        jiaFan.setVisibility(View.VISIBLE);
                        jiaFan.setImageBitmap(compressPixel(filePath));
                        idcard_down = new File(filePath);
                    } else {
                        llHand.setVisibility(View.GONE);
                        handZheng.setVisibility(View.VISIBLE);
                        handZheng.setImageBitmap(compressPixel(filePath));
                        idcard_hand = new File(filePath);
                    }
                    break;
                case 1002:// 相册
                    // The album result passes the chosen image as the intent data Uri, which is
                    // turned into a file path before use.
                    Uri uri = data.getData();
                    String photofilePath = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);//获取真实的文件路径
                    BitmapFactory.decodeFile(photofilePath);
                    if (iszheng.equals("1")) {
                        llZheng.setVisibility(View.GONE);
                        jiaZheng.setVisibility(View.VISIBLE);
                        jiaZheng.setImageBitmap(compressPixel(photofilePath));
                        idcard_up = new File(photofilePath);
                    } else if (iszheng.equals("2")) {
                        llFan.setVisibility(View.GONE);
                        jiaFan.setVisibility(View.VISIBLE);
                        jiaFan.setImageBitmap(compressPixel(photofilePath));
                        idcard_down = new File(photofilePath);
                    } else {
                        llHand.setVisibility(View.GONE);
                        handZheng.setVisibility(View.VISIBLE);
                        handZheng.setImageBitmap(compressPixel(photofilePath));
                        idcard_hand = new File(photofilePath);
                    }
            }
        }
    }


    // 审核失败后重新认证时为 false
    boolean isAgain = true;

    /**
     * Prepares the views: binds them, sets the agreement tick on, creates the eight lists, gives
     * the photo boxes their width and hides the pick lists. A "shibai" parameter switches the
     * screen into resubmission mode.
     */
    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // The selected state, not the image, is what submit checks for agreement, so the form
        // starts as agreed.
        ivSelect.setSelected(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        tags = new ArrayList<>();
        lanList = new ArrayList<>();
        fuList = new ArrayList<>();
        cityList = new ArrayList<>();

        tags2 = new ArrayList<>();
        lanList2 = new ArrayList<>();
        fuList2 = new ArrayList<>();
        cityList2 = new ArrayList<>();

        // Two boxes fit side by side with a 15dp gap. For example, a 1080px display with
        // dip2px(15) returning 45 gives (1080 - 45) / 2 = 517 after integer division.
        width = (Settings.displayWidth - dip2px(15)) / 2;
        ViewGroup.LayoutParams layoutParams = llFanLl.getLayoutParams();
        layoutParams.width = width;
        llFanLl.setLayoutParams(layoutParams);
        llFanLl.setMinimumWidth(width);

        ViewGroup.LayoutParams layoutParams2 = llZhengLl.getLayoutParams();
        layoutParams2.width = width;
        llZhengLl.setLayoutParams(layoutParams2);
        llZhengLl.setMinimumWidth(width);

        ViewGroup.LayoutParams layoutParams3 = llZhengHand.getLayoutParams();
        layoutParams3.width = width;
        llZhengHand.setLayoutParams(layoutParams3);
        llZhengHand.setMinimumWidth(width);

        // The tag, service and language lists and their two divider views stay hidden until a
        // picker returns or prefill fills them.
        rvBiaoqian.setVisibility(View.GONE);
        rvFuwu.setVisibility(View.GONE);
        rvYuyan.setVisibility(View.GONE);
        tvFuwuXian.setVisibility(View.GONE);
        yuyanXian.setVisibility(View.GONE);


        // Only the presence of the "shibai" key counts, whatever its value. The lists are shown
        // ahead of time because initDatas will fill them, and isAgain = false is what makes
        // initDatas run its request.
        if (getParameter() != null && getParameter().get("shibai") != null) {
            tvGoXia.setText("重新认证");
            rvBiaoqian.setVisibility(View.VISIBLE);
            rvFuwu.setVisibility(View.VISIBLE);
            rvYuyan.setVisibility(View.VISIBLE);
            tvFuwuXian.setVisibility(View.VISIBLE);
            yuyanXian.setVisibility(View.VISIBLE);
            isAgain = false;
        }
    }

    /**
     * Runs only in resubmission mode, so it depends on initViews having already set isAgain. It
     * posts token and GuideType to lookAuthStr; on the success code it fills every field from
     * LookAuthGUideBean, and otherwise it toasts the server message or a generic failure.
     */
    @Override
    public void initDatas(JumpParameter parameter) {
        if (!isAgain) {
            HttpRequest.POST(me, AuthPst.lookAuthStr, new Parameter().add("token", token).add("type", GuideType), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    if (error == null) {
                        // The response is parsed twice: once as a flat map to read code and
                        // message, then in full by Gson for the data.
                        Map<String, String> data = JSONUtils.parseKeyAndValueToMap(response);
                        String code = data.get("code");
                        if (code.equals(SuccessCode)) {
                            Gson gson = new Gson();
                            LookAuthGUideBean guideBean = gson.fromJson(response, LookAuthGUideBean.class);
                            // 姓名
                            etRealname.setText(guideBean.getData().getRealname());
                            // Puts the cursor at the end of the prefilled text.
                            etRealname.setSelection(guideBean.getData().getRealname().length());

                            // 价格
                            etJiage.setText(String.valueOf(guideBean.getData().getG_guide_money()));
                            etJiage.setSelection(String.valueOf(guideBean.getData().getG_guide_money()).length());

                            /** 性别 */
                            tvGender.setText(guideBean.getData().getSex());
                            tvGender.setTextColor(getResources().getColor(R.color.black));

                            /** 现居住地 */
                            tvCity.setText(guideBean.getData().getCity());
                            tvCity.setTextColor(getResources().getColor(R.color.black));

                            /** 国籍 */
                            tvContury.setText(guideBean.getData().getCountry());
                            tvContury.setTextColor(getResources().getColor(R.color.black));

                            /** 自我介绍 */
                            tvDesc.setText(guideBean.getData().getDesc());

                            /** 电话 */
                            String tel = guideBean.getData().getTel();
                            tvPhone.setText(tel);

                            /** 性别、现居住地、国籍ID */
                            city = guideBean.getData().getArr_in().getCity();
                            country = guideBean.getData().getArr_in().getCountry();
                            sex = guideBean.getData().getArr_in().getSex();

                            /** 身份证号 */
                            String idcard = guideBean.getData().getIdcard().trim();
                            tvIdCard.setText(idcard);

                            /** 标签 */
                            tags2.addAll(guideBean.getData().getTag_arr());
                            // Each server tag is copied into a TagBean with state true, so the
                            // label adapter shows it as chosen and submit can read its tag_id.
                            tags.clear();
                            for (int i = 0; i < tags2.size(); i++) {
                                TagBean.DataBean dataBean = new TagBean.DataBean();
                                dataBean.setTag_id(tags2.get(i).getTag_id());
                                dataBean.setTag_name(tags2.get(i).getTag_name());
                                dataBean.setState(true);
                                tags.add(dataBean);
                            }
                            // The adapter is rebuilt because tags was just refilled and the view
                            // was made visible in initViews.
                            initSelectLableAdapter();

                            /** 语言 */
                            lanList2.addAll(guideBean.getData().getLanguage_arr());
                            lanList.clear();
                            for (int i = 0; i < lanList2.size(); i++) {
                                LanguageBean.DataBean dataBean = new LanguageBean.DataBean();
                                dataBean.setLanguage_id(lanList2.get(i).getLanguage_id());
                                dataBean.setLanguage(lanList2.get(i).getLanguage());
                                dataBean.setState(true);
                                lanList.add(dataBean);
                            }
                            initSelectYuYanAdapter();

                            /** 服务内容 */
                            fuList2.addAll(guideBean.getData().getSet_meal_arr());
                            fuList.clear();
                            for (int i = 0; i < fuList2.size(); i++) {
                                SetMealBean.DataBean dataBean = new SetMealBean.DataBean();
                                dataBean.setSet_meal_id(fuList2.get(i).getSet_meal_id());
                                dataBean.setSet_meal(fuList2.get(i).getSet_meal());
                                dataBean.setState(true);
                                fuList.add(dataBean);
                            }
                            initSelectFuWuAdapter();

                            /** 服务城市 */
                            cityList2.addAll(guideBean.getData().getService_city());
                            cityList.clear();
                            for (int i = 0; i < cityList2.size(); i++) {
                                CityBean.DataBean dataBean = new CityBean.DataBean();
                                dataBean.setCity_id(cityList2.get(i).getCity_id());
                                dataBean.setRegion_name(cityList2.get(i).getRegion_name());
                                cityList.add(dataBean);
                            }
                            // With no service city no city label is filled, but the ID photo
                            // previews and zheng_str below are still set.
                            if (cityList2.size() == 0) {
                                // 无服务城市
                            } else if (cityList2.size() == 1) {
                                // One city goes into tvChengshi2. With two, index 0 goes into
                                // tvChengshi2 and index 1 into tvChengshi1, which matches the
                                // picker: it fills tvChengshi2 first.
                                tvChengshi2.setText(cityList2.get(0).getRegion_name());
                                tvChengshi2.setTextColor(getResources().getColor(R.color.black));
                            } else if (cityList2.size() == 2) {
                                tvChengshi1.setText(cityList2.get(1).getRegion_name());
                                tvChengshi1.setTextColor(getResources().getColor(R.color.black));
                                tvChengshi2.setText(cityList2.get(0).getRegion_name());
                                tvChengshi2.setTextColor(getResources().getColor(R.color.black));
                            }

                            // 图片
                            llFan.setVisibility(View.GONE);
                            llZheng.setVisibility(View.GONE);
                            llHand.setVisibility(View.GONE);

                            jiaZheng.setVisibility(View.VISIBLE);
                            jiaFan.setVisibility(View.VISIBLE);
                            handZheng.setVisibility(View.VISIBLE);
                            Glide.with(getApplicationContext()).load(guideBean.getData().getIdcard_up()).into(jiaZheng);
                            Glide.with(getApplicationContext()).load(guideBean.getData().getIdcard_down()).into(jiaFan);
                            Glide.with(getApplicationContext()).load(guideBean.getData().getIdcard_hand()).into(handZheng);
                            // 记录已上传的图片，提交时不再要求重新选择
                            zheng_str = guideBean.getData().getIdcard_up();
                        } else {
                            // A non-success code shows the server's message field.
                            toast(data.get("message"));
                        }
                    } else {
                        toast("请求失败!");
                    }
                }
            });
        }
    }

    /**
     * A new adapter is built each time because the pickers replace the tags list object instead of
     * changing it, so an older adapter would still show the old list.
     */
    private void initSelectLableAdapter() {
        LableAdapter lableAdapter = new LableAdapter(R.layout.item_lable, tags);
        rvBiaoqian.setLayoutManager(new FlowLayoutManager());
        rvBiaoqian.setAdapter(lableAdapter);
    }

    /**
     * Rebuilds the language adapter over the current lanList reference, for the same reason as the
     * tag adapter.
     */
    private void initSelectYuYanAdapter() {
        YuYanLableAdapter lableAdapter = new YuYanLableAdapter(R.layout.item_lable, lanList);
        rvYuyan.setLayoutManager(new FlowLayoutManager());
        rvYuyan.setAdapter(lableAdapter);
    }

    /**
     * Rebuilds the service adapter over the current fuList reference.
     */
    private void initSelectFuWuAdapter() {
        FuWuLableAdapter lableAdapter = new FuWuLableAdapter(R.layout.item_lable, fuList);
        rvFuwu.setLayoutManager(new FlowLayoutManager());
        rvFuwu.setAdapter(lableAdapter);
    }

    /**
     * One ButterKnife click handler for every tappable view. Each case either opens a picker whose
     * callback updates fields, changes local state, or runs the submit flow.
     */
    @OnClick({R.id.iv_back, R.id.iv_select, R.id.tv_xieyi, R.id.iv_zhuce, R.id.rl_gender, R.id.rl_city, R.id.rl_contury, R.id.rl_xuanze, R.id.ll_zheng_ll, R.id.ll_fan_ll, R.id.ll_zheng_hand, R.id.rl_xuanze_yuyan, R.id.rl_fuwu_city, R.id.rl_xuanze_fuwu, R.id.tv_go_xia, R.id.tv_chengshi1, R.id.tv_chengshi2, R.id.tv_chakan_shili})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chakan_shili:
                // Opens the sample page, flagged with "guide".
                jump(SampleCodeAty.class, new JumpParameter().put("guide", "guide"));
                break;
            case R.id.tv_xieyi:
            case R.id.iv_zhuce:
                // The agreement text and its icon both open the same notice page.
                jump(RegisterKnowAty.class, new JumpParameter().put("guide", "guide"));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_select:
                // The icon and the selected flag change together; submit reads only the selected
                // flag.
                if (ivSelect.isSelected()) {
                    ivSelect.setImageResource(R.mipmap.icon_select_lable_wei);
                    ivSelect.setSelected(false);
                } else {
                    ivSelect.setImageResource(R.mipmap.icon_select_lable);
                    ivSelect.setSelected(true);
                }
                break;

            case R.id.rl_gender:
                // The two-option dialog is reused for gender: its first option (setCamera) means 男
                // and its second (setPicAlbum) means 女. Only the label changes here, and the sex
                // ID is worked out from this text at submit.
                HeadPicDialog.Builder headPicDialog = new HeadPicDialog.Builder(this, "男", "女") {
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
                };
                headPicDialog.create().show();
                break;

            case R.id.rl_city:
                // Residence city picker. On return it shows region_name and stores city_id in
                // city; a null parameter leaves both unchanged.
                jump(SelectCityAgainAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter != null) {
                            String region_name = parameter.getString("region_name");
                            city = parameter.getString("city_id");
                            tvCity.setText(region_name);
                            tvCity.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                });
                break;

            case R.id.rl_contury:
                // The same picker is used for nationality, flagged with "contury". The ID is read
                // under the key "coutury_id", which must match the key the picker writes.
                jump(SelectCityAgainAty.class, new JumpParameter().put("contury", "contury"), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter != null) {
                            String region_name = parameter.getString("region_name");
                            country = parameter.getString("coutury_id");
                            tvContury.setText(region_name);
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
                            // Replaces tags with the returned list through an unchecked cast, then
                            // shows it and rebuilds the adapter over the new reference.
                            tags = (ArrayList<TagBean.DataBean>) parameter.get("tags");
                            rvBiaoqian.setVisibility(View.VISIBLE);
                            initSelectLableAdapter();
                        }
                    }
                });
                break;

            // 选择语言
            case R.id.rl_xuanze_yuyan:
                jump(SelectYuYanAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter != null) {
                            // Replaces lanList with the returned list, shows it with its divider
                            // and rebuilds the adapter.
                            lanList = (ArrayList<LanguageBean.DataBean>) parameter.get("lanList");
                            rvYuyan.setVisibility(View.VISIBLE);
                            yuyanXian.setVisibility(View.VISIBLE);
                            initSelectYuYanAdapter();
                        }
                    }
                });
                break;
            // 选择服务内容
            case R.id.rl_xuanze_fuwu:
                jump(SelectFuWuAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter != null) {
                            // Replaces fuList with the returned list, shows it with its divider
                            // and rebuilds the adapter.
                            fuList = (List<SetMealBean.DataBean>) parameter.get("fuList");
                            rvFuwu.setVisibility(View.VISIBLE);
                            tvFuwuXian.setVisibility(View.VISIBLE);
                            initSelectFuWuAdapter();
                        }
                    }
                });
                break;
            case R.id.rl_fuwu_city:
                // The two-city limit is checked before the picker opens, so the callback never
                // sees more than one city already in the list.
                if (cityList.size() >= 2) {
                    toast("您已选择两个城市，请删除后在选择！");
                    return;
                }

                jump(SelectCityAgainAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter != null) {
                            String region_name = parameter.getString("region_name");
                            String city_id = parameter.getString("city_id");
                            CityBean.DataBean dataBean = new CityBean.DataBean();
                            dataBean.setCity_id(city_id);
                            dataBean.setRegion_name(region_name);
                            // The city is appended first and the label is chosen by the new size:
                            // the first pick fills tvChengshi2, the second fills the label that
                            // does not show the first city.
                            cityList.add(dataBean);

                            if (cityList.size() == 0) {
                                return;
                            } else if (cityList.size() == 1) {
                                tvChengshi2.setText(region_name);
                                tvChengshi2.setTextColor(getResources().getColor(R.color.black));
                            } else if (cityList.size() == 2) {
                                // If tvChengshi1 already shows the first city, the new one goes
                                // into tvChengshi2; otherwise it goes into tvChengshi1. For
                                // example, prefill gives [X, Y], with X in tvChengshi2 and Y in
                                // tvChengshi1. Tapping tvChengshi2 leaves [Y]. Picking Z then
                                // makes [Y, Z], and because tvChengshi1 shows Y, Z goes into
                                // tvChengshi2.
                                if (tvChengshi1.getText().toString().trim().equals(cityList.get(0).getRegion_name())) {
                                    tvChengshi2.setText(region_name);
                                    tvChengshi2.setTextColor(getResources().getColor(R.color.black));
                                } else {
                                    tvChengshi1.setText(region_name);
                                    tvChengshi1.setTextColor(getResources().getColor(R.color.black));
                                }
                            }
                        }
                    }
                });
                break;

            case R.id.ll_zheng_ll:
                // Records which slot the coming picture belongs to: "1" is the front, "2" is the
                // back and "3" is handheld. onActivityResult reads this value when the picture
                // returns.
                isPermission();
                iszheng = "1";
                break;

            case R.id.ll_fan_ll:
                isPermission();
                iszheng = "2";
                break;

            case R.id.ll_zheng_hand:
                isPermission();
                iszheng = "3";
                break;

            case R.id.tv_chengshi1:
                // Tapping a city label removes the list entries whose region_name equals the label
                // text, then clears the label. For example, a label showing A with list [A, B]
                // leaves [B] and an empty label.
                for (int i = 0; i < cityList.size(); i++) {
                    if (tvChengshi1.getText().toString().trim().equals(cityList.get(i).getRegion_name())) {
                        cityList.remove(i);
                    }
                }
                tvChengshi1.setText("");
                break;

            case R.id.tv_chengshi2:
                for (int i = 0; i < cityList.size(); i++) {
                    if (tvChengshi2.getText().toString().trim().equals(cityList.get(i).getRegion_name())) {
                        cityList.remove(i);
                    }
                }
                tvChengshi2.setText("");
                break;
            case R.id.tv_go_xia:
                // Submit: reads the text fields, turns gender text into an ID, joins the selected
                // IDs of each list, then validates in a fixed order. The first failing check shows
                // its toast and returns; only when all pass is authMember called.
                realname = etRealname.getText().toString().trim();

                String sexName = tvGender.getText().toString().trim();
                // 男 maps to "1" and 女 to "2"; any other text keeps the current value.
                if ("男".equals(sexName)) {
                    sex = "1";
                } else if ("女".equals(sexName)) {
                    sex = "2";
                }

                desc = tvDesc.getText().toString().trim();

                tel = tvPhone.getText().toString().trim();

                idcard = tvIdCard.getText().toString().trim();

                // The type sent is always GuideType, the same value used by the prefill request.
                type = GuideType;

                // 标签
                List<String> tagIds = new ArrayList<>();
                for (int i = 0; i < tags.size(); i++) {
                    tagIds.add(tags.get(i).getTag_id());
                }
                // The joined ID string is what the tag check below tests for emptiness.
                tag = ListUtils.join(tagIds);

                // 语言
                List<String> languageIds = new ArrayList<>();
                for (int i = 0; i < lanList.size(); i++) {
                    languageIds.add(lanList.get(i).getLanguage_id());
                }
                g_language = ListUtils.join(languageIds);

                // 服务城市
                List<String> cityIds = new ArrayList<>();
                for (int i = 0; i < cityList.size(); i++) {
                    cityIds.add(cityList.get(i).getCity_id());
                }
                g_service_city = ListUtils.join(cityIds);

                // 服务内容
                List<String> setMealIds = new ArrayList<>();
                for (int i = 0; i < fuList.size(); i++) {
                    setMealIds.add(fuList.get(i).getSet_meal_id());
                }
                g_set_meal = ListUtils.join(setMealIds);

                // Auth gets this activity as its BaseView, so the outcome arrives through
                // onComplete, onError or onException further down.
                Auth authPst = new Auth(this);

                if (isEmpty(realname)) {
                    toast("请输入姓名");
                    return;
                }
                if (isEmpty(sex)) {
                    toast("请选择性别");
                    return;
                }
                if (isEmpty(city)) {
                    toast("请选择现居城市");
                    return;
                }
                if (isEmpty(country)) {
                    toast("请选择国籍");
                    return;
                }

                if (isEmpty(idcard)) {
                    toast("请输入身份证号");
                    return;
                }
                if (isEmpty(tag)) {
                    toast("请选择标签");
                    return;
                }

                // Photos are required only on a first submission. Once zheng_str holds an earlier
                // URL, all three checks are skipped.
                if (isEmpty(zheng_str)) {
                    if (idcard_up == null) {
                        toast("请选择身份证正面图片");
                        return;
                    }
                    if (idcard_down == null) {
                        toast("请选择身份证背面面图片");
                        return;
                    }
                    if (idcard_hand == null) {
                        toast("请选择手持身份证图片");
                        return;
                    }
                }

                if (isEmpty(g_language)) {
                    toast("请选择语言");
                    return;
                }
                if (isEmpty(g_service_city)) {
                    toast("请选择服务城市");
                    return;
                }
                if (isEmpty(g_set_meal)) {
                    toast("请选择服务内容");
                    return;
                }

                g_guide_money = etJiage.getText().toString().trim();
                if (isEmpty(g_guide_money)) {
                    toast("请填写服务价格");
                    return;
                }

                // Input that is not a number counts as 0, so it fails the check below just like 0
                // or a negative price. For example, "abc" becomes 0 and is rejected, "-5" is
                // rejected, and "50" passes. The trimmed text, not the parsed number, is what gets
                // sent.
                double money;
                try {
                    money = Double.parseDouble(g_guide_money);
                } catch (NumberFormatException e) {
                    money = 0;
                }
                if (money <= 0) {
                    toast("请填写正确的服务价格");
                    return;
                }

                // Agreement is checked last, so field errors are reported before the missing tick.
                if (!ivSelect.isSelected()) {
                    toast("请先同意向导服务协议");
                    return;
                }
                // Sends every field in one call. The photo files may be null here in resubmission
                // mode when the earlier images were kept.
                authPst.authMember(token, realname, sex, city, country, desc, tel, idcard, idcard_up, idcard_down, idcard_hand, type, tag, g_language, g_service_city, g_set_meal, g_guide_money);
                // The wait dialog opens after the call and is closed in onComplete, onError or
                // onException.
                WaitDialog.show(me, "数据加载中...");
                break;
        }
    }

    /**
     * Transport failure: closes the dialog and shows a generic failure toast.
     */
    @Override
    public void onException(Exception e) {
        WaitDialog.dismiss();
        toast("请求失败!");
    }

    /**
     * Only a completed authMemberStr request counts as success. It opens GuidePrefectInfoAty
     * flagged with "tijiao" and finishes this screen; any other URL only closes the dialog.
     */
    @Override
    public void onComplete(String httpUrl, String data) {
        WaitDialog.dismiss();
        if (httpUrl.equals(AuthPst.authMemberStr)) {
            toast("提交信息成功！");
            jump(GuidePrefectInfoAty.class, new JumpParameter().put("tijiao", "tijiao"));
            finish();
        }
    }


    /**
     * Server-side failure: closes the dialog and shows the response's message field.
     */
    @Override
    public void onError(String method, Map<String, String> data) {
        WaitDialog.dismiss();
        toast(data.get("message"));
    }

    /**
     * Upload progress and the remaining BaseView and OnClickListener callbacks below have empty
     * bodies; taps are handled by onViewClicked instead.
     */
    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void removeContent() {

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
    public void setEvents() {

    }

    /**
     * Binds the annotated view fields to this activity after super.onCreate has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
