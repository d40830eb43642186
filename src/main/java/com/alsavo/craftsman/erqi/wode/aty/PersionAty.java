/*
 * Shows one member's profile page. initDatas reads g_id, and http() then fetches the profile: it
 * fills the header, loads the background and avatar with Glide, posts the raw reply on EventBus,
 * and starts a worker thread that feeds the reply's comments into barrageView through the
 * main-thread handler. The page body is a four-fragment pager, switched by swipes and by two
 * mirrored tab rows, and ll1 appears once the scroll view passes a height threshold. Collect,
 * follow, chat, comment, the order dialog and the background change all read the info map from the
 * last reply, and they do nothing until it arrives. Actions that change server data call http()
 * again on success so the header redraws. On the viewer's own profile, tapping view picks a photo
 * through TakePhotoUtil, uploads it as the background and reloads.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kongzue.baseframework.BaseFragment;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnPermissionResponseListener;
import com.kongzue.baseframework.util.Preferences;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.takephoto.TakePhotoUtil;
import com.alsavo.craftsman.CustomViewpager;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.aty.login.LoginAty;
import com.alsavo.craftsman.aty.main.FindTaOrderAty;
import com.alsavo.craftsman.aty.main.LookGuideRecommendAty;
import com.alsavo.craftsman.aty.share.ShareAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.DaoLeiBean;
import com.alsavo.craftsman.dialog.SelectDaoDialog;
import com.alsavo.craftsman.erqi.HttpUtils;
import com.alsavo.craftsman.erqi.adapter_erqi.ViewPagerAdapter;
import com.alsavo.craftsman.erqi.bean.Barrage;
import com.alsavo.craftsman.erqi.bean.GerenZhuyeBean;
import com.alsavo.craftsman.erqi.shouye.aty.AuthInfoAty1;
import com.alsavo.craftsman.erqi.shouye.aty.FindTaOrderDiAty1;
import com.alsavo.craftsman.erqi.view.BarrageView;
import com.alsavo.craftsman.erqi.view.ObservableScrollView;
import com.alsavo.craftsman.erqi.view.ScrollViewListener;
import com.alsavo.craftsman.erqi.wode.fgt.PingjiaFgt;
import com.alsavo.craftsman.erqi.wode.fgt.TaocanFgt;
import com.alsavo.craftsman.erqi.wode.fgt.YoujiFgt;
import com.alsavo.craftsman.erqi.wode.fgt.ZiliaoFgt;
import com.alsavo.craftsman.http.LookPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@Layout(R.layout.aty_persion)
@DarkStatusBarTheme(true)
public class PersionAty extends BaseAty {

    private ImageView iv_back,iv_nan,iv_sc,iv,iv_sandian;
    private TextView tv_name,tv_dingwei,tv_jibie,tv_guanzhu,tv_jiedan;
    private ObservableScrollView sc;
    private RelativeLayout rl1,rl2,rl3,rl4,rl11,rl22,rl33,rl44;
    private LinearLayout ll1,ll_liao,ll_con,ll_p,ll_sc;
    private LinearLayout ll_beijing;
    /**
     * Two indicator rows kept in step: view1 to view4 and view11 to view44, where the Nth view of
     * each row marks page N-1. Each tab handler and the pager's onPageScrolled show one view per
     * row and hide the other three.
     */
    private View view1,view2,view3,view4,view11,view22,view33,view44,view;
    /**
     * The pager type provides resetHeight, which the second page listener calls with each newly
     * selected index.
     */
    private CustomViewpager viewPager;
    /**
     * The order of adds in initViews fixes the page indices: 0 ZiliaoFgt, 1 TaocanFgt, 2 YoujiFgt,
     * 3 PingjiaFgt. These match the tabs rl1/rl11 through rl4/rl44.
     */
    private List<BaseFragment> fragments=new ArrayList<>();
    /** null until the profile loads. The controls that act on it do nothing before then. */
    private Map<String,String> info;
    private List<String> stringList=new ArrayList<>();
    /**
     * Read once from the jump parameters in initDatas and sent as "id" on each profile request,
     * including the reloads that follow collect, follow, comment and background upload.
     */
    private String g_id;
    private BarrageView barrageView;
    private EditText et;
    /**
     * Replaced on each successful profile reply from data.commentList; the feed thread reads the
     * "content" key of each map.
     */
    private ArrayList<Map<String,String>> commentList;
    /** The thread feeding the barrage. A reload stops it before starting the next, and so does onDestroy. */
    private Thread barrageFeed;

    private CircleImageView iv_head;
    @Override
    public void initViews() {
        super.initViews();
        iv_head=findViewById(R.id.iv_head);
        ll_p=findViewById(R.id.ll_p);
        iv_sandian=findViewById(R.id.iv_sandian);
        et=findViewById(R.id.et);
        iv=findViewById(R.id.iv);
        view=findViewById(R.id.view);
        iv_sc=findViewById(R.id.iv_sc);
        ll_sc=findViewById(R.id.ll_sc);
        barrageView=findViewById(R.id.barrageView);
        tv_jiedan=findViewById(R.id.tv_jiedan);
        ll_liao=findViewById(R.id.ll_liao);
        iv_back=findViewById(R.id.iv_back);
        ll_beijing=findViewById(R.id.ll_beijing);
        iv_nan=findViewById(R.id.iv_nan);
        tv_jibie=findViewById(R.id.tv_jibie);
        tv_dingwei=findViewById(R.id.tv_dingwei);
        tv_name=findViewById(R.id.tv_name);
        tv_guanzhu=findViewById(R.id.tv_guanzhu);
        rl11=findViewById(R.id.rl11);
        rl22=findViewById(R.id.rl22);
        rl33=findViewById(R.id.rl33);
        rl44=findViewById(R.id.rl44);
        view11=findViewById(R.id.view11);
        view22=findViewById(R.id.view22);
        view33=findViewById(R.id.view33);
        view44=findViewById(R.id.view44);
        ll1=findViewById(R.id.ll1);
        ll_con=findViewById(R.id.ll_con);
        sc=findViewById(R.id.sc);
        rl1=findViewById(R.id.rl1);
        rl2=findViewById(R.id.rl2);
        rl3=findViewById(R.id.rl3);
        view1=findViewById(R.id.view1);
        view2=findViewById(R.id.view2);
        view3=findViewById(R.id.view3);
        view4=findViewById(R.id.view4);
        rl4=findViewById(R.id.rl4);
        viewPager=findViewById(R.id.viewpager);
        // Registers the return-photo callback up front so that a photo picked later from view's
        // menu is routed to the background upload.
        Callback();
        // performClick runs whatever click listener rl1 and rl11 have at this moment, to select
        // the first tab's indicator state.
        rl1.performClick();
        rl11.performClick();
        // Pages are added in index order; the adapter below receives this same list.
        fragments.add(ZiliaoFgt.newInstance());
        fragments.add(TaocanFgt.newInstance());
        fragments.add(YoujiFgt.newInstance());
        fragments.add(PingjiaFgt.newInstance());
        ViewPagerAdapter adapter=new ViewPagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        // With 4 pages and a limit of 4, every other page is at most 3 steps from the current one,
        // so no fragment is dropped while swiping between them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                switch (i){
                    case 0:
                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                        view4.setVisibility(View.GONE);
                        view11.setVisibility(View.VISIBLE);
                        view22.setVisibility(View.GONE);
                        view33.setVisibility(View.GONE);
                        view44.setVisibility(View.GONE);
                        ll_p.setVisibility(View.GONE);
                        break;
                    case 1:
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.GONE);
                        view4.setVisibility(View.GONE);
                        view11.setVisibility(View.GONE);
                        view22.setVisibility(View.VISIBLE);
                        view33.setVisibility(View.GONE);
                        view44.setVisibility(View.GONE);
                        ll_p.setVisibility(View.GONE);
                        break;
                    case 2:
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                        view3.setVisibility(View.VISIBLE);
                        view4.setVisibility(View.GONE);
                        view11.setVisibility(View.GONE);
                        view22.setVisibility(View.GONE);
                        view33.setVisibility(View.VISIBLE);
                        view44.setVisibility(View.GONE);
                        ll_p.setVisibility(View.GONE);
                        break;
                    case 3:
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                        view4.setVisibility(View.VISIBLE);
                        view11.setVisibility(View.GONE);
                        view22.setVisibility(View.GONE);
                        view33.setVisibility(View.GONE);
                        view44.setVisibility(View.VISIBLE);
                        ll_p.setVisibility(View.VISIBLE);
                        break;
                }

            }

            @Override
            public void onPageSelected(int i) {
                switch (i){
                    case 0:
                        viewPager.setCurrentItem(0);
                        break;
                    case 1:
                        viewPager.setCurrentItem(1);
                        break;
                    case 2:
                        viewPager.setCurrentItem(2);
                        break;
                    case 3:
                        viewPager.setCurrentItem(3);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // ViewPager keeps the listener set here apart from those added with
        // addOnPageChangeListener, so this one does not replace the indicator listener above. On
        // each selection it passes the new page index to resetHeight.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                viewPager.resetHeight(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        sc.setScrollViewListener1(new ScrollViewListener() {
            @Override
            public void onScrollChanged(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                // ll1 shows when the listener's fourth int reaches 320 plus ll_con's current
                // height. For example, with ll_con 200 tall the threshold is 520: 519 hides ll1
                // and 520 shows it. A change in ll_con's height moves the threshold.
                if (i3>=320+ll_con.getHeight()){
                    ll1.setVisibility(View.VISIBLE);
                }else {
                    ll1.setVisibility(View.GONE);
                }
            }

        });
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        // g_id must be present before http() runs, because it is the only profile id the request
        // sends.
        g_id = jumpParameter.getString("g_id");
        http();

    }

    /**
     * Loads the profile of g_id with the current token and redraws the header from the reply; the
     * initial load, the background upload, collect, follow and comment all call it. A transport
     * error shows a toast.
     */
    private void http() {
        HttpRequest.POST(me, HomePage_home, new Parameter()
                        .add("token",token)
                        .add("id",g_id)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null){
                            Map<String,String> map1 = JSONUtils.parseKeyAndValueToMap(response);
                            // Only code "1" is handled. Any other code leaves the screen as it
                            // was, with no message.
                            if (map1.get("code").equals("1")){
                                // The reply nests as response.data.info. data also carries
                                // head_pic and commentList next to info.
                                Map<String,String> map2 = JSONUtils.parseKeyAndValueToMap(map1.get("data"));
                                info = JSONUtils.parseKeyAndValueToMap(map2.get("info"));
                                tv_name.setText(info.get("nickname"));
                                tv_dingwei.setText(info.get("city"));
                                // "0" shows 游客. Otherwise the value is parsed as a double and
                                // floored, so "4.7" becomes 4 and shows 上将. A value whose floor is
                                // not 1 to 5, such as "0.5" or "6", matches no branch and leaves
                                // tv_jibie's earlier text.
                                if (info.get("g_star").equals("0")){
                                    tv_jibie.setText("游客");
                                }else if (Math.floor(Double.parseDouble(info.get("g_star")))==5){


                                    tv_jibie.setText("五星上将");

                                }else if (Math.floor(Double.parseDouble(info.get("g_star")))==4){

                                    tv_jibie.setText("上将");
                                }else if (Math.floor(Double.parseDouble(info.get("g_star")))==3){

                                    tv_jibie.setText("中将");
                                }else if (Math.floor(Double.parseDouble(info.get("g_star")))==2){

                                    tv_jibie.setText("少将");
                                }else if (Math.floor(Double.parseDouble(info.get("g_star")))==1){

                                    tv_jibie.setText("准将");
                                }
                                // "1" picks the nan icon and any other non-null value picks nv. A
                                // missing sex key leaves the icon unchanged.
                                if (info.get("sex")!=null){
                                    if (info.get("sex").equals("1")){
                                        iv_nan.setImageResource(R.mipmap.nan);
                                    }else {
                                        iv_nan.setImageResource(R.mipmap.nv);
                                    }
                                }

                                // "1" shows the shoucang22 icon and any other value shows
                                // shoucang2. Collecting reloads through http(), and that reload is
                                // how the icon changes after a tap.
                                if (info.get("is_collect")!=null){
                                    if (info.get("is_collect").equals("1")){
                                        iv_sc.setImageResource(R.mipmap.shoucang22);
                                    }else {
                                        iv_sc.setImageResource(R.mipmap.shoucang2);
                                    }
                                }
                                // After a follow request succeeds, http() runs again and this
                                // check redraws the label from the server's new is_follow.
                                if (info.get("is_follow").equals("1")){
                                    tv_guanzhu.setText("已关注");
                                }else {
                                    tv_guanzhu.setText("+ 关注");
                                }

                                // The background URL comes from info, while the avatar URL comes
                                // from head_pic one level up in data.
                                // A screen closed before the reply has nothing left to fill.
                                if (isDestroyed()) {
                                    return;
                                }
                                // Glide.with throws IllegalArgumentException for a destroyed
                                // activity, so the check above must stay before these two loads.
                                // The text fields above have been set by then.
                                Glide.with(me).load(info.get("background")).into(iv);
                                Glide.with(me).load(map2.get("head_pic")).into(iv_head);

                                // Posts the whole unparsed reply on each successful load, so
                                // subscribers get the same JSON as this method, reloads included.
                                EventBus.getDefault().post(new GerenZhuyeBean(response));
                                // Stops the previous feed before replacing the field. The old
                                // thread exits at its next sleep, possibly after sending one more
                                // message. This runs even when the new list turns out empty, so an
                                // empty reply leaves no feed running.
                                if (barrageFeed != null) {
                                    barrageFeed.interrupt();
                                }
                                commentList = JSONUtils.parseKeyAndValueToMapList(map2.get("commentList"));
                                // A null or empty list starts no thread, so barrageFeed keeps
                                // pointing at the already interrupted one.
                                if(commentList!=null&&commentList.size()!=0){
                                    // Sends one comment per second to the handler in commentList
                                    // order, then starts again from the first after the last, until
                                    // interrupted. The sleep runs on this worker thread, not on the
                                    // UI thread.
                                    barrageFeed = new Thread(){
                                        public void run() {
                                            super.run();

                                            // The interrupt flag is only tested between full
                                            // passes; an interrupt during a pass is caught at the
                                            // sleep instead. With 3 comments, messages go out at
                                            // about 0 s, 1 s and 2 s, and the next pass starts at
                                            // about 3 s.
                                            while (!isInterrupted()){
                                                for (int i = 0; i < commentList.size(); i++) {
                                                    // A fresh Message is built for each send; what=1 is
                                                    // the only value the handler acts on.
                                                    Message message = new Message();
                                                    message.what=1;
                                                    message.obj=commentList.get(i).get("content");
                                                    handler.sendMessage(message);
                                                    try {
                                                        // sleep throws at once if the flag is already set,
                                                        // and catching it returns from run, which ends the
                                                        // thread.
                                                        sleep(1000);
                                                    } catch (InterruptedException e) {
                                                        return;
                                                    }
                                                }

                                            }
                                        };
                                    };
                                    // The reference is kept so the next reload and onDestroy can
                                    // interrupt this thread.
                                    barrageFeed.start();
                                }
                            }

                        }else { toast("网络异常"); }
                    }
                });
    }
    /**
     * Created in a field initializer, so it binds to the Looper of the thread that builds the
     * activity, which is the main thread. Messages from the feed thread are therefore handled
     * there, and addBarrage never runs on the worker.
     */
    Handler handler=new  Handler(){
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            // Messages with any other what value are ignored.
            if(msg.what==1){
                // obj is the comment's content.
                barrageView.addBarrage(new Barrage((String) msg.obj, R.color.colorPrimary, Color.RED));
            }

        };
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TakePhotoUtil.getInstance(me).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (barrageFeed != null) {
            barrageFeed.interrupt();
        }
    }
    /**
     * Registers what happens after a photo is chosen: the first path is uploaded as the new
     * background with the token, and a code "1" reply triggers http() so iv reloads from
     * info.background.
     */
    private void Callback(){
        TakePhotoUtil.getInstance(me).setReturnPhoto(new TakePhotoUtil.ReturnPhoto() {
            @Override
            public void onGetPhotos(String[] paths) {
                // Only the first path is used; a zero-length array throws here.
                String path = paths[0];
                HttpRequest.POST(me, HttpUtils.updateBack, new
                        Parameter().add("token", token)
                        .add("background", new File(path))
                        , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(response);
                            // A non-"1" code shows nothing; only a transport error shows a toast.
                            if (map1.get("code").equals("1")) {
                                http();
                            }
                        } else {
                            toast("网络异常");
                        }
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                // Picker failures are reported only by a toast and the printed stack trace;
                // nothing is uploaded.
                Toast.makeText(me, "发生错误，请在Logcat查看详情", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        });
    }
    /**
     * Only the token is posted. id is not sent to the server; it is passed on to ShareAty as
     * tieId, and the one call here passes "".
     */
    private void shareUrl(String id) {
        HttpRequest.POST(me, com.alsavo.craftsman.http.HttpUtils.SHAREMSG,
                new Parameter().add("token", token)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        log("========INDEX========" + response);
                        if (error == null) {
                            String code = "";
                            JSONObject object;
                            try {
                                object = new JSONObject(response);
                                code = object.getString("code");
                                // On code "1", data.title, data.content and data.url are passed to
                                // ShareAty, with url renamed to contenturl. Any other code shows
                                // the server's message.
                                if (code.equals("1")) {
                                    JSONObject jsonObject = object.getJSONObject("data");
                                    jump(ShareAty.class, new JumpParameter().put("title", jsonObject.getString("title"))
                                            .put("content", jsonObject.getString("content"))
                                            .put("tieId", id)
                                            .put("contenturl", jsonObject.getString("url")));
                                } else {
                                    String msg = object.getString("message");
                                    toast(msg);
                                }
                            } catch (JSONException e) {
                                // A malformed reply or a missing key is only printed. A transport
                                // error does nothing beyond the log line above.
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }
    @Override
    public void setEvents() {
        iv_sandian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The logged-in test is a token that is neither null nor empty; collect, order,
                // chat and follow use the same test, and each sends the user to LoginAty when it
                // fails.
                if (token!=null&&!token.equals("")){
                    shareUrl("");
                }else {
                    jump(LoginAty.class);
                }

            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send listener is attached only after the text has changed at least once.
                // Each later change replaces it with an equal listener.
                et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                        // Send hides the keyboard and then posts the comment. Other editor actions
                        // return false and are not consumed.
                        if (i==EditorInfo.IME_ACTION_SEND){
                            hideKeyboard(et);
                            http1();
                            return true;
                        }
                        return false;
                    }
                });
            }
        });
        // Changing the background is offered only when the stored mid equals the profile's id,
        // that is, on the viewer's own page; otherwise the tap does nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (info == null) {
                    return;
                }
                String mid =Preferences.getInstance().getString(me,"mid","mid");
                if (mid.equals(info.get("id"))){
                    // Menu index 0 is the gallery and index 1 is the camera; the permission
                    // callback below tests the index in that order.
                    final String[] items = {"从相册选择", "拍照"};
                    BottomMenu.build(me, items, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, final int index) {
                            // Storage and camera permissions are requested together for either
                            // choice.
                            requestPermission(new String[]{
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.CAMERA
                                    },
                                    new OnPermissionResponseListener() {
                                        @Override
                                        public void onSuccess(String[] permissions) {
                                            // Any index other than 0 opens the camera.
                                            if (index != 0) {
                                                TakePhotoUtil.getInstance(me).doOpenCamera();
                                            } else {
                                                TakePhotoUtil.getInstance(me).doOpenGallery();
                                            }

                                        }
                                        @Override
                                        public void onFail() {
                                        }
                                    });
                        }
                    })
                            .setMenuTextInfo(new TextInfo().setFontColor(me.getResources().getColor(R.color.black)))
                            .setButtonTextInfo(new TextInfo().setFontColor(me.getResources().getColor(R.color.colorAccent))).showDialog();

                }
            }

        });
        ll_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (token!=null&&!token.equals("")){
                    if (info == null) {
                        return;
                    }
                // Collects this profile, sending type "4" with the profile's id as type_id.
                // Success reloads through http(), which redraws iv_sc from is_collect; any other
                // code shows nothing.
                HttpRequest.POST(me, HttpUtils.homeCollection, new Parameter()
                        .add("token", token)
                        .add("type","4")
                        .add("type_id",info.get("id"))

                        , new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                if (error == null) {
                                    Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(response);
                                    if (map1.get("code").equals("1")) {
                                        http();
                                    }
                                } else {

                                    toast("网络异常");
                                }
                            }
                        });
                }else {
                    jump(LoginAty.class);
                }
            }
        });
        tv_jiedan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token != null && !token.equals("")) {
                    if (info == null) {
                        return;
                    }
                    // Posts only guide_mid, with no token. On code "1" the whole reply is parsed
                    // with Gson into DaoLeiBean and shown in SelectDaoDialog; other codes and
                    // transport errors show nothing.
                    HttpRequest.POST(me, LookPst.getService, new Parameter()
                                    .add("guide_mid",info.get("id")), new ResponseListener() {
                                @Override
                                public void onResponse(String response, Exception error) {
                                    if (error == null) {
                                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                        if (map.get("code").equals("1")) {
                                            DaoLeiBean bean=new Gson().fromJson(response,DaoLeiBean.class);
                                            SelectDaoDialog daoDialog = new SelectDaoDialog(me,info.get("id"),bean, new SelectDaoDialog.SignListener() {
                                                @Override
                                                public void select(String signId) {

                                                    // The stored youke value gates the choice: "1"
                                                    // follows the chosen option, "2" only shows a toast,
                                                    // and any other value opens AuthInfoAty1 and closes
                                                    // this profile.
                                                    if (Preferences.getInstance().getString(me,"youke","youke").equals("1")){
                                                        // 套餐 opens the guide's recommendations with no self
                                                        // check; only the two custom options refuse when the
                                                        // stored mid equals the profile id. An option text
                                                        // that matches none of the three does nothing.
                                                        if (signId.equals("套餐")){
                                                            jump(LookGuideRecommendAty.class, new JumpParameter().put("guide_mid",info.get("id")));
                                                        }else if (signId.equals("定制路线")){
                                                            if (Preferences.getInstance().getString(me,"mid","mid").equals(info.get("id"))){
                                                                Toast.makeText(application, "不能找自己接单", Toast.LENGTH_SHORT).show();
                                                            }else {
                                                                jump(FindTaOrderAty.class,  new JumpParameter().put("guide_mid",info.get("id")));
                                                            }

                                                        }else if (signId.equals("定制行程")){
                                                            if (Preferences.getInstance().getString(me,"mid","mid").equals(info.get("id"))){
                                                                Toast.makeText(application, "不能找自己接单", Toast.LENGTH_SHORT).show();
                                                            }else {
                                                                jump(FindTaOrderDiAty1.class,  new JumpParameter().put("guide_mid",info.get("id")));
                                                            }

                                                        }
                                                    }else if (Preferences.getInstance().getString(me,"youke","youke").equals("2")){
                                                        toast("您的信息正在认证中 ");
                                                    }else{
                                                        jump(AuthInfoAty1.class);
                                                        finish();
                                                    }

                                                }
                                            });
                                            daoDialog.show();
                                        }
                                    }
                                }
                            });
                }else{
                    jump(LoginAty.class);
                }

            }
        });
        ll_liao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (token!=null&&!token.equals("")){
                    if (info == null) {
                        return;
                    }
                    // The chat target is the profile id with "v" appended, so id "25" opens a
                    // private chat with "25v", titled with the nickname.
                    RongIM.getInstance().startPrivateChat(me, info.get("id")+"v", info.get("nickname"));
                }else {
                    jump(LoginAty.class);
                }
            }
        });
        tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (token!=null&&!token.equals("")){
                    if (info == null) {
                        return;
                    }
                    // On code "1" the profile reloads, and the reload redraws tv_guanzhu from
                    // is_follow. Other codes show the server's message and a transport error shows
                    // 网络异常.
                    HttpRequest.POST(me, HttpUtils.follow, new Parameter()
                            .add("token", token)
                            .add("id", info.get("id"))
                            , new ResponseListener() {
                                @Override
                                public void onResponse(String response, Exception error) {
                                    if (error == null) {
                                        Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(response);
                                        if (map1.get("code").equals("1")) {
                                            http();
                                        } else {
                                            Toast.makeText(application, map1.get("message"), Toast.LENGTH_SHORT).show();
                                        }

                                    } else {
                                        toast("网络异常");
                                    }

                                }
                            });
                }else {
                    jump(LoginAty.class);
                }
            }
        });
        // rl1 to rl4 set both indicator rows and the pager page, and set ll_p, which is visible
        // only for page 3 (rl4).
        rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                view11.setVisibility(View.VISIBLE);
                view22.setVisibility(View.GONE);
                view33.setVisibility(View.GONE);
                view44.setVisibility(View.GONE);
                viewPager.setCurrentItem(0);
                ll_p.setVisibility(View.GONE);

            }
        });
        rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                view11.setVisibility(View.GONE);
                view22.setVisibility(View.VISIBLE);
                view33.setVisibility(View.GONE);
                view44.setVisibility(View.GONE);
                viewPager.setCurrentItem(1);
                ll_p.setVisibility(View.GONE);
            }
        });
        rl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.VISIBLE);
                view4.setVisibility(View.GONE);
                view11.setVisibility(View.GONE);
                view22.setVisibility(View.GONE);
                view33.setVisibility(View.VISIBLE);
                view44.setVisibility(View.GONE);
                viewPager.setCurrentItem(2);
                ll_p.setVisibility(View.GONE);
            }
        });
        rl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.VISIBLE);
                view11.setVisibility(View.GONE);
                view22.setVisibility(View.GONE);
                view33.setVisibility(View.GONE);
                view44.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(3);
                ll_p.setVisibility(View.VISIBLE);
            }
        });

        // rl11 to rl44 mirror rl1 to rl4 for indicators and page, but leave ll_p to the pager's
        // onPageScrolled listener.
        rl11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                view11.setVisibility(View.VISIBLE);
                view22.setVisibility(View.GONE);
                view33.setVisibility(View.GONE);
                view44.setVisibility(View.GONE);
                viewPager.setCurrentItem(0);

            }
        });
        rl22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                view11.setVisibility(View.GONE);
                view22.setVisibility(View.VISIBLE);
                view33.setVisibility(View.GONE);
                view44.setVisibility(View.GONE);
                viewPager.setCurrentItem(1);
            }
        });
        rl33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.VISIBLE);
                view4.setVisibility(View.GONE);
                view11.setVisibility(View.GONE);
                view22.setVisibility(View.GONE);
                view33.setVisibility(View.VISIBLE);
                view44.setVisibility(View.GONE);
                viewPager.setCurrentItem(2);
            }
        });
        rl44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.VISIBLE);
                view11.setVisibility(View.GONE);
                view22.setVisibility(View.GONE);
                view33.setVisibility(View.GONE);
                view44.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(3);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the screen also runs onDestroy, which interrupts the barrage feed.
                finish();
            }
        });
    }

    //隐藏键盘
    private void hideKeyboard(View view){
        // Uses the given view's window token; flag 0 requests no special hide behavior.
        InputMethodManager manager=(InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

    /**
     * Posts the comment box text to the profile's id. On code "1" it shows the server's message
     * and reloads, and that reload rebuilds commentList and restarts the barrage feed.
     */
    private void http1(){
        if (info == null) {
            return;
        }
        HttpRequest.POST(me, comment_home, new Parameter()
                        .add("token",token)
                        .add("cover_member_id",info.get("id"))
                        .add("content",et.getText().toString())
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null){
                            Map<String,String> map = JSONUtils.parseKeyAndValueToMap(response);
                            // A non-"1" code shows nothing; only a transport error shows 网络异常.
                            if (map.get("code").equals("1")){
                                toast(map.get("message"));
                                http();
                            }

                        }else {
                            toast("网络异常");
                        }
                    }
                });
    }

}
