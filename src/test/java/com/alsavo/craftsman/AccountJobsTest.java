/*
 * Runs the account flows (password and SMS login, registration, password reset, phone rebinding,
 * QQ and WeChat binding, logout and role switching) through the app's real screens under
 * Robolectric, against BackendServer, whose rows the assertions read and change. Each action
 * clicks or types on an activity and then settles, so requests finish before the next check.
 * started() takes the intent an activity fired, and open() builds the next screen from it, so a
 * flow chains screen to screen. Login state is shared through the application's user map,
 * preferences and Config's login flag.
 */
package com.alsavo.craftsman;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.craftsman.application.MyApplication;
import com.alsavo.craftsman.aty.LeftAty;
import com.alsavo.craftsman.aty.login.ChangePwdAty;
import com.alsavo.craftsman.aty.login.KuaiLoginAty;
import com.alsavo.craftsman.aty.login.LoginAty;
import com.alsavo.craftsman.aty.login.RegisterAty;
import com.alsavo.craftsman.aty.login.SelectAreaCodeAty;
import com.alsavo.craftsman.aty.login.SelectAty;
import com.alsavo.craftsman.aty.login.SetAty;
import com.alsavo.craftsman.aty.login.guide.GuideAuthInfoAty;
import com.alsavo.craftsman.aty.login.guide.RegisterKnowAty;
import com.alsavo.craftsman.erqi.shouye.aty.GuideAuthInfoAty1;
import com.alsavo.craftsman.erqi.shouye.aty.ShouyeAty;
import com.alsavo.craftsman.erqi.wode.aty.MyUserOrderAty2;
import com.alsavo.craftsman.erqi.wode.aty.SetAty2;
import com.alsavo.craftsman.erqi.wode.aty.ShenfenAty;
import com.alsavo.craftsman.uitl.Config;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.sharesdk.framework.Platform;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs A1-A6 and the role switch S2, through the app's own screens. */
public class AccountJobsTest extends AppTest {

    /**
     * After each test this clears the test social account and the login flag, so the next test
     * starts logged out with no QQ or WeChat account available.
     */
    @After
    public void reset() {
        Platform.setTestAccount(null, null);
        Config.setLoginState(false);
    }

    @Test
    public void a1_logInWithPassword() throws Exception {
        // The phone is checked before the password, so an empty phone gives the phone message even
        // when the password is valid.
        logIn("", "123456");
        assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast());
        logIn("13800000001", "");
        assertEquals("密码不能为空!", ShadowToast.getTextOfLatestToast());
        // A wrong password must start no screen and leave no token in the user map.
        LoginAty login = logIn("13800000001", "654321");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(user().get("token"));

