/*
 * Collects a guide's identity and service details, checks them in a fixed order and submits them
 * through Auth.authMember: name, gender, home city, nationality, ID number, three ID photos, tags,
 * languages, service items, up to two service cities and a price. The request's outcome comes back
 * through onComplete, onError and onException, which close the wait dialog opened at submit. When
 * started with a "shibai" parameter, initViews clears isAgain and initDatas fetches the earlier
 * submission to fill the form, including remote photo URLs. Photos arrive from TakePhotoUtil's
 * camera or from the system picker (request 1002), and iszheng decides which of the three slots
 * each one fills. Selection screens hand lists back through jump callbacks that replace tags,
 * lanList or fuList and rebuild their adapters, and submit joins the chosen ids with
 * ListUtils.join.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.kongzue.baseframework.util.OnPermissionResponseListener;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialog.v2.WaitDialog;
import com.kongzue.takephoto.TakePhotoUtil;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.login.SampleCodeAty;
import com.alsavo.craftsman.aty.login.SelectLableAty;
import com.alsavo.craftsman.aty.login.guide.RegisterKnowAty;
import com.alsavo.craftsman.aty.login.guide.SelectFuWuAty;
import com.alsavo.craftsman.aty.login.guide.SelectYuYanAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.LanguageBean;
import com.alsavo.craftsman.bean.LookAuthGUideBean;
import com.alsavo.craftsman.bean.SetMealBean;
import com.alsavo.craftsman.bean.forum.TagBean;
import com.alsavo.craftsman.bean.main.CityBean;
import com.alsavo.craftsman.erqi.utils.HeadPicDialog1;
import com.alsavo.craftsman.erqi.wode.aty.GuidePrefectInfoAty1;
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
 * The annotations give the layout, a navigation bar colour with all four channels at zero, and a
 * status bar theme with the dark flag off; the class acts both as the screen and as the BaseView
 * handed to Auth.
 */
