/*
 * Drives the traveller's message, push, support, profile, invite, report, feedback, info-page and
 * video screens under Robolectric. Each test clicks through real activities and checks the texts
 * shown, the toasts, or the rows the test server stored. open, clickRow and push empty the
 * relevant started-activity queue before acting, so the next queued Intent is the one their own
 * action caused; follow then builds that screen from it. tap and find search the view tree while
 * skipping list rows, and rows lays a list out so clickRow can reach its holders. Tests that need
 * a session call signIn or meTab first.
 */
package com.alsavo.craftsman;

import android.app.Activity;
import android.Manifest;
import android.app.Dialog;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;

import com.alsavo.craftsman.application.MyApplication;
import com.alsavo.craftsman.aty.BofangAty;
import com.alsavo.craftsman.aty.LeftAty;
import com.alsavo.craftsman.aty.QuestionWebViewAty;
import com.alsavo.craftsman.aty.guide.EvaluateAty;
import com.alsavo.craftsman.aty.guide.QuestionAty;
import com.alsavo.craftsman.aty.share.ShareAty;
import com.alsavo.craftsman.erqi.wode.aty.AboutUsAty1;
import com.alsavo.craftsman.erqi.wode.aty.AnquanXuzhiAty;
import com.alsavo.craftsman.erqi.wode.aty.FeedBackAty2;
import com.alsavo.craftsman.erqi.wode.aty.GuidePersonAty2;
import com.alsavo.craftsman.erqi.wode.aty.InviteFrendsAty1;
import com.alsavo.craftsman.erqi.wode.aty.JinjiLianxirenAty;
import com.alsavo.craftsman.erqi.wode.aty.SetAty2;
import com.alsavo.craftsman.erqi.wode.aty.WebViewAty1;
import com.alsavo.craftsman.erqi.wode.fgt.WodeFgt;
import com.alsavo.craftsman.ui.aty.InformAty;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import cn.jzvd.Jzvd;
import io.rong.imkit.RongIM;
import server.BackendServer;

import static org.junit.Assert.assertFalse;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.craftsman.aty.mine.ConversationAty;
import com.alsavo.craftsman.erqi.faxian.aty.TuijianInfoAty;
import com.alsavo.craftsman.erqi.shouye.aty.ShouyeAty;
import com.alsavo.craftsman.erqi.wode.aty.EvaluateAty1;
import com.alsavo.craftsman.erqi.wode.aty.GuidePushAty2;
import com.alsavo.craftsman.erqi.wode.aty.PersionAty;
import com.alsavo.craftsman.erqi.wode.aty.XiaoxiAty;
import com.alsavo.craftsman.erqi.xiangdao.aty.WebAty1;
import com.alsavo.craftsman.uitl.MyReceiver;
import com.alsavo.craftsman.uitl.MyReceiver_erqi;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs M1-M9: messages, push, service, profile, invite, report, feedback, web pages, video. */
public class MessageServiceJobsTest extends AppTest {

