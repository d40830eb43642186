/*
 * Fee-description step of package creation. It loads default fee text from the AccessPst.expense
 * endpoint into an editable field and lets the user change it. It then passes the carried way_id
 * and the text to ReserveNoticeAty and finishes. The way_id comes from the jump parameters in
 * initViews and is only forwarded. The back key and the back icon both ask for confirmation before
 * closing.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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
import com.alsavo.craftsman.http.AccessPst;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.Map;

/**
 * 费用说明
 */
@Layout(R.layout.aty_cost_explain1)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0,g = 0,b = 0,a = 0)
public class CostExplainAty1 extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_feiyong)
    EditText tvFeiyong;
    @BindView(R.id.tv_go_xia)
    TextView tvGoXia;

    /**
     * The package id from the previous step. It stays empty if none was passed and is forwarded
     * unchanged to the next screen.
     */
    private String way_id = "";

    @Override
    public void setEvents() {

    }

    @Override
    public void initViews() {
        super.initViews();
        if (getParameter() != null){
            if (getParameter().get("way_id") != null){
                // The value is read with toString, so any non-null parameter object is carried as
                // its string form.
                way_id = getParameter().get("way_id").toString();
            }
        }
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Sends no request parameters and ignores the jump parameter. The server's default text is
        // loaded whenever this runs, which is why it does not depend on way_id.
        HttpRequest.POST(me, AccessPst.expense
                , new Parameter()
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                       if (error == null){
                           Map<String,String> maps = JSONUtils.parseKeyAndValueToMap(response);

                           // Success is judged against BaseAty.SuccessCode. Any other code shows
                           // the server's message and leaves the field as it was.
                           if (maps.get("code").equals(BaseAty.SuccessCode)){
                               Map<String,String> map = JSONUtils.parseKeyAndValueToMap(maps.get("data"));
                               if (map.get("info") != null){
                                   tvFeiyong.setText(map.get("info"));
                                   // Places the cursor after the loaded text, so typing continues
                                   // at its end. For example, a 12-character text leaves the
                                   // cursor at position 12.
                                   tvFeiyong.setSelection(map.get("info").length());
                               }
                           }else {

                               toast(maps.get("message"));
                           }
                       }else {
                           toast("请求失败!");
                       }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Intercepts the back key and asks for confirmation, and returning true consumes the
        // event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            SelectDialog.show(me, "是否确定退出", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    @OnClick({R.id.iv_back, R.id.tv_go_xia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                SelectDialog.show(me, "是否确定退出", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                });
                break;
            case R.id.tv_go_xia:
                // The text is trimmed before the check, so whitespace-only input counts as empty
                // and is rejected.
                String feiyong = tvFeiyong.getText().toString().trim();
                if (isEmpty(feiyong)){
                    toast("费用说明不能为空!");
                    return;
                }
                // Carries the fee text forward under the key price_info with the way_id. finish
                // then closes this screen, so the user does not return to it with back.
                jump(com.alsavo.craftsman.aty.guide.ReserveNoticeAty.class, new JumpParameter().put("way_id",way_id)
                        .put("price_info",feiyong));
                finish();
                break;
        }
    }
}