        login = logIn("13800000001", "123456");
        started(login, ShouyeAty.class);
        assertEquals("4", user().get("m_id"));
        assertEquals("1", prefs("isdao"));
        assertTrue(Config.isLogin());
        // The token kept in the user map must also be saved under key "token" in the "token"
        // preferences file.
        assertEquals(user().get("token"), RuntimeEnvironment.application
                .getSharedPreferences("token", 0).getString("token", null));
    }

    @Test
    public void a2_logInWithSmsCode() throws Exception {
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        click(login, R.id.tv_kuaijie);
        KuaiLoginAty kuai = open(KuaiLoginAty.class, started(login, KuaiLoginAty.class));
        click(kuai, R.id.tv_huoqu);
        assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast());
        type(kuai, R.id.et_phone, "13800000009");
        click(kuai, R.id.tv_huoqu);
        // 13800000009 has no account, so the server refuses to send it a code.
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());

        type(kuai, R.id.et_phone, "13800000001");
        click(kuai, R.id.tv_huoqu);
        String code = BackendServer.lastSmsCode("13800000001");
        assertNotNull(code);
        // This types a code that cannot match the real one: "000000", or "111111" when the real
        // code happens to be "000000".
        type(kuai, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        click(kuai, R.id.tv_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(kuai, R.id.et_code, code);
        click(kuai, R.id.tv_login);
        started(kuai, ShouyeAty.class);
        assertEquals("4", user().get("m_id"));
        assertTrue(Config.isLogin());
    }

    @Test
    public void a3_registerWithAreaCodeAndAgreement() throws Exception {
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        click(login, R.id.tv_register);
        RegisterAty reg = open(RegisterAty.class, started(login, RegisterAty.class));

        click(reg, R.id.tv_xieyi);
        RegisterKnowAty know = open(RegisterKnowAty.class, started(reg, RegisterKnowAty.class));
        assertEquals("用户协议", text(know, R.id.tv_title));
        assertTrue(shadowOf((android.webkit.WebView) know.findViewById(R.id.tv_web))
                .getLastLoadDataWithBaseURL().data.contains("欢迎注册"));

        click(reg, R.id.tv_quhao);
        Intent pick = started(reg, SelectAreaCodeAty.class);
        SelectAreaCodeAty area = open(SelectAreaCodeAty.class, pick);
        // Picking the "852" row must finish the picker. The result is then handed back to the
        // register screen by hand, with null data.
        clickItem(area, R.id.rv, "852");
        assertTrue(area.isFinishing());
        shadowOf(reg).receiveResult(pick, Activity.RESULT_OK, null);
        assertEquals("852", text(reg, R.id.tv_quhao));

        type(reg, R.id.et_pass, "abc123");
        click(reg, R.id.tv_submit);
        assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_phone, "13800000001");
        click(reg, R.id.tv_huoqu);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // 61234567 has no account, so it can register under area code 852.
        type(reg, R.id.et_phone, "61234567");
        click(reg, R.id.tv_huoqu);
        click(reg, R.id.tv_submit);
        assertEquals("验证码不能为空!", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_code, BackendServer.lastSmsCode("61234567"));
        click(reg, R.id.tv_submit);

        started(reg, ShouyeAty.class);
        // find returns the backend's stored row, which must hold the chosen area code and password
        // and the m_id now logged in.
        Map<String, Object> row = BackendServer.find("users", "account", "61234567");
        assertEquals("852", row.get("area_code"));
        assertEquals("abc123", row.get("password"));
        assertEquals(row.get("m_id"), user().get("m_id"));
        logIn("61234567", "abc123");
        assertEquals("区号与手机号不匹配", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void a4_resetPasswordAndChangePhone() throws Exception {
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        click(login, R.id.tv_wangji);
        ChangePwdAty reset = open(ChangePwdAty.class, started(login, ChangePwdAty.class));
        assertEquals("重置密码", text(reset, R.id.tv_center));
        click(reset, R.id.tv_submit);
        assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast());
        // With a code typed but no new password, the password check is the one that fires.
        type(reset, R.id.et_phone, "13900000003");
        click(reset, R.id.tv_huoqu);
        type(reset, R.id.et_yzm, BackendServer.lastSmsCode("13900000003"));
        click(reset, R.id.tv_submit);
        assertEquals("密码不能为空!", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_pwd, "new-pass");
        click(reset, R.id.tv_submit);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // A successful reset finishes the screen, and afterwards the old password 123456 is
        // refused.
        assertTrue(reset.isFinishing());

        logIn("13900000003", "123456");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        started(logIn("13900000003", "new-pass"), ShouyeAty.class);

        // change the bound phone from the settings
        SetAty2 set = openSettings();
        click(set, R.id.rl_phone);
        Intent change = started(set, ChangePwdAty.class);
        // The same ChangePwdAty, opened from settings, rebinds the phone instead of resetting the
        // password.
        ChangePwdAty bind = open(ChangePwdAty.class, change);
        type(bind, R.id.et_phone, "13900000009");
        click(bind, R.id.tv_huoqu);
        type(bind, R.id.et_yzm, BackendServer.lastSmsCode("13900000009"));
        click(bind, R.id.tv_submit);
        assertEquals("换绑手机号成功！", ShadowToast.getTextOfLatestToast());
        // Settings refreshes only after the result is handed back and settled. It masks the number
        // as the first three digits, four stars and the last four, so 13900000009 shows as
        // 139****0009.
        shadowOf(set).receiveResult(change, Activity.RESULT_OK, null);
        settle();
        assertEquals("139****0009", text(set, R.id.tv_phone_num));
        started(logIn("13900000009", "new-pass"), ShouyeAty.class);
    }

    @Test
    public void a5_qqAndWeChatSignInAndBinding() throws Exception {
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        // No test account is set (the @After reset leaves none), so tapping QQ starts nothing.
        click(login, R.id.iv_qq);
        assertNull(shadowOf(login).getNextStartedActivity());

        Platform.setTestAccount("qq-open-1", "QQ旅人");
        click(login, R.id.iv_qq);
        RegisterAty bind = open(RegisterAty.class, started(login, RegisterAty.class));
        // A QQ openid with no user opens registration in binding mode, with the rl_regis_gone part
        // hidden.
        assertEquals(View.GONE, bind.findViewById(R.id.rl_regis_gone).getVisibility());
        type(bind, R.id.et_phone, "13700000001");
        click(bind, R.id.tv_huoqu);
        type(bind, R.id.et_code, BackendServer.lastSmsCode("13700000001"));
        click(bind, R.id.tv_submit);
        started(bind, ShouyeAty.class);
        Map<String, Object> row = BackendServer.find("users", "account", "13700000001");
        assertEquals("qq-open-1", row.get("qq_openid"));
        assertEquals(row.get("m_id"), user().get("m_id"));

        // A fresh login with the same QQ account goes straight home as the user it was bound to.
        login = Robolectric.buildActivity(LoginAty.class).setup().get();
        click(login, R.id.iv_qq);
        started(login, ShouyeAty.class);
        assertEquals(row.get("m_id"), user().get("m_id"));

        // bind and unbind WeChat in the settings
        SetAty2 set = openSettings();
        assertEquals("QQ旅人", text(set, R.id.tv_qq_num));
        assertEquals("未绑定", text(set, R.id.tv_weixin));
        // Tapping the WeChat row while it is unbound binds the current test account. row is the
        // backend's own map, so the new openid shows in it without another find.
        Platform.setTestAccount("wx-open-1", "微信旅人");
        click(set, R.id.rl_wexin);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("微信旅人", text(set, R.id.tv_weixin));
        assertEquals("wx-open-1", row.get("wx_openid"));
        // A second tap while bound asks to unbind, and unbinding stores "" in wx_openid, not null.
        click(set, R.id.rl_wexin);
        confirm("是否解除绑定?");
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("未绑定", text(set, R.id.tv_weixin));
        assertEquals("", row.get("wx_openid"));
    }

    @Test
    public void a6_settingsAndLogOut() throws Exception {
        logIn("13800000001", "123456");
        SetAty2 set = openSettings();
        assertEquals("138****0001", text(set, R.id.tv_phone_num));
        assertEquals("400-000-0000", text(set, R.id.tv_kefu_num));
        assertEquals("未绑定", text(set, R.id.tv_zhifubao_num));

        // Logout asks for confirmation, opens login, finishes settings, empties the user map and
        // clears the login flag.
        click(set, R.id.btn_login_out);
        confirm("您是否确认退出?");
        LoginAty login = open(LoginAty.class, started(set, LoginAty.class));
        assertTrue(set.isFinishing());
        assertTrue(user().isEmpty());
        assertTrue(!Config.isLogin());
        // Back from login leads to the home shell, and the settings button there sends a
        // logged-out user to login again.
        login.onBackPressed();
        ShouyeAty home = open(ShouyeAty.class, started(login, ShouyeAty.class));
        click(home, R.id.iv_shezhi);
        started(home, LoginAty.class);
    }

    @Test
    public void s2_sideMenuAndRoleSwitch() throws Exception {
        // This puts a balance on m_id 1 before logging in, and the guide's "me" page then shows it
        // with two decimals: 88.5 becomes 88.50.
        BackendServer.find("users", "m_id", "1").put("balance", "88.5");
        logIn("13900000001", "123456");
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        settle();
        click(main, R.id.iv_left);
        LeftAty left = open(LeftAty.class, started(main, LeftAty.class));
        assertTrue(texts(left).contains("李向导"));
        click(left, R.id.rl_shenfen);
        GuideAty guide = open(GuideAty.class, started(left, GuideAty.class));
        // The zhuangtai preference records the side in use: "2" after switching to guide, "1"
        // after switching back.
        assertEquals("2", prefs("zhuangtai"));
        // the guide's me page shows the wallet and the deposit
        click(guide, R.id.tv_wode);
        assertTrue(texts(guide).contains("88.50"));
        assertTrue(texts(guide).contains("1000.00"));

        click(guide, R.id.iv_left);
        LeftAty guideLeft = open(LeftAty.class, started(guide, LeftAty.class));
        click(guideLeft, R.id.rl_shenfen);
        open(MainAty.class, started(guideLeft, MainAty.class));
        assertEquals("1", prefs("zhuangtai"));

        // The guide-side settings is SetAty, not SetAty2, and its logout returns to MainAty.
        click(guideLeft, R.id.tv_set);
        SetAty set = open(SetAty.class, started(guideLeft, SetAty.class));
        click(set, R.id.btn_login_out);
        confirm("您是否确认退出?");
        open(MainAty.class, started(set, MainAty.class));
        assertTrue(user().isEmpty());

        // The guide option of SelectAty opens GuideAty even after logout.
        SelectAty select = Robolectric.buildActivity(SelectAty.class).setup().get();
        click(select, R.id.rl_daoyou);
        started(select, GuideAty.class);

        // a traveller who is no guide is sent to the guide application
        logIn("13800000001", "123456");
        // This opens MainAty without an intent and taps iv_left through the three-argument
        // started.
        left = open(LeftAty.class, started(open(MainAty.class, null), LeftAty.class, R.id.iv_left));
        click(left, R.id.rl_shenfen);
        started(left, GuideAuthInfoAty.class);

        // the role chooser in "me": traveller side opens the orders, guide side the application
        ShouyeAty home = open(ShouyeAty.class, null);
        // ll_myorder opens the role chooser. Traveller leads to the user orders, and guide leads
        // to the guide application for this non-guide user.
        click(home, R.id.ll_myorder);
        ShenfenAty role = open(ShenfenAty.class, started(home, ShenfenAty.class));
        click(role, R.id.tv_youke);
        started(role, MyUserOrderAty2.class);
        click(role, R.id.tv_daoyou);
        started(role, GuideAuthInfoAty1.class);
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, String> user() {
        // The logged-in user's fields live in this application map, and logout empties it.
        return ((MyApplication) RuntimeEnvironment.application).getUserInfo();
    }

    private static String prefs(String key) {
        // Reads a string from the app's preferences, or null when the key is absent.
        return com.alsavo.craftsman.uitl.PreferencesUtils.getString(RuntimeEnvironment.application, key, null);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        // A null intent is allowed. setup() takes the activity through create, start, resume and
        // visible before the settle.
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return a;
    }

    /** Clicks a view of the activity, then lets its requests finish. */
    private static void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        settle();
    }

    /**
     * Clicks clickId and then returns the last started intent for cls.
     */
    private static Intent started(Activity a, Class<?> cls, int clickId) throws Exception {
        click(a, clickId);
        return started(a, cls);
    }

    /** The last screen of the given class that the activity started (fails when none). */
    private static Intent started(Activity a, Class<?> cls) {
        Intent found = null;
        // This drains every queued start and keeps the last match, and non-matching intents are
        // lost. If an activity started A and then ShouyeAty, asking for ShouyeAty returns the
        // second, and A can no longer be found.
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                found = i;
            }
        }
        assertNotNull(cls.getSimpleName() + " not started", found);
        return found;
    }

    /**
     * setText sets the text directly without key events, and any TextWatchers still fire.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the row of a list that shows the given text (rows are scrolled into view one by one). */
    private static void clickItem(Activity a, int listId, String text) throws Exception {
        RecyclerView rv = a.findViewById(listId);
        View root = a.getWindow().getDecorView();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // RecyclerView has holders only for rows it has laid out. Each position is scrolled to
            // and the window measured and laid out at 1080x1920, so that row gets a holder; a null
            // holder is skipped.
            rv.scrollToPosition(i);
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(i);
            if (row != null && find(row.itemView, text) != null) {
                row.itemView.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Depth-first search for the first TextView whose text contains the string. This is a
     * substring match, so "852" would also match "8520".
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Answers yes in the latest dialog, after checking its question. */
    private static void confirm(String question) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        // The question must be in tv_dialog_relieve, and tv_sure is the yes button.
        assertEquals(question, ((TextView) d.findViewById(R.id.tv_dialog_relieve)).getText().toString());
        d.findViewById(R.id.tv_sure).performClick();
        settle();
    }

    /** Opens the settings from the "me" tab of the home shell. */
    private static SetAty2 openSettings() throws Exception {
        // Home is built with no intent, and its iv_shezhi button leads to SetAty2.
        ShouyeAty home = open(ShouyeAty.class, null);
        click(home, R.id.iv_shezhi);
        return open(SetAty2.class, started(home, SetAty2.class));
    }
}
