/*
 * Screen for a single article's details: the base framework inflates aty_essay_details through
 * @Layout and applies the status-bar and navigation-bar settings from the annotations. initViews
 * binds the views, initDatas moves the title bar below the status bar, and one click handler
 * serves both the back icon and the share icon.
 */
package com.alsavo.craftsman.aty.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.uitl.JudgeNestedScrollView;

// 文章详情
@Layout(R.layout.aty_essay_details)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0,g = 0,b = 0,a = 0)
public class EssayDetailsAty extends BaseAty{
    @BindView(R.id.ch_id)
    ClassicsHeader chId;
    @BindView(R.id.iv_back_gr)
    ImageView ivBackGr;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.scrollView)
    JudgeNestedScrollView scrollView;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back2)
    ImageView ivBack2;
    @BindView(R.id.ll_title_tl)
    LinearLayout llTitleTl;
    @BindView(R.id.fl_back)
    FrameLayout flBack;


    @Override
    public void initViews() {
        super.initViews();
        // Fields such as rlTitle stay null until this bind runs, so anything that touches them,
        // like initDatas, depends on it having run first.
        ButterKnife.bind(this);
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        // Places the title bar at the status bar's height. For example, a status bar 72 px tall
        // puts the bar's top at y = 72, so it is not drawn under the status bar.
        rlTitle.setY(getStatusBarHeight());

    }

    @Override
    public void setEvents() {

    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        // The binding hands the clicked view to this method for both icons, so its id decides
        // which action runs.
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;

            case R.id.iv_share://分享
                shareUrl();
                break;
        }
    }

    private void shareUrl() {//分享文章
        // only whether a token exists is logged, never its value
        log("=======获取的token========"+(token == null ? "null" : "***"));
    }



}
