/*
 * Screen that loads and saves the user's Alipay real name and account number. initDatas posts the
 * token to fetch the stored pair and fills the two inputs. Tapping the submit view trims and
 * checks both inputs, then posts them with the token. On code "1" it shows the server message and
 * finishes, first returning both values to the caller through setResponse unless it was opened
 * with set equal to "set". isTrue is set in initViews and read only in that save callback.
 */
package com.alsavo.craftsman.aty.guide;

import android.os.Bundle;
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
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.http.MemberHttp;
import com.alsavo.craftsman.uitl.JSONUtils;

import java.util.Map;

@Layout(R.layout.aty_bind_zhifubao)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)  //导航栏（虚拟导航栏）背景颜色设定（RGBA）
@DarkStatusBarTheme(false)
public class BindWithAty extends BaseAty{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_num)
    EditText tvNum;
    /**
     * True only when opened with parameter set equal to "set"; a successful save then finishes
     * without sending the values back to the caller.
     */
    private boolean isTrue=false;
    /**
     * These two hold the last loaded or submitted values; the save handler overwrites them from
     * the inputs before posting, and the callback returns them from these fields.
     */
    private String alipay_number="";
    private String alipay_real_name="";
    @Override
    public void initViews() {
        super.initViews();
        // Binds the @BindView fields, which the response callbacks below write to and read from.
        ButterKnife.bind(this);
        // getParameter can be null when the screen starts without parameters; calling equals on
        // the literal also covers a missing set key.
        if(getParameter()!=null&&"set".equals(getParameter().getString("set"))){
            isTrue=true;
        }
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        HttpRequest.POST(me,MemberHttp.getAlipay,
                new Parameter()
                .add("token",token),new ResponseListener(){
                    @Override
                    public void onResponse(String response, Exception error) {
                        if(error==null){
                            // A network error leaves both inputs as they are, with no message.
                            Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(response);
                            // Only code "1" counts as success; the stored pair sits in the nested
                            // data object, which is parsed a second time.
                            if(stringMap.get("code").equals("1")){
                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(stringMap.get("data"));
                                if(map!=null){
                                    // Each input is filled only when its key is present, so a
                                    // record holding just a name fills only etName.
                                    if(map.get("alipay_real_name")!=null){
                                        alipay_real_name=map.get("alipay_real_name");
                                        etName.setText(alipay_real_name);
                                        // Puts the cursor after the loaded name, e.g. a
                                        // 3-character name sets the selection to index 3.
                                        etName.setSelection(alipay_real_name.length());
                                    }
                                    if(map.get("alipay_number")!=null){
                                        alipay_number=map.get("alipay_number");
                                        tvNum.setText(alipay_number);
                                    }
                                }

                            }
                        }
                    }
                });
    }

    @Override
    public void setEvents() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @OnClick({R.id.iv_back, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                // Trimming first makes whitespace-only entries count as empty in the checks below.
                alipay_number = tvNum.getText().toString().trim();
                alipay_real_name = etName.getText().toString().trim();
                // The name is checked before the account, so one tap shows at most one prompt, and
                // the request is sent only when both are non-empty.
                if (isEmpty(alipay_real_name)) {
                    toast("请输入姓名");
                    return;
                }
                if(isEmpty(alipay_number)){
                    toast("请输入账号");
                    return;
                }
                HttpRequest.POST(me,MemberHttp.bindAlipay,new Parameter()
                .add("alipay_number",alipay_number)
                .add("alipay_real_name",alipay_real_name)
                .add("token",token),new ResponseListener(){
                    @Override
                    public void onResponse(String response, Exception error) {
                        if(error==null){
                            Map<String, String> stringMap = JSONUtils.parseKeyAndValueToMap(response);
                            if(stringMap.get("code").equals("1")){
                                toast(stringMap.get("message"));
                                // In set mode the values are not handed back; in both modes a
                                // successful save closes the screen.
                                if(!isTrue){
                                    setResponse(new JumpParameter()
                                            .put("alipay_number",alipay_number)
                                            .put("alipay_real_name",alipay_real_name));
                                }
                                finish();

                            }else{
                                // A non-"1" code keeps the screen open with the server's message;
                                // a network error shows nothing.
                                toast(stringMap.get("message"));
                            }
                        }
                    }
                });
                break;
        }
    }

}
