/*
 * Builds an ordered list of picture and text items and submits it for a route. mList holds the
 * items shown in the RecyclerView. Photos from the camera (request 1001) or the gallery (1002) are
 * appended, or replace the item at position_de when that is set. Text returned from
 * PhotoTextAddAty appends, replaces or removes items. Submit flattens mList into one string and
 * passes it with the collected pictures to AuthPst.imgText, with this activity receiving the
 * results. onComplete, onError and onException each close the wait dialog. Success moves on to
 * RouteIntroAty and closes this screen.
 */
package com.alsavo.craftsman.aty.guide;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.bean.PhotoTextBean;
import com.alsavo.craftsman.bean.RouteInfBean;
import com.alsavo.craftsman.http.AuthPst;
import com.alsavo.craftsman.http.LookPst;
import com.alsavo.craftsman.uitl.FileUtil;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@Layout(R.layout.aty_craphic)
public class CraphicAty extends BaseAty implements BaseView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_tu)
    ImageView ivTu;
    @BindView(R.id.iv_weizi)
    ImageView ivWeizi;
    /**
     * Holds the text of the item last opened for editing. It is handed to PhotoTextAddAty as
     * "content".
     */
    private String content="";
    List<PhotoTextBean> mList;
    PhotoAdapter adapter;
    /**
     * Defaults to "1" unless the caller supplies way_id. It is used by the route-info request and
     * by submit.
     */
    private String way_id="1";
    /**
     * Index of the item whose picture is being replaced. -1 means the next picture is appended
     * instead.
     */
    int position_de=-1;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Rebuilt on every submit. Its order matches the N of the img-N placeholders in the submitted
     * string.
     */
    List<PhotoTextBean> imgList;
    AuthPst authPst;
    /**
     * Forwarded to RouteIntroAty as "again" after a successful submit.
     */
    boolean isAgain=false;
    @Override
    public void initViews() {
        super.initViews();
        // Fields are bound here before qingqiu or any adapter code touches them.
        ButterKnife.bind(this);
        mList = new ArrayList<PhotoTextBean>();
        imgList=new ArrayList<>();
        authPst = new AuthPst();
        if (getParameter()!=null){
            if (getParameter().get("way_id")!=null){
                way_id=getParameter().get("way_id").toString();
            }
            // Only the presence of "again" matters. Its value is ignored.
            if (getParameter().get("again")!=null){
                isAgain=true;
            }
        }
        qingqiu();
    }
    private void qingqiu() {
        // Requests route info of type 1 for the current way_id. The reply is parsed into
        // RouteInfBean only when code is "1".
        HttpRequest.POST(me, LookPst.wayInfo, new Parameter().add("token", token).add("way_id", way_id).add("type", "1"), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                Map<String ,String > map;
                if (error == null) {
                    map = JSONUtils.parseKeyAndValueToMap(response);
                    // A reply without a code stops here. Any exception from the Gson parse below
                    // is caught and ignored.
                    if (map.get("code") == null) return;
                    if (map.get("code").equals("1")) {
                        try {
                            Gson gson=new Gson();
                            RouteInfBean bean=gson.fromJson(response,RouteInfBean.class);
                        }catch (Exception e){

                        }

                    }
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri displayUri;
        // Cancelled or failed results fall through without touching mList.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // Camera result: the photo is read from the field imageFile, not from the
                    // intent. That field must point at the capture target.
                    Uri contentUri = Uri.fromFile(imageFile);
                    String imgPath = FileUtil.getRealFilePathFromUri(getApplicationContext(), contentUri);
                    Bitmap bit = BitmapFactory.decodeFile(imgPath);
                    PhotoTextBean textBean = new PhotoTextBean();
                    textBean.setPath(imgPath);
                    textBean.setBitmap(bit);
                    textBean.setContent("");
                    // Replacing keeps the item's place. For example, with three items and
                    // position_de 1, item 1 is removed and the photo inserted at 1, so the list
                    // stays three long. position_de is then reset to -1.
                    if (position_de!=-1){
                        mList.remove(position_de);
                        mList.add(position_de,textBean);
                        position_de=-1;
                    }else {
                        mList.add(textBean);
                    }
                    // The adapter is created lazily on the first item. Every path that changes
                    // mList therefore checks it for null before notifying.
                    if (adapter==null){
                        initAdapter();
                    }else {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 1002:
                    // Gallery result: the picked uri is resolved to a file path, and the file is
                    // decoded from that path.
                    displayUri = data.getData();
                    String imgPath1 = FileUtil.getRealFilePathFromUri(getApplicationContext(), displayUri);
                    Bitmap bit1 = BitmapFactory.decodeFile(imgPath1);
                    PhotoTextBean textBean1 = new PhotoTextBean();
                    textBean1.setPath(imgPath1);
                    textBean1.setBitmap(bit1);
                    textBean1.setContent("");
                    if (position_de!=-1){
                        mList.remove(position_de);
                        mList.add(position_de,textBean1);
                        position_de=-1;
                    }else {
                        mList.add(textBean1);
                    }
                    if (adapter==null){
                        initAdapter();
                    }else {
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    public void initAdapter() {
        // The adapter wraps mList itself, so later changes to the list appear after
        // notifyDataSetChanged.
        adapter = new PhotoAdapter(R.layout.item_photo_text, mList);
        LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Deletes the tapped item using the position the adapter reports at click
                        // time.
                        mList.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_content:
                        // The item stays in the list while it is being edited. A returned
                        // "text" replaces it with a new text item at the same index.
                        content=mList.get(position).getContent();
                        jump(PhotoTextAddAty.class,new JumpParameter().put("content",content), new OnJumpResponseListener() {
                            @Override
                            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                            public void OnResponse(JumpParameter parameter) {
                                if (parameter!=null){
                                    // A blank text leaves the item as it was.
                                    if (parameter.get("text")!=null && !parameter.get("text").toString().trim().isEmpty()){
                                        PhotoTextBean textBean=new PhotoTextBean();
                                        textBean.setContent(parameter.get("text").toString().trim());
                                        textBean.setPath("");
                                        mList.set(position,textBean);
                                        if (adapter==null){
                                            initAdapter();
                                        }else {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }else if (parameter.get("de")!=null){
                                        // With the text missing or blank, a "de" entry in the
                                        // reply removes the item instead. With neither, nothing
                                        // changes.
                                        mList.remove(position);
                                        if (adapter==null){
                                            initAdapter();
                                        }else {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }

                                }
                            }
                        });
                        break;
                    case R.id.iv_tu:
                        // The tapped index is stored so the later camera or gallery result
                        // replaces this item rather than appending.
                        isPermission();
                        position_de=position;
                        break;
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key-down and asks for confirmation instead of closing at once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Action();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back,R.id.iv_weizi, R.id.iv_tu,R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Action();
                break;
            case R.id.iv_weizi:
                jump(PhotoTextAddAty.class, new OnJumpResponseListener() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter!=null){
                            if (parameter.get("text")!=null && !parameter.get("text").toString().trim().isEmpty()){
                                // Text written on the add screen is appended at the end of the
                                // list. A blank text adds nothing.
                                PhotoTextBean textBean=new PhotoTextBean();
                                textBean.setContent(parameter.get("text").toString().trim());
                                textBean.setPath("");
                                mList.add(textBean);
                                if (adapter==null){
                                    initAdapter();
                                }else {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });

                break;
            case R.id.iv_tu:
                // Reset so a picture added from this button is appended, not put in place of an
                // item tapped earlier.
                position_de=-1;
                isPermission();
                break;
            case R.id.tv_submit:
            {
                // Text items go in as-is, image items as "img-N" placeholders matching imgList order
                int img_count=0;
                StringBuffer buffer=new StringBuffer();
                imgList.clear();
                // For items [text "a", picture, picture], the loop builds "a,img-0,img-1" and
                // imgList holds the two pictures. The last item gets no trailing comma. An empty
                // list sends an empty string with an empty imgList.
                for (int i=0;i<mList.size();i++){
                    if (i==mList.size()-1){
                        // Picture items are stored with content "", and that is what marks them as
                        // pictures here. Text items are only added with non-blank trimmed content.
                        if(!mList.get(i).getContent().equals("")){
                            buffer.append(mList.get(i).getContent());
                        }else {
                            buffer.append("img-"+img_count);
                            imgList.add(mList.get(i));
                            img_count+=1;
                        }
                    }else if(!mList.get(i).getContent().equals("")){
                        buffer.append(mList.get(i).getContent()+",");
                    }else {
                        buffer.append("img-"+img_count+",");
                        imgList.add(mList.get(i));
                        img_count+=1;
                    }
                }
                String imgTextStr=buffer.toString();
                // The wait dialog stays up until onComplete, onError or onException dismisses it.
                WaitDialog.show(me,"正在加载中...");
                // Passing this makes the activity the listener, so the upload's outcome arrives
                // through the BaseView callbacks below.
                authPst.imgText(token,way_id,imgTextStr,imgList,this);
            }
                break;
        }
    }
    private void Action() {

        SelectDialog.show(me, "是否确定退出", "", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    @Override
    public void removeContent() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void setEvents() {

    }

    @Override
    protected void onDestroy() {
        // Dismisses any wait dialog still showing so it does not outlive the activity.
        WaitDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void removeDialog() {

    }

    @Override
    public void onException(Exception e) {
        // A thrown exception closes the dialog and shows its text. The list stays intact, so the
        // user can submit again.
        WaitDialog.dismiss();
        Log.e("imgTextStr_error",e.toString());
        toast(e.toString());
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onComplete(String url, String result) {
        WaitDialog.dismiss();
       // Only a completion for LookPst.imgTextStr shows the server message and moves on. Other
       // urls just close the dialog.
       if (url.equals(LookPst.imgTextStr)){
           Log.e("imgTextStr",result);
           Map<String ,String> map=JSONUtils.parseKeyAndValueToMap(result);
           toast(map.get("message"));
           // When the screen was opened with "again", that marker is passed on to RouteIntroAty
           // together with way_id.
           if (isAgain){
               jump(RouteIntroAty.class,new JumpParameter().put("way_id",way_id).put("again","again"));
           }else {
               jump(RouteIntroAty.class,new JumpParameter().put("way_id",way_id));
           }
           finish();
       }

    }

    @Override
    public void onError(String url, Map<String, String> map) {
        // A server error closes the dialog and shows its message while keeping the screen open.
        WaitDialog.dismiss();
        Log.e("imgTextStr_error",map.get("message"));
        toast(map.get("message"));
    }
}
