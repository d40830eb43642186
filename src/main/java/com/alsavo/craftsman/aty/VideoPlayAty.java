/*
 * Starts the video named by "load" as soon as the data arrives and releases all players on pause.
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
 * Plays a forum post's video, whose URL comes as the jump parameter "load".
 */
@Layout(R.layout.aty_video_play)
public class VideoPlayAty extends BaseAty {
    private MyJzvdStd jz_video;

    @Override
    public void initViews() {
        super.initViews();
        jz_video = (MyJzvdStd) findViewById(R.id.jz_video);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // The title passed to the player is empty; only the URL is used.
        jz_video.setUp(parameter.getString("load"), "");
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
        // Back first goes to the player; only when it does not consume the press does the activity
        // finish.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All players are released, not just jz_video, whenever this screen is paused.
        Jzvd.releaseAllVideos();
    }
}