    /** A click's pending re-enable (ButterKnife's debounce) must run, or the next test's clicks are dropped. */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Starts the screen the activity just opened, with the Intent it opened it with. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) throws Exception {
        // open has emptied this activity's queue before its click, so the first entry is the
        // Intent that click produced; a null here means nothing was started, and the next line
        // throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so its layout
        // exists and its load requests have begun before settle is called.
        T to = Robolectric.buildActivity(cls, next).setup().get();
        settle();
        return to;
    }

    /** Clicks the view, then starts the screen the click opened. */
    static <T extends Activity> T open(Activity from, int id, Class<T> cls) throws Exception {
        while (shadowOf(from).getNextStartedActivity() != null) ;
        // The empty loop above drains Intents left by earlier steps, so follow sees only what this
        // tap starts.
        tap(from, id);
        settle();
        return follow(from, cls);
    }

    /**
     * Clicks a view as a user would, after earlier clicks' debounce has ended; on the launcher, a
     * view of the "me" tab. List rows are skipped: the generated placeholder rows repeat their
     * screen's ids.
     */
    static void tap(Activity a, int id) {
        // Idling first runs any re-enable posted by an earlier click, so this click is not dropped
        // by the debounce.
        ShadowLooper.idleMainLooper();
        View root = a.getWindow().getDecorView();
        // On the launcher the search narrows to the WodeFgt fragment's view when it holds the id,
        // so a same-id view in another tab is never clicked; on other screens the whole window is
        // searched.
        if (a instanceof ShouyeAty) {
            for (Fragment f : ((ShouyeAty) a).getSupportFragmentManager().getFragments()) {
                if (f instanceof WodeFgt && find(f.getView(), id) != null) root = f.getView();
            }
        }
        // find returns null when nothing matches, so a wrong id fails here with a
        // NullPointerException.
        find(root, id).performClick();
    }

    /**
     * Depth-first search that returns the first match in child order. A RecyclerView can match by
     * its own id, but its children are never searched, so a row view cannot stand in for the
     * screen's own view.
     */
    static View find(View v, int id) {
        if (v.getId() == id) return v;
        if (!(v instanceof ViewGroup) || v instanceof RecyclerView) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks row i of the activity's list (R.id.rv). */
    static void clickRow(Activity a, int i) {
        while (shadowOf(a).getNextStartedActivity() != null) ;
        RecyclerView rv = rows(a);
        // Scrolling only records the target position; the second rows call measures and lays out
        // again so row i gets a bound holder. If i is past the adapter's end, the holder is null
        // and the click throws.
        rv.scrollToPosition(i);
        rows(a).findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** The activity's list (R.id.rv), laid out so its rows exist. */
    static RecyclerView rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv);
        // Without a measure and layout pass the RecyclerView creates no holders; the fixed 480 by
        // 800 size bounds how many rows exist at once.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    @Test
    public void m1_messageCentreOpensNoticesOrderMessagesAndChat() throws Exception {
        // Both message previews are checked on the centre before either section is opened.
        XiaoxiAty centre = open(meTab(), R.id.iv_xiaoxi, XiaoxiAty.class);
        assertEquals("欢迎来到旅行向导", ((TextView) centre.findViewById(R.id.tv_con1)).getText().toString());
        assertEquals("向导已接单", ((TextView) centre.findViewById(R.id.tv_con2)).getText().toString());

        GuidePushAty2 notices = open(centre, R.id.ll_xiaoxitongzhi, GuidePushAty2.class);
        // The list must be laid out first, or its rows have no views whose text can be read.
        rows(notices);
        assertTrue(texts(notices).contains("欢迎来到旅行向导"));
        // clickRow drains the notices queue first, so follow sees only the article this row opens.
        clickRow(notices, 0);
        WebAty1 article = follow(notices, WebAty1.class);
        assertTrue(texts(article).contains("向导接单指南"));

        GuidePushAty2 orders = open(centre, R.id.ll_daoyou, GuidePushAty2.class);
        rows(orders);
        assertTrue(texts(orders).contains("向导已接单"));
        clickRow(orders, 0);
        PersionAty guide = follow(orders, PersionAty.class);
        ConversationAty chat = open(guide, R.id.ll_liao, ConversationAty.class);
        assertEquals("李向导", ((TextView) chat.findViewById(R.id.tv_center)).getText().toString());
    }

    @Test
    public void m2_pushNotificationOpensItsScreen() throws Exception {
        signIn();
        // Types "1" and "3" both open GuidePushAty2, and only the row text tells them apart here.
        // Type "5" opens a different evaluation screen for each receiver.
        GuidePushAty2 notices = push(new MyReceiver_erqi(), "1", GuidePushAty2.class);
        rows(notices);
        assertTrue(texts(notices).contains("欢迎来到旅行向导"));
        GuidePushAty2 orders = push(new MyReceiver_erqi(), "3", GuidePushAty2.class);
        rows(orders);
        assertTrue(texts(orders).contains("向导已接单"));
        assertTrue(texts(push(new MyReceiver_erqi(), "5", EvaluateAty1.class)).contains("评价我的"));
        assertTrue(texts(push(new MyReceiver(), "5", EvaluateAty.class)).contains("评价我的"));
    }

    /** Hands a tapped JPush notification to the receiver, as the push SDK does; starts the screen it opens. */
    static <T extends Activity> T push(BroadcastReceiver receiver, String type, Class<T> cls) throws Exception {
        // Intents started from a receiver are recorded on the application, so the application's
        // queue is drained and read rather than an activity's.
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // onReceive is called directly, with no broadcast. The extra is JSON built from type, so
        // "5" gives {"msg_type":"5"}.
        receiver.onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"msg_type\":\"" + type + "\"}"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T to = Robolectric.buildActivity(cls, next).setup().get();
        settle();
        return to;
    }

    /** Logs the traveller in and waits until the app has stored the session. */
    static void signIn() throws Exception {
        logIn("13800000001", "123456");
        // Polls the application's user info until it holds a token, so screens built afterwards
        // start with a stored session.
        waitFor(() -> ((MyApplication) RuntimeEnvironment.getApplication()).getUserInfo().get("token") != null);
    }

    /** The launcher logged in as the traveller, on the "me" tab. */
    static ShouyeAty meTab() throws Exception {
        signIn();
        ShouyeAty home = Robolectric.buildActivity(ShouyeAty.class).setup().get();
        settle();
        // tap narrows to the me tab only once WodeFgt's view holds the id; this first tap finds
        // the tab button in the whole window.
        tap(home, R.id.wode);
        settle();
        return home;
    }

    static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
    }

    @Test
    public void m3_supportCallFaqAgreementAndOnlineService() throws Exception {
        ShouyeAty home = meTab();
        SetAty2 set = open(home, R.id.iv_shezhi, SetAty2.class);
        tap(set, R.id.rl_kefu);
        // The support row opens a dialog, not a screen, so the latest shown dialog is read as the
        // call prompt.
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("400-000-0000", ((TextView) call.findViewById(R.id.tv_dialog_phone)).getText().toString());
        click(call, R.id.tv_sure);
        // ACTION_DIAL opens the dialler with the number filled in; no call is placed, and the URI
        // is the number prefixed with tel:.
        Intent dial = shadowOf(set).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        QuestionAty help = open(set, R.id.rl_wenti, QuestionAty.class);
        // Row index 1, the second question, is the one whose answer page is checked below.
        clickRow(help, 1);
        QuestionWebViewAty faq = follow(help, QuestionWebViewAty.class);
        assertTrue(texts(faq).contains("如何申请退款？"));
        QuestionWebViewAty rule = open(help, R.id.tv_user_rule, QuestionWebViewAty.class);
        assertTrue(texts(rule).contains("用户协议"));
        tap(help, R.id.tv_liaxi_kefu);
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());

        // The side menu is built directly rather than reached by a click, so no follow is needed.
        LeftAty menu = Robolectric.buildActivity(LeftAty.class).setup().get();
        settle();
        tap(menu, R.id.tv_service);
        // The phone entry in the menu's dialog opens a second dialog, which becomes the latest and
        // shows the same number.
        click(ShadowDialog.getLatestDialog(), R.id.tv_service_phone);
        assertEquals("400-000-0000", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_phone)).getText().toString());
    }

    @Test
    public void m4_editProfileWithNewHeadPicture() throws Exception {
        ShouyeAty home = meTab();
        GuidePersonAty2 edit = open(home, R.id.tv_myinfo, GuidePersonAty2.class);
        assertEquals("小明", ((TextView) edit.findViewById(R.id.tv_nickname)).getText().toString());
        // The three permissions are granted before the head tap, and the test then expects the
        // photo dialog to be the latest one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(edit, R.id.rl_head);
        click(ShadowDialog.getLatestDialog(), R.id.tv_pic_album);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // An 8 by 8 PNG is written to a temp file, and its file URI is returned as the picked item
        // with RESULT_OK, standing in for an album answer.
        File png = File.createTempFile("head", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        ((EditText) edit.findViewById(R.id.tv_nickname)).setText("小明明");
        tap(edit, R.id.tv_right);
        settle();
        // m_id 4 is the seed traveller's row, so the saved nickname and the uploaded head path are
        // read back from the server.
        Map<String, Object> me = BackendServer.find("users", "m_id", "4");
        assertEquals("小明明", me.get("nickname"));
        assertTrue(String.valueOf(me.get("head_pic")).contains("/uploads/"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void m5_inviteFriendsAndShare() throws Exception {
        ShouyeAty home = meTab();
        InviteFrendsAty1 invite = open(home, R.id.ll_yaoqing, InviteFrendsAty1.class);
        // Only a non-empty invite code is required; its value is not checked.
        assertTrue(((TextView) invite.findViewById(R.id.tv_invite_code)).getText().length() > 0);
        ShareAty share = open(invite, R.id.tv_complete, ShareAty.class);
        tap(share, R.id.image_wx);
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        WebViewAty1 rules = open(invite, R.id.tv_right, WebViewAty1.class);
        // Robolectric renders no page, so the WebView's content is read from the shadow's last
        // loadDataWithBaseURL call.
        assertTrue(shadowOf((WebView) rules.findViewById(R.id.tv_web)).getLastLoadDataWithBaseURL().data.contains("邀请好友注册"));
    }

    @Test
    public void m6_reportUserFromChatNeedsAReason() throws Exception {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The chat is started through the IM library's own call, whose Intent lands on the
        // application queue drained just before.
        RongIM.getInstance().startPrivateChat(app, "1v", "李向导");
        ConversationAty chat = Robolectric.buildActivity(ConversationAty.class, shadowOf(app).getNextStartedActivity()).setup().get();
        InformAty report = open(chat, R.id.iv_share, InformAty.class);
        tap(report, R.id.tv_right);
        assertEquals("请选择举报原因！", ShadowToast.getTextOfLatestToast());
        // A submit without a reason must leave the report screen open.
        assertFalse(report.isFinishing());
        clickRow(report, 1);
        ((EditText) find(report.getWindow().getDecorView(), R.id.et_info)).setText("冒充向导");
        tap(report, R.id.tv_right);
        settle();
        Map<String, Object> row = BackendServer.find("reports", "info", "冒充向导");
        // Picking row 1 of the reasons is expected to store report type "2", with the signed-in
        // traveller as m_id 4.
        assertEquals("2", row.get("report_type"));
        assertEquals("4", row.get("m_id"));
    }

    @Test
    public void m7_feedbackNeedsText() throws Exception {
        ShouyeAty home = meTab();
        FeedBackAty2 feedback = open(home, R.id.ll_fankui, FeedBackAty2.class);
        tap(feedback, R.id.tv_submit);
        assertEquals("请输入意见", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_info)).setText("希望增加更多城市");
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("13800000001");
        tap(feedback, R.id.tv_submit);
        settle();
        assertEquals("13800000001", BackendServer.find("feedback", "content", "希望增加更多城市").get("contact"));
        // A successful submit finishes the feedback screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void m8_aboutSafetyNotesAndEmergencyContact() throws Exception {
        ShouyeAty home = meTab();
        SetAty2 set = open(home, R.id.iv_shezhi, SetAty2.class);
        AboutUsAty1 about = open(set, R.id.rl_guanyu, AboutUsAty1.class);
        assertTrue(texts(about).contains("旅行向导"));

        // home is still on the me tab, so the contact screen opens from it while the settings
        // screens stay alive.
        JinjiLianxirenAty contact = open(home, R.id.ll_jinji, JinjiLianxirenAty.class);
        // The safety notes open from the contact screen, whose fields are still filled in and
        // submitted afterwards.
        AnquanXuzhiAty notes = open(contact, R.id.tv_anquan, AnquanXuzhiAty.class);
        assertTrue(shadowOf((WebView) notes.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("紧急联系人"));
        ((EditText) contact.findViewById(R.id.et_username)).setText("王芳");
        ((EditText) contact.findViewById(R.id.et_phone)).setText("13700000009");
        tap(contact, R.id.btn_commit);
        settle();
        assertEquals("13700000009", BackendServer.find("users", "m_id", "4").get("urgent_phone"));
        assertTrue(contact.isFinishing());
    }

    @Test
    public void m9_playAPostsVideo() throws Exception {
        // The seed post is copied into a new map so that row stays as it is; the copy becomes post
        // 90 with a video URL.
        Map<String, Object> post = new HashMap<>(BackendServer.find("posts", "id", "1"));
        post.put("id", "90");
        post.put("video", BackendServer.url("/uploads/seed/clip.mp4"));
        BackendServer.table("posts").add(post);
        Application app = RuntimeEnvironment.getApplication();
        TuijianInfoAty page = Robolectric.buildActivity(TuijianInfoAty.class,
                new Intent(app, TuijianInfoAty.class).putExtra("forum_id", "90")).setup().get();
        settle();
        BofangAty player = open(page, R.id.iv_quan, BofangAty.class);
        MyJzvdStd video = player.findViewById(R.id.jz_video);
        assertEquals(post.get("video"), video.jzDataSource.getCurrentUrl());
        // STATE_PREPARING shows the player was handed the URL and began to load it.
        assertEquals(Jzvd.STATE_PREPARING, video.state);
    }
}
