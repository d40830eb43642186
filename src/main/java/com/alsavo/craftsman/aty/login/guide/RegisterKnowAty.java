/*
 * Shows an HTML notice page in a WebView, fetched from the endpoint picked by the "nei", "wai",
 * "guide" or "user" strings in the jump parameter. initViews binds the views, makes back and
 * finish close the screen, and configures the WebView. initDatas then posts the matching request,
 * and each successful callback wraps the returned HTML body in a viewport page and loads it. The
 * "nei" and "wai" pages set a fixed title, while "guide" and "user" take the title from the first
 * data entry.
 */
package com.alsavo.craftsman.aty.login.guide;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.alsavo.craftsman.bean.RegisterBean;
import com.alsavo.craftsman.bean.RegisterKnowBean;
import com.alsavo.craftsman.http.AccessPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@Layout(R.layout.aty_register_know)
public class RegisterKnowAty extends BaseAty implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_web)
    WebView tvWeb;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Hold the same views as ivBack and tvFinish, found again by id; these copies carry the click
     * listener.
     */
    private ImageView iv_back;
    private TextView tv_finish;

    /**
     * Set by initWeb and used in every response callback to set UTF-8 as the default text
     * encoding.
     */
    WebSettings webSettings;

    private List<RegisterBean.DataBean> mList;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_finish = (TextView) findViewById(R.id.tv_finish);
        iv_back.setOnClickListener(this);
        tv_finish.setOnClickListener(this);

        mList = new ArrayList<>();

        // Runs in initViews so that webSettings exists before any response in initDatas uses it.
        initWeb();
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Each flag is checked in its own if, so every flag whose value matches sends its own
        // request into the same WebView.
        if (parameter.getString("nei").equals("nei")){
            tvTitle.setText("境内游保险须知");
            HttpRequest.POST(me, AccessPst.inguoInfo, new Parameter(), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    if (error==null){
                        Map<String, Object> map = JSONUtils.parseKeyAndValueToMap(response);
                        // The code casts "data" to a String and parses it as a second JSON object,
                        // taking its "info" field; e.g. data "{\"info\":\"<p>x</p>\"}" yields the
                        // body <p>x</p>.
                        String data = (String) map.get("data");
                        Map<String, Object> stringObjectMap = JSONUtils.parseKeyAndValueToMap(data);

                        webSettings.setDefaultTextEncodingName("utf-8");
                        // The viewport meta fits the page to the device width at scale 1.0 and
                        // turns off user scaling within the page.
                        String htmlContent = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"><style type=\"text/css\"> </style></head><body>"+
                                (String) stringObjectMap.get("info")+
                                "</html>";
                        // A null base URL with text/html and UTF-8 renders the built string
                        // directly.
                        tvWeb.loadDataWithBaseURL(null,htmlContent, "text/html", "utf-8", null);
                    }else {
                        // A failed request leaves the WebView empty and only shows a toast.
                        toast("请求失败!");
                    }
                }
            });
        }
        // Same flow as the "nei" branch, but against outguoInfo with the other fixed title.
        if (parameter.getString("wai").equals("wai")){
            tvTitle.setText("境外游保险须知");
            HttpRequest.POST(me, AccessPst.outguoInfo, new Parameter(), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    if (error==null){
                        Map<String, Object> map = JSONUtils.parseKeyAndValueToMap(response);
                        String data = (String) map.get("data");
                        Map<String, Object> stringObjectMap = JSONUtils.parseKeyAndValueToMap(data);

                        webSettings.setDefaultTextEncodingName("utf-8");
                        String htmlContent = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"><style type=\"text/css\"> </style></head><body>"+
                                (String) stringObjectMap.get("info")+
                                "</html>";
                        tvWeb.loadDataWithBaseURL(null,htmlContent, "text/html", "utf-8", null);
                    }else {
                        toast("请求失败!");
                    }
                }
            });
        }

        // Parses the whole response as RegisterKnowBean; only data entry 0 supplies the title and
        // HTML.
        if (parameter.getString("guide").equals("guide")){
            HttpRequest.POST(me, AccessPst.guideService, new Parameter(), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    if (error==null){
                        RegisterKnowBean bean = new Gson().fromJson(response, RegisterKnowBean.class);
                        tvTitle.setText(bean.getData().get(0).getTitle());

                        webSettings.setDefaultTextEncodingName("utf-8");
                        String htmlContent = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"><style type=\"text/css\"> </style></head><body>"+
                                bean.getData().get(0).getInfo()+
                                "</html>";
                        tvWeb.loadDataWithBaseURL(null,htmlContent, "text/html", "utf-8", null);
                    }else {
                        toast("请求失败!");
                    }
                }
            });
        }
        // Same as the "guide" branch, but uses registerInfoStr and RegisterBean.
        if (parameter.getString("user").equals("user")){
            HttpRequest.POST(me, AccessPst.registerInfoStr, new Parameter(), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    if (error==null){
                        RegisterBean bean = new Gson().fromJson(response, RegisterBean.class);
                        tvTitle.setText(bean.getData().get(0).getTitle());

                        webSettings.setDefaultTextEncodingName("utf-8");
                        String htmlContent = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"><style type=\"text/css\"> </style></head><body>"+
                                bean.getData().get(0).getInfo()+
                                "</html>";
                        tvWeb.loadDataWithBaseURL(null,htmlContent, "text/html", "utf-8", null);
                    }else {
                        toast("请求失败!");
                    }
                }
            });
        }
    }

    /**
     * Enables JavaScript, DOM storage, file access, automatic images and script-opened windows,
     * and makes the page fit its width.
     */
    void initWeb() {
        webSettings = tvWeb.getSettings();
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // 支持viewport宽视口
        webSettings.setUseWideViewPort(true);
        //设置是否使用overview mode加载页面
        webSettings.setLoadWithOverviewMode(true);
        // setMixedContentMode exists only from API 21, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 支持缩放，但不显示缩放按钮
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both the back icon and the finish text close the screen; any other id is ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_finish:
                finish();
                break;
        }
    }
}
