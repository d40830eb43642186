/*
 * Shows one forum post with its comments below it. A POST to the lookCard endpoint with the launch
 * `forum_id` returns the post. The reply fills a header view with the author, text, images or
 * video cover, and follow and like state, and fills the comment list under that header. The launch
 * parameters decide which header section shows and whether the comment box opens focused. Follow
 * and like requests flip the cached `cardBean` and the views in place. A new comment or a deleted
 * review reloads the whole post through `initHttp`. `cardBean` stays null until the first
 * successful reply, so the click handlers that read it check for null first.
 */
package com.alsavo.craftsman.aty.guide;

import android.annotation.SuppressLint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.Preferences;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.adapter.ImgAdapter;
import com.alsavo.craftsman.aty.VideoPlayAty;
import com.alsavo.craftsman.aty.login.LoginAty;
import com.alsavo.craftsman.aty.mine.GuideDetailsAty;
import com.alsavo.craftsman.aty.share.ShareAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.LookCardBean;
import com.alsavo.craftsman.dialog.DeleteDialog;
import com.alsavo.craftsman.http.ForumPst;
import com.alsavo.craftsman.http.HttpUtils;
import com.alsavo.craftsman.http.InteractionPst;
import com.alsavo.craftsman.uitl.Config;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The baseframework annotations give the activity its content layout and its status and navigation
 * bar styling, so no `setContentView` call appears here.
 */
@Layout(R.layout.aty_funeum_details)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(a = 0, b = 0, g = 0, r = 0)
public class FunrumDetailsAty extends BaseAty {

    /**
     * Comment list adapter, built on the first successful load and only notified on later loads.
     */
    private FunrumAdapter adapter;
    /**
     * Reviews shown in `rv`. The same list instance is cleared and refilled on each load, so
     * `adapter.notifyDataSetChanged()` sees the new rows.
     */
    private List<LookCardBean.DataBean.ReviewBean> mList;
    /**
     * Image addresses of the post, shared by the grid adapter and the full-screen preview.
     */
    private List<String> imgList;
    private ImgAdapter imgAdapter;
    /**
     * Last parsed reply. Follow and like handlers change its `is_follow`, `is_zan` and `zan` in
     * place, so a second tap reads the state the first tap left.
     */
    private LookCardBean cardBean;
    private String title;
    /**
     * Video address from the reply, handed to `VideoPlayAty`; stays empty until the first load.
     */
    private String load = "";
    /**
     * Internal media code set from the launch "type": launch "1" gives "1" (text), "3" gives "2"
     * (video), "2" gives "3" (image-text), "4" gives "4" (gallery). Any other value leaves it
     * empty, so no media section is filled.
     */
    private String faType = "";

    /**
     * These views belong to the header layout, not the activity layout, so they are looked up on
     * `view` in `initViews` instead of being bound by ButterKnife.
     */
    ImageView ivOrderHead;
    private TextView tv_time;
    private ImageView iv_bofang;
    TextView tvName;
    private ImageView iv_vip;
    private TextView tv_guanzhu;
    private TextView tv_content;
    private RecyclerView rv_img;
    private LinearLayout ll_img;
    private RelativeLayout ll_video;
    private ImageView iv_video;
    private ImageView iv_guanzhu;
    private RelativeLayout rl_guanzhu;


    /**
     * ButterKnife-bound views from the activity layout itself.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_dianzan)
    ImageView ivDianzan;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_pinglun)
    EditText etPinglun;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Post id sent with the load, comment and like requests and used for sharing; empty when the
     * launch omits it.
     */
    private String forum_id = "";
    /**
     * Defaults to "1"; sent as `member_type` for likes and as `review_type` for comments.
     */
    private String isdao = "1";

    /**
     * Header inflated once and added to the comment adapter in `initAdapter`.
     */
    View view;

