/*
 * Shows one post in detail. On every resume it posts the token and forum_id to the details
 * endpoint. It then fills in the text, either a video player or an image banner, the author
 * header, the like and collect counts and states, the first page of comments and a three-column
 * grid of talk items. The parsed reply is kept in the data map: click handlers read it, and the
 * like, follow and collect callbacks change it in place after the server confirms, so the screen
 * updates without a reload. forum_id is set once in initViews and used by every request and jump
 * that needs the post. Handlers that check the token send users without one to LoginAty.
 */
package com.alsavo.craftsman.erqi.faxian.aty;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.MyJzvdStd;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.BofangAty;
import com.alsavo.craftsman.aty.login.LoginAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.erqi.adapter_erqi.FaxianTalkAdapter;
import com.alsavo.craftsman.erqi.adapter_erqi.TuijianPinglunAdapter;
import com.alsavo.craftsman.erqi.shouye.aty.LookImgAty;
import com.alsavo.craftsman.erqi.wode.aty.PersionAty;
import com.alsavo.craftsman.http.HttpUtils;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.alsavo.craftsman.view.LocalImageHolderView;
import com.alsavo.craftsman.view.ShareDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The layout comes from this annotation, so every id looked up in initViews must exist in
 * aty_tuijian_info.
 */
@Layout(R.layout.aty_tuijian_info)
@DarkStatusBarTheme(true)
public class TuijianInfoAty extends BaseAty {

    /**
     * Post id sent with every request and passed on to PinglunAty and the share dialog; set once
     * in initViews.
     */
    private String forum_id;
    private ImageView iv_myshare;
    private ImageView iv_zan;
    private ImageView iv_sc;
    private MyJzvdStd myJzvdStd;
    /**
     * Tapping it opens BofangAty with the post's video url.
     */
    private ImageView iv_quan;
    /**
     * Player container, shown only when the post has a video, in place of the banner.
     */
    private RelativeLayout rl_pl;
    /**
     * Placeholder image, shown only when the post has neither a video nor any images.
     */
    private ImageView iv;
    private LinearLayout ll_ping;
    /**
     * Empty-comments hint, shown in place of ll_ping when there are no comments.
     */
    private LinearLayout ll_tishi;
    private TextView tv_guanzhu;

    private RecyclerView recy_talk;
    private FaxianTalkAdapter faxianTalkAdapter;
    /**
     * Detail map from the last reply. It is null until the first reply arrives and is replaced on
     * every resume. The like, follow and collect callbacks change it so it matches what the server
     * just confirmed.
     */
    private Map<String, String> data;
    private Button btn_add_conmments;
    private LinearLayout ll_dianzan;
    private ImageView iv_back;
    /**
     * Author id taken from the last reply, used as the target of the follow request.
     */
    private String m_id;
    private String my_info;
    private LinearLayout ll_nei;
    /**
     * Comment count in the section heading, shown even when it is zero.
     */
    private TextView tv_shu;
    private LinearLayout ll_shoucang;
    private EditText et_add_comments;
    private TextView tv_article_details;
    private RecyclerView recy;
    private TuijianPinglunAdapter tuijianPinglunAdapter;
    private TextView tv_zan;
    private TextView tv_name;
    private TextView tv_time;
    private CircleImageView iv_head;
    private TextView tv_sc;
    /**
     * Comment count badge, hidden when there are no comments.
     */
    private TextView tv_p;
    /**
     * Image paths for the banner, refilled on each load and handed to LookImgAty when a page is
     * tapped.
     */
    private List<String> strings = new ArrayList<>();
    private LinearLayout ll_quanbu;
    private ConvenientBanner banner;
    private List<String> list = new ArrayList<>();
    private LinearLayout ll_myco;