@Layout(R.layout.aty_guide_auth_info1)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@DarkStatusBarTheme(false)
public class GuideAuthInfoAty1 extends BaseAty implements View.OnClickListener, BaseView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.auth_title)
    RelativeLayout authTitle;
    @BindView(R.id.et_realname)
    EditText etRealname;
    @BindView(R.id.et_jiage)
    EditText etJiage;
    @BindView(R.id.rl_gender)
    RelativeLayout rlGender;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.rl_contury)
    RelativeLayout rlContury;
    @BindView(R.id.tv_desc)
    EditText tvDesc;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_id_card)
    EditText tvIdCard;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_contury)
    TextView tvContury;
    @BindView(R.id.tv_xuanze)
    TextView tvXuanze;
    @BindView(R.id.rl_xuanze)
    RelativeLayout rlXuanze;
    @BindView(R.id.rv_biaoqian)
    RecyclerView rvBiaoqian;
    @BindView(R.id.rl_xuanze_yuyan)
    RelativeLayout rlXuanzeYuyan;
    @BindView(R.id.rv_yuyan)
    RecyclerView rvYuyan;
    @BindView(R.id.rl_xuanze_fuwu)
    RelativeLayout rlXuanzeFuwu;
    @BindView(R.id.rv_fuwu)
    RecyclerView rvFuwu;
    @BindView(R.id.rl_fuwu_city)
    RelativeLayout rlFuwuCity;
    @BindView(R.id.tv_chengshi1)
    TextView tvChengshi1;
    @BindView(R.id.tv_chengshi2)
    TextView tvChengshi2;
    @BindView(R.id.jia_zheng)
    ImageView jiaZheng;
    @BindView(R.id.jia_fan)
    ImageView jiaFan;
    @BindView(R.id.hand_zheng)
    ImageView handZheng;
    @BindView(R.id.iv_tianjia)
    ImageView ivTianjia;
    @BindView(R.id.ll_zheng_ll)
    RelativeLayout llZhengLl;
    @BindView(R.id.ll_fan_ll)
    RelativeLayout llFanLl;
    @BindView(R.id.ll_zheng)
    LinearLayout llZheng;
    @BindView(R.id.ll_fan)
    LinearLayout llFan;
    @BindView(R.id.ll_hand)
    LinearLayout llHand;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.iv_zhuce)
    ImageView ivZhuce;
    @BindView(R.id.tv_go_xia)
    TextView tvGoXia;
    @BindView(R.id.tv_chakan_shili)
    TextView tvChakanShili;
    @BindView(R.id.tv_fuwu_xian)
    TextView tvFuwuXian;
    @BindView(R.id.yuyan_xian)
    TextView yuyanXian;
    @BindView(R.id.tv_xuanze_yuyan)
    TextView tvXuanzeYuyan;
    @BindView(R.id.tv_xuanze_fuwu)
    TextView tvXuanzeFuwu;
    @BindView(R.id.ll_zheng_hand)
    RelativeLayout llZhengHand;

    /**
     * Service cities chosen by the user or loaded from the earlier submission. The rl_fuwu_city
     * branch refuses to add once it holds two, and at submit its ids become g_service_city.
     */
    private List<CityBean.DataBean> cityList;
    private List<SetMealBean.DataBean> fuList;
    /**
     * These strings start empty so that the isEmpty checks at submit reject anything never filled.
     * sex, city and country hold codes or ids rather than the text shown in the matching
     * TextViews.
     */
    private String realname= "", sex= "", city= "", country= "", desc= "", tel= "", idcard= "";
    private String type= "", tag= "", g_language= "", g_service_city= "", g_set_meal= "";
    /**
     * Photo slot for the next picture: "1" is the front ID image and "2" the back. Any other
     * value, including the initial empty string, goes to the hand-held slot.
     */
    private String iszheng= "";

    /**
     * Local ID photo files stay null until a picture is picked. At submit they are required only
     * when zheng_str is empty.
     */
    private File idcard_up, idcard_down, idcard_hand;
    /**
     * Stays true for a first submission; initViews sets it to false when the "shibai" parameter is
     * present, and only then does initDatas load the earlier data.
     */
    boolean isAgain = true;
    /**
     * Lists ending in 2 hold the raw arrays from the earlier-submission response. initDatas copies
     * them into the editable bean types used by the adapters and the submit step.
     */
    ArrayList<LookAuthGUideBean.DataBean.TagArrBean> tags2;
    ArrayList<TagBean.DataBean> tags;

    ArrayList<LanguageBean.DataBean> lanList;
    ArrayList<LookAuthGUideBean.DataBean.LanguageArrBean> lanList2;

    ArrayList<LookAuthGUideBean.DataBean.SetMealArrBean> fuList2;

    ArrayList<LookAuthGUideBean.DataBean.ServiceCityBean> cityList2;

    private String g_guide_money="";
    /**
     * URL of the front ID image from the earlier submission. A non-empty value lets submit skip
     * all three photo checks, because the earlier images already exist.
     */
    private String zheng_str="";

    /**
     * Shared width for the three photo tiles, computed once in initViews.
     */
    private int width;

    @Override
    public void initViews() {
        // The base setup runs first; ButterKnife binding must come before any bound view is
        // touched below.
        super.initViews();
        //初始化控件
        ButterKnife.bind(this);
        // The agreement box starts selected, so submit passes the agreement check unless the user
        // toggles it off.
        ivSelect.setSelected(true);
        // Pan mode keeps the focused field visible by shifting the window rather than resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        tags = new ArrayList<>();
        lanList = new ArrayList<>();
        fuList = new ArrayList<>();
        cityList = new ArrayList<>();


        tags2 = new ArrayList<>();
        lanList2 = new ArrayList<>();
        fuList2 = new ArrayList<>();
        cityList2 = new ArrayList<>();

        // The screen width minus a 15dp gap, split in two. For example, at 1080px wide and a
        // density where 15dp is 45px, (1080 - 45) / 2 = 517 with integer division. The same width
        // is applied to all three tiles below, and the minimum width is set as well.
        width = (Settings.displayWidth - dip2px(15)) / 2 ;
        ViewGroup.LayoutParams params = llFanLl.getLayoutParams();
        params.width = width;
        llFanLl.setLayoutParams(params);
        llFanLl.setMinimumWidth(width);

        ViewGroup.LayoutParams params2 = llZhengLl.getLayoutParams();
        params2.width = width;
        llZhengLl.setLayoutParams(params2);
        llZhengLl.setMinimumWidth(width);

        ViewGroup.LayoutParams params3 = llZhengHand.getLayoutParams();
        params3.width = width;
        llZhengHand.setLayoutParams(params3);
        llZhengHand.setMinimumWidth(width);


        // Selection lists and their divider lines stay hidden until something is chosen; in
        // resubmission mode the block below shows them at once because they will be filled from
        // the server.
        rvBiaoqian.setVisibility(View.GONE);
        rvFuwu.setVisibility(View.GONE);
        rvYuyan.setVisibility(View.GONE);
        tvFuwuXian.setVisibility(View.GONE);
        yuyanXian.setVisibility(View.GONE);
        // The mere presence of "shibai" in the jump parameters switches to resubmission mode. The
        // button text changes, and isAgain becomes false so that initDatas fetches the earlier
        // data.
        if (getParameter() != null && getParameter().get("shibai") != null) {
            tvGoXia.setText("重新认证");
            rvBiaoqian.setVisibility(View.VISIBLE);
            rvFuwu.setVisibility(View.VISIBLE);
            rvYuyan.setVisibility(View.VISIBLE);
            tvFuwuXian.setVisibility(View.VISIBLE);
            yuyanXian.setVisibility(View.VISIBLE);
            isAgain = false;
        }


        //注册拍照返回的回调
        Callback();

    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        // On a first submission nothing is loaded and the form starts blank.
        if (!isAgain){
            // Requests the earlier submission for this token and GuideType. The listener runs
            // later, so the form fills in after the screen is already visible.
            HttpRequest.POST(me, AuthPst.lookAuthStr,
                    new Parameter().add("token", token)
                            .add("type", GuideType)
                    , new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            if (error == null) {
                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                // Success is decided by comparing the response's "code" value with
                                // SuccessCode; any other code shows the server's message instead.
                                if (map.get("code").equals(SuccessCode)) {

                                    Gson gson = new Gson();
                                    LookAuthGUideBean bean = gson.fromJson(response, LookAuthGUideBean.class);

                                    // Moving the cursor to the end of the loaded text lets the
                                    // user keep typing after it; the price field below does the
                                    // same.
                                    etRealname.setText(bean.getData().getRealname());
                                    etRealname.setSelection(bean.getData().getRealname().length());

                                    etJiage.setText(String.valueOf(bean.getData().getG_guide_money()));
                                    etJiage.setSelection(String.valueOf(bean.getData().getG_guide_money()).length());

                                    // The gender, city and country TextViews show the server's
                                    // display values. The fields submitted come from getArr_in()
                                    // below, so both must be set together.
                                    tvGender.setText(bean.getData().getSex());
                                    tvGender.setTextColor(getResources().getColor(R.color.black));

                                    tvCity.setText(bean.getData().getCity());
                                    tvCity.setTextColor(getResources().getColor(R.color.black));

                                    tvContury.setText(bean.getData().getCountry());
                                    tvContury.setTextColor(getResources().getColor(R.color.black));

                                    tvDesc.setText(bean.getData().getDesc());

                                    // This local tel only fills the field; the tel member is read
                                    // back from the EditText at submit.
                                    String tel = bean.getData().getTel();
                                    tvPhone.setText(tel);

                                    city =  bean.getData().getArr_in().getCity();
                                    country =  bean.getData().getArr_in().getCountry();
                                    sex =  bean.getData().getArr_in().getSex();

                                    // The local idcard shadows the member field; the member is
                                    // only set at submit from the trimmed text.
                                    String idcard = bean.getData().getIdcard().trim();
                                    tvIdCard.setText(idcard);

                                    //标签
                                    tags2.addAll(bean.getData().getTag_arr());
                                    tags.clear();
                                    for (int i = 0; i < tags2.size(); i++) {
                                        TagBean.DataBean tagbean = new TagBean.DataBean();
                                        tagbean.setTag_id(tags2.get(i).getTag_id());
                                        tagbean.setTag_name(tags2.get(i).getTag_name());
                                        tagbean.setState(true);
                                        tags.add(tagbean);
                                    }
                                    initSelectLableAdapter();

                                    //语言
                                    lanList2.addAll(bean.getData().getLanguage_arr());
                                    lanList.clear();
                                    for (int i = 0; i < lanList2.size(); i++) {
                                        LanguageBean.DataBean databean = new LanguageBean.DataBean();
                                        databean.setLanguage_id(lanList2.get(i).getLanguage_id());
                                        databean.setLanguage(lanList2.get(i).getLanguage());
                                        databean.setState(true);
                                        lanList.add(databean);
                                    }
                                    initSelectYuYanAdapter();

                                    //服务内容
                                    fuList2.addAll(bean.getData().getSet_meal_arr());
                                    fuList.clear();
                                    for (int i = 0; i < fuList2.size(); i++) {
                                        SetMealBean.DataBean databean = new SetMealBean.DataBean();
                                        databean.setSet_meal_id(fuList2.get(i).getSet_meal_id());
                                        databean.setSet_meal(fuList2.get(i).getSet_meal());
                                        databean.setState(true);
                                        fuList.add(databean);
                                    }
                                    initSelectFuWuAdapter();

                                    //城市
                                    cityList2.addAll(bean.getData().getService_city());
                                    cityList.clear();
                                    for (int i = 0; i < cityList2.size(); i++) {
                                        CityBean.DataBean databean = new CityBean.DataBean();
                                        databean.setCity_id(cityList2.get(i).getCity_id());
                                        databean.setRegion_name(cityList2.get(i).getRegion_name());
                                        cityList.add(databean);
                                    }
                                    // With no service cities both labels are left as they are.
                                    if (cityList2.size() == 1){
                                        tvChengshi2.setText(cityList2.get(0).getRegion_name());
                                        tvChengshi2.setTextColor(getResources().getColor(R.color.black));
                                    }else if (cityList2.size() == 2){
                                        // With two cities, the one at index 1 goes to tvChengshi1
                                        // and the one at index 0 to tvChengshi2, matching the
                                        // order the add branch uses.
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
                                    Glide.with(getApplicationContext()).load(bean.getData().getIdcard_up()).into(jiaZheng);
                                    Glide.with(getApplicationContext()).load(bean.getData().getIdcard_down()).into(jiaFan);
                                    Glide.with(getApplicationContext()).load(bean.getData().getIdcard_hand()).into(handZheng);
                                    zheng_str = bean.getData().getIdcard_up();

                                } else {
                                    toast(map.get("message"));
                                }
                            } else {
                                // Reached when the request itself failed, before any response
                                // could be read.
                                toast("请求失败!");
                            }
                        }
                    });
        }
    }

    /**
     * Each call builds a new adapter over the current list object. Selection callbacks replace the
     * list reference, so calling this again is what makes the RecyclerView show the new list.
     */
    private void initSelectLableAdapter() {
        LableAdapter adapter1 = new LableAdapter(R.layout.item_lable, tags);
        rvBiaoqian.setLayoutManager(new FlowLayoutManager());
        rvBiaoqian.setAdapter(adapter1);
    }

    private void initSelectYuYanAdapter() {
        YuYanLableAdapter adapter1 = new YuYanLableAdapter(R.layout.item_lable, lanList);
        rvYuyan.setLayoutManager(new FlowLayoutManager());
        rvYuyan.setAdapter(adapter1);
    }

    private void initSelectFuWuAdapter() {
        FuWuLableAdapter adapter1 = new FuWuLableAdapter(R.layout.item_lable, fuList);
        rvFuwu.setLayoutManager(new FlowLayoutManager());
        rvFuwu.setAdapter(adapter1);
    }

    /**
     * Registers the camera result listener once, from initViews, so that a later doOpenCamera call
     * has somewhere to deliver its files.
     */
    private void Callback(){
        TakePhotoUtil.getInstance(me)
                .setReturnPhoto(new TakePhotoUtil.ReturnPhoto() {
                    @Override
                    public void onGetPhotos(String[] filePaths) {
                        // Only the first returned path is used; iszheng then picks the slot. The
                        // File keeps the original path, and the compressed bitmap is used only for
                        // the preview.
                        String filePath = filePaths[0];
                        if (iszheng.equals("1")) {
                            llZheng.setVisibility(View.GONE);
                            jiaZheng.setVisibility(View.VISIBLE);
                            jiaZheng.setImageBitmap(compressPixel(filePath));
                            idcard_up = new File(filePath);

                        } else if (iszheng.equals("2")){
                            llFan.setVisibility(View.GONE);
                            jiaFan.setVisibility(View.VISIBLE);
                            jiaFan.setImageBitmap(compressPixel(filePath));
                            idcard_down = new File(filePath);

                        }else{
                            llHand.setVisibility(View.GONE);
                            handZheng.setVisibility(View.VISIBLE);
                            handZheng.setImageBitmap(compressPixel(filePath));
                            idcard_hand = new File(filePath);

                        }
                    }

                    /**
                     * 出错之后执行
                     * @param e
                     */
                    @Override
                    public void onError(Exception e) {
                        // The exception goes to the log and the user gets a toast; no slot is
                        // changed.
                        Toast.makeText(me, "发生错误，请在Logcat查看详情", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to TakePhotoUtil before the RESULT_OK check, so camera results
        // reach the Callback listener on their own terms.
        TakePhotoUtil.getInstance(me).onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns a non-OK code and may carry no data, so the method stops
        // before data.getData() is read.
        if (resultCode !=  RESULT_OK){
            return;
        }

        // 1002 is the request code used by openPicAlum; the content URI is resolved to a file path
        // so it can be stored in a File just like a camera result.
        if (requestCode  == 1002){
            Uri uri = data.getData();

            String imagePath = FileUtil.getRealFilePathFromUri(getApplicationContext(),uri);
            BitmapFactory.decodeFile(imagePath);
            // Same slot dispatch as in the camera callback: "1" fills the front slot, "2" the
            // back, and anything else the hand-held slot.
            if (iszheng.equals("1")) {
                llZheng.setVisibility(View.GONE);
                jiaZheng.setVisibility(View.VISIBLE);
                jiaZheng.setImageBitmap(compressPixel(imagePath));
                idcard_up = new File(imagePath);
            } else if (iszheng.equals("2")){
                llFan.setVisibility(View.GONE);
                jiaFan.setVisibility(View.VISIBLE);
                jiaFan.setImageBitmap(compressPixel(imagePath));
                idcard_down = new File(imagePath);
            }else{
                llHand.setVisibility(View.GONE);
                handZheng.setVisibility(View.VISIBLE);
                handZheng.setImageBitmap(compressPixel(imagePath));
                idcard_hand = new File(imagePath);
            }
        }
    }

    //权限申请
    @Override
    public void isPermission(){
        // Camera and storage permissions are requested together. Only on success is the camera or
        // album chooser shown, so a refusal leaves every slot unchanged.
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new OnPermissionResponseListener() {
            @Override
            public void onSuccess(String[] permissions) {
                //获取权限成功后调用，跳到图片选择框
                showCustomAlertDialog();
            }

            @Override
            public void onFail() {
                //获取权限失败后调用
                toast("申请权限失败");
            }
        });
    }
    /**
     * 打开系统相册选择照片
     */
    private void openPicAlum() {
        //调用系统相册
        Intent intentAlbum = new Intent(Intent.ACTION_PICK, null);
        // Picks any image type from external media; the result comes back to onActivityResult with
        // request code 1002.
        intentAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intentAlbum, 1002);
    }

    /**
     * The first option opens the camera through TakePhotoUtil, whose result goes to the Callback
     * listener. The second opens the system picker, whose result goes to onActivityResult.
     */
    private void showCustomAlertDialog() {
        HeadPicDialog.Builder builder = new HeadPicDialog.Builder(this,"拍照","从相册选择") {
            @Override
            public void setCamera() {
                //如果是拍照
                TakePhotoUtil.getInstance(me).doOpenCamera();
            }

            @Override
            public void setPicAlbum() {
                //点击从相册选择
                openPicAlum();
            }
        };
        HeadPicDialog dialog = builder.create();
        dialog.show();
    }

    @OnClick({R.id.iv_back, R.id.iv_zhuce, R.id.rl_xuanze, R.id.ll_zheng_ll, R.id.ll_fan_ll,
            R.id.ll_zheng_hand, R.id.rl_gender, R.id.tv_xieyi,
            R.id.iv_select ,R.id.rl_city, R.id.rl_contury, R.id.tv_go_xia, R.id.rl_xuanze_yuyan,
            R.id.rl_xuanze_fuwu, R.id.rl_fuwu_city, R.id.tv_chakan_shili ,R.id.tv_chengshi1 , R.id.tv_chengshi2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The agreement icon and its text both open the agreement screen with the "guide"
            // flag.
            case R.id.iv_zhuce:
            case R.id.tv_xieyi:
                jump(RegisterKnowAty.class, new JumpParameter().put("guide","guide"));
                break;
            case R.id.rl_gender:
                // Reuses the two-button dialog: the first callback sets the male label and the
                // second the female label. Only the text changes here; submit turns that text into
                // the sex code.
                new HeadPicDialog1.Builder(this,"男","女") {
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
            // iszheng is set right after the permission request. The photo can only come back
            // after the user taps the chooser, which happens after this handler returns, so the
            // slot is already set by then.
            case R.id.ll_zheng_ll:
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
                // The home city takes the returned city_id as its submitted value and region_name
                // as its display text. A null response, such as backing out, leaves both
                // unchanged.
                jump(SelectCityAgainAty.class , new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter response) {
                        if (response != null){
                            String region_name = response.getString("region_name");
                            city = response.getString("city_id");
                            tvCity.setText(region_name);
                            tvCity.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                });
                break;
            case R.id.rl_contury:
                // The same selection screen is opened with a "contury" flag, and the id is read
                // under the "coutury_id" key.
                jump(SelectCityAgainAty.class , new JumpParameter().put("contury","contury") , new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter response) {
                        if (response != null){
                            String region_name = response.getString("region_name");
                            country = response.getString("coutury_id");
                            tvContury.setText(region_name);
                            tvContury.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                });
                break;
            case R.id.rl_xuanze:
                // The returned list replaces tags entirely rather than merging, so any tags loaded
                // in initDatas are dropped in favour of the new selection.
                jump(SelectLableAty.class , new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter response) {
                        if (response != null){
                            tags = (ArrayList<TagBean.DataBean>) response.get("tags");
                            rvBiaoqian.setVisibility(View.VISIBLE);
                            initSelectLableAdapter();
                        }
                    }
                });
                break;
            case R.id.rl_xuanze_yuyan:
                jump(SelectYuYanAty.class , new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter response) {
                        if (response!= null){
                            lanList = (ArrayList<LanguageBean.DataBean>) response.get("lanList");
                            rvYuyan.setVisibility(View.VISIBLE);
                            yuyanXian.setVisibility(View.VISIBLE);
                            initSelectYuYanAdapter();
                        }
                    }
                });
                break;
            case R.id.rl_xuanze_fuwu:
                jump(SelectFuWuAty.class , new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter response) {
                        if (response!= null){
                            // Like tags and languages, the service item list is replaced wholesale
                            // and the adapter is rebuilt over the new list.
                            fuList = (List<SetMealBean.DataBean>) response.get("fuList");
                            rvFuwu.setVisibility(View.VISIBLE);
                            tvFuwuXian.setVisibility(View.VISIBLE);
                            initSelectFuWuAdapter();
                        }
                    }
                });
                break;
            case R.id.rl_fuwu_city:
                // Limits service cities to two; removal happens by tapping a filled city label.
                if ( cityList.size()>=2 ){
                    toast("您已选择两个城市，请删除后在选择！");
                }else {
                    jump(SelectCityAgainAty.class, new OnJumpResponseListener() {
                        @Override
                        public void OnResponse(JumpParameter response) {
                            if (response != null) {
                                String region_name = response.getString("region_name");
                                String city_id = response.getString("city_id");
                                CityBean.DataBean dataBean = new CityBean.DataBean();
                                dataBean.setCity_id(city_id);
                                dataBean.setRegion_name(region_name);
                                // The new city is added first, so the size check tells which label
                                // it fills: size 1 goes to tvChengshi2 and size 2 goes to the
                                // label that does not show the first city.
                                cityList.add(dataBean);

                                if (cityList.size() == 0) {
                                    return;
                                }else if (cityList.size() == 1){
                                    tvChengshi2.setText(region_name);
                                    tvChengshi2.setTextColor(getResources().getColor(R.color.black));
                                }else if (cityList.size() == 2){
                                    // Chooses the free label. For example, if tvChengshi2 was
                                    // cleared and tvChengshi1 still shows cityList[0], the new
                                    // city goes to tvChengshi2. Otherwise tvChengshi1 is the free
                                    // one and takes the city.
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
                }
                break;
            case R.id.tv_chakan_shili:
                jump(SampleCodeAty.class , new JumpParameter().put("guide","guide"));
                break;
            case R.id.tv_chengshi1:
                // Entries are matched by displayed region name, not by id. The label is then
                // cleared, so the add branch treats it as free.
                for (int i = 0; i < cityList.size(); i++) {
                    if (tvChengshi1.getText().toString().trim().equals(cityList.get(i).getRegion_name())){
                        cityList.remove(i);
                    }
                }
                tvChengshi1.setText("");
                break;
            case R.id.tv_chengshi2:
                for (int i = 0; i < cityList.size(); i++) {
                    if (tvChengshi2.getText().toString().trim().equals(cityList.get(i).getRegion_name())){
                        cityList.remove(i);
                    }
                }
                tvChengshi2.setText("");
                break;


            case R.id.iv_select:
                // The image and the selected flag change together; submit reads only isSelected().
                if (ivSelect.isSelected()){
                    ivSelect.setImageResource(R.mipmap.icon_select_lable_wei);
                    ivSelect.setSelected(false);
                }else{
                    ivSelect.setImageResource(R.mipmap.icon_select_lable);
                    ivSelect.setSelected(true);
                }
                break;


            case R.id.tv_go_xia:
                // Each field is trimmed before the isEmpty checks, so input made only of spaces
                // counts as empty.
                realname = etRealname.getText().toString().trim();

                // 男 maps to "1" and 女 to "2"; any other text, such as the untouched placeholder,
                // keeps the current value.
                if ("男".equals(tvGender.getText().toString().trim())) {
                    sex = "1";
                }else if ("女".equals(tvGender.getText().toString().trim())){
                    sex = "2";
                }

                desc = tvDesc.getText().toString().trim();
                tel = tvPhone.getText().toString().trim();
                idcard = tvIdCard.getText().toString().trim();

                // Tags, languages, service cities and service items are each reduced to their ids
                // and joined. These joined strings are what the checks below test and what
                // authMember sends.
                type = GuideType;

                List<String> tag_Arr = new ArrayList<>();
                for (int i = 0; i < tags.size(); i++) {
                    tag_Arr.add(tags.get(i).getTag_id());
                }
                tag = ListUtils.join(tag_Arr);

                List<String> lan_Arr = new ArrayList<>();
                for (int i = 0; i < lanList.size(); i++) {
                    lan_Arr.add(lanList.get(i).getLanguage_id());
                }
                g_language =  ListUtils.join(lan_Arr);

                List<String> fuwu_Arr = new ArrayList<>();
                for (int i = 0; i < cityList.size(); i++) {
                    fuwu_Arr.add(cityList.get(i).getCity_id());
                }
                g_service_city =  ListUtils.join(fuwu_Arr);

                List<String> fu_Arr = new ArrayList<>();
                for (int i = 0; i < fuList.size(); i++) {
                    fu_Arr.add(fuList.get(i).getSet_meal_id());
                }
                g_set_meal = ListUtils.join(fu_Arr);




                // Checks run in a fixed order, and the first failure shows its message and returns
                // without submitting. The activity passes itself to Auth, and the BaseView
                // callbacks below handle the outcome.
                Auth auth = new Auth(this);
                if (isEmpty(realname)) {
                    toast("请输入姓名");
                    return;
                } else if (isEmpty(sex)){
                    toast("请选择性别");
                    return;
                }else if (isEmpty(city)){
                    toast("请选择现居城市");
                    return;
                }else if (isEmpty(country)){
                    toast("请选择国籍");
                    return;
                }else if (isEmpty(idcard)){
                    toast("请输入身份证号");
                    return;
                }else if (isEmpty(tag)){
                    toast("请选择标签");
                    return;
                }else{

                    // Photos are required only when no earlier front image URL exists. In
                    // resubmission, untouched slots stay null and are passed to authMember as
                    // null.
                    if (isEmpty(zheng_str)){
                        if (idcard_up == null){
                            toast("请选择身份证正面图片");
                            return;
                        }else if (idcard_down == null){
                            toast("请选择身份证背面面图片");
                            return;
                        }else if (idcard_hand == null){
                            toast("请选择手持身份证图片");
                            return;
                        }
                    }

                    if (isEmpty(g_language)){
                        toast("请选择语言");
                        return;
                    }else if (isEmpty(g_service_city)){
                        toast("请选择服务城市");
                        return;
                    }else if (isEmpty(g_set_meal)){
                        toast("请选择服务内容");
                        return;
                    }else{
                        // The price is read only after the other checks pass. Through parseMoney,
                        // "abc" becomes 0 and "-5" becomes -5, so both are rejected, while "120"
                        // passes.
                        g_guide_money = etJiage.getText().toString().trim();
                        if (isEmpty(g_guide_money)){
                            toast("请填写服务价格");
                            return;
                        }else if (parseMoney(g_guide_money )<=0) {
                            toast("请填写正确的服务价格");
                            return;
                        }else if (!ivSelect.isSelected()){
                            toast("请先同意向导服务协议");
                            return;
                        }else{
                            // The wait dialog is opened after the request starts; onComplete,
                            // onError and onException each close it.
                            auth.authMember(token, realname, sex, city, country,
                                    desc, tel, idcard, idcard_up, idcard_down, idcard_hand,
                                    type, tag, g_language, g_service_city, g_set_meal , g_guide_money);
                            //加载
                            WaitDialog.show(me, "数据加载中...");
                        }

                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Unparsable text gives 0, which the caller treats as an invalid price. Input such as "1e3"
     * parses to 1000.0 and is accepted.
     */
    private double parseMoney(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Clicks on the bound views are handled by onViewClicked through the annotation, so this
     * listener method does nothing.
     */
    @Override
    public void onClick(View v) {

    }



    @Override
    public void setEvents() {

    }

    @Override
    public void removeContent() {

    }

    @Override
    public void showContent() {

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

    /**
     * A failed request only closes the dialog and shows a toast; the form keeps its contents so
     * the user can retry.
     */
    @Override
    public void onException(Exception e) {
        WaitDialog.dismiss();
        toast("请求失败!");
    }

    @Override
    public void onComplete(String action, String result){
        WaitDialog.dismiss();
        if (action.equals(AuthPst.authMemberStr)){
            toast("提交信息成功！");
            jump(GuidePrefectInfoAty1.class , new JumpParameter().put("tijiao","tijiao"));
            finish();
        }
    }

    @Override
    public void onError(String action, Map<String, String> map){
        // The server's message is shown as is; the form stays open for correction.
        WaitDialog.dismiss();
        toast(map.get("message"));
    }

    /**
     * Views are bound here as well as in initViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化控件
        ButterKnife.bind(this);
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }
}
