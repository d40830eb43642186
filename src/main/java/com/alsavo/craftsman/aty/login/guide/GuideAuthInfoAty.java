/*
 * Collects a tour guide's identity and service details and submits them for verification. On a
 * retry launch it first fetches the earlier submission and fills the form from it. Tapping a photo
 * tile records which ID photo is pending in iszheng; onActivityResult reads that tag to place the
 * camera or gallery image. Picker screens hand back tags, languages, service contents and cities,
 * which are held in lists that feed the flow-layout adapters. On submit the lists are joined into
 * id strings, validated in a fixed order and sent through Auth; the BaseView callbacks then
 * dismiss the wait dialog and route the outcome.
 */
package com.alsavo.craftsman.aty.login.guide;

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
 * Implements BaseView because the submit branch builds new Auth(this); the callbacks near the end
 * dismiss the WaitDialog shown after authMember and either move on or show the message.
 */
@Layout(R.layout.aty_guide_auth_info)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(a = 0, b = 0, g = 0, r = 0)
public class GuideAuthInfoAty extends BaseAty implements View.OnClickListener, BaseView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_realname)
    EditText etRealname;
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
    @BindView(R.id.tv_desc)
    EditText tvDesc;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_id_card)
    EditText tvIdCard;


    @BindView(R.id.jia_zheng)
    ImageView jiaZheng;
    @BindView(R.id.jia_fan)
    ImageView jiaFan;
    @BindView(R.id.ll_fan)
    LinearLayout llFan;
    @BindView(R.id.ll_zheng)
    LinearLayout llZheng;


    @BindView(R.id.rv_biaoqian)
    RecyclerView rvBiaoqian;
    @BindView(R.id.rl_xuanze)
    RelativeLayout rlXuanze;
    @BindView(R.id.rv_yuyan)
    RecyclerView rvYuyan;
    @BindView(R.id.rl_xuanze_yuyan)
    RelativeLayout rlXuanzeYuyan;
    @BindView(R.id.rv_fuwu)
    RecyclerView rvFuwu;
    @BindView(R.id.rl_xuanze_fuwu)
    RelativeLayout rlXuanzeFuwu;
    @BindView(R.id.rl_fuwu_city)
    RelativeLayout rlFuwuCity;
    @BindView(R.id.tv_chengshi1)
    TextView tvChengshi1;
    @BindView(R.id.tv_chengshi2)
    TextView tvChengshi2;

    @BindView(R.id.tv_chakan_shili)
    TextView tvChakanShili;
    @BindView(R.id.iv_tianjia)
    ImageView ivTianjia;
    @BindView(R.id.iv_zhuce)
    ImageView ivZhuce;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;

    @BindView(R.id.hand_zheng)
    ImageView handZheng;
    @BindView(R.id.ll_hand)
    LinearLayout llHand;


    /**
     * Pixel width given to each of the three ID photo tiles, set once in initViews.
     */
    private int width;
    private String realname = "";
    /**
     * Gender code sent to the server: set to "1" or "2" from the label on submit, or taken from
     * arr_in when a previous submission is loaded; the label itself only shows text.
     */
    private String sex = "";
    /**
     * City id, not its display name: filled from the picker's "city_id" result or from arr_in,
     * while tvCity shows the region name.
     */
    private String city = "";
    /**
     * Country id, filled from the picker's "coutury_id" result key or from arr_in; tvContury shows
     * the name.
     */
    private String country = "";
    private String desc = "";
    private String tel = "";
    private String idcard = "";
    private String type = "";
    /**
     * Tag ids joined by ListUtils.join on submit; an empty result means no tag was chosen and
     * blocks submission.
     */
    private String tag = "";
    /**
     * Language, service-city and service-content ids, each joined from its selection list at
     * submit time and checked for emptiness before sending.
     */
    private String g_language = "";
    private String g_service_city = "";
    private String g_set_meal = "";

    /**
     * Local photo files chosen in onActivityResult; each stays null until the matching tile
     * receives an image, and the null checks on submit rely on that.
     */
    private File idcard_up;
    private File idcard_down;

    @BindView(R.id.tv_xuanze)
    TextView tvXuanze;
    @BindView(R.id.tv_xuanze_yuyan)
    TextView tvXuanzeYuyan;
    @BindView(R.id.tv_xuanze_fuwu)
    TextView tvXuanzeFuwu;
    @BindView(R.id.tv_go_xia)
    TextView tvGoXia;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.yuyan_xian)
    TextView yuyanXian;
    @BindView(R.id.tv_fuwu_xian)
    TextView tvFuwuXian;
    /**
     * Which photo tile is waiting for an image: "1" front, "2" back, "3" hand-held.
     * onActivityResult treats any value other than "1" or "2" as the hand-held photo.
     */
    private String iszheng = "";
    @BindView(R.id.auth_title)
    RelativeLayout authTitle;
    @BindView(R.id.ll_zheng_ll)
    RelativeLayout llZhengLl;
    @BindView(R.id.ll_fan_ll)
    RelativeLayout llFanLl;
    @BindView(R.id.ll_zheng_hand)
    RelativeLayout llZhengHand;

    /**
     * Raw arrays from the earlier submission; initDatas copies each entry into the selectable bean
     * types below so the shared adapters and submit code can use them.
     */
    ArrayList<LookAuthGUideBean.DataBean.TagArrBean> tags2;
    ArrayList<LookAuthGUideBean.DataBean.LanguageArrBean> lanList2;
    ArrayList<LookAuthGUideBean.DataBean.SetMealArrBean> fuList2;
    ArrayList<LookAuthGUideBean.DataBean.ServiceCityBean> cityList2;


    private File idcard_hand;
    /**
     * Current tag and language selections shown in the flow lists; a picker result replaces the
     * whole list rather than merging into it.
     */
    ArrayList<TagBean.DataBean> tags;
    ArrayList<LanguageBean.DataBean> lanList;
    @BindView(R.id.et_jiage)
    EditText etJiage;

    /**
     * Current service contents, and service cities limited to two by the guard in the rl_fuwu_city
     * branch.
     */
    private List<SetMealBean.DataBean> fuList;
    private List<CityBean.DataBean> cityList;
    private String g_guide_money = "";
    /**
     * URL of the front ID photo from a loaded earlier submission; when non-empty, the three
     * local-photo checks on submit are skipped.
     */
    private String zheng_str = "";

    @Override
    public void initViews() {
        // Binds views before any of them is touched; the three tile widths and the starting
        // visibility below depend on the bound fields.
        super.initViews();
        ButterKnife.bind(this);
        // The agreement box starts ticked, so submission passes the final check unless the user
        // unticks it.
        ivSelect.setSelected(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // All eight lists are created here so the submit loops and adapters never see null, even
        // when no earlier submission is loaded.
        tags = new ArrayList<>();
        lanList = new ArrayList<>();
        fuList = new ArrayList<>();
        cityList = new ArrayList<>();
        tags2 = new ArrayList<>();
        lanList2 = new ArrayList<>();
        fuList2 = new ArrayList<>();
        cityList2 = new ArrayList<>();
        // Splits the screen width between two tiles after a 15dp gap; for example a 1080px screen
        // with dip2px(15) returning 45 gives (1080 - 45) / 2 = 517px per tile.
        width = (Settings.displayWidth - dip2px(15)) / 2;

        ViewGroup.LayoutParams layoutParams = llFanLl.getLayoutParams();
        layoutParams.width = width;               //设置背景的宽度
        llFanLl.setLayoutParams(layoutParams);
        llFanLl.setMinimumWidth(width);


        ViewGroup.LayoutParams layoutParams1 = llZhengLl.getLayoutParams();
        layoutParams1.width = width;               //设置背景的宽度
        llZhengLl.setLayoutParams(layoutParams1);
        llZhengLl.setMinimumWidth(width);


        ViewGroup.LayoutParams layoutParams2 = llZhengHand.getLayoutParams();
        layoutParams2.width = width;               //设置背景的宽度
        llZhengHand.setLayoutParams(layoutParams2);
        llZhengHand.setMinimumWidth(width);
        // The selection lists and their divider lines stay hidden until something is picked or a
        // previous submission is shown.
        rvBiaoqian.setVisibility(View.GONE);
        rvFuwu.setVisibility(View.GONE);
        rvYuyan.setVisibility(View.GONE);
        tvFuwuXian.setVisibility(View.GONE);
        yuyanXian.setVisibility(View.GONE);
        // A "shibai" parameter marks a retry: the button text changes, the lists are shown at
        // once, and isAgain is cleared so initDatas loads the earlier data.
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

    @Override
    public void initDatas(final JumpParameter parameter) {
        // Only a retry fetches the earlier submission; a first-time form starts empty.
        if (!isAgain) {
            HttpRequest.POST(me, AuthPst.lookAuthStr, new Parameter()
                    .add("token", token)
                    .add("type", GuideType), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    if (error == null) {
                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                        // Only a response whose "code" equals SuccessCode is parsed into the bean;
                        // any other code shows the server message.
                        if (map.get("code").equals(SuccessCode)) {
                            LookAuthGUideBean lookAuthBean = new Gson().fromJson(response, LookAuthGUideBean.class);
                            etRealname.setText(lookAuthBean.getData().getRealname());
                            // Puts the cursor at the end of the restored name; the same is done
                            // for the price below.
                            etRealname.setSelection(lookAuthBean.getData().getRealname().length());
                            etJiage.setText(String.valueOf(lookAuthBean.getData().getG_guide_money()));
                            etJiage.setSelection(String.valueOf(lookAuthBean.getData().getG_guide_money()).length());
                            tvGender.setText(lookAuthBean.getData().getSex());
                            tvGender.setTextColor(getResources().getColor(R.color.black));

                            tvCity.setText(lookAuthBean.getData().getCity());
                            tvCity.setTextColor(getResources().getColor(R.color.black));

                            tvContury.setText(lookAuthBean.getData().getCountry());
                            tvContury.setTextColor(getResources().getColor(R.color.black));

                            tvDesc.setText(lookAuthBean.getData().getDesc());
                            String tel = lookAuthBean.getData().getTel();
                            tvPhone.setText(tel);
                            // The hidden ids come from arr_in while the labels above show names,
                            // so a retry can submit unchanged values without reopening the
                            // pickers.
                            city = lookAuthBean.getData().getArr_in().getCity();
                            country = lookAuthBean.getData().getArr_in().getCountry();
                            sex = lookAuthBean.getData().getArr_in().getSex();
                            String id_card = lookAuthBean.getData().getIdcard().trim();
                            tvIdCard.setText(id_card);

                            //标签
                            tags2.addAll(lookAuthBean.getData().getTag_arr());
                            // Each returned tag becomes a TagBean entry marked selected, so it
                            // appears chosen in the adapter and its id is collected on submit.
                            tags.clear();
                            for (int i = 0; i < tags2.size(); i++) {
                                TagBean.DataBean dataBean = new TagBean.DataBean();
                                dataBean.setTag_id(tags2.get(i).getTag_id());
                                dataBean.setTag_name(tags2.get(i).getTag_name());
                                dataBean.setState(true);
                                tags.add(dataBean);
                            }
                            initSelectLableAdapter();

                            //语言

                            lanList2.addAll(lookAuthBean.getData().getLanguage_arr());
                            // Languages are converted the same way, into selected LanguageBean
                            // entries.
                            lanList.clear();
                            for (int i = 0; i < lanList2.size(); i++) {
                                LanguageBean.DataBean dataBean = new LanguageBean.DataBean();
                                dataBean.setLanguage_id(lanList2.get(i).getLanguage_id());
                                dataBean.setLanguage(lanList2.get(i).getLanguage());
                                dataBean.setState(true);
                                lanList.add(dataBean);
                            }
                            initSelectYuYanAdapter();

                            //服务内容
                            fuList2.addAll(lookAuthBean.getData().getSet_meal_arr());
                            // Service contents are converted into selected SetMealBean entries.
                            fuList.clear();
                            for (int i = 0; i < fuList2.size(); i++) {
                                SetMealBean.DataBean dataBean = new SetMealBean.DataBean();
                                dataBean.setSet_meal_id(fuList2.get(i).getSet_meal_id());
                                dataBean.setSet_meal(fuList2.get(i).getSet_meal());
                                dataBean.setState(true);
                                fuList.add(dataBean);
                            }
                            initSelectFuWuAdapter();

                            //城市
                            cityList2.addAll(lookAuthBean.getData().getService_city());
                            // Cities keep only id and region name, which is all the label-matching
                            // and submit code reads.
                            cityList.clear();
                            for (int i = 0; i < cityList2.size(); i++) {
                                CityBean.DataBean cityBean = new CityBean.DataBean();
                                cityBean.setCity_id(cityList2.get(i).getCity_id());
                                cityBean.setRegion_name(cityList2.get(i).getRegion_name());
                                cityList.add(cityBean);
                            }
                            // With one city it goes to tvChengshi2; with two, index 0 goes to
                            // tvChengshi2 and index 1 to tvChengshi1, matching the order the add
                            // flow fills the labels.
                            if (cityList2.size() == 1) {
                                tvChengshi2.setText(cityList2.get(0).getRegion_name());
                                tvChengshi2.setTextColor(getResources().getColor(R.color.black));
                            } else if (cityList2.size() == 2) {
                                tvChengshi1.setText(cityList2.get(1).getRegion_name());
                                tvChengshi1.setTextColor(getResources().getColor(R.color.black));
                                tvChengshi2.setText(cityList2.get(0).getRegion_name());
                                tvChengshi2.setTextColor(getResources().getColor(R.color.black));
                            }

                            //图片
                            llFan.setVisibility(View.GONE);
                            llZheng.setVisibility(View.GONE);
                            llHand.setVisibility(View.GONE);

                            jiaZheng.setVisibility(View.VISIBLE);
                            jiaFan.setVisibility(View.VISIBLE);
                            handZheng.setVisibility(View.VISIBLE);

                            Glide.with(getApplicationContext()).load(lookAuthBean.getData().getIdcard_up()).into(jiaZheng);
                            Glide.with(getApplicationContext()).load(lookAuthBean.getData().getIdcard_down()).into(jiaFan);
                            Glide.with(getApplicationContext()).load(lookAuthBean.getData().getIdcard_hand()).into(handZheng);
                            // Remembering the front-photo URL lets a retry submit without
                            // re-taking photos, since the submit checks skip the local files when
                            // this is set.
                            zheng_str = lookAuthBean.getData().getIdcard_up();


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
     * Each of these three helpers builds a fresh adapter over the current list and attaches it
     * with a new FlowLayoutManager, so calling one again after the list is replaced redraws the
     * chips.
     */
    private void  initSelectLableAdapter() {
        LableAdapter lableAdapter = new LableAdapter(R.layout.item_lable, tags);
        rvBiaoqian.setLayoutManager(new FlowLayoutManager());
        rvBiaoqian.setAdapter(lableAdapter);
    }

    private void initSelectYuYanAdapter() {
        YuYanLableAdapter lableAdapter = new YuYanLableAdapter(R.layout.item_lable, lanList);
        rvYuyan.setLayoutManager(new FlowLayoutManager());
        rvYuyan.setAdapter(lableAdapter);
    }

    private void initSelectFuWuAdapter() {
        FuWuLableAdapter lableAdapter = new FuWuLableAdapter(R.layout.item_lable, fuList);
        rvFuwu.setLayoutManager(new FlowLayoutManager());
        rvFuwu.setAdapter(lableAdapter);
    }

    /**
     * Defaults to true, so initDatas does nothing unless initViews has cleared it for a retry.
     */
    boolean isAgain = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the tiles and files unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    //相机
                    Uri uri = Uri.fromFile(imageFile);
                    String realFilePath = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);
                    BitmapFactory.decodeFile(realFilePath);
                    // iszheng was set when the tile was tapped, so the image goes to the front,
                    // back or hand-held slot, replacing its placeholder and recording the file for
                    // upload.
                    if (iszheng.equals("1")) {
                        llZheng.setVisibility(View.GONE);
                        jiaZheng.setVisibility(View.VISIBLE);
                        jiaZheng.setImageBitmap(compressPixel(realFilePath));
                        idcard_up = new File(realFilePath);
                    } else if (iszheng.equals("2")) {
                        llFan.setVisibility(View.GONE);
                        jiaFan.setVisibility(View.VISIBLE);
                        jiaFan.setImageBitmap(compressPixel(realFilePath));
                        idcard_down = new File(realFilePath);
                    } else {
                        llHand.setVisibility(View.GONE);
                        handZheng.setVisibility(View.VISIBLE);
                        handZheng.setImageBitmap(compressPixel(realFilePath));
                        idcard_hand = new File(realFilePath);
                    }
                    break;

                case 1002:
                    //相册
                    Uri uri2 = data.getData();
                    String realFilePath2 = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri2);
                    BitmapFactory.decodeFile(realFilePath2);
                    if (iszheng.equals("1")) {
                        llZheng.setVisibility(View.GONE);
                        jiaZheng.setVisibility(View.VISIBLE);
                        jiaZheng.setImageBitmap(compressPixel(realFilePath2));
                        idcard_up = new File(realFilePath2);
                    } else if (iszheng.equals("2")) {
                        llFan.setVisibility(View.GONE);
                        jiaFan.setVisibility(View.VISIBLE);
                        jiaFan.setImageBitmap(compressPixel(realFilePath2));
                        idcard_down = new File(realFilePath2);
                    } else {
                        llHand.setVisibility(View.GONE);
                        handZheng.setVisibility(View.VISIBLE);
                        handZheng.setImageBitmap(compressPixel(realFilePath2));
                        idcard_hand = new File(realFilePath2);
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_zheng_ll, R.id.ll_fan_ll,R.id.ll_zheng_hand, R.id.rl_xuanze,

            R.id.rl_xuanze_fuwu, R.id.rl_xuanze_yuyan, R.id.rl_fuwu_city, R.id.tv_chengshi1, R.id.tv_chengshi2, R.id.tv_chakan_shili,
            R.id.tv_go_xia, R.id.rl_city, R.id.rl_contury, R.id.rl_gender, R.id.iv_select, R.id.iv_zhuce, R.id.tv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_select:
                // Flips the agreement state and swaps the icon to match; the submit branch checks
                // only isSelected().
                if (ivSelect.isSelected()) {
                    ivSelect.setImageResource(R.mipmap.icon_select_lable_wei);
                    ivSelect.setSelected(false);
                } else {
                    ivSelect.setImageResource(R.mipmap.icon_select_lable);
                    ivSelect.setSelected(true);
                }
                break;
            case R.id.ll_zheng_ll:
                // The tile tag is stored right after requesting the photo; the picture arrives
                // later in onActivityResult, which reads this tag.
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

            case R.id.rl_city:
                // The city picker returns a display name and an id; the name goes to the label and
                // the id into city for submission.
                jump(SelectCityAgainAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter data) {
                        if (data != null) {
                            String regionName = data.getString("region_name");
                            city = data.getString("city_id");
                            tvCity.setText(regionName);
                            tvCity.setTextColor(getResources().getColor(R.color.black));
                        }
                    }

                });
                break;

            case R.id.rl_contury:

                // The same picker opened with a "contury" parameter returns a country; its id is
                // read from the "coutury_id" key.
                jump(SelectCityAgainAty.class, new JumpParameter().put("contury","contury"), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter data) {
                        if (data != null) {
                            String regionName = data.getString("region_name");
                            country = data.getString("coutury_id");
                            tvContury.setText(regionName);
                            tvContury.setTextColor(getResources().getColor(R.color.black));
                        }
                    }

                });

                break;

            case R.id.rl_gender:
                // The two-choice dialog is reused for gender: its first choice, setCamera, sets
                // "男" and its second, setPicAlbum, sets "女". Only the label changes here; the code
                // is derived on submit.
                new HeadPicDialog.Builder(this, "男", "女") {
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

            case R.id.rl_xuanze:
                jump(SelectLableAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter data) {
                        if (data != null) {
                            // The picker's list replaces the current tags, and the list is shown
                            // and rebuilt.
                            tags = (ArrayList<TagBean.DataBean>) data.get("tags");
                            rvBiaoqian.setVisibility(View.VISIBLE);
                            initSelectLableAdapter();
                        }
                    }
                });
                break;

            case R.id.rl_xuanze_yuyan:
                jump(SelectYuYanAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter data) {
                        if (data != null) {
                            lanList = (ArrayList<LanguageBean.DataBean>) data.get("lanList");
                            rvYuyan.setVisibility(View.VISIBLE);
                            yuyanXian.setVisibility(View.VISIBLE);
                            initSelectYuYanAdapter();
                        }
                    }
                });
                break;

            case R.id.rl_xuanze_fuwu:

                jump(SelectFuWuAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter data) {
                        if (data != null) {
                            fuList = (List<SetMealBean.DataBean>) data.get("fuList");
                            rvFuwu.setVisibility(View.VISIBLE);
                            tvFuwuXian.setVisibility(View.VISIBLE);
                            initSelectFuWuAdapter();


                        }
                    }
                });
                break;

            case R.id.rl_fuwu_city:
                // At most two service cities are allowed; the picker is not opened once two are
                // held.
                if (cityList.size() >= 2) {
                    toast("您已选择两个城市，请删除后在选择！");
                    return;
                }

                jump(SelectCityAgainAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter data) {
                        if (data != null) {
                            String regionName = data.getString("region_name");
                            String regionId = data.getString("city_id");
                            CityBean.DataBean cityBean = new CityBean.DataBean();
                            cityBean.setCity_id(regionId);
                            cityBean.setRegion_name(regionName);
                            cityList.add(cityBean);

                            if (cityList.size() == 0) {

                            } else if (cityList.size() == 1) {
                                // The first city added fills tvChengshi2 and the second fills
                                // the label that does not show the first city.
                                tvChengshi2.setText(regionName);
                                tvChengshi2.setTextColor(getResources().getColor(R.color.black));
                            } else if (cityList.size() == 2) {
                                // With two cities, the new one goes to whichever label is free.
                                // Example: add A, so tvChengshi2 shows A; add B, and tvChengshi1
                                // is empty and not A, so it shows B; tap tvChengshi2 to drop A,
                                // leaving [B]; add C, and tvChengshi1 shows B, which equals
                                // get(0), so C goes to tvChengshi2.
                                if (tvChengshi1.getText().toString().trim().equals(cityList.get(0).getRegion_name())) {
                                    tvChengshi2.setText(regionName);
                                    tvChengshi2.setTextColor(getResources().getColor(R.color.black));
                                } else {
                                    tvChengshi1.setText(regionName);
                                    tvChengshi1.setTextColor(getResources().getColor(R.color.black));
                                }
                            }
                        }
                    }
                });
                break;

            case R.id.tv_chengshi1:
                // Tapping a city label removes the list entry whose region name matches that
                // label, then clears the label so the add flow can reuse it.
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

            case R.id.tv_chakan_shili:
                jump(SampleCodeAty.class, new JumpParameter().put("guide", "guide"));
                break;

            case R.id.iv_zhuce:
            case R.id.tv_xieyi:
                // The agreement icon and agreement text both open the same agreement screen.
                jump(RegisterKnowAty.class, new JumpParameter().put("guide", "guide"));
                break;
            case R.id.tv_go_xia:
                // Submission reads every text field fresh, so edits made after loading a previous
                // submission are used.
                realname = etRealname.getText().toString().trim();
                // Gender is derived from the label text. "男" maps to "1" and "女" to "2"; any
                // other text keeps the current value.
                if ("男".equals(tvGender.getText().toString().trim())) {
                    sex = "1";
                } else if ("女".equals(tvGender.getText().toString().trim())) {
                    sex = "2";

                }
                desc = tvDesc.getText().toString().trim();
                tel = tvPhone.getText().toString().trim();
                idcard = tvIdCard.getText().toString().trim();
                // The type sent is always GuideType, the same value used when loading earlier
                // data.
                type = GuideType;

                //标签
                List<String> tagList = new ArrayList<String>();
                // Each selection list is reduced to its ids and joined into one string; an empty
                // list gives a string that the checks below reject.
                for (int i = 0; i < tags.size(); i++) {
                    tagList.add(tags.get(i).getTag_id());
                }

                tag = ListUtils.join(tagList);


                //语言
                List<String> lanList2 = new ArrayList<String>();
                for (int i = 0; i < lanList.size(); i++) {
                    lanList2.add(lanList.get(i).getLanguage_id());
                }
                g_language = ListUtils.join(lanList2);

                //城市列表
                List<String> cityList2 = new ArrayList<String>();
                for (int i = 0; i < cityList.size(); i++) {
                    cityList2.add(cityList.get(i).getCity_id());
                }
                g_service_city = ListUtils.join(cityList2);

                //服务内容
                List<String> fuList2 = new ArrayList<String>();
                for (int i = 0; i < fuList.size(); i++) {
                    fuList2.add(fuList.get(i).getSet_meal_id());
                }

                g_set_meal = ListUtils.join(fuList2);


                Auth auth = new Auth(this);
                // Checks run in a fixed order and stop at the first failure with its own message;
                // description and phone are sent without checks.
                if (isEmpty(realname)) {
                    toast("请输入姓名");
                    return;
                } else if (isEmpty(sex)) {
                    toast("请选择性别");
                    return;
                } else if (isEmpty(city)) {

                    toast("请选择现居城市");
                    return;

                } else if (isEmpty(country)) {
                    toast("请选择国籍");
                    return;
                } else if (isEmpty(idcard)) {
                    toast("请输入身份证号");
                    return;
                } else if (isEmpty(tag)) {
                    toast("请选择标签");
                    return;
                } else if (isEmpty(zheng_str)) {
                    if (idcard_up == null) {
                        toast("请选择身份证正面图片");
                        return;
                    } else if (idcard_down == null) {
                        toast("请选择身份证背面面图片");
                        return;
                    } else if (idcard_hand == null) {
                        toast("请选择手持身份证图片");
                        return;
                    }
                }
                if (isEmpty(g_language)) {
                    toast("请选择语言");
                    return;
                } else if (isEmpty(g_service_city)) {
                    toast("请选择服务城市");
                    return;
                } else if (isEmpty(g_set_meal)) {
                    toast("请选择服务内容");
                    return;
                } else {
                    // The price must parse to a positive number: "abc" parses to 0 and "-5" to -5,
                    // both rejected, while "0.5" passes.
                    g_guide_money = etJiage.getText().toString().trim();
                    if (isEmpty(g_guide_money)) {
                        toast("请填写服务价格");
                        return;
                    } else if (parseMoney(g_guide_money) <= 0) {
                        toast("请填写正确的服务价格");
                        return;
                    }
                }
                // The agreement must still be ticked; it starts ticked in initViews.
                if (!ivSelect.isSelected()) {
                    toast("请先同意向导服务协议");
                    return;
                }

                // Sends all fields and the three files through Auth, then shows the wait dialog
                // that the BaseView callbacks dismiss.
                auth.authMember(token, realname, sex, city, country, desc, tel, idcard, idcard_up, idcard_down,idcard_hand, type, tag, g_language, g_service_city, g_set_meal, g_guide_money);
                WaitDialog.show(me, "数据加载中...");
                break;
        }
    }

    /**
     * Returns 0 for text that is not a number, so the price check treats it as invalid instead of
     * throwing.
     */
    private double parseMoney(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * These BaseView callbacks do nothing here; the only progress UI is the WaitDialog shown after
     * authMember.
     */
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
    public void onException(Exception e) {
        // Dismisses the wait dialog before reporting the failure, so the screen is usable again.
        WaitDialog.dismiss();
        toast("请求失败!");
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onComplete(String result, String serviceCode) {
        WaitDialog.dismiss();
        // Only a result equal to AuthPst.authMemberStr counts as a finished submission; it opens
        // the next guide screen with a "tijiao" flag and closes this one.
        if (result.equals(AuthPst.authMemberStr)) {
            toast("提交信息成功！");
            jump(GuidePrefectInfoAty.class, new JumpParameter().put("tijiao", "tijiao"));
            finish();
        }
    }

    @Override
    public void onError(String serviceCode, Map<String, String> map) {
        // Server-side rejections show the message returned in the response map.
        WaitDialog.dismiss();
        toast(map.get("message"));
    }

    @Override
    public void setEvents() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCancelled() {

    }
}
