/*
 * Collects the text for a video post and submits it with the thumbnail as a cover file. initDatas
 * reads the thumbnail from the jump parameter and shows it; a tap on anything but iv_back
 * validates the text and builds the form. The thumbnail is written to one fixed cache file before
 * the POST, and only a success code closes the screen.
 */
package com.alsavo.craftsman.ui.aty;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.http.ForumPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * 发布圈子视频: the video is already uploaded ("url"); this screen shows its thumbnail, takes the
 * text and posts a type "3" card with the thumbnail as its cover img[0].
 */
@Layout(R.layout.aty_publish_video)
public class PublishVideoAty extends BaseAty implements View.OnClickListener {
    private EditText et_info;
    private Bitmap videoThumbnail;

    @Override
    public void initViews() {
        super.initViews();
        et_info = (EditText) findViewById(R.id.et_info);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // A missing thumbnail gives null, which clears the preview and later skips the cover
        // upload.
        videoThumbnail = (Bitmap) parameter.get("videoThumbnail");
        ((ImageView) findViewById(R.id.iv_video)).setImageBitmap(videoThumbnail);
    }

    @Override
    public void setEvents() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_fukuan).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only iv_back and btn_fukuan have this listener, so any other id reaching here is the
        // submit button.
        if (v.getId() == R.id.iv_back) {
            finish();
            return;
        }
        String content = et_info.getText().toString().trim();
        // The text is trimmed first, so input of only spaces counts as empty and nothing is sent.
        if (isEmpty(content)) {
            toast("内容不能为空！");
            return;
        }
        JumpParameter parameter = getParameter();
        Parameter fields = new Parameter()
                .add("token", token)
                .add("cate_id", parameter.getString("cate_id"))
                .add("member_type", parameter.get("user") != null ? "1" : "2")
                .add("type", "3")
                .add("content", content)
                .add("video", parameter.getString("url"));
        if (videoThumbnail != null) {
            // The cover always goes to video_cover.jpg in the cache directory, overwriting the
            // previous post's file.
            File cover = new File(getCacheDir(), "video_cover.jpg");
            try (FileOutputStream out = new FileOutputStream(cover)) {
                videoThumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
                fields.add("img[0]", cover);
            } catch (IOException e) {
                // A write failure is only logged; the post is still sent, just without img[0].
                log(e);
            }
        }
        HttpRequest.POST(me, ForumPst.submitCardStr, fields, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    // Only the success code shows the server's message and closes the screen; any
                    // other code, like a transport error, shows the generic toast and keeps the
                    // input.
                    if (SuccessCode.equals(map.get("code"))) {
                        toast(map.get("message"));
                        finish();
                    } else {
                        toast("请求失败!");
                    }
                } else {
                    toast("请求失败!");
                }
            }
        });
    }
}
