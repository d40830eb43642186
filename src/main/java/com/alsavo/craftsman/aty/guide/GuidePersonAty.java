/*
 * Lets the user edit the profile (nickname, gender, city, description and head picture) and save
 * it. initViews reads the account type from the launch parameters. initDatas loads the current
 * profile for that type and fills the form and city_id. onActivityResult replaces the head
 * picture. The save tap validates the form and hands it to AuthPst.modBaseData, with this activity
 * as the callback. When the save reports back through onComplete, the caller gets a response and
 * the screen closes.
 */
package com.alsavo.craftsman.aty.guide;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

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
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.MemberGuideInfoBean;
import com.alsavo.craftsman.bean.MemberInfoBean;
import com.alsavo.craftsman.http.AuthPst;
import com.alsavo.craftsman.http.MemberHttp;
import com.alsavo.craftsman.ui.aty.SelectCityAgainAty;
import com.alsavo.craftsman.uitl.FileUtil;
import com.alsavo.craftsman.uitl.HeadPicDialog;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.io.File;
import java.util.Map;

/**
 * 描述:编辑资料
 */

@DarkStatusBarTheme(false)
@Layout(R.layout.aty_personaty)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class GuidePersonAty extends BaseAty implements BaseView {

    /**
     * Created in initViews and used only by the save tap.
     */
    private AuthPst authPst;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_head)
    ShapedImageView ivHead;
    @BindView(R.id.tv_nickname)
    EditText tvNickname;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_desc)
    EditText tvDesc;

    private String nickname = "";
    /**
     * 1 for 男 and 2 for 女. It keeps its previous value if the gender text is neither, so an
     * unmatched text sends the default 1.
     */
    private int sex = 1;
    private String city = "";
    private String desc = "";
    /**
     * Account type sent with both the load and the save requests. "1" selects MemberInfoBean
     * parsing, and any other value selects MemberGuideInfoBean.
     */
    private String type = "1";
    private String region_name = "";
    /**
     * Set from the loaded profile or from the city picker, and the save tap refuses to proceed
     * while it is empty.
     */
    private String city_id = "";
    /**
     * Stays null unless a new picture arrives in onActivityResult, in which case the file is sent
     * with the save.
     */
    private File head_pic;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        if (getParameter() != null) {
            // Without a type parameter the default "1" is kept.
            if (getParameter().get("type") != null) {
                type = getParameter().get("type").toString();
            }
        }
        authPst = new AuthPst();
    }

    @Override
    public void setEvents() {
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        HttpRequest.POST(me, MemberHttp.memberDataStr, new Parameter()
                .add("token", token)
                .add("type", type)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map.get("code").equals(SuccessCode)) {
                                // Both branches fill the same views, and only the bean class
                                // differs by type.
                                if (type.equals("1")) {
                                    MemberInfoBean memberInfoBean = new Gson().fromJson(response, MemberInfoBean.class);
                                    tvNickname.setText(memberInfoBean.getData().getNickname());
                                    // Places the cursor after the loaded nickname.
                                    tvNickname.setSelection(memberInfoBean.getData().getNickname().length());
                                    tvGender.setText(memberInfoBean.getData().getSex());
                                    tvCity.setText(memberInfoBean.getData().getCity());
                                    tvDesc.setText(memberInfoBean.getData().getDesc());
                                    // Storing city_id here lets a save pass validation without
                                    // picking the city again.
                                    city_id = memberInfoBean.getData().getCity_id();
                                    Glide.with(getApplicationContext()).load(memberInfoBean.getData().getHead_pic()).into(ivHead);
                                } else {
                                    MemberGuideInfoBean memberInfoBean = new Gson().fromJson(response, MemberGuideInfoBean.class);
                                    tvNickname.setText(memberInfoBean.getData().getNickname());
                                    tvNickname.setSelection(memberInfoBean.getData().getNickname().length());
                                    tvGender.setText(memberInfoBean.getData().getSex());
                                    tvCity.setText(memberInfoBean.getData().getCity());
                                    tvDesc.setText(memberInfoBean.getData().getDesc());
                                    city_id = memberInfoBean.getData().getCity_id();
                                    Glide.with(getApplicationContext()).load(memberInfoBean.getData().getHead_pic()).into(ivHead);
                                }
                            } else {
                                toast(map.get("message"));
                            }
                        } else {
                            toast("请求失败!");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the head picture and its preview unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // This request code reads the picture from imageFile, and 1002 reads it from
                    // the Uri in the returned intent. Both branches end by showing a compressed
                    // bitmap and recording the file in head_pic.
                    String realFilePathFromUri = FileUtil.getRealFilePathFromUri(getApplicationContext(), Uri.fromFile(imageFile));
                    BitmapFactory.decodeFile(realFilePathFromUri);
                    Bitmap bitmap1 = compressPixel(realFilePathFromUri);
                    ivHead.setImageBitmap(bitmap1);
                    head_pic = new File(realFilePathFromUri);
                    break;
                case 1002:
                    Uri uri = data.getData();
                    String realFilePathFromUri1 = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);
                    BitmapFactory.decodeFile(realFilePathFromUri1);
                    Bitmap bitmap11 = compressPixel(realFilePathFromUri1);
                    ivHead.setImageBitmap(bitmap11);
                    head_pic = new File(realFilePathFromUri1);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_head, R.id.rl_gender, R.id.rl_city, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_head:
                isPermission();
                break;
            case R.id.rl_gender:
                // The dialog's two callbacks serve as the two gender choices: the first sets 男 and
                // the second sets 女.
                HeadPicDialog.Builder builder = new HeadPicDialog.Builder(this, "男", "女") {
                    @Override
                    public void setCamera() {
                        tvGender.setText("男");
                    }

                    @Override
                    public void setPicAlbum() {
                        tvGender.setText("女");
                    }
                };
                builder.create().show();
                break;
            case R.id.rl_city:
                jump(SelectCityAgainAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter jumpParameter) {
                        // A null reply leaves the city and city_id as they were.
                        if (jumpParameter != null) {
                            // region_name is only displayed, and city_id is what gets saved.
                            region_name = jumpParameter.getString("region_name");
                            city_id = jumpParameter.getString("city_id");
                            tvCity.setText(region_name);

                        }
                    }
                });
                break;
            case R.id.tv_right:
                nickname = tvNickname.getText().toString().trim();
                // Maps the shown gender text back to the numeric code.
                if ("男".equals(tvGender.getText().toString().trim())) {
                    sex = 1;
                } else if ("女".equals(tvGender.getText().toString().trim())) {
                    sex = 2;
                }
                desc = tvDesc.getText().toString().trim();
                // Checks run in the order nickname, city, description and stop at the first gap
                // with a single toast. The head picture is optional.
                if (isEmpty(nickname)) {
                    toast("请输入昵称");
                } else if (isEmpty(city_id)) {
                    toast("请选择城市");
                } else if (isEmpty(desc)) {
                    toast("请输入简介");
                } else {
                    // sex goes out as text, so 2 becomes "2". Results come back through this
                    // activity's BaseView callbacks.
                    authPst.modBaseData(token, nickname, sex + "", city_id, desc, head_pic, type, "", "", this);
                }
                break;
        }
    }

    @Override
    public void onException(Exception e) {
        // Exceptions are only logged, so the user sees no message.
        Log.e("exception", e.toString());
    }

    @Override
    public void onComplete(String API, String text) {
        // Reacts only to the save endpoint and ignores other APIs reported here.
        if (API.equals(MemberHttp.modBaseDataStr)) {
            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(text);
            toast(map.get("message"));
            // Returns a "shua" entry to the launching screen's response listener, then closes.
            setResponse(new JumpParameter().put("shua", "shua"));
            finish();

        }
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onLoading(long l, long l1, boolean b) {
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
    public void removeContent() {
    }

    @Override
    public void removeDialog() {
    }

    @Override
    public void onError(String API, Map<String, String> map) {
        // Server-reported failures only toast the message, and the form stays open for another
        // try.
        toast(map.get("message"));
    }

}
