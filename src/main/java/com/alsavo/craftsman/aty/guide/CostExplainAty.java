/*
 * Lets the user edit a fee explanation text and then move on to ReserveNoticeAty. initViews reads
 * an optional way_id from the jump parameters. initDatas posts to AccessPst.expense and, on a
 * success code, loads data.info into the edit field. The go-next click requires non-blank text,
 * then forwards way_id and the trimmed text as price_info and closes this screen. The back button
 * and the hardware back key both go through a confirmation dialog instead of closing directly.
 */
package com.alsavo.craftsman.aty.guide;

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

@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
@Layout(R.layout.aty_cost_explain)
public class CostExplainAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_feiyong)
    EditText tvFeiyong;
    @BindView(R.id.tv_go_xia)
    TextView tvGoXia;

    /**
     * Stays empty when the caller passes no way_id, and is forwarded unchanged to the next screen.
     */
    private String way_id="";
    @Override
    public void initViews() {
        super.initViews();
        // Both the parameter object and its way_id entry are checked, so a missing parameter
        // leaves way_id empty rather than throwing.
        if (getParameter()!=null&&getParameter().get("way_id")!=null){
            way_id=getParameter().get("way_id").toString();
        }
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // The request sends no parameters. The reply is read as a flat key/value map, and its data
        // entry is parsed into a second map the same way.
        HttpRequest.POST(me, AccessPst.expense, new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error==null){
                    Map<String ,String> map= JSONUtils.parseKeyAndValueToMap(response);
                    // Only a code equal to SuccessCode fills the field. Any other code shows the
                    // server's message as a toast.
                    if (map.get("code").equals(SuccessCode)){
                        Map<String ,String> map1=JSONUtils.parseKeyAndValueToMap(map.get("data"));
                        if (map1.get("info")!=null){
                            tvFeiyong.setText(map1.get("info"));
                            // Puts the cursor after the last character. For example, an
                            // 18-character info puts the cursor at index 18.
                            tvFeiyong.setSelection(map1.get("info").length());
                        }
                    }else {
                        toast(map.get("message"));
                    }
                }else {
                    // A transport error gets a generic failure toast, and the field keeps whatever
                    // it held.
                    toast("请求失败!");
                }
            }
        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to the layout's views. The field is read only in the click
        // handler and in the asynchronous reply of initDatas.
        ButterKnife.bind(this);
    }
    @Override
    public void setEvents() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down half of the back key is intercepted and consumed, so the screen never
        // closes without the confirmation.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Action();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    @OnClick({R.id.iv_back, R.id.tv_go_xia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Action();
                break;
            case R.id.tv_go_xia:
                // The text is trimmed, so input made only of spaces counts as empty and blocks the
                // jump.
                String tv=tvFeiyong.getText().toString().trim();
                if (isEmpty(tv)){
                    toast("费用说明不能为空!");
                    return;
                }
                jump(ReserveNoticeAty.class,new JumpParameter().put("way_id",way_id).put("price_info",tv));
                // finish after jump removes this screen, so backing out of the next one does not
                // return here.
                finish();
                break;
        }
    }

    private void Action() {

        // Only the dialog's listener finishes the activity, so leaving always takes a
        // confirmation.
        SelectDialog.show(me, "是否确定退出", "", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }
}
