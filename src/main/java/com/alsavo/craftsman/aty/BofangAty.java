/*
 * Reads a video URL from one of two sources, starts playback at once and stops all players when
 * the screen is paused.
 */
package com.alsavo.craftsman.aty;

import android.view.View;

import cn.jzvd.Jzvd;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.MyJzvdStd;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;

/**
 * Plays a discover post's video. The URL comes as the Intent extra "url" (from the feed adapter)
 * or the jump parameter "url" (from the post page).
 */
@Layout(R.layout.aty_bofang)
public class BofangAty extends BaseAty {
    private MyJzvdStd jz_video;

    @Override
    public void initViews() {
        super.initViews();
        jz_video = (MyJzvdStd) findViewById(R.id.jz_video);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // The Intent extra is checked first, so it wins when both are set.
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            url = parameter.getString("url");
        }
        jz_video.setUp(url, "");
        jz_video.startVideo();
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

    @Override
    public void onBackPressed() {
        // A true result means the player handled the press itself, so the activity is not closed.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause stops sound and playback once this screen leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }
}
