/*
 * Shows a paged list of forum posts for one category and lets the user like, follow, comment on or
 * open a post, or publish an article, photo or video into that category. initViews reads the jump
 * parameters to set the category id, title, publish-button visibility and the isDao/isdao mode.
 * initDatas, onResume, pull-to-refresh and load-more all call initHttp, which fills the shared
 * mList and either creates the adapter or notifies it. Row clicks either jump to another screen or
 * post a like/follow and patch that row locally. Publishing a video asks for permissions, opens a
 * picker, uploads the chosen file through authPst with this activity as the callback, and
 * onComplete then opens the video publish screen with the uploaded url.
 */
package com.alsavo.craftsman.aty.guide;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvavan.theantsgo.base.BaseView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnPermissionResponseListener;
import com.kongzue.baseframework.util.Preferences;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialog.v2.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.adapter.ForumAdapter;
import com.alsavo.craftsman.aty.VideoPlayAty;
import com.alsavo.craftsman.aty.login.LoginAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.FenLeiBean;
import com.alsavo.craftsman.bean.ForumBean;
import com.alsavo.craftsman.bean.main.MainDaoBean;
import com.alsavo.craftsman.http.AccessPst;
import com.alsavo.craftsman.http.AuthPst;
import com.alsavo.craftsman.http.ForumPst;
import com.alsavo.craftsman.http.InteractionPst;
import com.alsavo.craftsman.ui.aty.PublishArticleAty;
import com.alsavo.craftsman.ui.aty.PublishPhotoAty;
import com.alsavo.craftsman.ui.aty.PublishVideoAty;
import com.alsavo.craftsman.ui.dialog.ThreeIconDialog;
import com.alsavo.craftsman.uitl.Config;
import com.alsavo.craftsman.uitl.FileUtils;
import com.alsavo.craftsman.uitl.GetPathFromUri;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The framework reads these annotations for the layout and bar styling, so the layout must contain
 * every id bound below.
 */
@NavigationBarBackgroundColor(r = 0,g = 0,b = 0,a=0)
@Layout(R.layout.aty_my_forum_details)
@DarkStatusBarTheme(false)
public class MyForumAty extends BaseAty implements BaseView{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;

    /**
     * Stays null until the first page with data arrives; initHttp tests it to decide between
     * initAdapter and a notify.
     */
    private ForumAdapter adapter;
    /**
     * Index into forumList from the caller; it also selects the entry matched against fenLeiBean,
     * so it defaults to 0 when no "position" parameter is passed.
     */
    private int position;
    private List<ForumBean.DataBean> forumList;
    /**
     * Backing list handed to the adapter, so it is only changed in place (clear/addAll/set) and
     * never reassigned; a new list would leave the adapter showing the old one.
     */
    private List<com.alsavo.craftsman.bean.forum.ForumBean.DataBean> mList;

    /**
     * Sent as cate_id on every list request and passed on to every publish screen; stays "1" when
     * no position parameter is given.
     */
    private String cate_id = "1";
    /**
     * 1-based page number sent as "p"; onResume and refresh reset it to 1, and load-more
     * increments it.
     */
    private int page = 1;

    List<MainDaoBean> dian,guan;
    /**
     * Chooses the "guide" or "user" extra for article and photo publishing; stays true when
     * neither parameter is present.
     */
    private boolean isDao = true;

    /**
     * "1" for the "user" parameter and "2" for "guide"; onComplete and the comment jump use it.
     * With neither parameter the defaults true and "1" both remain.
     */
    private String isdao = "1";

    private String videoPath;										// 视频路径
    private Bitmap videoThumbnail;  								// 视频文件的第一帧作为略缩图
    private int REQUEST_CODE_CAMERA = 1;
    /**
     * Performs the video upload and reports back through this activity's BaseView callbacks
     * (onComplete, onError, onException).
     */
    private AuthPst authPst;
    private String token = "";

