/*
 * Loads one article by art_id, fills its header, and shows its content in a web view either as a
 * page address or as HTML wrapped in a bare page. initViews reads art_id, which initDatas then
 * posts to the message-info request. On success the look type picks initWeb2 or initWeb, and when
 * the article carries a linked route its data is copied into wayData and the booking button is
 * shown. setEvents toggles a back-to-top button from the web view's scroll position.
 */
package com.alsavo.craftsman.erqi.xiangdao.aty;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.FoundWebView;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.main.ScenicIntroAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.GuideTaoCanBean;
import com.alsavo.craftsman.bean.MsgInfo;
import com.alsavo.craftsman.http.MsgPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.Map;

@Layout(R.layout.aty_web1)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@DarkStatusBarTheme(true)
public class WebAty1 extends BaseAty {

    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_order_head)
    ShapedImageView ivOrderHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.web)
    FoundWebView web;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.liji_yuding)
    TextView lijiYuding;

    /**
     * Read from the jump parameter in initViews, trimmed, and posted by initDatas; it stays null
     * when no "art_id" entry is given.
     */
    String art_id;
    /**
     * pic, data and title are filled from a successful response; data is the content later loaded
     * by initWeb or initWeb2.
     */
    String pic, data,title;
    private ImageView iv_top;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        iv_top = (ImageView) findViewById(R.id.iv_top);
        if (getParameter() != null) {
            if (getParameter().get("art_id") != null) {
                art_id = getParameter().get("art_id").toString().trim();
            }
        }
    }

    /**
     * Route copied from the response's way_info; it is set only in the branches that also make the
     * booking button visible.
     */
    GuideTaoCanBean.DataBean wayData;

    @Override
    public void initDatas(JumpParameter parameter) {
        // Needs art_id already read, since initViews fills it.
        HttpRequest.POST(me, MsgPst.msgInfoStr, new Parameter()
                        .add("art_id", art_id)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> json = JSONUtils.parseKeyAndValueToMap(response);
                            // A response without a code does nothing; only a request error shows
                            // the failure toast.
                            if (json.get("code") != null) {
                                if (json.get("code").equals(SuccessCode)) {
                                    MsgInfo msgInfo = new Gson().fromJson(response, MsgInfo.class);

                                    tvTitle.setText(msgInfo.getData().getTitle());
                                    title=msgInfo.getData().getTitle();
                                    tvName.setText(msgInfo.getData().getName());
                                    tvTime.setText(msgInfo.getData().getCreate_time());
                                    Glide.with(getApplicationContext()).load(msgInfo.getData().getIcon()).into(ivOrderHead);
                                    pic=msgInfo.getData().getShare_pic();

                                    data =  msgInfo.getData().getContent();

                                    // Look type "2" treats content as an address and loads it; "1"
                                    // treats it as HTML. Any other type loads nothing into the web
                                    // view.
                                    if (msgInfo.getData().getLook_type().equals("2")){
                                        initWeb2();
                                        // An info_id of "0" means no linked route, so the booking
                                        // button keeps its layout visibility.
                                        if (!msgInfo.getData().getInfo_id().equals("0")) {
                                            wayData = new GuideTaoCanBean.DataBean();
                                            wayData.setDays(msgInfo.getData().getWay_info().getDays());
                                            wayData.setGuide_id(msgInfo.getData().getWay_info().getGuide_id());
                                            wayData.setHead_img(msgInfo.getData().getWay_info().getHead_img());
                                            wayData.setPrice(msgInfo.getData().getWay_info().getPrice());
                                            wayData.setTitle(msgInfo.getData().getWay_info().getTitle());
                                            wayData.setWay_id(msgInfo.getData().getWay_info().getWay_id());
                                            lijiYuding.setVisibility(View.VISIBLE);
                                        }
                                    }else if (msgInfo.getData().getLook_type().equals("1")){
                                        // Same route copy as the type "2" branch; here it happens
                                        // before the HTML is loaded.
                                        if (!msgInfo.getData().getInfo_id().equals("0")) {
                                            wayData = new GuideTaoCanBean.DataBean();
                                            wayData.setDays(msgInfo.getData().getWay_info().getDays());
                                            wayData.setGuide_id(msgInfo.getData().getWay_info().getGuide_id());
                                            wayData.setHead_img(msgInfo.getData().getWay_info().getHead_img());
                                            wayData.setPrice(msgInfo.getData().getWay_info().getPrice());
                                            wayData.setTitle(msgInfo.getData().getWay_info().getTitle());
                                            wayData.setWay_id(msgInfo.getData().getWay_info().getWay_id());
                                            lijiYuding.setVisibility(View.VISIBLE);
                                        }
                                        initWeb();
                                    }
                                }
                            }
                        } else {
                            toast("请求失败！");
                        }
                    }
                });

    }

    @Override
    public void setEvents() {

        // The listener ignores its arguments and reads the view's own scroll position.
        web.setOnCustomScroolChangeListener(new FoundWebView.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
                web.getContentHeight();
                web.getScale();
                float now = web.getHeight() + web.getScrollY();
                // height + scrollY equals height only when scrollY is 0, so the top button is
                // hidden exactly at the top and shown at any other offset.
                if (now == web.getHeight()) { // not scrolled, already at the top
                    iv_top.setVisibility(View.GONE);
                } else {
                    iv_top.setVisibility(View.VISIBLE);
                }
            }
        });


        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps straight to the top; the scroll listener then hides the button.
                web.setScrollY(0);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers again after the base activity has set up
        // the layout.
        ButterKnife.bind(this);
    }


    /**
     * Used for look type "2": data is passed to loadUrl as an address.
     */
    void initWeb2() {

        WebSettings webSettings = web.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // File and content access are switched off, so pages cannot read local files or content
        // providers.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        web.loadUrl(data);
    }

    /**
     * Used for look type "1": data is HTML placed between a minimal head and closing tags.
     * Example: data "<p>Hi</p>" becomes head + "<p>Hi</p>" + "</body></html>".
     */
    void initWeb() {

        WebSettings webSettings = web.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // The viewport meta fixes the page to the device width at scale 1 and turns off user
        // scaling.
        String head = "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"><style type=\"text/css\"> </style></header><body>";
        String foot = "</body></html>";
        String html = head + data + foot;
        // A null base URL means relative links in the content have no site to resolve against.
        web.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }


    @OnClick({R.id.iv_share, R.id.iv_back,R.id.liji_yuding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                shareUrl();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.liji_yuding:
                //预定行程
                jump(ScenicIntroAty.class,new JumpParameter().put("wayData",wayData).put("dingzhi","dingzhi"));
                break;
        }
    }




    /**
     * Writes a log line in which a non-null token appears only as *** and a null one as null.
     */
    private void shareUrl() {
        // the token itself is a secret and is not written to the log
        log("=======获取的token========" + (token == null ? null : "***"));
    }

}
