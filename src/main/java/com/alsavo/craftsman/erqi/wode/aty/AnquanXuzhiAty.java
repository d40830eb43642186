/*
 * A screen that fetches one piece of HTML content from the server and shows it in a WebView.
 * initViews finds the views and setEvents makes the back icon close the screen. initDatas posts a
 * fixed id of "1" to the endpoint held by the base screen. On code "1" the data object is parsed
 * into a map, and its content is wrapped in a page and loaded.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.Map;

@Layout(R.layout.aty_lvxing_anquan)
public class AnquanXuzhiAty extends BaseAty{


    private ImageView iv_back;
    private WebView webview;
    /**
     * Filled only after a successful reply; initWeb reads its "content" key.
     */
    private Map<String, String> data;

    @Override
      public void initViews() {
        super.initViews();
        iv_back=(ImageView) findViewById(R.id.iv_back);
        webview=(WebView) findViewById(R.id.webview);
    }

    @Override
    public void setEvents() {
     iv_back.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             finish();
         }
     });

    }

    @Override
    public void initDatas(JumpParameter parameter) {
        http();
    }

    private void http() {
        // webs is inherited from the base screen, and the id sent is always "1".
        HttpRequest.POST(me, webs, new Parameter()
                        .add("id", "1")
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            // A code other than "1" is ignored silently; only a transport error
                            // shows a toast.
                            if (map.get("code").equals("1")) {
                                // The data object is parsed into its own flat map, which holds the
                                // content key read by initWeb.
                                data=JSONUtils.parseKeyAndValueToMap(map.get("data"));
                          initWeb();
                            }
                        } else {
                            toast("网络异常");
                        }
                    }
                }
        );
    }

    void initWeb(){
        // JavaScript and DOM storage are enabled, and the wide viewport with overview mode makes
        // the page fit the screen width. Pinch zoom is allowed without on-screen zoom buttons.
        WebSettings webSettinga = webview.getSettings();
        webSettinga.setDomStorageEnabled(true);
        webSettinga.setJavaScriptEnabled(true);
        webSettinga.setUseWideViewPort(true);
        webSettinga.setLoadWithOverviewMode(true);
        webSettinga.setSupportZoom(true);
        webSettinga.setBuiltInZoomControls(true);
        webSettinga.setDisplayZoomControls(false);
        webSettinga.setAllowFileAccess(true);
        webSettinga.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettinga.setLoadsImagesAutomatically(true);
        webSettinga.setDefaultTextEncodingName("utf-8");
        // The server content is placed as is into the body, behind a viewport meta tag that sets
        // the width to the device width and blocks user scaling.
        String html = "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"><style type=\"text/css\"> </style></header><body>"
                + data.get("content")
                + "</body></html>";
        // With a null base URL the page has no origin of its own; the string is decoded as UTF-8
        // HTML.
        webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
