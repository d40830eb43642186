/*
 * Shows one of three kinds of web content in a single WebView, chosen by jump parameters that
 * initViews reads and initDatas acts on. A "tui" parameter fetches refund information and renders
 * its "info" HTML fragment. A "value" parameter is loaded as a URL. With neither, the "data" field
 * of the INFOS response, posted with the login token, is rendered. The two HTML paths wrap the
 * fragment in a minimal page with a fixed device-width viewport, and initWeb has to run before any
 * content is loaded because the encoding call right after it uses the settings object that it
 * stores.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvavan.theantsgo.gson.GsonUtil;
import com.kongzue.baseframework.interfaces.DarkNavigationBarTheme;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.http.HttpUtils;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.Map;

@Layout(R.layout.aty_webview1)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(true)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class WebViewAty1 extends BaseAty {

    /**
     * Address to load directly. It starts as an empty string so the equals check in initDatas
     * needs no null guard; empty means the parameter was not passed.
     */
    private String value = "";
    WebSettings webSettings;
    /**
     * Gson-parsed INFOS response; its "data" entry becomes the page body.
     */
    Map<String, String> map;
    Map<String, String> data;
    /**
     * Non-empty only when the "tui" parameter was passed. It selects the refund path, which wins
     * over value in initDatas.
     */
    String zhaung="";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_web)
    WebView tvWeb;
    @BindView(R.id.tv_center)
    TextView tvCenter;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // If both parameters are passed, the refund title is the one left showing, because the
        // "tui" check runs second.
        if(getParameter()!=null){
            if(getParameter().get("value")!=null){
                value = getParameter().get("value").toString();
                tvCenter.setText("网站");
            }
            if(getParameter().get("tui")!=null){
                zhaung = getParameter().get("tui").toString();
                tvCenter.setText("退款规则");
            }
        }
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Refund path: it returns right after posting, so the value-based branches never run for
        // this screen.
        if(!zhaung.equals("")&&zhaung!=null){
            HttpRequest.POST(me, HttpUtils.refundInfo, new Parameter(), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    if(error==null){
                        Map<String, String> keyAndValue1 = JSONUtils.parseKeyAndValueToMap(response);
                        // Both parses are checked before use. A response without "data" leaves the
                        // field as it was (null on the first call), and then nothing is rendered.
                        if (keyAndValue1==null) return;
                        if(keyAndValue1.get("data")!=null){
                            data =JSONUtils.parseKeyAndValueToMap(keyAndValue1.get("data"));
                        }
                        if (data==null) return;
                        initWeb();
                        webSettings.setDefaultTextEncodingName("utf-8");
                        String pas = "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"><style type=\"text/css\"> </style></header><body>"
                                + data.get("info")
                                + "</body></html>";
                        // A null base URL means relative links in the fragment have nothing to
                        // resolve against; the content is handed over as a UTF-8 string rather
                        // than fetched.
                        tvWeb.loadDataWithBaseURL(null, pas, "text/html", "utf-8", null);

                    }
                }
            });
            return;
        }
        // No URL and no refund flag: the page body comes from the INFOS endpoint instead.
        if(value.equals("")){
            HttpRequest.POST(me, HttpUtils.INFOS, new Parameter()
                            .add("token", token)
                    , new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            if(error==null){
                                map = GsonUtil.GsonToMaps(response);
                                initWeb();
                                webSettings.setDefaultTextEncodingName("utf-8");
                                // String concatenation turns a missing "data" entry into the
                                // literal text null inside the body.
                                String pas = "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"><style type=\"text/css\"> </style></header><body>"
                                        + map.get("data")
                                        + "</body></html>";
                                tvWeb.loadDataWithBaseURL(null, pas, "text/html", "utf-8", null);
                            }
                        }
                    });
        }else {
            initWeb();
            // Both overloads return false, so the WebView follows every link itself and navigation
            // stays on this screen. Older platform levels call the String overload, and newer ones
            // call the WebResourceRequest overload.
            tvWeb.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                    return false;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                    return false;
                }
            });
            tvWeb.loadUrl(value);
        }
    }

    @Override
    public void setEvents() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Configures the WebView's settings and keeps them in webSettings so that callers can add the
     * text encoding afterwards. It is called once per load path in initDatas.
     */
    void initWeb(){
        webSettings = tvWeb.getSettings();
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //支持js
        webSettings.setJavaScriptEnabled(true);
        // 将图片调整到合适的大小
        webSettings.setUseWideViewPort(true);
        // 支持内容重新布局
        webSettings.setLoadWithOverviewMode(true);
        // Compatibility mode lets an HTTPS page load some HTTP sub-resources. The setter only
        // exists from API 21, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // api 21
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 支持缩放
        webSettings.setSupportZoom(true);
        // 设置内置的缩放控件。
        webSettings.setBuiltInZoomControls(true);
        //设置系统缩放控件是否显示
        webSettings.setDisplayZoomControls(false);

        // WebView是否支持多个窗口。
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否支持文件访问
        webSettings.setAllowFileAccess(false);
        // File-URL pages are also barred from reading other files or making cross-origin requests,
        // on top of the general file-access switch above.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // 设置DOM存储
        webSettings.setDomStorageEnabled(true);

        // 关闭或者打开自动加载图片资源
        webSettings.setLoadsImagesAutomatically(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
