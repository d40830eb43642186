/*
 * Lets the user post a text-only article to a category. initViews reads cate_id and checks whether
 * a "user" parameter was passed, which picks member_type "1" or "2". Both the title-bar back icon
 * and the hardware back key ask for confirmation before closing. btn_fukuan checks the trimmed
 * text and POSTs it with the token, category, member type and type "1" to ForumPst.submitCardStr.
 * The screen finishes only when the reply's code equals SuccessCode, while tv_right closes it at
 * once.
 */
package com.alsavo.craftsman.ui.aty;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialog.v2.SelectDialog;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.http.ForumPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.Map;

/**
 * @desc : 发布圈子文章
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_publish_article)
@NavigationBarBackgroundColor(r = 0x00,g = 0x00,b = 0x00,a = 0x00)
public class PublishArticleAty extends BaseAty {
    /**
     * These title-bar views are found by id instead of being bound, so they are usable only after
     * initViews has run.
     */
    private ImageView iv_back;
    private TextView tv_title;
    /**
     * Filled by ButterKnife.bind in initViews through PublishArticleAty_ViewBinding.
     */
    @BindView(R.id.et_info)
    EditText mEtInfo;

    /**
     * Stays empty when no cate_id parameter is passed, and is sent that way.
     */
    private String cate_id="";
    /**
     * Post type sent with every request from this screen; PublishPhotoAty sends "2" for posts with
     * pictures.
     */
    private String type="1";
    /**
     * Stays empty when there are no jump parameters at all, because only that branch assigns it.
     */
    private String isDao="";

    @Override
    public void initViews() {
        super.initViews();
        // Binding here also attaches the @OnClick handler below to tv_right and btn_fukuan.
        ButterKnife.bind(me);
        iv_back=findViewById(R.id.iv_back);
        tv_title=findViewById(R.id.tv_title);
        tv_title.setText(R.string.publish_article);
        if (getParameter()!=null){
            if (getParameter().get("cate_id")!=null){
                cate_id=getParameter().get("cate_id").toString().trim();
            }
            if (getParameter().get("user")!=null){
                isDao="1";
            }else {
                isDao="2";
            }

        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the dialog's confirm listener calls finish, so dismissing the dialog keeps
                // the screen and the typed text.
                SelectDialog.show(me, "是否确定退出", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Matching ACTION_DOWN shows one dialog per press. Returning true stops the default back
        // handling from closing the screen before the user answers.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            SelectDialog.show(me, "是否确定退出", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            return true;  // 是否拦截后续处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @OnClick({R.id.tv_right, R.id.btn_fukuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Unlike the two back paths, this closes the screen without asking.
                finish();
                break;
            case R.id.btn_fukuan:
                String zone_un = mEtInfo.getText().toString().trim();
                // Whitespace-only input counts as empty because of the trim above.
                if (isEmpty(zone_un)) {
                    toast("内容不能为空！");
                    return;
                }
                HttpRequest.POST(me, ForumPst.submitCardStr, new Parameter()
                        .add("token", token)
                        .add("cate_id",cate_id)
                        .add("member_type",isDao)
                        .add("type",type)
                        .add("content",zone_un)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // When the transport fails, nothing is shown and the screen stays open for
                        // another try.
                        if (error==null){
                            Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(response);
                            // Any code other than SuccessCode gives a generic failure toast
                            // instead of the server's message.
                            if (stringMap.get("code").equals(SuccessCode)){
                                toast(stringMap.get("message"));
                                finish();
                            }else {
                                toast("请求失败!");
                            }
                        }
                    }
                });
                break;

        }
    }

    @Override
    public void setEvents() {

    }
}