    @Override
    public void initViews() {
        super.initViews();
        myJzvdStd = (MyJzvdStd) findViewById(R.id.mp_video);
        iv_quan = (ImageView) findViewById(R.id.iv_quan);
        rl_pl = (RelativeLayout) findViewById(R.id.rl_pl);
        ll_tishi = findViewById(R.id.ll_tishi);
        iv = findViewById(R.id.iv);
        ll_ping = findViewById(R.id.ll_ping);
        ll_nei = findViewById(R.id.ll_nei);
        tv_shu = findViewById(R.id.tv_shu);
        tv_name = findViewById(R.id.tv_name);
        tv_time = findViewById(R.id.tv_time);
        iv_head = findViewById(R.id.iv_head);
        recy_talk = findViewById(R.id.recy_talk);
        tv_p = findViewById(R.id.tv_p);
        tv_sc = findViewById(R.id.tv_sc);
        tv_zan = findViewById(R.id.tv_zan);
        banner = findViewById(R.id.banner);
        iv_zan = findViewById(R.id.iv_zan);
        iv_sc = findViewById(R.id.iv_sc);
        iv_myshare = findViewById(R.id.iv_myshare);
        ll_dianzan = findViewById(R.id.ll_dianzan);
        tv_guanzhu = findViewById(R.id.tv_guanzhu);
        ll_shoucang = findViewById(R.id.ll_shoucang);
        ll_myco = findViewById(R.id.ll_myco);
        btn_add_conmments = findViewById(R.id.btn_add_conmments);
        et_add_comments = findViewById(R.id.et_add_comments);
        tv_article_details = findViewById(R.id.tv_article_details);
        iv_back = findViewById(R.id.iv_back);
        recy = findViewById(R.id.recy);
        ll_quanbu = findViewById(R.id.ll_quanbu);

        // A jump parameter from the base framework takes priority, and a plain intent extra is the
        // fallback, so callers can open this screen either way.
        if (!isNull(getParameter().getString("forum_id"))) {
            forum_id = getParameter().getString("forum_id");
        } else {
            forum_id = getIntent().getStringExtra("forum_id");
        }
        // Comments are stacked vertically using item_pinglun rows.
        LinearLayoutManager manager = new LinearLayoutManager(me);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        tuijianPinglunAdapter = new TuijianPinglunAdapter(R.layout.item_pinglun);
        recy.setAdapter(tuijianPinglunAdapter);
        // Talk items sit three to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(me, 3);
        recy_talk.setLayoutManager(gridLayoutManager);
        faxianTalkAdapter = new FaxianTalkAdapter(R.layout.item_faxian_talk);
        recy_talk.setAdapter(faxianTalkAdapter);
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, so counts and comments refresh after returning from the
        // comment, profile or login screens.
        super.onResume();
        http();
    }

