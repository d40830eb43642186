/*
 * Composes a forum post from a title, body text, one category, up to three topic tags and attached
 * images or a video, then saves it as a draft or publishes it. initDatas starts two requests. The
 * category reply fills the radio buttons and the grid, then calls chaxun, which may load an
 * earlier post back into the form and download its media. Camera, image selector and video picker
 * results arrive through Callback and onActivityResult. These set type_file, and both submit paths
 * read it to choose the request sent through AuthPst. The activity is passed as the BaseView
 * listener, so onComplete, onError and onException close the wait dialog and, on success, the
 * screen.
 */
package com.alsavo.craftsman.erqi.fabu;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvavan.theantsgo.base.BaseView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.baseframework.util.OnPermissionResponseListener;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.OnDownloadListener;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialog.v2.WaitDialog;
import com.kongzue.takephoto.TakePhotoUtil;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.forum.PhotoBean;
import com.alsavo.craftsman.dialog.LoginOutDialog;
import com.alsavo.craftsman.erqi.adapter_erqi.FabuLeixingAdapter;
import com.alsavo.craftsman.erqi.adapter_erqi.FabuTuPianAdapter;
import com.alsavo.craftsman.erqi.adapter_erqi.HuatiLiziAdapter;
import com.alsavo.craftsman.erqi.utils.HeadPicDialog11;
import com.alsavo.craftsman.http.AuthPst;
import com.alsavo.craftsman.http.ForumPst;
import com.alsavo.craftsman.uitl.FileUtils;
import com.alsavo.craftsman.uitl.GetPathFromUri;
import com.alsavo.craftsman.uitl.GlideLoader;
import com.alsavo.craftsman.uitl.JSONUtils;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The activity implements BaseView so that it can be passed as the listener to every AuthPst call;
 * the callbacks at the end of the class handle the outcome of both draft saving and publishing.
 */
@Layout(R.layout.aty_fabu)
public class FabuAty extends BaseAty implements BaseView {

    /**
     * Categories from the getForumType reply, with its first entry dropped. Indices 0 to 2 back
     * rb1 to rb3, and later indices feed the grid. It stays null until that reply arrives, and
     * both the radio listener and chaxun depend on that.
     */
    private ArrayList<Map<String, String>> data;
    private RecyclerView recy1;
    private HuatiLiziAdapter huatiLiziAdapter;
    private FabuLeixingAdapter fabuLeixingAdapter;
    private RecyclerView recy_lizi;
    /**
     * Category id sent with a draft or a post; an empty value makes fabu stop with a toast. It is
     * set by rb1 to rb3, by a tap on a grid item, or by a restored post.
     */
    private String forum_type_id = "";
    /**
     * Holds the very same map objects as data from index 3 on, so a "flag" written through either
     * list is what the grid adapter draws.
     */
    ArrayList<Map<String, String>> data1 = new ArrayList<>();
    private RelativeLayout rl;
    private RelativeLayout rl_tu;
    private AuthPst authPst;
    /**
     * Local path of the picked or downloaded video; the submit paths read it only when type_file
     * is "3".
     */
    private String videoPath = "";
    private ImageView iv;
    private ImageView iv_cha;
    private EditText et_biaoti;
    private EditText et_con;
    private ImageView iv_tianjia;
    private RecyclerView recy;
    private FabuTuPianAdapter tuPianAdapter;
    private TextView tv_fabu;
    private TextView tv_cun;
    private List<String> fileList = new ArrayList<>();
    /**
     * Media mode shared by the pickers and both submit paths: "1" means nothing attached, "2"
     * images, "3" a video. The dialog choices check it to keep images and video apart, and fabu
     * and httpCaogao use it to choose between the video request and the one without a video.
     */
    private String type_file = "1";
    /**
     * Topic names shown as tags; index-aligned with listiD, and the ll_huati handler refuses to
     * add a fourth.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Image paths shown by tuPianAdapter and used to build files at submit time. It is kept
     * index-aligned with pathList, so a removal by position drops the same image from both.
     */
    private ArrayList<String> list1 = new ArrayList<>();
    /**
     * Topic ids in the same order as list, sent as talk_ids after formatting.
     */
    private List<String> listiD = new ArrayList<>();
    private TagFlowLayout flow;
    private LinearLayout ll_huati;
    private RadioGroup rg;
    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;
    private RadioButton rb4;
    /**
     * Subtracted from 9 to get the selector's limit; nothing in this class changes it from 0, so
     * the limit is 9.
     */
    private int yiShu = 0;
    /**
     * Paths handed to the image selector as its current selection; grows and shrinks together with
     * list1.
     */
    private ArrayList<String> pathList = new ArrayList<>();
    private ImageView iv_back;
    private List<PhotoBean> imgPath = new ArrayList<>();
    /**
     * "1" for a draft save and "2" for a publish. Each path sets it before its request so that
     * onComplete can show the matching toast.
     */
    private String pendingAction = "";
    private String falg = "";
    /**
     * Upload list rebuilt from list1 by fabu and by the image branch of httpCaogao; the video
     * branch of httpCaogao sends it as it last stood.
     */
    private List<File> files = new ArrayList<>();
    private Bitmap videoThumbnail;
    /**
     * Empty until chaxun replies. It then becomes "2" when no earlier post came back, or "3" when
     * one was restored. fabu passes it along with id.
     */
    private String type = "";
    /**
     * Id of the restored post, set only where type becomes "3"; it is sent empty otherwise.
     */
    private String id = "";

