/*
 * Shows a help answer by wrapping its HTML fragment in a page and loading it into a WebView, with
 * the title above it.
 */
package com.alsavo.craftsman.aty;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;

/**
 * One help question: its "title" in the title bar and its "content" (HTML) in a WebView.
 */
@Layout(R.layout.aty_question_webview)
public class QuestionWebViewAty extends BaseAty {

    @Override
    public void initDatas(JumpParameter parameter) {
        ((TextView) findViewById(R.id.tv_center)).setText(parameter.getString("title"));
        WebView webview = (WebView) findViewById(R.id.webview);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        // The viewport meta tag sets the page to the device width at scale 1.0 and disables zoom;
        // "content" is inserted as raw HTML, and a null value would appear as the text null.
        String html = "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"></header><body>"
                + parameter.getString("content")
                + "</body></html>";
        // With a null base URL, relative links and images in the content have no base to resolve
        // against.
        webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public void setEvents() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
