/*
 * Lets the user choose whether to continue as one of two roles for a destination that the caller
 * names in the "type" extra. The left button checks the preference read with "youke" and the right
 * button checks the one read with "daoyou". For either button, "1" opens the screen for that type,
 * "2" shows a toast, and any other value opens the matching verification screen and closes this
 * one. Each of the two listeners handles the four type values "hongbao", "xingcheng", "xiaoxi" and
 * "dingdan", and a click does nothing for any other type.
 */
package com.alsavo.craftsman.erqi.wode.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.Preferences;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.erqi.shouye.aty.AuthInfoAty1;
import com.alsavo.craftsman.erqi.shouye.aty.GuideAuthInfoAty1;
import com.alsavo.craftsman.erqi.wode.fgt.MyGuideOrderAty1;

/**
 * explain: 选择身份
 */
@Layout(R.layout.aty_shenfen)
public class ShenfenAty extends BaseAty {
    private ImageView iv_back;
    private TextView tv_youke,tv_daoyou;
    /**
     * Set once from the launching jump's parameters in initDatas and read on every click, so it
     * selects the destination for both roles.
     */
    private String type;

    @Override
    public void initViews() {
        super.initViews();
        iv_back = findViewById(R.id.iv_back);
        tv_youke = findViewById(R.id.tv_youke);
        tv_daoyou = findViewById(R.id.tv_daoyou);
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        // The caller must pass "type", because both click handlers call equals on it directly.
        type = jumpParameter.getString("type");
    }

    @Override
    public void setEvents() {
        tv_youke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch reads the status again on every click, so a change to the preference
                // after verification takes effect without reopening the screen.
                if(type.equals("hongbao")){
                    // "1" means this role is verified, so the destination opens and this chooser
                    // stays on the back stack.
                    if(Preferences.getInstance().getString(me,"youke","youke").equals("1")){
                        jump(MyRedBagList2.class);
                    }else if(Preferences.getInstance().getString(me,"youke","youke").equals("2")){
                        // The toast says that the user's information is still being verified, so
                        // the click neither navigates nor finishes.
                        toast("您的信息正在认证中 ");
                    }else {
                        // Any value other than "1" or "2" is treated as unverified.
                        jump(AuthInfoAty1.class);
                        // Finishing here means that leaving the verification screen goes back past
                        // this chooser instead of returning to it.
                        finish();
                    }
                }else if(type.equals("xingcheng")){
                    if(Preferences.getInstance().getString(me,"youke","youke").equals("1")){
                        jump(RouteAty2.class,new JumpParameter().put("user","user"));
                    }else if(Preferences.getInstance().getString(me,"youke","youke").equals("2")){
                        toast("您的信息正在认证中 ");
                    }else {
                        jump(AuthInfoAty1.class);
                        finish();
                    }
                }else if(type.equals("xiaoxi")){
                    if(Preferences.getInstance().getString(me,"youke","youke").equals("1")){
                        // isDao is "1" for this role and "2" in the other role's message branch,
                        // so XiaoxiAty gets the role from that value as well as from the extra
                        // key.
                        jump(XiaoxiAty.class,new JumpParameter().put("isDao","1").put("yonghu","yonghu"));
                    }else if(Preferences.getInstance().getString(me,"youke","youke").equals("2")){
                        toast("您的信息正在认证中 ");
                    }else {
                        jump(AuthInfoAty1.class);
                        finish();
                    }
                }else if(type.equals("dingdan")){
                    if(Preferences.getInstance().getString(me,"youke","youke").equals("1")){
                        jump(MyUserOrderAty2.class);
                    }else if(Preferences.getInstance().getString(me,"youke","youke").equals("2")){
                        toast("您的信息正在认证中 ");
                    }else {
                        jump(AuthInfoAty1.class);
                        finish();
                    }
                }
            }
        });
        tv_daoyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This follows the same pattern, keyed on the "daoyou" preference. An unverified
                // state opens GuideAuthInfoAty1 with "shibai".
                if(type.equals("hongbao")){
                    if(Preferences.getInstance().getString(me,"daoyou","daoyou").equals("1")){
                        jump(MyRedBagAty1.class);
                    }else if(Preferences.getInstance().getString(me,"daoyou","daoyou").equals("2")){
                        toast("您的信息正在认证中 ");
                    }else {
                        jump(GuideAuthInfoAty1.class,new JumpParameter().put("shibai","shibai"));
                        finish();
                    }
                }else if(type.equals("xingcheng")){
                    if(Preferences.getInstance().getString(me,"daoyou","daoyou").equals("1")){
                        jump(RouteAty2.class,new JumpParameter().put("guide","guide"));
                    }else if(Preferences.getInstance().getString(me,"daoyou","daoyou").equals("2")){
                        toast("您的信息正在认证中 ");
                    }else {
                        jump(GuideAuthInfoAty1.class,new JumpParameter().put("shibai","shibai"));
                        finish();
                    }
                }else if(type.equals("xiaoxi")){
                    if(Preferences.getInstance().getString(me,"daoyou","daoyou").equals("1")){
                        jump(XiaoxiAty.class,new JumpParameter().put("isDao","2").put("guide","guide"));
                    }else if(Preferences.getInstance().getString(me,"daoyou","daoyou").equals("2")){
                        toast("您的信息正在认证中 ");
                    }else {
                        jump(GuideAuthInfoAty1.class,new JumpParameter().put("shibai","shibai"));
                        finish();
                    }
                }else if(type.equals("dingdan")){
                    if(Preferences.getInstance().getString(me,"daoyou","daoyou").equals("1")){
                        // Unlike the other role's order screen, the second role's order screen is
                        // opened with an "index" of "0".
                        jump(MyGuideOrderAty1.class,new JumpParameter().put("index","0"));
                    }else if(Preferences.getInstance().getString(me,"daoyou","daoyou").equals("2")){
                        toast("您的信息正在认证中 ");
                    }else {
                        jump(GuideAuthInfoAty1.class,new JumpParameter().put("shibai","shibai"));
                        finish();
                    }
                }
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