    @Override
    public void initViews() {
        super.initViews();
        rl = (RelativeLayout) findViewById(R.id.rl);
        rl_tu = (RelativeLayout) findViewById(R.id.rl_tu);
        iv = (ImageView) findViewById(R.id.iv);
        iv_cha = (ImageView) findViewById(R.id.iv_cha);
        et_biaoti = (EditText) findViewById(R.id.et_biaoti);
        et_con = (EditText) findViewById(R.id.et_con);
        iv_tianjia = (ImageView) findViewById(R.id.iv_tianjia);
        recy = (RecyclerView) findViewById(R.id.recy);
        tv_fabu = (TextView) findViewById(R.id.tv_fabu);
        tv_cun = (TextView) findViewById(R.id.tv_cun);
        flow = (TagFlowLayout) findViewById(R.id.flow);
        rg = (RadioGroup) findViewById(R.id.rg);
        rb1 = (RadioButton) findViewById(R.id.rb1);
        rb2 = (RadioButton) findViewById(R.id.rb2);
        rb3 = (RadioButton) findViewById(R.id.rb3);
        rb4 = (RadioButton) findViewById(R.id.rb4);
        recy_lizi = (RecyclerView) findViewById(R.id.recy_lizi);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        recy1 = (RecyclerView) findViewById(R.id.recy1);
        ll_huati = (LinearLayout) findViewById(R.id.ll_huati);
        // Registers the camera result callback here, before iv_tianjia can open the camera.
        Callback();
        authPst = new AuthPst();

        // Category grid with four columns; it is shown only while rb4 is checked.
        GridLayoutManager manager = new GridLayoutManager(me, 4);
        recy1.setLayoutManager(manager);
        fabuLeixingAdapter = new FabuLeixingAdapter(R.layout.item_leixing);
        recy1.setAdapter(fabuLeixingAdapter);

        // Horizontal strip of example topics filled by http().
        LinearLayoutManager manager1 = new LinearLayoutManager(me);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_lizi.setLayoutManager(manager1);
        huatiLiziAdapter = new HuatiLiziAdapter(R.layout.item_huati);
        recy_lizi.setAdapter(huatiLiziAdapter);

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Until httpBanqu fills data, rb1 to rb3 would index into null, so their changes
                // are ignored. rb4 reads nothing from data and still shows the grid.
                if (data == null && checkedId != R.id.rb4) {
                    return;
                }
                // Each fixed button maps to a fixed index; for example, rb2 takes the
                // forum_type_id of data.get(1). rb4 only reveals the grid, so forum_type_id keeps
                // its previous value until a grid item is tapped.
                switch (checkedId) {
                    case R.id.rb1:
                        recy1.setVisibility(View.GONE);
                        forum_type_id = data.get(0).get("forum_type_id");
                        Log.e("forum_type_id", forum_type_id);
                        break;
                    case R.id.rb2:
                        recy1.setVisibility(View.GONE);
                        forum_type_id = data.get(1).get("forum_type_id");
                        Log.e("forum_type_id1", forum_type_id);
                        break;
                    case R.id.rb3:
                        recy1.setVisibility(View.GONE);
                        forum_type_id = data.get(2).get("forum_type_id");
                        Log.e("forum_type_id2", forum_type_id);
                        break;
                    case R.id.rb4:
                        recy1.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // Horizontal strip of attached images; each item's iv_cha child removes that image.
        LinearLayoutManager manager2 = new LinearLayoutManager(me);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy.setLayoutManager(manager2);
        tuPianAdapter = new FabuTuPianAdapter(R.layout.item_tupian_fabu);
        recy.setAdapter(tuPianAdapter);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Both requests run independently. httpBanqu starts chaxun only after it has filled data,
        // because restoring a post matches its cate_id against that list.
        httpBanqu();
        http();
    }

    private void httpBanqu() {
        HttpRequest.POST(me, ForumPst.getForumType, new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    // A reply whose code is not "1" is ignored without a message; only a transport
                    // error shows the network toast.
                    if (map.get("code").equals("1")) {
                        data = JSONUtils.parseKeyAndValueToMapList(map.get("data"));

                        // The first category is removed before any indexing, so rb1 shows the
                        // reply's second entry. The next lines read indices 0 to 2 without a size
                        // check, so the reply must hold at least four categories.
                        data.remove(0);

                        rb1.setText(data.get(0).get("title"));
                        rb2.setText(data.get(1).get("title"));
                        rb3.setText(data.get(2).get("title"));

                        // For example, with six categories left, indices 3, 4 and 5 go into the
                        // grid, each marked "false" so that none is highlighted at first.
                        for (int i = 3; i < data.size(); i++) {
                            data1.add(data.get(i));
                        }
                        for (int i = 0; i < data1.size(); i++) {
                            data1.get(i).put("flag", "false");
                        }

                        fabuLeixingAdapter.setNewData(data1);

                        // Called here rather than from initDatas, so data is ready when the
                        // restored cate_id is matched.
                        chaxun();

                    }
                } else {
                    toast("网络异常");
                }
            }
        });
    }

    private void http() {

        // Loads example topics from the endpoint in example. They are only displayed in recy_lizi
        // and never added to list or listiD.
        HttpRequest.POST(me, example, new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code").equals("1")) {
                        ArrayList<Map<String, String>> data = JSONUtils.parseKeyAndValueToMapList(map.get("data"));

                        // Only the first label gets the example prefix: names "A" and "B" become
                        // "例：#A" and "#B", stored under name1 next to the original name.
                        for (int i = 0; i < data.size(); i++) {
                            if (i == 0) {
                                data.get(i).put("name1", "例：#" + data.get(i).get("name"));
                            } else {
                                data.get(i).put("name1", "#" + data.get(i).get("name"));
                            }
                        }
                        huatiLiziAdapter.setNewData(data);
                    }
                } else {
                    toast("网络异常");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TakePhotoUtil processes its own camera result here and reports the photo through the
        // ReturnPhoto set in Callback.
        TakePhotoUtil.getInstance(me).onActivityResult(requestCode, resultCode, data);

        // 图片选择器返回
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            // The returned selection replaces what was attached: pathList becomes the returned
            // list and list1 is cleared and rebuilt from it, which keeps the two aligned.
            if (data != null) {
                type_file = "2";
                rl.setVisibility(View.GONE);
                rl_tu.setVisibility(View.VISIBLE);
                pathList = data.getStringArrayListExtra("select_result");

                list1.clear();
                fileList.clear();
                for (int i = 0; i < pathList.size(); i++) {
                    PhotoBean tp = new PhotoBean();
                    // Each path is decoded into a PhotoBean, but only the path is added to list1,
                    // and the adapter is fed paths.
                    Bitmap bitmap = BitmapFactory.decodeFile(pathList.get(i));
                    tp.setBitmap(bitmap);
                    tp.setImgPath(pathList.get(i));
                    tp.setState(true);
                    list1.add(tp.getImgPath());

                }
                tuPianAdapter.setNewData(list1);
            }
        }

        // Request 66 comes from the chooser that isPermission2 opens outside MIUI, so the Uri is
        // resolved with FileUtils. The MIUI picker returns request 6 and is resolved with
        // GetPathFromUri. After that, both branches behave the same.
        if (requestCode == 66) {
            if (resultCode == RESULT_OK && data != null) {
                Uri uri = data.getData();
                videoPath = FileUtils.getFilePathByUri(me, uri);
                Log.e("========path", videoPath);
                // A null micro thumbnail is the only failure checked. The toast appears and the
                // panels and type_file stay unchanged, although videoPath has already been
                // overwritten.
                videoThumbnail = ThumbnailUtils.createVideoThumbnail(videoPath,
                        MediaStore.Images.Thumbnails.MICRO_KIND);
                if (videoThumbnail != null) {

                    WaitDialog.show(me, "视频处理中");
                    // Entering video mode shows the video panel, hides the image strip and hides
                    // the add button, so nothing else can be attached until iv_cha discards the
                    // video.
                    type_file = "3";
                    rl.setVisibility(View.VISIBLE);
                    rl_tu.setVisibility(View.GONE);
                    iv.setImageBitmap(videoThumbnail);
                    iv_tianjia.setVisibility(View.GONE);
                    WaitDialog.dismiss();
                } else {
                    Toast.makeText(me,
                            "获取缩略图失败拉！", Toast.LENGTH_SHORT).show();
                }
            }
        }

        if (requestCode == 6) {
            if (resultCode == RESULT_OK && data != null) {
                Uri uri = data.getData();
                // Same handling as request 66; only the Uri-to-path helper differs.
                videoPath = GetPathFromUri.getPath(me, uri);
                Log.e("========path", videoPath);
                videoThumbnail = ThumbnailUtils.createVideoThumbnail(videoPath,
                        MediaStore.Images.Thumbnails.MICRO_KIND);
                if (videoThumbnail != null) {

                    WaitDialog.show(me, "视频处理中");
                    type_file = "3";
                    rl.setVisibility(View.VISIBLE);
                    rl_tu.setVisibility(View.GONE);
                    iv.setImageBitmap(videoThumbnail);
                    iv_tianjia.setVisibility(View.GONE);
                    WaitDialog.dismiss();
                } else {
                    Toast.makeText(me,
                            "获取缩略图失败拉！", Toast.LENGTH_SHORT).show();
                }
            }
        }
        switch (resultCode) {
            case RESULT_OK:  //成功
                break;
            case RESULT_CANCELED://取消
                break;
        }
    }

    private void Callback() {
        TakePhotoUtil.getInstance(me).setReturnPhoto(new TakePhotoUtil.ReturnPhoto() {
            @Override
            public void onGetPhotos(String[] paths) {
                // Only the first returned path is used, and the photo is appended to what is
                // already attached, whereas a selector result replaces the list.
                String Path = paths[0];
                type_file = "2";
                Bitmap bitmap = BitmapFactory.decodeFile(Path);

                PhotoBean tp = new PhotoBean();
                tp.setBitmap(bitmap);
                tp.setImgPath(Path);
                tp.setState(true);
                // Both lists grow together, keeping the index alignment that the remove handler
                // relies on.
                pathList.add(Path);
                list1.add(tp.getImgPath());
                tuPianAdapter.setNewData(list1);
            }

            @Override
            public void onError(Exception exception) {
                Toast.makeText(me,
                        "发生错误，请在Logcat查看详情", Toast.LENGTH_SHORT).show();
                exception.printStackTrace();
            }
        });
    }

    @Override
    public void setEvents() {
        // The removal position is applied to list1 and pathList alike, which is right only while
        // both stay aligned. When the last image goes, the mode drops to "1" so that a video may
        // be chosen again.
        tuPianAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_cha:
                        list1.remove(position);
                        pathList.remove(position);
                        tuPianAdapter.notifyDataSetChanged();
                        if (pathList.size() == 0) {
                            type_file = "1";
                        }
                        break;
                }
            }
        });

        // Discards the video by returning to mode "1" and showing the image panel and add button.
        // videoPath keeps its value, but the submit paths read it only in mode "3".
        iv_cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type_file = "1";
                rl.setVisibility(View.GONE);
                rl_tu.setVisibility(View.VISIBLE);
                iv_tianjia.setVisibility(View.VISIBLE);
            }
        });

        iv_tianjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Requested once for all three dialog choices; the video choice asks again inside
                // isPermission2.
                String[] permissions = {Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermission(permissions, new OnPermissionResponseListener() {
                    @Override
                    public void onSuccess(String[] permissions) {
                        HeadPicDialog11.Builder builder = new HeadPicDialog11.Builder(me,"拍照","从相册选择", "选择视频") {
                            @Override
                            public void setCamera() {
                                // Photos are refused in video mode and the video option is refused
                                // in image mode; these checks keep the two kinds of media apart.
                                if (type_file.equals("3")) {
                                    Toast.makeText(application, "当前不能拍照", Toast.LENGTH_SHORT).show();
                                } else {
                                    TakePhotoUtil.getInstance(me).doOpenCamera();
                                }
                            }

                            @Override
                            public void setPicAlbum() {

                                if (type_file.equals("3")) {
                                    Toast.makeText(application, "当前不能选择图片", Toast.LENGTH_SHORT).show();
                                } else {
                                    // The current pathList is handed to the selector as its
                                    // selection, and the selector's result comes back to
                                    // onActivityResult under request 1002.
                                    ImageConfig imageConfig
                                            = new ImageConfig.Builder(
                                            new GlideLoader())
                                                    // 状态栏颜色
                                                    .steepToolBarColor(getResources().getColor(R.color.blue))
                                                    // 标题的背景颜色
                                                    .titleBgColor(getResources().getColor(R.color.blue))
                                                    // 提交按钮字体的颜色
                                                    .titleSubmitTextColor(getResources().getColor(R.color.white))
                                                    // 标题颜色
                                                    .titleTextColor(getResources().getColor(R.color.white))
                                                    // 开启多选
                                                    .mutiSelect()
                                                    // 多选时的最大数量
                                                    .mutiSelectMaxSize(9 - yiShu)
                                                    // 已选择的图片路径
                                                    .pathList(pathList)
                                                    // 拍照后存放的图片路径
                                                    .filePath("/ImageSelector/Pictures")
                                                    .build();

                                    ImageSelector.open(me, imageConfig);   // 开启图片选择器

                                }
                            }

                            @Override
                            public void setvideo() {
                                if (type_file.equals("2")) {
                                    Toast.makeText(application, "当前不能选择视频", Toast.LENGTH_SHORT).show();
                                } else {
                                    //选择视频
                                    isPermission2();
                                }
                            }
                        };
                        builder.create().show();
                    }

                    @Override
                    public void onFail() {
                        toast("申请权限失败");
                    }
                });


            }
        });

        fabuLeixingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Single selection: every item's flag is reset to "false" and the tapped one set
                // to "true". The maps are shared with data, so the flag is written there too.
                List<Map<String, String>> data = fabuLeixingAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).put("flag", "false");
                }
                data.get(position).put("flag", "true");
                fabuLeixingAdapter.notifyDataSetChanged();
                forum_type_id = fabuLeixingAdapter.getData().get(position).get("forum_type_id");
            }
        });

        // The topic picker receives the current title text and returns an id and a name; this
        // handler refuses once three topics are held.
        ll_huati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list.size() >= 3) {
                    Toast.makeText(application, "最多只能选择三个话题", Toast.LENGTH_SHORT).show();
                } else {
                    jump(ZengjiaHuatiAty.class, new JumpParameter()
                            .put("name", et_biaoti.getText().toString()), new OnJumpResponseListener() {
                        @Override
                        public void OnResponse(JumpParameter parameter) {
                            if (parameter != null) {
                                final String id = parameter.getString("id");
                                final String name = parameter.getString("name");

                                // Duplicates are matched by name. A repeat returns before either
                                // list grows, so list and listiD stay aligned.
                                if (list.size() != 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).equals(name)) {
                                            return;
                                        }
                                    }
                                }
                                list.add(name);
                                listiD.add(id);
                                // The flow adapter is rebuilt over list each time so that the new
                                // tag appears; each tag inflates item_flow and shows its name.
                                flow.setAdapter(new TagAdapter<String>(list) {

                                    @Override
                                    public View getView(FlowLayout parent, int position, String s) {

                                        TextView tv = (TextView) LayoutInflater.from(me).inflate(R.layout.item_flow,
                                                flow, false);

                                        tv.setText(s);
                                        return tv;
                                    }
                                });
                            }
                        }
                    });

                }
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow and the system back key show the same dialog, and the screen
                // closes only from its sign() callback.
                new LoginOutDialog(me,"11", new LoginOutDialog.SignListener() {
                    @Override
                    public void sign() {
                        finish();
                    }
                }).show();
            }
        });

        tv_cun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                httpCaogao();
            }
        });

        tv_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fabu();

            }
        });

    }

    /**
     * Asks for permissions, then opens a video picker. On MIUI it uses ACTION_PICK on the media
     * store with request 6. Elsewhere it uses ACTION_OPEN_DOCUMENT from KitKat on, or
     * ACTION_GET_CONTENT before that, with request 66. onActivityResult picks its path helper by
     * the code that comes back.
     */
    public void isPermission2() {

        String[] permissions = {Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        requestPermission(permissions, new OnPermissionResponseListener() {
            @Override
            public void onSuccess(String[] permissions) {
                if (BaseActivity.isMIUI()) {
                    // 获取URI 打开视频的Action
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*");

                    startActivityForResult(
                            Intent.createChooser(intent, "选择要导入的视频"),
                            6);
                } else {
                    Intent intent = new Intent();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("video/*");
                    } else {
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.setType("video/*");
                    }

                    startActivityForResult(
                            Intent.createChooser(intent, "选择要导入的视频"),
                            66);
                }
            }

            @Override
            public void onFail() {
                toast("申请权限失败");
            }
        });
    }

    @Override
    public void onBackPressed() {
        new LoginOutDialog(me,"11", new LoginOutDialog.SignListener() {
            @Override
            public void sign() {
                finish();
            }
        }).show();
    }

    private void httpCaogao() {

        // In video mode the file at videoPath goes through caogao with a wait dialog, and files is
        // passed as it last stood.
        if (type_file.equals("3")) {

            pendingAction = "1";
            WaitDialog.show(me, "请稍后...");
            // Worked example of the talk_ids format: listiD holding 12 and 34 prints as "[12,
            // 34]". Removing braces and brackets gives "12, 34", and removing spaces gives
            // "12,34".
            authPst.caogao(type_file, new File(videoPath), token, et_biaoti.getText().toString(),
                    forum_type_id, listiD.toString().replaceAll("[\\{\\}\\[\\]]", "").replaceAll(" ", ""),
                    et_con.getText().toString(), files, this);
        } else {
            // Each image is compressed with Compressor before upload. An image whose compression
            // throws IOException is skipped with a stack trace, so files can end up shorter than
            // list1.
            files.clear();
            for (int i = 0; i < list1.size(); i++) {
                File file1 = new File(list1.get(i));
                try {
                    files.add(new Compressor(this).compressToFile(file1));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Marks the request as a draft save so that onComplete shows the draft toast.
            pendingAction = "1";
            authPst.caogao1(type_file, token, et_biaoti.getText().toString(),
                    forum_type_id, listiD.toString().replaceAll("[\\{\\}\\[\\]]", "").replaceAll(" ", ""),
                    et_con.getText().toString(), files, this);
        }
    }

    /**
     * Returns a full-size frame through MediaMetadataRetriever and is used for downloaded videos,
     * while the picker branches use micro thumbnails from ThumbnailUtils. The retriever is
     * released in finally even when setDataSource throws, and that exception still reaches the
     * caller.
     */
    public static Bitmap getVideoThumbnail(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            return  retriever.getFrameAtTime();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs only after httpBanqu has succeeded and posts to release with type "1". The form is
     * still empty at that point, so blank title and content and an empty files list are sent. A
     * null data object sets type to "2". Otherwise the returned post is loaded back into the form
     * and type becomes "3".
     */
    private void chaxun() {
        HttpRequest.POST(me, release, new Parameter()
                .add("token", token)
                .add("title", et_biaoti.getText().toString())
                .add("forum_type_id", forum_type_id)
                .add("img[]", files)
                .add("content", et_con.getText().toString())
                .add("talk_ids", listiD.toString().replaceAll("[\\{\\}\\[\\]]", "").replaceAll(" ", ""))
                .add("type", "1"), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code").equals("1")) {
                        final Map<String, String> data = JSONUtils.parseKeyAndValueToMap(map.get("data"));

                        if (data == null) {
                            type = "2";
                        } else {
                            type = "3";
                            id = data.get("id");
                            et_biaoti.setText(data.get("title"));
                            et_con.setText(data.get("content"));
                            // Restored topics are appended to list and listiD in reply order, so
                            // the two stay aligned.
                            ArrayList<Map<String, String>> mapList = JSONUtils.parseKeyAndValueToMapList(data.get("talk"));
                            for (int i = 0; i < mapList.size(); i++) {
                                list.add(mapList.get(i).get("name"));
                                listiD.add(mapList.get(i).get("id"));
                            }


                            // Worked example: a cate_id matching index 1 checks rb2, whose
                            // listener assigns the same id again. A match at index 4 checks rb4,
                            // shows the grid and sets "true" on that shared map, which is item 1
                            // of data1, so the grid highlights it.
                            String cate_id = data.get("cate_id");
                            for (int i = 0; i < FabuAty.this.data.size(); i++) {
                                if (FabuAty.this.data.get(i).get("forum_type_id").equals(cate_id)) {
                                    forum_type_id = cate_id;
                                    if (i < 3) {
                                        if (i == 0) {
                                            rb1.setChecked(true);
                                        } else if (i == 1) {
                                            rb2.setChecked(true);
                                        } else if (i == 2) {
                                            rb3.setChecked(true);
                                        }
                                    } else {
                                        rb4.setChecked(true);
                                        recy1.setVisibility(View.VISIBLE);
                                        FabuAty.this.data.get(i).put("flag", "true");
                                        fabuLeixingAdapter.notifyDataSetChanged();
                                    }
                                }
                            }

                            // Image entries of the restored post, each read through its "path" key
                            // below.
                            final ArrayList<Map<String, String>> mapList2 = JSONUtils.parseKeyAndValueToMapList(data.get("img"));
                            // A non-empty video URL is downloaded into a BaseOkHttpV3 folder on
                            // external storage under a timestamp name. On success the screen
                            // switches to video mode and shows a frame from getVideoThumbnail.
                            // Progress and failure are ignored, so a failed download leaves the
                            // form without the video.
                            if (data.get("video") != null && !data.get("video").equals("")) {
                                //下载视频
                                File dirm = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "BaseOkHttpV3");
                                HttpRequest.DOWNLOAD(me, data.get("video"), new File(dirm, System.currentTimeMillis() + ".MP4"), new OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess(File file) {
                                        type_file = "3";
                                        videoPath = file.getAbsolutePath();
                                        rl.setVisibility(View.VISIBLE);
                                        rl_tu.setVisibility(View.GONE);
                                        iv.setImageBitmap(getVideoThumbnail(file.getAbsolutePath()));
                                        iv_tianjia.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onDownloading(int progress) {
                                    }

                                    @Override
                                    public void onDownloadFailed(Exception e) {
                                    }
                                });
                            }
                            if (mapList2.size() != 0) {
                                for (int i = 0; i < mapList2.size(); i++) {
                                    // Each image downloads on its own. The "_" + i suffix keeps
                                    // file names distinct when several start in the same
                                    // millisecond. Each success appends to pathList and list1
                                    // together and refreshes the strip.
                                    HttpRequest.DOWNLOAD(me, mapList2.get(i).get("path"), new File(new File
                                                    (Environment.getExternalStorageDirectory().getAbsolutePath(), "BaseOkHttpV3"),
                                            System.currentTimeMillis() + "_" + i + ".JPG"), new OnDownloadListener() {
                                        @Override
                                        public void onDownloadSuccess(File file) {
                                            PhotoBean tp = new PhotoBean();
                                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                            tp.setBitmap(bitmap);
                                            tp.setImgPath(file.getAbsolutePath());
                                            tp.setState(true);
                                            pathList.add(file.getAbsolutePath());
                                            list1.add(tp.getImgPath());
                                            tuPianAdapter.setNewData(list1);
                                        }

                                        @Override
                                        public void onDownloading(int progress) {
                                        }

                                        @Override
                                        public void onDownloadFailed(Exception e) {
                                        }
                                    });
                                }
                            }
                            // Rebuilds the tag view from the restored topic names.
                            flow.setAdapter(new TagAdapter<String>(list) {

                                @Override
                                public View getView(FlowLayout parent, int position, String s) {

                                    TextView tv = (TextView) LayoutInflater.from(me).inflate(R.layout.item_flow,
                                            flow, false);

                                    tv.setText(s);
                                    return tv;
                                }
                            });
                        }

                    }
                } else {
                    toast("网络异常");
                }
            }
        });
    }

    private void fabu() {

        // The title must be non-empty and a category chosen. A failed check returns with a toast
        // before the wait dialog opens.
        if (et_biaoti.getText().toString().equals("") || et_biaoti.getText().toString() == null) {
            Toast.makeText(application, "请填写标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (forum_type_id.equals("")) {
            Toast.makeText(application, "请选择版区", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is closed by onComplete, onError or onException.
        WaitDialog.show(me, "请稍后...");
        files.clear();
        // Publishing sends the picked images uncompressed, unlike httpCaogao. Building each File
        // only wraps the path and does no I/O.
        for (int i = 0; i < list1.size(); i++) {
            File file1 = new File(list1.get(i));
            try {
                files.add(new File(list1.get(i)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Marks the request as a publish so that onComplete shows the publish toast.
        pendingAction = "2";

        // Video mode calls fabu with the video file; other modes call fabu1 without one. Both
        // receive id and type from chaxun: for a restored post these are its id and "3", otherwise
        // an empty id with type "2", or with an empty type if chaxun's reply never set it.
        if (type_file.equals("3")) {
            if (type.equals("3")) {
                authPst.fabu(type_file, new File(videoPath), id, token, et_biaoti.getText().toString(),
                        forum_type_id, listiD.toString().replaceAll("[\\{\\}\\[\\]]", "").replaceAll(" ", ""),
                        et_con.getText().toString(), files, type, this);
            } else {
                authPst.fabu(type_file, new File(videoPath), id, token, et_biaoti.getText().toString(),
                        forum_type_id, listiD.toString().replaceAll("[\\{\\}\\[\\]]", "").replaceAll(" ", ""),
                        et_con.getText().toString(), files, type, this);
            }

        } else {
            if (type.equals("3")) {
                authPst.fabu1(type_file, id, token, et_biaoti.getText().toString(),
                        forum_type_id, listiD.toString().replaceAll("[\\{\\}\\[\\]]", "").replaceAll(" ", ""),
                        et_con.getText().toString(), files, type, this);
            } else {
                authPst.fabu1(type_file, id, token, et_biaoti.getText().toString(),
                        forum_type_id, listiD.toString().replaceAll("[\\{\\}\\[\\]]", "").replaceAll(" ", ""),
                        et_con.getText().toString(), files, type, this);
            }

        }
    }

    /**
     * Upload lifecycle callbacks that have no effect on this screen.
     */
    @Override
    public void onCancelled() {
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onException(Exception e) {
        // Any exception is logged, a toast is shown and the dialog is closed. The screen stays
        // open, so the user can submit again.
        Log.e("异常", e.toString());
        toast("网络异常");
        WaitDialog.dismiss();
    }

    /**
     * Shared completion for draft save and publish. The toast depends on pendingAction, and the
     * screen closes either way.
     */
    @Override
    public void onComplete(String method, String result) {
        // A pendingAction other than "1" or "2" produces no toast.
        WaitDialog.dismiss();
        if (pendingAction.equals("1")) {
            toast("存草稿成功");
        } else if (pendingAction.equals("2")) {
            toast("发布成功");
        }
        finish();
        // finish() only schedules the close, so this log line still runs.
        Log.e("成功", result.toString());
    }

    @Override
    public void onStarted() {
    }

    /**
     * Dialog and content hooks are left empty, because this screen drives WaitDialog directly.
     */
    @Override
    public void removeDialog() {
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void showDialog(String message) {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void removeContent() {
    }

    @Override
    public void onError(String method, Map<String, String> params) {
        // The dialog is closed and the screen stays open. Only in video mode does a toast appear,
        // saying the file is too large; in other modes the error shows no message.
        WaitDialog.dismiss();
        if (type_file.equals("3")) {
            toast("您选择的文件过大");
        }

    }
}
