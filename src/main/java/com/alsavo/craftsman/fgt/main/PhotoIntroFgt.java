/*
 * Shows a way's text as HTML in a WebView. On each onResume the fragment reads the token and
 * arguments and finds the WebView. It then posts token, way_id and type to the wayInfo endpoint
 * and, on code "1", parses the data object into a map and calls initWeb. initWeb configures the
 * WebView, wraps the map's "text" value in a page with a viewport tag, loads it and measures the
 * view. The request repeats on every resume, so returning to the fragment reloads the content.
 */
package com.alsavo.craftsman.fgt.main;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.kongzue.baseframework.interfaces.DarkNavigationBarTheme;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.Preferences;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseFgt;
import com.alsavo.craftsman.http.LookPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.Map;

@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(true)
@Layout(R.layout.fgt_photo_intro)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class PhotoIntroFgt extends BaseFgt {
    WebView webView;
    private String token = "";
    /**
     * newInstance sets these fields and the Bundle; onResume reads the Bundle again and keeps the
     * field's value when a key is missing.
     */
    private int type;

    private String way_id = "";
    /**
     * Entries of the response's data object; set before initWeb runs, which reads the "text"
     * entry.
     */
    Map<String, String> data;

    @Override
    public void onResume() {
        super.onResume();
        // The stored token falls back to the literal "token" when none is saved.
        token = Preferences.getInstance().getString(me, "token", "token");
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
            way_id = getArguments().getString("way_id", way_id);
        }

        webView = (WebView)findViewById(R.id.web);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0以上开启嵌套滚动
            webView.setNestedScrollingEnabled(true);
        }

        HttpRequest
                .POST(me, LookPst.wayInfo,
                        new Parameter()
                                .add("token", token)
                                .add("way_id", way_id)
                                .add("type", String.valueOf(type))
                        , new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                if (error == null) {
                                    Map<String, String> result = JSONUtils.parseKeyAndValueToMap(response);

                                    // A response without a code is ignored; any code other than
                                    // "1" also leaves the WebView unloaded.
                                    if (result.get("code") == null)
                                        return;
                                    if (result.get("code").equals("1")) {
                                        data = JSONUtils.parseKeyAndValueToMap(result.get("data"));

                                        initWeb();
                                    }
                                }
                            }
                        });
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initDatas() {

    }

    @Override
    public void setEvents() {

    }

    public static PhotoIntroFgt newInstance(int id,String way_id) {
        PhotoIntroFgt fgt = new PhotoIntroFgt();
        fgt.type = id;
        fgt.way_id = way_id;
        Bundle args = new Bundle();
        args.putInt("type", id);
        args.putString("way_id", way_id);
        fgt.setArguments(args);
        return fgt;
    }

    void initWeb() {

        WebSettings webSettings = webView.getSettings();
        // Single-column layout reflows content to the view's width.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);
        webSettings.setDomStorageEnabled(true);
        // Picks a default zoom from screen density: low maps to CLOSE, medium to MEDIUM, high to
        // FAR; any other density, e.g. 320 dpi, keeps MEDIUM.
        int mDensity = getResources().getDisplayMetrics().densityDpi;

        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        switch (mDensity) {
            case DisplayMetrics.DENSITY_LOW:
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
        }
        webSettings.setDefaultZoom(zoomDensity);
        webSettings.setJavaScriptEnabled(true);  //设置Web可被执行，使JavaScript有效

        webSettings.setUseWideViewPort(true);  //支持viewport
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        // 设置可以支持缩放
        webSettings.setSupportZoom(true);    //触控缩放
        webSettings.setBuiltInZoomControls(true);   //使用内置缩放

        webSettings.setDisplayZoomControls(false);   //隐藏缩放控件

        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  //允许js自动打开窗口
        webSettings.setLoadsImagesAutomatically(true);  //设置自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8"); //设置编码格式为utf-8

        // The text goes into the body as HTML markup; the viewport tag fits the page to the device
        // width and turns off user scaling.
        String data2 = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"><style type=\"text/css\"> </style></head><body>"+data.get("text")+"</body></html>";

        // With a null base URL the page loads under about:blank, so relative links in the text
        // have no base to resolve against.
        webView.loadDataWithBaseURL(null,data2, "text/html", "utf-8",null);

        Log.e("webview",""+webView.getHeight());
        //告诉webview 大小  这样才会滑动
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        webView.measure(w, h);


    }
}
