/*
 * Hosts a RongIM chat screen with its own title bar. onCreate sets the layout and status bar,
 * binds the views, takes the title from the launching intent's data URI, and registers this
 * activity as RongIM's location provider. The back icon closes the screen and the share icon opens
 * InformAty.
 */
package com.alsavo.craftsman.aty.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.erqi.utils.StatusBarUtil;
import com.alsavo.craftsman.ui.aty.InformAty;

import io.rong.imkit.RongIM;

@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class ConversationAty extends FragmentActivity implements RongIM.LocationProvider {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_conversation);
        StatusBarUtil.setStatusBarMode(this,true, R.color.beijing_bai);
        // Runs after setContentView, since binding looks up views in the inflated layout.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // The intent must carry a data URI; one ending in ?title=Chat puts Chat in the title.
        tvCenter.setText(intent.getData().getQueryParameter("title"));

        // The provider is set through a static RongIM call, so it is not held by this screen's
        // view tree.
        RongIM.setLocationProvider(this);
    }

    /**
     * Both icons share this handler, which dispatches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share://举报
                startActivity(new Intent(this, InformAty.class));
                break;
        }
    }

    @Override
    public void onStartLocation(Context context, LocationCallback locationCallback) {

    }
}