    private void http() {
        // Always asks for p = 1, so this screen lists only the first page of comments; the rest is
        // reached through ll_quanbu.
        HttpRequest.POST(me, articleDetails, new Parameter()
                .add("token", token)
                .add("forum_id", forum_id)
                .add("p", "1"), new ResponseListener() {
            @Override
            public void onResponse(String s, Exception e) {
                // A failed request changes nothing on screen.
                if (e == null) {
                    // A screen closed before the reply has nothing left to fill.
                    if (isDestroyed()) {
                        return;
                    }
                    // The reply is parsed twice: first the outer object, then its data field,
                    // which becomes the map the whole screen reads.
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(s);
                    data = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                    // Missing or empty content hides the whole text block instead of leaving a
                    // blank area.
                    if (data.get("content") == null || data.get("content").equals("")) {
                        ll_nei.setVisibility(View.GONE);
                    } else {
                        ll_nei.setVisibility(View.VISIBLE);
                        String content = data.get("content");
                        tv_article_details.setText(content);
                    }
                    // A video takes priority over images. With no video and an imgList of two
                    // entries, the player is hidden and the banner gets two pages. With no video
                    // and an empty imgList, the static iv is shown instead.
                    if (data.get("video") == null || data.get("video").equals("")) {//视频为空
                        rl_pl.setVisibility(View.GONE);// 隐藏播放器
                        banner.setVisibility(View.VISIBLE);//显示banner
                        List<Map<String, String>> parseKeyAndValueToMapList = JSONUtils.parseKeyAndValueToMapList(data.get("imgList"));
                        if (parseKeyAndValueToMapList.size() == 0) {
                            iv.setVisibility(View.VISIBLE);
                            banner.setVisibility(View.GONE);
                        } else {
                            iv.setVisibility(View.GONE);
                            banner.setVisibility(View.VISIBLE);
                            //设置banner的显示
                            strings.clear();
                            // Each entry contributes its path field, in list order, so page index
                            // i matches strings index i.
                            for (int i = 0; i < parseKeyAndValueToMapList.size(); i++) {
                                strings.add(parseKeyAndValueToMapList.get(i).get("path"));
                            }
                            // LocalImageHolderView draws each path. The banner turns every 3000
                            // ms, shows centered indicator dots and can also be swiped by hand.
                            banner.setPages(new CBViewHolderCreator() {
                                @Override
                                public LocalImageHolderView createHolder() {
                                    return new LocalImageHolderView();
                                }
                            }, strings)
                                    .setPointViewVisible(true)
                                    .startTurning(3000)
                                    //设置指示器的方向
                                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                    //设置点击监听事件
                                    .setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(int i) {
                                            // Passes every path plus the tapped index, so the
                                            // viewer opens on the same image and can page through
                                            // the rest.
                                            Intent intent = new Intent(me, LookImgAty.class);
                                            intent.putExtra("list", (Serializable) strings);
                                            intent.putExtra("pos", i);
                                            startActivity(intent);
                                        }
                                    })
                                    .setManualPageable(true);
                        }
                    } else {//视频不为空
                        // The player starts as soon as data arrives, with an empty title. onPause
                        // and onDestroy release it.
                        rl_pl.setVisibility(View.VISIBLE);//显示播放器
                        banner.setVisibility(View.GONE);//隐藏banner
                        // 播放的url和视频的title
                        myJzvdStd.setUp(data.get("video"), "");
                        // 自动播放
                        myJzvdStd.startVideo();
                    }
                    // Fills the author header; the time text gets a published suffix appended.
                    Glide.with(me).load(data.get("head_pic")).into(iv_head);
                    tv_name.setText(data.get("nickname"));
                    tv_time.setText(data.get("create_time") + "  发布");
                    m_id = data.get("m_id");
                    // A count of "0" hides its badge instead of showing zero. For example, zan "3"
                    // shows 3 next to the icon, while "0" shows the icon alone.
                    if (data.get("zan").equals("0")) {
                        tv_zan.setVisibility(View.GONE);
                    } else {
                        tv_zan.setVisibility(View.VISIBLE);
                        tv_zan.setText(data.get("zan"));
                    }
                    if (data.get("like_count").equals("0")) {
                        tv_sc.setVisibility(View.GONE);
                    } else {
                        tv_sc.setVisibility(View.VISIBLE);
                        tv_sc.setText(data.get("like_count"));
                    }
                    // "1" means already followed; any other value shows the follow prompt.
                    if (data.get("is_follow").equals("1")) {
                        tv_guanzhu.setText("已关注");
                    } else {
                        tv_guanzhu.setText("+ 关注");
                    }
                    // "1" picks the red like icon, and any other value picks the grey one.
                    if (data.get("is_good").equals("1")) {
                        iv_zan.setImageResource(R.mipmap.zan_hong);
                    } else {
                        iv_zan.setImageResource(R.mipmap.zan_hui);
                    }
                    // "1" picks the filled collect icon, and any other value picks the outline
                    // one.
                    if (data.get("is_collect").equals("1")) {
                        iv_sc.setImageResource(R.mipmap.shoucang22);
                    } else {
                        iv_sc.setImageResource(R.mipmap.sc);
                    }
                    //评论
                    List<Map<String, String>> list = JSONUtils.parseKeyAndValueToMapList(data.get("commentList"));
                    // The adapter receives the list before the null check.
                    tuijianPinglunAdapter.setNewData(list);
                    // A null list and an empty one both show the ll_tishi hint. When the list
                    // exists, tv_shu shows its size, for example "（0）".
                    if (list != null) {
                        tv_shu.setText("（" + list.size() + "）");
                        if (list.size() == 0) {
                            tv_p.setVisibility(View.GONE);
                            ll_ping.setVisibility(View.GONE);
                            ll_tishi.setVisibility(View.VISIBLE);
                        } else {
                            tv_p.setVisibility(View.VISIBLE);
                            tv_p.setText("" + list.size());
                            ll_ping.setVisibility(View.VISIBLE);
                            ll_tishi.setVisibility(View.GONE);
                        }
                    } else {
                        tv_p.setVisibility(View.GONE);
                        ll_ping.setVisibility(View.GONE);
                        ll_tishi.setVisibility(View.VISIBLE);
                    }
                    //圈子交流
                    List<Map<String, String>> talk = JSONUtils.parseKeyAndValueToMapList(data.get("talk"));
                    // The talk grid is replaced wholesale on every load.
                    faxianTalkAdapter.setNewData(talk);
                }
            }
        });
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every Jzvd player stops playback when the screen leaves the foreground. The
        // reload in onResume starts it again through startVideo when the post has a video.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases again on destroy, so no player outlives the screen.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void setEvents() {
        iv_quan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data is still null until the first detail reply arrives.
                if (data == null) {
                    return;
                }
                jump(BofangAty.class, new JumpParameter().put("url", data.get("video")));
            }
        });
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty token counts as logged in; otherwise the user is sent to login, and
                // the tapped action is not carried out.
                if (token != null && !token.equals("")) {
                    // The profile is opened using the author's m_id from the loaded post.
                    jump(PersionAty.class, new JumpParameter().put("g_id", data.get("m_id")));
                } else {
                    jump(LoginAty.class);
                }
            }
        });
        iv_myshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token != null && !token.equals("")) {
                    // Share details are fetched only at tap time and not preloaded.
                    shareUrl(forum_id);
                } else {
                    jump(LoginAty.class);
                }
            }
        });
        ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token != null && !token.equals("")) {
                    // Like toggling happens in http10 and only updates the screen after the server
                    // replies with code "1".
                    http10();
                } else {
                    jump(LoginAty.class);
                }
            }
        });
        tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token != null && !token.equals("")) {
                    // Follow toggling happens in http8 and uses m_id from the last detail reply.
                    http8();
                } else {
                    jump(LoginAty.class);
                }
            }
        });
        ll_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token != null && !token.equals("")) {
                    // Collect toggling happens in http4 and updates the screen after a code "1"
                    // reply.
                    http4();
                } else {
                    jump(LoginAty.class);
                }
            }
        });
        ll_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening all comments needs no login, unlike ll_myco below, which opens the same
                // screen only for logged-in users.
                jump(PinglunAty.class, new JumpParameter().put("forum_id", forum_id));
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_myco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token != null && !token.equals("")) {
                    jump(PinglunAty.class, new JumpParameter().put("forum_id", forum_id));

                } else {
                    jump(LoginAty.class);
                }
            }
        });
        btn_add_conmments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    //分享
    private void shareUrl(String tieId) {
        // Asks the server for a share title and url for this user, then opens ShareDialog with
        // them and the post id tieId. Any code other than "1" shows the server's message, and a
        // malformed reply is only printed.
        HttpRequest.POST(me, HttpUtils.SHAREMSG, new Parameter().add("token", token), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                log("========INDEX========" + response);
                if (error == null) {
                    try {
                        JSONObject mJSONObject = new JSONObject(response);
                        if (mJSONObject.getString("code").equals("1")) {
                            JSONObject data = mJSONObject.getJSONObject("data");
                            new ShareDialog(me, data.getString("title"), "", tieId, data.getString("url"), new ShareDialog.SignListener() {
                                @Override
                                public void sign() {
                                }
                            }).show();
                        } else {
                            String message = mJSONObject.getString("message");
                            toast(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //点赞
    private void http10() {
        // Sends the like request with type 2 and the post id. On code "1" it mirrors the toggle
        // locally instead of reloading the post.
        HttpRequest.POST(me, dianZan, new Parameter()
                .add("token", token)
                .add("type_id", forum_id)
                .add("type", 2), new ResponseListener() {
            @Override
            public void onResponse(String s, Exception e) {
                if (e == null) {
                    // A reply without code "1" changes nothing except leaving the state as it was.
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(s);
                    if (map.get("code").equals("1")) {
                        toast(map.get("message"));
                        if (data == null) {
                            return;
                        }
                        if (((Integer.parseInt(data.get("zan")))-1)==0) {
                            tv_zan.setVisibility(View.GONE);
                        } else {
                            tv_zan.setVisibility(View.VISIBLE);
                        }
                        // Local toggle: liked ("1") becomes "2" and the count drops by one, but
                        // never below zero. For example, zan "5" goes to "4" on unlike and to "6"
                        // on like.
                        if (data.get("is_good").equals("1")) {
                            data.put("is_good","2");
                            iv_zan.setImageResource(R.mipmap.zan_hui);
                            if (!data.get("zan").equals("0")) {
                                data.put("zan",""+(Integer.parseInt(data.get("zan"))-1));
                            }
                            tv_zan.setText(data.get("zan"));
                        } else {
                            data.put("is_good","1");
                            iv_zan.setImageResource(R.mipmap.zan_hong);
                            // Liking always shows the badge, since the count is at least 1
                            // afterwards.
                            data.put("zan",""+(Integer.parseInt(data.get("zan"))+1));
                            tv_zan.setVisibility(View.VISIBLE);
                            tv_zan.setText(data.get("zan"));
                        }
                    }
                }
            }
        });
    }

    //关注
    private void http8() {
        // The same request is sent in both directions. On code "1", the local is_follow flips
        // between "1" and "2" and the button text follows it.
        HttpRequest.POST(me, follow, new Parameter()
                .add("token", token)
                .add("id", m_id)
                , new ResponseListener() {
            @Override
            public void onResponse(String s, Exception e) {
                if (e == null) {
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(s);
                    if (map.get("code").equals("1")) {
                        toast(map.get("message"));
                        if (data.get("is_follow").equals("1")) {
                            data.put("is_follow","2");
                            tv_guanzhu.setText("+ 关注");
                        } else {
                            data.put("is_follow","1");
                            tv_guanzhu.setText("已关注");
                        }
                    }
                }
            }
        });
    }

    //收藏
    private void http4() {
        // Sends the collect request with type 1 and the post id. On code "1" it flips is_collect
        // and like_count locally.
        HttpRequest.POST(me, homeCollection, new Parameter()
                .add("token", token)
                .add("type", 1)
                .add("type_id", forum_id), new ResponseListener() {
            @Override
            public void onResponse(String s, Exception e) {
                if (e == null) {
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(s);
                    if (map.get("code").equals("1")) {
                        toast(map.get("message"));
                        if (((Integer.parseInt(data.get("like_count")))-1)==0) {
                            tv_sc.setVisibility(View.GONE);
                        }else {
                            tv_sc.setVisibility(View.VISIBLE);
                        }
                        // Local toggle: collected ("1") becomes "2" and the count drops by one,
                        // but never below zero. For example, like_count "3" goes to "2" on
                        // uncollect and to "4" on collect.
                        if (data.get("is_collect").equals("1")) {
                            data.put("is_collect","2");
                            iv_sc.setImageResource(R.mipmap.sc);
                            if (!data.get("like_count").equals("0")) {
                                data.put("like_count",""+(Integer.parseInt(data.get("like_count"))-1));
                            }
                            tv_sc.setText(data.get("like_count"));
                        }  else {
                            data.put("is_collect","1");
                            iv_sc.setImageResource(R.mipmap.shoucang22);
                            // Collecting always shows the badge with the increased count.
                            data.put("like_count",""+(Integer.parseInt(data.get("like_count"))+1));
                            tv_sc.setVisibility(View.VISIBLE);
                            tv_sc.setText(data.get("like_count"));
                        }
                    }
                }
            }
        });
    }
}