    /**
     * When passed in, its titles decide whether the publish button (tv_right) is shown for the
     * current category.
     */
    FenLeiBean fenLeiBean = null;
    /**
     * Reloads from page 1 on every return to this screen. On first display, initDatas and
     * onResume both request the same page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        initHttp();
    }

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        authPst = new AuthPst();
        // The token is read once here and reused by the list, like and follow requests below.
        token = application.getUserInfo().get("token");
        dian = new ArrayList<>();
        guan = new ArrayList<>();
        mList = new ArrayList<>();
        if(getParameter() != null){
            if (getParameter().get("user")!=null){
                isDao = false;
                isdao = "1";
            } else if (getParameter().get("guide")!=null){
                isDao = true;
                isdao = "2";
            }
            // forumList has to be passed whenever "position" is, because the position branch and
            // the fenLeiBean loop both index into it.
            if (getParameter().get("forumList") != null){
                forumList = (List<ForumBean.DataBean>) getParameter().get("forumList");
            }
            if (getParameter().get("position") != null){
                // For example, position 2 takes the third category's title for the header and its
                // forum_type_id as cate_id.
                position = (int) getParameter().get("position");
                tvCenter.setText(forumList.get(position).getTitle());
                cate_id = forumList.get(position).getForum_type_id();
            }
            if (getParameter().get("fenLeiBean") != null){
                fenLeiBean = (FenLeiBean) getParameter().get("fenLeiBean");
                // Scans fenLeiBean's entries for a title equal to the current category's title;
                // the first match shows the publish button and the labelled break stops the scan.
                // With no match the button keeps its layout visibility.
                Label:for (int i=0;i<fenLeiBean.getData().size();i++){
                    if (fenLeiBean.getData().get(i).getTitle().equals(forumList.get(position).getTitle())){
                        tvRight.setVisibility(View.VISIBLE);
                        break Label;
                    }
                }
            }
        }
    }
    /**
     * Requests page `page` of category cate_id. On a success code it fills mList and stops both
     * refresh spinners. On any other code or a network error it shows a toast and stops them too.
     */
    void initHttp(){
        // Page is sent as a string, e.g. after two load-mores page 3 goes out as p="3".
        HttpRequest.POST(me,ForumPst.cardListStr,new Parameter().add("token",token).add("cate_id",cate_id).add("p",page+""), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null){
                    Map<String,String> map = JSONUtils.parseKeyAndValueToMap(response);
                    // SuccessCode comes from the base activity; any other code, including a
                    // missing one in the parsed map, takes the failure toast branch.
                    if (map.get("code").equals(SuccessCode)){
                        // Page 1 replaces the content, so the list is cleared before the new rows
                        // are added.
                        if (page == 1){
                            mList.clear();
                            // An empty "data" value leaves mList empty, but an existing adapter is
                            // still notified so rows from a previous load disappear.
                            if (!isEmpty(map.get("data"))){
                                // The whole response is parsed again with Gson to get typed rows;
                                // the map above was only used for the code and the empty check.
                                com.alsavo.craftsman.bean.forum.ForumBean bean = new Gson().fromJson(response,com.alsavo.craftsman.bean.forum.ForumBean.class);
                                mList.addAll(bean.getData());
                                if (adapter == null){
                                    initAdapter();
                                }else {
                                    adapter.notifyDataSetChanged();
                                }
                            }else if (adapter != null){
                                adapter.notifyDataSetChanged();
                            }
                        }else {
                            // Later pages build the adapter if an empty page 1 left it
                            // missing.
                            List<com.alsavo.craftsman.bean.forum.ForumBean.DataBean> data = new Gson().fromJson(response,com.alsavo.craftsman.bean.forum.ForumBean.class).getData();
                            mList.addAll(data);
                            if (adapter == null){
                                initAdapter();
                            }else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }else {
                        toast("请求失败!");
                    }
                }else {
                    toast("请求失败!");
                }
                // Both spinners are stopped whatever gesture started the request; sml is checked
                // because the views may already be unbound when a late response arrives.
                if (sml != null){
                    sml.finishRefresh();
                    sml.finishLoadMore();
                }
            }
        });
    }
    /**
     * Runs once, on the first non-empty page 1 or the first later page. The adapter holds mList itself, so later
     * clear/addAll calls only need a notify.
     */
    void initAdapter(){
        Preferences.getInstance().set(me,"img","img","2");
        // The adapter keeps a reference to mList, which is why later loads only need
        // notifyDataSetChanged.
        adapter = new ForumAdapter(R.layout.item_forum_fabu,mList);
        LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        adapter.isguan = false;
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Config.isLogin()){
                    jump(LoginAty.class);
                    return;
                }
                jump(FunrumDetailsAty.class,new JumpParameter().put("forum_id",mList.get(position).getForum_id()).put("type",mList.get(position).getType()));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A single login check covers every child view; without a login the user is sent
                // to LoginAty and nothing else happens.
                if (!Config.isLogin()){
                    jump(LoginAty.class);
                    return;
                }
                switch (view.getId()){
                    case R.id.iv_video:
                        jump(VideoPlayAty.class,new JumpParameter().put("load",mList.get(position).getVideo()));
                        break;
                    case R.id.rl_dianzan:
                        // Like request: be_mid is the post's forum id, type "2" and member_type
                        // "1" are fixed, and be_type is the post's member_type.
                        HttpRequest.POST(me, InteractionPst.zanStr, new Parameter()
                                .add("token",token).add("be_mid",mList.get(position).getForum_id())
                                .add("type","2").add("member_type","1").add("be_type",mList.get(position).getMember_type())
                                , new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        if (error == null){
                                            Map<String,String> map = JSONUtils.parseKeyAndValueToMap(response);
                                            if (map.get("code").equals(SuccessCode)){
                                                toast(map.get("message"));
                                                // On success the row is toggled locally rather than
                                                // reloaded. For example, with zan 5 and is_zan "0"
                                                // it becomes "1" with 6; any other is_zan becomes
                                                // "0" and the count drops by one.
                                                int zan = mList.get(position).getZan();
                                                if (mList.get(position).getIs_zan().equals("0")){
                                                    mList.get(position).setIs_zan("1");
                                                    mList.get(position).setZan(++zan);
                                                    // notifyItemChanged rebinds only this row, keeping
                                                    // the scroll position.
                                                    adapter.notifyItemChanged(position);
                                                }else {
                                                    mList.get(position).setIs_zan("0");
                                                    mList.get(position).setZan(--zan);
                                                    adapter.notifyItemChanged(position);
                                                }
                                            }else {
                                                toast(map.get("message"));
                                            }
                                        }else {
                                            toast("请求失败!");
                                        }
                                    }
                                });
                        break;
                    case R.id.rl_guanzhu:
                        // Follow request targets the post author's m_id, with the post's
                        // member_type as follow_type.
                        HttpRequest.POST(me, InteractionPst.followStr, new Parameter()
                                .add("token",token).add("be_mid",mList.get(position).getM_id())
                                .add("member_type","1").add("follow_type",mList.get(position).getMember_type())
                                , new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        if (error == null){
                                            Map<String,String> map = JSONUtils.parseKeyAndValueToMap(response);
                                            if (map.get("code").equals(SuccessCode)){
                                                toast(map.get("message"));
                                                // Follow flag toggles locally: "0" becomes "1", and
                                                // any other value becomes "0".
                                                if (mList.get(position).getFollow().equals("0")){
                                                    mList.get(position).setFollow("1");
                                                    adapter.notifyItemChanged(position);
                                                }else {
                                                    mList.get(position).setFollow("0");
                                                    adapter.notifyItemChanged(position);
                                                }
                                            }else {
                                                toast(map.get("message"));
                                            }
                                        }else {
                                            toast("请求失败!");
                                        }
                                    }
                                });
                        break;
                    case R.id.rl_pinglun:
                        // The comment jump adds "jia" and isdao on top of the extras sent by a
                        // plain item click.
                        jump(FunrumDetailsAty.class,new JumpParameter().put("forum_id",mList.get(position).getForum_id()).put("jia","jia").put("isdao", isdao).put("type",mList.get(position).getType()));
                        break;
                    case R.id.rl_share:
                        if (!Config.isLogin()){
                            jump(LoginAty.class);
                            return;
                        }
                        shareUrl(mList.get(position).getForum_id());
                        break;
                }
            }
        });
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // First load; onResume also runs initHttp with page 1, so the first page is requested by
        // both.
        initHttp();
    }

    @Override
    public void setEvents() {
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes initHttp clear mList before adding, rather than appending.
                page = 1;
                initHttp();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, and a failed response does not step it
                // back.
                page++;
                initHttp();
            }
        });
    }

    /**
     * The BaseView callbacks that are left empty do no work here; the upload flow relies only on
     * onComplete, onError and onException.
     */
    @Override
    public void showContent() {

    }

    @Override
    public void removeContent() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void showDialog(String content) {

    }

    @Override
    public void removeDialog() {

    }

    @Override
    public void onCancelled() {

    }
    //发送视频后得到路径及图片
    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 66 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            videoPath = FileUtils.getFilePathByUri(this, uri);
            videoThumbnail = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MICRO_KIND);
            if (videoThumbnail != null) {
                WaitDialog.show(me,"视频处理中");
                authPst.uploadVideo(new File(videoPath),this);
            } else {
                Toast.makeText(this, "获取缩略图失败拉！", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == 6 && resultCode == RESULT_OK && data != null) {
            videoPath=GetPathFromUri.getPath(this,data.getData());
            videoThumbnail = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MICRO_KIND);

            if (videoThumbnail != null) {
                WaitDialog.show(me,"视频处理中");
                authPst.uploadVideo(new File(videoPath),this);
            } else {
                Toast.makeText(this, "获取缩略图失败拉！", Toast.LENGTH_SHORT).show();
            }
        }
        if (resultCode != RESULT_OK) {
            return;
        }
    }



    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                if (!Config.isLogin()){
                    jump(LoginAty.class);
                    return;
                }
                // Dialog callback values: 1 opens the article publisher, 2 starts the video
                // picker, and 3 opens the photo publisher. Each publisher receives cate_id plus a
                // "guide" or "user" extra chosen by isDao.
                ThreeIconDialog dialog = new ThreeIconDialog.Builder(me,1){
                    @Override
                    public void callBack(int i) {
                        if (i==1){
                            //文章
                            if (isDao){
                                jump(PublishArticleAty.class,new JumpParameter().put("guide","guide").put("cate_id",cate_id));
                            }else {
                                jump(PublishArticleAty.class,new JumpParameter().put("user","user").put("cate_id",cate_id));
                            }
                        }else if (i==2){
                            //视频(相册)
                            isPermission2();
                        }else if (i==3){
                            //照片
                            if (isDao){
                                jump(PublishPhotoAty.class,new JumpParameter().put("guide","guide").put("cate_id",cate_id));
                            }else {
                                jump(PublishPhotoAty.class,new JumpParameter().put("user","user").put("cate_id",cate_id));
                            }
                        }
                    }
                }.create();
                dialog.show();
                break;
        }
    }
    //视频的跳转
    public void isPermission2() {
        // The camera and storage permissions all have to be granted before any picker opens;
        // otherwise onFail shows a toast.
        requestPermission(new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, new OnPermissionResponseListener() {

            @Override
            public void onSuccess(String[] permissions) {
                if (isMIUI()) {
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*");
                    startActivityForResult(Intent.createChooser(intent, "选择要导入的视频"), 6);
                } else {
                    Intent intent = new Intent();
                    // Below KitKat, ACTION_GET_CONTENT is used; from KitKat on,
                    // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE is used. Both return under
                    // request code 66.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.setType("video/*");
                    } else{
                        //4.4以后
                        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("video/*");
                    }
                    startActivityForResult(Intent.createChooser(intent, "选择要导入的视频"), 66);
                }
            }

            @Override
            public void onFail() {
                toast("申请权限失败");
            }
        });
    }
    public static boolean isMIUI() {
        // Compares Build.MANUFACTURER to a fixed name, ignoring case.
        if ("xiaomi".equalsIgnoreCase(android.os.Build.MANUFACTURER))
            return true;
        return false;
    }


    @Override
    public void onException(Exception e) {
        // Upload failures close the wait dialog opened in onActivityResult and show the exception
        // text.
        WaitDialog.dismiss();
        toast(e.toString());
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onComplete(String url, String result) {
        WaitDialog.dismiss();
        // Only the video upload url is handled. The "data" field is parsed again as a map to read
        // the uploaded file's url.
        if (url.contains(AccessPst.uploadVideo)){
            // 上传成功后跳转
            Map<String,String> map = JSONUtils.parseKeyAndValueToMap(result);
            Map<String,String> mapUrl = JSONUtils.parseKeyAndValueToMap(map.get("data"));
            // isdao "1" sends the "user" extra and any other value sends "guide"; the thumbnail
            // Bitmap and local path from onActivityResult go along with the url.
            if (isdao.equals("1")){
                jump(PublishVideoAty.class,new JumpParameter()
                        .put("videoThumbnail",videoThumbnail)
                        .put("videoPath",videoPath)
                        .put("user","user")
                        .put("cate_id",cate_id)
                        .put("url",mapUrl.get("url")));
            }else {
                jump(PublishVideoAty.class,new JumpParameter()
                        .put("videoThumbnail",videoThumbnail)
                        .put("videoPath",videoPath)
                        .put("guide","guide")
                        .put("cate_id",cate_id)
                        .put("url",mapUrl.get("url")));
            }
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    /**
     * Closes the wait dialog and shows the server's message.
     */
    @Override
    public void onError(String err, Map<String, String> map) {
        WaitDialog.dismiss();
        toast(map.get("message"));
    }



    private void shareUrl(String forum_id) {


    }
}