    /**
     * Binds views, inflates the header and looks up its children, then reads the launch
     * parameters. It must finish before `setEvents`, which attaches listeners to the header views
     * found here.
     */
    @Override
    public void initViews() {
        super.initViews();
        // Binding has to come first, because the code below reads `etPinglun`.
        ButterKnife.bind(this);
        mList = new ArrayList<>();
        imgList = new ArrayList<>();
        // Inflated with no parent; the adapter supplies layout params when it is added as a
        // header.
        view = View.inflate(me, R.layout.item_funrum_de_head, null);
        ll_img = view.findViewById(R.id.ll_img);
        rl_guanzhu = view.findViewById(R.id.rl_guanzhu);
        iv_guanzhu = view.findViewById(R.id.iv_guanzhu);
        ll_video = view.findViewById(R.id.ll_video);
        ivOrderHead = view.findViewById(R.id.iv_order_head);
        tv_time = view.findViewById(R.id.tv_time);
        iv_bofang = view.findViewById(R.id.iv_bofang);
        iv_vip = view.findViewById(R.id.iv_vip);
        tv_guanzhu = view.findViewById(R.id.tv_guanzhu);
        tv_content = view.findViewById(R.id.tv_content);
        rv_img = view.findViewById(R.id.rv_img);
        iv_video = view.findViewById(R.id.iv_video);
        tvName = view.findViewById(R.id.tv_name);

        if (getParameter() != null) {
            // Only the presence of "jia" matters, not its value. The comment box takes focus at
            // once, and the keyboard is asked for 998 ms later through a Timer.
            if (getParameter().get("jia") != null) {
                etPinglun.setFocusable(true);
                etPinglun.setFocusableInTouchMode(true);
                etPinglun.requestFocus();
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        showKeyboard(etPinglun);
                    }
                }, 998);
            }
            if (getParameter().get("forum_id") != null) {
                forum_id = getParameter().get("forum_id").toString().trim();
            }
            if (getParameter().get("isdao") != null) {
                isdao = getParameter().get("isdao").toString().trim();
            }
            // The type only chooses which header section is visible and sets `faType`. For
            // example, launch type "3" hides the image grid, shows the video block and stores "2".
            if (getParameter().get("type") != null) {
                if (getParameter().get("type").toString().equals("1")) {//文本
                    ll_img.setVisibility(View.GONE);
                    ll_video.setVisibility(View.GONE);
                    faType = "1";
                } else if (getParameter().get("type").toString().equals("3")) {//视频
                    ll_img.setVisibility(View.GONE);
                    ll_video.setVisibility(View.VISIBLE);
                    faType = "2";
                } else if (getParameter().get("type").toString().equals("2")) {//图文
                    ll_img.setVisibility(View.VISIBLE);
                    ll_video.setVisibility(View.GONE);
                    faType = "3";
                } else if (getParameter().get("type").toString().equals("4")) {//图集
                    ll_img.setVisibility(View.VISIBLE);
                    ll_video.setVisibility(View.GONE);
                    faType = "4";
                }
            }
        }


    }

    /**
     * Builds a 3-column grid over `imgList` and wires taps to a full-screen preview. It is called
     * after each load of an image-text or gallery post that has at least one image, creating a new
     * adapter each time.
     */
    void initImgAdapter(boolean showvisity) {
        imgAdapter = new ImgAdapter(R.layout.item_forum_img_jiu, imgList);
        GridLayoutManager manager = new GridLayoutManager(me, 3);
        rv_img.setLayoutManager(manager);
        rv_img.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every image address becomes an `ImageInfo` whose original and thumbnail are the
                // same address. The preview then opens at the tapped position and can swipe
                // through all the images.
                List<ImageInfo> imageInfoList = new ArrayList<>();
                imageInfoList.clear();
                for (int i = 0; i < imgList.size(); i++) {
                    String mImageUrl = imgList.get(i);
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setOriginUrl(mImageUrl);
                    imageInfo.setThumbnailUrl(mImageUrl);
                    imageInfoList.add(imageInfo);
                }
                // Preview with a download button and network-dependent loading. Downloads are
                // saved under the named folder, zoom steps are 1, 3 and 5, and the zoom animation
                // lasts 300 ms.
                ImagePreview
                        .getInstance()
                        .setContext(me)
                        .setIndex(position)
                        .setImageInfoList(imageInfoList)
                        .setShowDownButton(true)
                        .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                        .setFolderName("BigImageViewDownload")
                        .setScaleLevel(1, 3, 5)
                        .setZoomTransitionDuration(300)
                        .start();
            }
        });
    }

    /**
     * Loading begins here by requesting the post.
     */
    @Override
    public void initDatas(JumpParameter parameter) {
        initHttp();
    }

    /**
     * Fetches the post with token and `forum_id` and rebuilds the screen state from the reply. It
     * runs again after a comment is submitted or a review is deleted, so every refresh goes
     * through this one path.
     */
    void initHttp() {
        HttpRequest.POST(me, ForumPst.lookCardStr, new Parameter()
                .add("token", token)
                .add("forum_id", forum_id), new ResponseListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onResponse(String response, Exception error) {
                // A network error ends here silently; no toast and no retry.
                if (error == null) {
                    // Success means the top-level "code" equals `SuccessCode`; only then is the
                    // full body parsed with Gson.
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code").equals(SuccessCode)) {
                        cardBean = new Gson().fromJson(response, LookCardBean.class);
                        mList.clear();
                        // Replaces the review list with the reviews in the reply.
                        mList.addAll(cardBean.getData().getReview());
                        Glide.with(getApplicationContext()).load(cardBean.getData().getInfo_arr().getHead_pic()).into(ivOrderHead);
                        tvName.setText(cardBean.getData().getInfo_arr().getNickname());
                        tv_time.setText(cardBean.getData().getInfo_arr().getCreate_time());
                        tv_content.setText(cardBean.getData().getInfo_arr().getContent());
                        tvZan.setText(cardBean.getData().getInfo_arr().getZan() + "");

                        load = cardBean.getData().getInfo_arr().getVideo();
                        title = cardBean.getData().getInfo_arr().getContent();

                        // An `is_zan` of "0" shows the count in black with the empty icon; any
                        // other value shows it in red with the filled icon.
                        int zan = cardBean.getData().getInfo_arr().getZan();
                        if (cardBean.getData().getInfo_arr().getIs_zan().equals("0")) {
                            tvZan.setText(zan + "");
                            tvZan.setTextColor(getResources().getColor(R.color.black));
                            ivDianzan.setImageResource(R.mipmap.icon_luntan_de_weizan);
                        } else {
                            tvZan.setText(zan + "");
                            tvZan.setTextColor(getResources().getColor(R.color.redColor));
                            ivDianzan.setImageResource(R.mipmap.icon_luntan_de_yizan);
                        }

                         /*是否关注*/
                        if (cardBean.getData().getInfo_arr().getIs_follow().equals("0")) {
                            iv_guanzhu.setImageResource(R.mipmap.icon_forum_guanzhu);
                            tv_guanzhu.setText("关注");
                            rl_guanzhu.setBackgroundResource(R.drawable.shape_zhuti_quan);
                        } else {
                            iv_guanzhu.setImageResource(R.mipmap.icon_yiguanzhu);
                            tv_guanzhu.setText("已关注");
                            rl_guanzhu.setBackgroundResource(R.drawable.shape_zhuti_quan_hui);
                        }

                        // Video posts use the first image as the cover, and only when the image
                        // list is non-empty.
                        if (faType.equals("2")) {//视频
                            if (cardBean.getData().getInfo_arr().getImg().size() != 0) {
                                Glide.with(getApplicationContext())
                                        .load(cardBean.getData().getInfo_arr().getImg().get(0)).into(iv_video);
                            }
                        } else if (faType.equals("3")) {//图文
                            // Image posts refill both lists. The grid adapter is built only when
                            // images exist, so a post with zero images leaves the grid as it was.
                            mList.clear();
                            imgList.clear();
                            mList.addAll(cardBean.getData().getReview());
                            imgList.addAll(cardBean.getData().getInfo_arr().getImg());
                            if (imgList.size() != 0) {//判断list大小
                                initImgAdapter(true);
                            }
                        } else if (faType.equals("4")) {//图集
                            mList.clear();
                            imgList.clear();
                            mList.addAll(cardBean.getData().getReview());
                            imgList.addAll(cardBean.getData().getInfo_arr().getImg());
                            if (imgList.size() != 0) {//判断图片数量
                                initImgAdapter(false);
                            }
                        }

                        // The comment adapter is built once. Later loads reuse the same `mList`
                        // instance and just notify the adapter.
                        if (adapter == null) {
                            initAdapter();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        /*是否认证了*/
                        if (cardBean.getData().getInfo_arr().getIs_auth().equals("0")) {
                            iv_vip.setVisibility(View.GONE);
                        } else {
                            iv_vip.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // A reply with a non-success code shows a generic failure toast.
                        toast("请求失败!");
                    }
                }
            }
        });
    }

    /**
     * Attaches listeners to header views, which exist only after `initViews`, so this must run
     * after it.
     */
    @Override
    public void setEvents() {
        //打开发帖人主页
        ivOrderHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the first load there is no author id, so the tap is ignored.
                if (cardBean == null) {
                    return;
                }
                // Opens the author's page with the author's `m_id` and a "yonghu" marker.
                jump(GuideDetailsAty.class, new JumpParameter().put("yonghu", "yonghu").put("m_id", cardBean.getData().getInfo_arr().getM_id()));
            }
        });
        //关注
        rl_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked before anything else; without it the user is sent to
                // `LoginAty`.
                if (!Config.isLogin()) {
                    jump(LoginAty.class);
                    return;
                }
                if (cardBean == null) {
                    return;
                }
                // One request both follows and unfollows. It carries the author as `be_mid`, a
                // fixed `member_type` of "1" and the author's member type as `follow_type`. The
                // cached `is_follow` decides how the success reply is shown.
                HttpRequest.POST(me, InteractionPst.followStr, new Parameter()
                        .add("token", token)
                        .add("be_mid", cardBean.getData().getInfo_arr().getM_id())
                        .add("member_type", "1")
                        .add("follow_type", cardBean.getData().getInfo_arr().getMember_type()), new ResponseListener() {
                    @SuppressLint("ResourceType")
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map.get("code").equals(SuccessCode)) {
                                toast(map.get("message"));
                                // On success the local state flips without reloading: "0" becomes
                                // "1" with the grey style, and the reverse. The new flag is also
                                // written to preferences.
                                if (cardBean.getData().getInfo_arr().getIs_follow().equals("0")) {
                                    iv_guanzhu.setImageResource(R.mipmap.icon_yiguanzhu);
                                    tv_guanzhu.setText("已关注");
                                    cardBean.getData().getInfo_arr().setIs_follow("1");
                                    rl_guanzhu.setBackgroundResource(R.drawable.shape_zhuti_quan_hui);
                                    //记录关注状态
                                    Preferences.getInstance().set(me, "ff", "ff", "1");
                                } else {
                                    iv_guanzhu.setImageResource(R.mipmap.icon_forum_guanzhu);
                                    tv_guanzhu.setText("关注");
                                    cardBean.getData().getInfo_arr().setIs_follow("0");
                                    rl_guanzhu.setBackgroundResource(R.drawable.shape_zhuti_quan);
                                    //记录关注状态
                                    Preferences.getInstance().set(me, "ff", "ff", "0");
                                }
                            } else {
                                toast(map.get("message"));
                            }
                        } else {
                            toast("请求失败!");
                        }
                    }
                });
            }
        });
        // Opens the player with `load`, which is still empty if the post has not loaded yet.
        iv_bofang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jump(VideoPlayAty.class, new JumpParameter().put("load", load));
            }
        });
    }

    /**
     * Scrolls to the top, creates a vertical list over `mList` and attaches the header. The empty
     * placeholder is set only when there are no reviews at this first creation. For example, a
     * post with 0 reviews shows a 1000 px placeholder under the header.
     */
    public void initAdapter() {
        rv.scrollToPosition(0);
        adapter = new FunrumAdapter(R.layout.item_message_details, mList);
        LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        adapter.addHeaderView(view);
        if (mList.size() == 0) {
            View noView = View.inflate(me, R.layout.layout_no, null);
            noView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 1000));
            adapter.setEmptyView(noView);
            // Keeps the header visible together with the empty view instead of letting the empty
            // view replace it.
            adapter.setHeaderAndEmpty(true);
        }
        // A long press does something only when the reply's `is_admin` is "1". A confirm dialog
        // then sends the tapped review's id for deletion, and the post reloads when the reply code
        // is the literal "1".
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (cardBean.getData().getIs_admin().equals("1")) {
                    new DeleteDialog(me, "ping", new DeleteDialog.SignListener() {
                        @Override
                        public void sign() {
                            HttpRequest.POST(me, ForumPst.delReview, new Parameter()
                                    .add("review_id", mList.get(position).getReview_id()), new ResponseListener() {
                                @Override
                                public void onResponse(String response, Exception error) {
                                    if (error == null) {
                                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                        if (map.get("code").equals("1")) {
                                            toast(map.get("message"));
                                            initHttp();
                                        }
                                    }
                                }
                            });
                        }
                    }).show();
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    /**
     * ButterKnife routes the back, share, like and submit taps here by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.rl_dianzan, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                if (!Config.isLogin()) {
                    jump(LoginAty.class);
                    return;
                }
                // Sharing needs a login and uses the current post id.
                shareUrl(forum_id);
                break;
            case R.id.rl_dianzan://点赞
                if (!Config.isLogin()) {
                    jump(LoginAty.class);
                    return;
                }
                if (cardBean == null) {
                    return;
                }
                // The like request sends the post id as `be_mid`, a fixed type "2", `isdao` as
                // `member_type` and the author's member type as `be_type`. On success the cached
                // state and count flip locally; for example 5 unliked becomes 6 liked, and a
                // second tap returns it to 5.
                HttpRequest.POST(me, InteractionPst.zanStr, new Parameter()
                        .add("token", token)
                        .add("be_mid", forum_id)
                        .add("type", "2")
                        .add("member_type", isdao)
                        .add("be_type", cardBean.getData().getInfo_arr().getMember_type()), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map.get("code").equals(SuccessCode)) {
                                int zan = cardBean.getData().getInfo_arr().getZan();
                                if (cardBean.getData().getInfo_arr().getIs_zan().equals("0")) {
                                    cardBean.getData().getInfo_arr().setIs_zan("1");
                                    tvZan.setText(++zan + "");
                                    cardBean.getData().getInfo_arr().setZan(zan);
                                    tvZan.setTextColor(getResources().getColor(R.color.textred));
                                    ivDianzan.setImageResource(R.mipmap.icon_luntan_de_yizan);
                                } else {
                                    cardBean.getData().getInfo_arr().setIs_zan("0");
                                    tvZan.setText(--zan + "");
                                    cardBean.getData().getInfo_arr().setZan(zan);
                                    tvZan.setTextColor(getResources().getColor(R.color.black));
                                    ivDianzan.setImageResource(R.mipmap.icon_luntan_de_weizan);
                                }

                            } else {
                                toast(map.get("message"));
                            }
                        } else {
                            toast("请求失败!");
                        }
                    }
                });
                break;
            case R.id.tv_submit://添加评论
                if (!Config.isLogin()) {
                    jump(LoginAty.class);
                    return;
                }
                // Text is trimmed, so input made only of spaces counts as empty and is rejected.
                String info = etPinglun.getText().toString().trim();
                if (isEmpty(info)) {
                    toast("评论不能为空！");
                    return;
                }
                if (cardBean == null) {
                    return;
                }
                // The button stays disabled while the request is in flight, which blocks duplicate
                // submissions. It is re-enabled at the start of every response, success or
                // failure.
                tvSubmit.setEnabled(false);
                HttpRequest.POST(me, ForumPst.submitReviewStr, new Parameter()
                        .add("token", token)
                        .add("forum_id", forum_id)
                        .add("review_type", isdao)
                        .add("info", info)
                        .add("m_id", cardBean.getData().getInfo_arr().getM_id())
                        .add("type", cardBean.getData().getInfo_arr().getMember_type()), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        tvSubmit.setEnabled(true);
                        if (error == null) {
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map.get("code").equals(SuccessCode)) {
                                toast(map.get("message"));
                                etPinglun.setText("");
                                closeKeyboard(me, tvSubmit);
                                // Clears the box, hides the keyboard and reloads, so the new
                                // comment appears through the same `initHttp` path.
                                initHttp();
                            } else {
                                toast(map.get("message"));
                            }
                        } else {
                            toast("请求失败!");
                        }

                    }
                });
                break;
        }
    }

    /**
     * Asks the server for the share title, text and link, then opens `ShareAty` with them plus the
     * post id as "tieId". A network error is ignored, and a malformed body only prints the stack
     * trace.
     */
    private void shareUrl(final String tieId) {
        HttpRequest.POST(me, HttpUtils.SHAREMSG, new Parameter()
                .add("token", token), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                // The raw reply is logged before any parsing.
                log("========INDEX========" + response);
                if (null == error) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        // Here success is the literal "1" read with `JSONObject`, not the
                        // `SuccessCode` map check used elsewhere.
                        if (obj.getString("code").equals("1")) {
                            JSONObject obj1 = obj.getJSONObject("data");
                            jump(ShareAty.class, new JumpParameter()
                                    .put("title", obj1.getString("title"))
                                    .put("content", obj1.getString("content"))
                                    .put("tieId", tieId)
                                    .put("contenturl", obj1.getString("url")));
                        } else {
                            String message = obj.getString("message");
                            toast(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


}
