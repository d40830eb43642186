/*
 * Shows one entry chosen by the "id" jump parameter. initDatas stores that id and calls http(),
 * whose reply fills the shared `list` map with picture, address, nickname, count and is_good
 * state. Three click handlers (download, share and the tv_style jump) read that map, so they
 * return early until a successful reply has set it. Tapping iv_myzan runs httpZan, which on
 * success calls http() again, so the count and icon are refreshed from the server instead of being
 * changed locally.
 */
package com.alsavo.craftsman.erqi.shouye.aty;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.Preferences;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.OnDownloadListener;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialog.v2.WaitDialog;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.share.ShareAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.erqi.adapter_erqi.MyTianjinLvTuAdapter;
import com.alsavo.craftsman.erqi.wode.aty.PersionAty;
import com.alsavo.craftsman.http.HttpUtils;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Layout(R.layout.activity_tianjin_lv_tu)
public class TianjinLvTuActivity extends BaseAty {

    private MyTianjinLvTuAdapter myTianjinLvTuAdapter;

    private ImageView iv_myxiazai;
    private ImageView iv_myshare;
    private TextView tv;
    private TextView tv_mynumber;
    private ImageView iv_qintu;
    private TextView tv_lai;
    private ImageView iv_myfan;
    private ImageView iv_myzan;
    private TextView tv_myweizhi;
    private TextView tv_style;
    /**
     * Detail fields of the current entry from the last successful http() reply; null until then,
     * which is what the download, share and tv_style handlers test before using it.
     */
    private Map<String, String> list;

    @Override
    public void initViews() {
        super.initViews();
        tv = (TextView) findViewById(R.id.tv);
        iv_myxiazai = (ImageView) findViewById(R.id.iv_myxiazai);
        iv_myshare = (ImageView) findViewById(R.id.iv_myshare);
        tv_style = (TextView) findViewById(R.id.tv_style);
        iv_qintu = (ImageView) findViewById(R.id.iv_qintu);
        iv_myfan = (ImageView) findViewById(R.id.iv_myfan);
        tv_mynumber = (TextView) findViewById(R.id.tv_mynumber);
        iv_myzan = (ImageView) findViewById(R.id.iv_myzan);
        tv_myweizhi = (TextView) findViewById(R.id.tv_myweizhi);
        tv_lai = (TextView) findViewById(R.id.tv_lai);
        // The title is the stored "weizhi" preference plus a fixed suffix; the second "weizhi"
        // argument is only the default used when nothing has been stored yet.
        tv.setText(Preferences.getInstance().getString(me, "weizhi", "weizhi")+"旅途");
    }

    private String id;

    @Override
    public void initDatas(JumpParameter parameter) {
        // The same id is sent as journey_id by http() and as type_id by httpZan, so both requests
        // refer to one entry.
        id = parameter.getString("id");
        http();
    }

    private void http() {
        // Posts token and journey_id. The reply is parsed into a flat map, and only a code of "1"
        // goes on, with its "data" object parsed again into `list`; any other code or a network
        // error leaves the screen as it was, with no message.
        HttpRequest.POST(me, journeyInfo, new Parameter()
                .add("token", token)
                .add("journey_id", id), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code").equals("1")) {
                        list = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                        // A screen closed before the reply has nothing left to fill.
                        if (isDestroyed()) {
                            return;
                        }
                        Glide.with(me).load(list.get("pic")).into(iv_qintu);
                        tv_myweizhi.setText(list.get("address"));
                        tv_lai.setText(list.get("nickname"));
                        tv_mynumber.setText(list.get("good"));
                        // An is_good of "1" picks zan_hong and any other value picks qin_zan;
                        // because httpZan reruns http(), the icon always follows the server's
                        // latest answer.
                        if (list.get("is_good").equals("1")) {
                            iv_myzan.setImageResource(R.mipmap.zan_hong);
                        } else {
                            iv_myzan.setImageResource(R.mipmap.qin_zan);
                        }
                    }
                }
            }
        });
    }

    //分享
    private void shareUrl(String tieId) {
        // Requests SHAREMSG with the token. Title, content and url come from the reply's "data",
        // while tieId is handed straight through from the caller to ShareAty. A code other than
        // "1" toasts the server's "message"; a JSON parse failure only prints the stack trace.
        HttpRequest.POST(me, HttpUtils.SHAREMSG, new Parameter()
                        .add("token", token)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        log("========INDEX========" + response);
                        if (error == null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getString("code").equals("1")) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    jump(ShareAty.class, new JumpParameter().put("title", data.getString("title")).put("content", data.getString("content")).put("tieId", tieId).put("contenturl", data.getString("url")));
                                } else {
                                    String message = jsonObject.getString("message");
                                    toast(message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }
        );
    }

    @Override
    public void setEvents() {
        iv_myxiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list == null) {
                    return;
                }
                // The wait dialog is dismissed in both onDownloadSuccess and onDownloadFailed, so
                // it closes whichever way the download ends.
                WaitDialog.show(me, "请稍后");
                // Downloads the entry's "pic" URL into a BaseOkHttpV3 folder at the external
                // storage root; the file name is the current millisecond count plus ".JPG", so
                // downloading the same picture twice gives two separate files.
                HttpRequest.DOWNLOAD(
                        //上下文
                        me,
                        //下载文件的地址
                        list.get("pic"),
                        //本地保存路径
                        new File(new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "BaseOkHttpV3"), System.currentTimeMillis() + ".JPG")
                        //得到下载监听
                        , new OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(File file) {
                                //下载成功
                                WaitDialog.dismiss();

                                // The media scanner broadcast with the file's Uri asks the system
                                // to index the new image so that gallery apps list it.
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                Uri contentUri = Uri.fromFile(file);
                                intent.setData(contentUri);
                                sendBroadcast(intent);

                                Toast.makeText(me, "下载成功", Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onDownloading(int progress) {
                                //下载中，回传进度信息
                            }

                            @Override
                            public void onDownloadFailed(Exception error) {
                                //下载失败
                                WaitDialog.dismiss();
                                toast("下载失败");
                            }
                        });


            }
        });
        iv_myshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (list == null) {
                    return;
                }
                // The id shared here is the reply's journey_id, not the id received as a jump
                // parameter.
                shareUrl(list.get("journey_id"));
            }
        });
        tv_style.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list == null) {
                    return;
                }
                // Passes the entry's m_id to PersionAty under the key g_id.
                jump(PersionAty.class, new JumpParameter()

                        .put("g_id", list.get("m_id"))

                );
            }
        });
        iv_myfan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the list screen instead of finishing; it needs no null check because it
                // reads nothing from `list`.
                jump(TianjinLvtuAty.class);
            }
        });
        iv_myzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpZan();
            }
        });
    }

    /**
     * Posts the token, the entry id as type_id and type "5". On code "1" it toasts and reruns
     * http() to reload the count and icon; a network error toasts a failure, while any other code
     * is silent.
     */
    private void httpZan() {
        HttpRequest.POST(me, good, new Parameter()
                .add("token", token)
                .add("type_id", id)
                .add("type", "5"), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code").equals("1")) {
                        toast("点赞成功");
                        http();
                    }
                } else {
                    toast("网络请求失败");
                }
            }
        });
    }
}
