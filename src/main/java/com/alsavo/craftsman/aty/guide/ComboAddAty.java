/*
 * Form for creating or editing a combo with a title, price, cover image and city. initViews picks
 * type 1 with the price row shown, or type 2 with the price row hidden when parameter niding is
 * present. initDatas loads an existing record by way_id when again equals "again". Submit checks
 * the fields, shows WaitDialog and calls authPst's publishService for a new combo or editWay for
 * an existing one, passing this activity as the BaseView callback. onComplete, onError and
 * onException each dismiss the dialog, and onComplete opens the next screen by request tag and
 * niding flag, then finishes. The cover comes back through onActivityResult.
 */
package com.alsavo.craftsman.aty.guide;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.ComboAddBean;
import com.alsavo.craftsman.erqi.wode.aty.CraphicAty1;
import com.alsavo.craftsman.http.AuthPst;
import com.alsavo.craftsman.http.LookPst;
import com.alsavo.craftsman.ui.aty.SelectCityAgainAty;
import com.alsavo.craftsman.uitl.DecimalInputTextWatcher;
import com.alsavo.craftsman.uitl.FileUtil;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.io.File;
import java.util.Map;

//添加套餐
@Layout(R.layout.aty_add_combo1)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)  //导航栏（虚拟导航栏）背景颜色设定（RGBA）
@DarkStatusBarTheme(false)
public class ComboAddAty extends BaseAty implements BaseView {
    /**
     * Cover file to upload; stays null until a photo returns, and a new combo cannot be submitted
     * while it is null, though edit mode can.
     */
    File head_img;
    @BindView(R.id.iv_fengmian)
    ImageView ivFengmian;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_money)
    EditText etMoney;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_add_photo)
    ImageView ivAddPhoto;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_city2)
    TextView tvCity2;
    AuthPst authPst;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.tv_jiage_xian)
    TextView tvJiageXian;
    @BindView(R.id.rl_jiage)
    RelativeLayout rlJiage;
    @BindView(R.id.tv_go_xia)
    TextView tvGoXia;
    /**
     * Empty until set from the loaded record or the city picker; submit is blocked while it is
     * empty.
     */
    private String city_id = "";
    /**
     * True in edit mode; it switches submit from publishService to editWay and skips the cover
     * check.
     */
    private boolean isAgain = false;
    private String way_id = "";
    /**
     * Sent as publishService's type string: 1 when a price is entered, 2 in niding mode.
     */
    private int type=1;
    /**
     * True when opened with a niding parameter; it hides the price row, skips the price check and
     * sends the flow to RouteIntroAty.
     */
    private boolean isNiDing=false;
    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        authPst = new AuthPst();
        // With no parameters, or without niding, the form stays in priced mode with type 1.
        if(getParameter()!=null){
            if (getParameter().get("niding") != null) {
                isNiDing = true;
                tvJiageXian.setVisibility(View.GONE);
                rlJiage.setVisibility(View.GONE);
                type=2;
            }else{
                tvJiageXian.setVisibility(View.VISIBLE);
                rlJiage.setVisibility(View.VISIBLE);
                type=1;
            }
        }else{
            tvJiageXian.setVisibility(View.VISIBLE);
            type=1;
            rlJiage.setVisibility(View.VISIBLE);
        }

        // The price input is limited by DecimalInputTextWatcher from the moment the view is set
        // up.
        etMoney.addTextChangedListener(new DecimalInputTextWatcher(etMoney, 10, 1));
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        if (jumpParameter != null) {
            // The null check comes before equals, so a missing again key simply leaves the form in
            // create mode.
            if (jumpParameter.getString("again") != null && jumpParameter.getString("again").equals("again")) {
                way_id = jumpParameter.getString("way_id");
                isAgain = true;
                initHttp();
            }
        }

    }

    void initHttp() {
        // The detail fetch sends type "1", while the edit on submit sends "2".
        HttpRequest.POST(me, LookPst.editWay, new Parameter()
                .add("token", token)
                .add("way_id", way_id)
                .add("type", "1"), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error != null) {
                    toast("获取详情失败");
                    return;
                }
                Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(response);
                // A response without code, or with a code other than "1", shows a message and
                // leaves the form empty.
                if (stringMap.get("code") != null && stringMap.get("code").equals("1")) {
                    // On success the whole response is parsed again with Gson to read the typed
                    // record.
                    ComboAddBean comboAddBean = new Gson().fromJson(response, ComboAddBean.class);
                    etTitle.setText(comboAddBean.getData().getTitle());
                    // The price is shown as String.valueOf of its value, so the price check passes
                    // without retyping it.
                    etMoney.setText(String.valueOf(comboAddBean.getData().getPrice()));
                    ivFengmian.setVisibility(View.VISIBLE);
                    Glide.with(getApplicationContext()).load(comboAddBean.getData().getHead_img()).into(ivFengmian);
                    // The loaded city_id satisfies the city check on submit, while head_img stays
                    // null; edit mode skips the cover check, so the existing cover need not be
                    // chosen again.
                    city_id = comboAddBean.getData().getCity_id();
                    tvCity2.setText(comboAddBean.getData().getCity());
                } else {
                    toast("获取详情失败");
                }
            }
        });
    }

    @Override
    public void setEvents() {
        // Tapping the cover starts the same permission and photo flow as the add-photo button.
        ivFengmian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPermission();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results are ignored and the previous cover stays in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // 拿到拍照照片路径
                    Uri uri = Uri.fromFile(imageFile);
                    String filePath = FileUtil.getRealFilePathFromUri(getApplicationContext(
                    ), uri);
                    // 把路径解码成位图
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                    // 路径生成文件
                    head_img = new File(filePath);
                    ivFengmian.setVisibility(View.VISIBLE);
                    ivFengmian.setImageBitmap(bitmap);
                    break;
                case 1002:
                    // 拿到选择的照片路径
                    Uri photoUri = intent.getData();
                    String imagePath = FileUtil.getRealFilePathFromUri(getApplicationContext(), photoUri);
                    if (imagePath == null) {
                        toast("图片路径获取失败");
                        break;
                    }
                    head_img = new File(imagePath);
                    ivFengmian.setVisibility(View.VISIBLE);
                    Glide.with(getApplicationContext()).load(imagePath).into(ivFengmian);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back press shows the confirm dialog instead of closing; only the dialog's
        // confirm button finishes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            SelectDialog.show(me, "是否确定退出", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    @OnClick({R.id.iv_back, R.id.iv_add_photo, R.id.rl_city, R.id.tv_go_xia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_xia:
                // Checks run in order: title, price (skipped in niding mode, where money stays
                // ""), cover (only when creating), then city. The first failure shows a message
                // and returns before WaitDialog appears.
                String title = etTitle.getText().toString().trim();
                String money = "";
                if (isEmpty(title)) {
                    toast("标题不能为空!");
                    return;
                }
                if(!isNiDing){
                    money = etMoney.getText().toString().trim();
                    if (isEmpty(money)) {
                        toast("价格不能为空!");
                        return;
                    }
                }
                if (!isAgain) {
                    if (head_img == null) {
                        toast("封面图片不能为空!");
                        return;
                    }

                }
                if (isEmpty(city_id)) {
                    toast("请选择套餐城市!");
                    return;
                }
                WaitDialog.show(me, "正在加载中...");
                // Create sends type as a string, e.g. "2" in niding mode; edit sends way_id with
                // "2" and head_img, which may still be null.
                if (!isAgain) {
                        authPst.publishService(token, title, money, head_img, ""+type, "", city_id, ComboAddAty.this);

                } else {
                    authPst.editWay(token, way_id, "2", title, money, city_id, head_img, ComboAddAty.this);
                }
                break;
            case R.id.iv_back:
                SelectDialog.show(me, "是否确定退出", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            case R.id.iv_add_photo:
                isPermission();
                break;
            case R.id.rl_city:
                jump(SelectCityAgainAty.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter jumpParameter) {
                        // Backing out of the picker gives no parameter, so the current city is
                        // kept.
                        if (jumpParameter != null) {
                            city_id = jumpParameter.getString("city_id");
                            tvCity2.setText(jumpParameter.getString("region_name"));
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void showDialog(String message) {

    }

    @Override
    public void removeDialog() {

    }

    @Override
    public void onException(Exception ex) {
        // Any failure dismisses the wait dialog and shows the exception text as it is.
        WaitDialog.dismiss();
        toast(ex.toString());
        Log.e("exception", ex.toString());

    }

    @Override
    public void onComplete(String tag, final String response) {
        WaitDialog.dismiss();
        // After a publish, the new way_id is read from the response's data object and passed to
        // the next screen; the again flag for RouteIntroAty is added only when isAgain is true.
        if (tag.equals(LookPst.publishServiceStr)) {
            Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(response);
            String data = stringMap.get("data");
            Map<String, String> stringMap1 = JSONUtils.parseKeyAndValueToMap(data);
            if(isNiDing){
                if (isAgain) {
                    jump(RouteIntroAty.class, new JumpParameter()
                            .put("way_id", stringMap1.get("way_id"))
                            .put("again", "again"));
                } else {
                    jump(RouteIntroAty.class, new JumpParameter().put("way_id", stringMap1.get("way_id")));
                }
                finish();
            }else{
                jump(CraphicAty.class, new JumpParameter().put("way_id", stringMap1.get("way_id")).put("again", "again"));
                finish();
            }


        }
        // After an edit, the local way_id is forwarded, since the response is not parsed; the
        // priced flow goes to CraphicAty1 here instead of CraphicAty.
        if (tag.equals(LookPst.editWay)) {
            if(isNiDing){
                if (isAgain) {
                    jump(RouteIntroAty.class, new JumpParameter().put("way_id",way_id).put("again", "again"));
                } else {
                    jump(RouteIntroAty.class, new JumpParameter().put("way_id",way_id));
                }
                finish();
            }else{
                jump(CraphicAty1.class, new JumpParameter().put("way_id", way_id).put("again", "again"));

                finish();
            }
        }
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onError(String error_msg, Map<String, String> stringStringMap) {
        // A server-side failure shows the message field from the parsed response and keeps the
        // form open for another try.
        WaitDialog.dismiss();
        toast(stringStringMap.get("message"));
        Log.e("error", stringStringMap.get("message"));
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void removeContent() {

    }

    @Override
    public void showContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog here stops it from outliving the screen if the screen closes while
        // a request is still running.
        WaitDialog.dismiss();
        super.onDestroy();
    }
}
