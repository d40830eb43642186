package com.alsavo.craftsman;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alsavo.craftsman.erqi.shouye.aty.GuideAuthInfoAty1;
import com.alsavo.craftsman.erqi.shouye.aty.ShouyeAty;
import com.alsavo.craftsman.erqi.wode.aty.GuidePrefectInfoAty1;
import com.alsavo.craftsman.erqi.wode.aty.UserApproveAty1;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Guide-side jobs G1-G6: apply, card and car, guide home, orders, package wizard, wallet. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GuideJobsTest extends AppTest {

    /**
     * An action performed inside a screen that pick() has opened for a result; it receives that
     * screen so it can tap and type in it.
     */
    interface Step {
        void run(Activity a) throws Exception;
    }

    /**
     * The action that opens the result screen, for cases where a single view tap is not enough,
     * such as tapping a RecyclerView row or a view inside one.
     */
    interface Trigger {
        void run() throws Exception;
    }

    /** Starts the screen the activity opened last and lets its requests finish. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        // getNextStartedActivity consumes the queued intent, so this must run after the action
        // that started the screen; if nothing was started, i is null and the next line throws.
        Intent i = shadowOf(from).getNextStartedActivity();
        // The new screen is built with the very intent that started it, so its extras reach it,
        // and setup() takes it through create, start and resume.
        T a = (T) Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
        settle();
        return a;
    }

    /** Clicks a view that opens a screen for its answer, acts there and hands the answer back. */
    static void pick(Activity from, int id, Step inside) throws Exception {
        // The trigger is a plain tap on the view with this id.
        pick(from, () -> tap(from, id), inside);
    }

    static void pick(Activity from, Trigger trigger, Step inside) throws Exception {
        // The looper is idled before the trigger so that the click is not swallowed by a click
        // guard still pending from an earlier tap.
        ShadowLooper.idleMainLooper();
        trigger.run();
        // Only screens started with startActivityForResult are caught here; if the trigger started
        // nothing, r is null and the next line throws.
        ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
        Activity p = Robolectric.buildActivity(Class.forName(r.intent.getComponent().getClassName()).asSubclass(Activity.class), r.intent).setup().get();
        settle();
        inside.run(p);
        settle();
        // The inner step must end with the picker setting its result and finishing itself, or this
        // assertion fails before anything is handed back.
        assertTrue(p.isFinishing());
        // receiveResult looks up the request code by r.intent and calls the caller's
        // onActivityResult with the picker's result code and data, which may be null.
        shadowOf(from).receiveResult(r.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        settle();
    }

    /** Taps row pos (adapter position) of a RecyclerView. */
    /** The shallowest view with this id (generated row layouts repeat their screen's ids). */
    @SuppressWarnings("unchecked")
    static <V extends View> V find(View root, int id) {
        // The search is breadth-first, so a view nearer the root wins over a deeper one with the
        // same id; for example a screen's own rv is found before an rv inside one of its row
        // layouts.
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v.getId() == id) {
                return (V) v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    queue.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        // No view has the id; callers cast or click the result directly, so they fail with a
        // NullPointerException here.
        return null;
    }

    /**
     * The RecyclerView is looked up from root with find(), so the shallowest one with rvId is
     * used.
     */
    static void row(View root, int rvId, int pos) throws Exception {
        RecyclerView rv = find(root, rvId);
        // The adapter must hold at least pos + 1 items; pos 1, for example, needs a count of 2 or
        // more.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos);
        // The view is measured and laid out by hand at 1080 by 8000 pixels so that view holders
        // exist for rows that fit in that height; without this, findViewHolderForAdapterPosition
        // returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        // The click goes to the row's root view, which is where the adapter's item click listener
        // is attached.
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    /** The texts shown in row pos of a RecyclerView. */
    static String rowText(View root, int rvId, int pos) throws Exception {
        // The same wait and forced layout as in row(), but the row is read instead of clicked.
        RecyclerView rv = find(root, rvId);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        java.util.List<String> out = new java.util.ArrayList<>();
        textsOf(rv.findViewHolderForAdapterPosition(pos).itemView, out);
        // List.toString joins the texts as "[a, b]", so callers only test whether some text is
        // contained in it.
        return out.toString();
    }

    /**
     * Texts are collected depth-first in child order, and TextView subclasses such as buttons and
     * edit fields are included too.
     */
    static void textsOf(View v, java.util.List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                textsOf(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Taps view childId inside row pos of a RecyclerView. */
    static void child(Activity a, int rvId, int pos, int childId) throws Exception {
        // row() waits, lays out the list and also clicks the whole row before the child view is
        // clicked.
        row(a.getWindow().getDecorView(), rvId, pos);
        RecyclerView rv = find(a.getWindow().getDecorView(), rvId);
        // The child is searched only inside that row's item view, so it comes from row pos and not
        // from the first row that has the same id.
        find(rv.findViewHolderForAdapterPosition(pos).itemView, childId).performClick();
    }

    /** RouteAddAty / RouteAddAty1: a start time from the picker, the text and the hours. */
    static Step entry(String text) {
        // The returned step runs inside RouteAddAty or RouteAddAty1: it sets the time, the text
        // and a fixed 2 hours, then submits.
        return p -> {
            // Tapping rl_time opens a date-time AlertDialog, and its positive button accepts the
            // value the dialog already shows.
            tap(p, R.id.rl_time);
            ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            type(p, R.id.et_content, text);
            type(p, R.id.et_time_he, "2");
            tap(p, R.id.tv_submit);
        };
    }

    /** A traveller's order (as Order/visitorSubmitOrder stores it) for guide mid, in the given status. */
    static Map<String, Object> order(String guide, String status) {
        // A fresh order_id comes from the orders table, and order_num is that id with "2020" in
        // front.
        String id = BackendServer.newId("orders", "order_id");
        // order_type is "1" for an open order with an empty guide and "2" for an order aimed at
        // one guide. start_time is in seconds, three days ahead: now / 1000 + 3 × 86400. The
        // visitor is always m_id "4".
        Map<String, Object> o = BackendServer.row("order_id", id, "order_num", "2020" + id, "visitor_id", "4", "guide_mid", guide,
                "status", status, "order_type", guide.isEmpty() ? "1" : "2", "way_id", "", "guide_way", "", "way_name", "",
                "spot", "故宫" + id, "city", "1", "start_time", String.valueOf(System.currentTimeMillis() / 1000 + 86400 * 3),
                "day_num", "2", "people", "3", "language", "1", "service", "定制路线", "service_type", "3", "car", "2",
                "car_type", "", "info", "", "linkman", "赵先生", "phone", "13800000001", "price", "600.00", "pay_money", "600.00",
                "rest_money", "600.00", "pay_status", "1", "pay_time", "", "finish_time", "", "v_agree_time", "", "g_agree_time", "",
                "is_review", "0", "g_review", "0", "refund_state", "", "create_time", BackendServer.now());
        // The row is added to the live table, so the app's requests see it; tests then read the
        // same map to check changes the app made through the server.
        BackendServer.table("orders").add(o);
        return o;
    }

    /** Picks a real picture from the album after tapping a photo slot ("拍照"/"从相册选择" dialog). */
    static void album(Activity a, int id) throws Exception {
        // The option clicked in the photo dialog is the album entry.
        ShadowActivity.IntentForResult r = photoOption(a, id, R.id.tv_pic_album);
        // A real 16×16 JPEG is written at quality 90 into the app's cache directory, so the screen
        // can decode the picture and upload it.
        File f = File.createTempFile("pic", ".jpg", RuntimeEnvironment.application.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries the picture's file Uri as its data, the way an album picker returns a
        // picked image.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** Takes a picture with the camera option: the camera app writes it where the screen asks. */
    static void camera(Activity a, int id) throws Exception {
        // FileProvider keeps the folders it first saw for the whole JVM; each test has its own
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // The option clicked in the photo dialog is the camera entry.
        ShadowActivity.IntentForResult r = photoOption(a, id, R.id.tv_camera);
        // The screen passes the target Uri in EXTRA_OUTPUT, and the test writes the JPEG to it
        // through the content resolver, doing the camera app's part.
        try (OutputStream out = a.getContentResolver().openOutputStream(r.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The data intent is null, as for a camera result written to EXTRA_OUTPUT, so the screen
        // has to read the picture from the Uri it chose itself.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, null);
    }

    /** Taps a photo slot, picks one option of its dialog and returns what that option started. */
    static ShadowActivity.IntentForResult photoOption(Activity a, int slot, int option) {
        // Camera and storage permissions are granted first, so the dialog's options go on to start
        // their intents instead of stopping at a permission check.
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(a, slot);
        // The latest dialog is the one the slot tap opened; option is the id of the entry to click
        // inside it.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        // Returns the for-result request that the option started, or null when it started none.
        return shadowOf(a).getNextStartedActivityForResult();
    }

    /**
     * The text is set directly, with no key events, and Activity.findViewById is used here rather
     * than the breadth-first find().
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks a view once the main looper has run (ButterKnife lets one click through per loop). */
    static void tap(Activity a, int id) {
        // Pending main-looper tasks run first, then the shallowest view with the id in the window
        // is clicked.
        ShadowLooper.idleMainLooper();
        find(a.getWindow().getDecorView(), id).performClick();
    }

    /**
     * A tap followed by settle(), for clicks that send a request whose answer the test reads next.
     */
    static void click(Activity a, int id) throws Exception {
        tap(a, id);
        settle();
    }

    /** Logs in through LoginAty; the first request of a run can be slow, so waits for the session. */
    static void login(String phone) throws Exception {
        // Every account in these tests logs in with the same password.
        Activity login = logIn(phone, "123456");
        // The login counts as done only once the application's user info map holds a token.
        waitFor(() -> ((com.alsavo.craftsman.application.MyApplication) RuntimeEnvironment.application).getUserInfo().get("token") != null);
        // Screens started during login are drained so that a later next() sees only what the test
        // itself starts.
        while (shadowOf(login).getNextStartedActivity() != null) {
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The text of the latest toast shown, or null if no toast has been shown.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The live users row with this m_id.
     */
    static Map<String, Object> user(String mid) {
        return BackendServer.find("users", "m_id", mid);
    }

    /** Country 中国 > 北京市 > 北京市 in SelectCityAgainAty. */
    static final Step BEIJING = p -> {
        // The three lists are on one screen; settle() after each pick lets the next list load
        // before its first row is tapped.
        row(p.getWindow().getDecorView(), R.id.rv, 0);
        settle();
        row(p.getWindow().getDecorView(), R.id.rv_sheng, 0);
        settle();
        row(p.getWindow().getDecorView(), R.id.rv_city, 0);
    };

    /**
     * Picks the first row of list rv on a selection screen and then confirms with tv_commit.
     */
    static Step firstRow(int rv) {
        return p -> {
            row(p.getWindow().getDecorView(), rv, 0);
            tap(p, R.id.tv_commit);
        };
    }

    /**
     * A visitor (the rows checked are for m_id "4") fills in the guide application, meeting three
     * validation toasts on the way, and then submits it successfully.
     */
    @Test
    public void g1_applyAsGuide() throws Exception {
        login("13800000001");
        ShouyeAty home = Robolectric.buildActivity(ShouyeAty.class).setup().get();
        settle();
        tap(home, R.id.xiangdao);
        GuideAuthInfoAty1 form = next(home);
        // Submitting the empty form checks the first validation message.
        click(form, R.id.tv_go_xia);
        assertEquals("请输入姓名", toast());

        type(form, R.id.et_realname, "赵游客");
        tap(form, R.id.rl_gender);
        // The gender dialog's first option has the id tv_camera, the same id the photo dialogs
        // use.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        pick(form, R.id.rl_city, BEIJING);
        // The country list closes itself on a single row tap, with no commit button.
        pick(form, R.id.rl_contury, p -> row(p.getWindow().getDecorView(), R.id.rv, 0));
        type(form, R.id.tv_id_card, "110101199001011234");
        pick(form, R.id.rl_xuanze, firstRow(R.id.rv_select_lable));
        click(form, R.id.tv_go_xia);
        assertEquals("请选择身份证正面图片", toast());
        album(form, R.id.ll_zheng_ll);
        album(form, R.id.ll_fan_ll);
        // Both ID card sides come from the album, while the hand-held photo goes through the
        // camera path.
        camera(form, R.id.ll_zheng_hand);
        pick(form, R.id.rl_xuanze_yuyan, firstRow(R.id.rv_select_yuyan));
        // The service picker uses the same list id as the language picker, so firstRow with
        // rv_select_yuyan serves both.
        pick(form, R.id.rl_xuanze_fuwu, firstRow(R.id.rv_select_yuyan));
        pick(form, R.id.rl_fuwu_city, BEIJING);
        // A price of "0" is rejected with a toast, and "280" is then accepted.
        type(form, R.id.et_jiage, "0");
        click(form, R.id.tv_go_xia);
        assertEquals("请填写正确的服务价格", toast());
        type(form, R.id.et_jiage, "280");
        click(form, R.id.tv_go_xia);
        // The form finishes once the server accepts the application.
        waitFor(form::isFinishing);

        assertEquals("提交信息成功！", toast());
        Map<String, Object> u = user("4");
        assertEquals("1", u.get("is_guide"));
        assertEquals("中文", u.get("g_language"));
        assertEquals("北京市", u.get("g_service_city"));
        assertEquals("280", u.get("g_guide_money"));
        // The first auths row for m_id "4" must hold an uploaded path for the hand-held ID photo.
        Map<String, Object> auth = BackendServer.where("auths", "m_id", "4").get(0);
        assertTrue(BackendServer.s(auth.get("idcard_hand")).contains("/uploads/"));
        // After submitting, the form opens the card and car screen.
        GuidePrefectInfoAty1 card = next(form);
        assertEquals(GuidePrefectInfoAty1.class, card.getClass());
        // applying again ("shibai", as every caller opens it) starts from the saved application
        home.jump(GuideAuthInfoAty1.class, new com.kongzue.baseframework.util.JumpParameter().put("shibai", "shibai"));
        GuideAuthInfoAty1 again = next(home);
        // The reopened form is filled from the saved application; text() trims, so the values
        // compare exactly.
        assertEquals("赵游客", text(again, R.id.et_realname));
        assertEquals("280", text(again, R.id.et_jiage));
    }

    @Test
    public void g2_guideCardAndCar() throws Exception {
        login("13900000003");
        ShouyeAty home = Robolectric.buildActivity(ShouyeAty.class).setup().get();
        settle();
        // what GuideAuthInfoAty1 opens once the application is sent
        home.jump(GuidePrefectInfoAty1.class, new com.kongzue.baseframework.util.JumpParameter().put("tijiao", "tijiao"));
        GuidePrefectInfoAty1 card = next(home);
        type(card, R.id.et_dao_num, "D-8899");
        tap(card, R.id.rl_time);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(card, R.id.et_car_pai, "陕A00001");
        type(card, R.id.et_car_xing, "SUV");
        camera(card, R.id.ll_zheng_dao);
        album(card, R.id.ll_zheng_xing);
        click(card, R.id.tv_go_xia);
        waitFor(card::isFinishing);
        // The user row for m_id "3" then holds the card number, plate and both upload paths.
        assertEquals("请求成功", toast());
        Map<String, Object> u = user("3");
        assertEquals("D-8899", u.get("g_guide_card"));
        assertEquals("陕A00001", u.get("g_car"));
        assertTrue(BackendServer.s(u.get("g_guide_img")).contains("/uploads/"));
        assertTrue(BackendServer.s(u.get("g_car_img")).contains("/uploads/"));
        // The card screen then opens the approval status screen, whose texts include the
        // pending-review message.
        UserApproveAty1 status = next(card);
        assertTrue(texts(status).contains("身份认证申请信息正在审核中"));

        // the card screen without "tijiao" shows what was saved, each photo in its own place
        home.jump(GuidePrefectInfoAty1.class);
        GuidePrefectInfoAty1 view = next(home);
        // find() rather than findViewById is used, so the shallowest et_dao_num in the window is
        // read.
        assertEquals("D-8899", ((TextView) find(view.getWindow().getDecorView(), R.id.et_dao_num)).getText().toString());
        // Each stored image URL must be the model of the Glide request on its own view, so
        // swapping the two images fails this check.
        assertEquals(u.get("g_guide_img"), glideModel(view, R.id.dao_zheng));
        assertEquals(u.get("g_car_img"), glideModel(view, R.id.xing_zheng));
    }

    /**
     * Reads the model of the Glide request that the view holds as its tag, that is, what the view
     * was asked to load; if the view has no tag, the reflective read fails.
     */
    static Object glideModel(Activity a, int id) {
        Object request = find(a.getWindow().getDecorView(), id).getTag();
        return org.robolectric.util.ReflectionHelpers.getField(request, "model");
    }

    /** The guide tab of the launcher as a guide: pulls its list, switches to open orders. */
    static android.support.v4.app.Fragment guideTab(ShouyeAty home) throws Exception {
        // For a logged-in guide, tapping the xiangdao tab shows GuideMainFgt1; the loop below
        // finds it among the attached fragments.
        tap(home, R.id.xiangdao);
        settle();
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.alsavo.craftsman.erqi.xiangdao.fgt.GuideMainFgt1) {
                ((com.scwang.smartrefresh.layout.SmartRefreshLayout) find(f.getView(), R.id.srl_main)).autoRefresh();
                settle();
                return f;
            }
        }
        // The tab was tapped but no GuideMainFgt1 is attached.
        throw new AssertionError("no guide tab");
    }

    @Test
    public void g3_guideHomeTakeOrder() throws Exception {
        Map<String, Object> directed = order("2", "0");
        Map<String, Object> open = order("", "0");
        login("13900000002");
        ShouyeAty home = Robolectric.buildActivity(ShouyeAty.class).setup().get();
        settle();
        android.support.v4.app.Fragment tab = guideTab(home);
        RecyclerView rv = find(tab.getView(), R.id.rv);
        // Exactly two rows are expected, and the directed order is shown in row 1.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        assertTrue(rowText(tab.getView(), R.id.rv, 1).contains((String) directed.get("spot")));

        // row() lays out the list (and clicks row 0); then tv_qiangdan in row 0 switches the list
        // to open orders.
        row(tab.getView(), R.id.rv, 0);
        find(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_qiangdan).performClick();
        settle();
        assertTrue(rowText(tab.getView(), R.id.rv, 1).contains((String) open.get("spot")));
        // In the switched list the open order sits in row 1, and tapping that row opens its detail
        // screen.
        row(tab.getView(), R.id.rv, 1);
        Activity detail = next(home);
        click(detail, R.id.tv_go_xia);
        assertEquals("接单成功", toast());
        // Taking the order writes guide "2" and status "6" into the same map that order() added to
        // the table.
        assertEquals("2", open.get("guide_mid"));
        assertEquals("6", open.get("status"));
        assertEquals(com.alsavo.craftsman.erqi.wode.fgt.MyGuideOrderAty1.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** The guide's order list (opened with no parameters), row pos of its first tab, its detail. */
    static Activity guideOrder(int pos) throws Exception {
        Activity list = Robolectric.buildActivity(com.alsavo.craftsman.erqi.wode.fgt.MyGuideOrderAty1.class).setup().get();
        settle();
        row(list.getWindow().getDecorView(), R.id.rv_order, pos);
        return next(list);
    }

    /**
     * The shallowest TextView with this id in the window, with its text trimmed.
     */
    static String text(Activity a, int id) {
        return ((TextView) find(a.getWindow().getDecorView(), id)).getText().toString().trim();
    }

    @Test
    public void g4_guideOrderRouteSignEvaluateChat() throws Exception {
        // Status "6" is a taken order, whose first button drafts the route.
        Map<String, Object> taken = order("3", "6");
        login("13900000003");
        Activity detail = guideOrder(0);
        assertEquals("拟定行程", text(detail, R.id.tv_one));
        click(detail, R.id.tv_one);
        // The route screen only opens after the server has created a route and stored its id in
        // guide_way.
        waitFor(() -> !BackendServer.s(taken.get("guide_way")).isEmpty());
        Activity route = next(detail);
        pick(route, R.id.iv_add, entry("太和殿讲解"));
        click(route, R.id.tv_go_xia);
        assertEquals("保存成功", toast());
        // The route row is found through the order's guide_way, and its trip list's first entry
        // holds the text that was added.
        Map<?, ?> trip = (Map<?, ?>) BackendServer.list(BackendServer.find("routes", "way_id", BackendServer.s(taken.get("guide_way"))).get("trip")).get(0);
        assertEquals("太和殿讲解", trip.get("info"));

        detail = guideOrder(0);
        assertEquals("立即签约", text(detail, R.id.tv_one));
        // The contract screen refuses to sign until iv_select is ticked, so the first tap only
        // produces a toast.
        pick(detail, R.id.tv_one, p -> {
            tap(p, R.id.tv_sign_he);
            assertEquals("请先仔细阅读并同意该合同", toast());
            tap(p, R.id.iv_select);
            tap(p, R.id.tv_sign_he);
        });
        assertEquals("签约成功！", toast());
        // Signing sets g_agree_time on the order.
        assertTrue(!BackendServer.s(taken.get("g_agree_time")).isEmpty());
        tap(detail, R.id.tv_lianxi_user);
        assertEquals(com.alsavo.craftsman.aty.mine.ConversationAty.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // Status "7" is a finished order; the test expects it at row 0 of the list, with a review
        // button.
        Map<String, Object> done = order("3", "7");
        detail = guideOrder(0);
        assertEquals("评价", text(detail, R.id.tv_one));
        pick(detail, R.id.tv_one, p -> {
            type(p, R.id.et_info, "准时守约的游客");
            tap(p, R.id.tv_complete);
        });
        assertEquals("评价成功", toast());
        // Reviewing sets g_review to "1" and stores the text in an evaluations row for that order.
        assertEquals("1", done.get("g_review"));
        assertEquals("准时守约的游客", BackendServer.find("evaluations", "order_id", BackendServer.s(done.get("order_id"))).get("content"));
    }

    @Test
    public void g5_packageWizard() throws Exception {
        login("13900000001");
        ShouyeAty home = Robolectric.buildActivity(ShouyeAty.class).setup().get();
        settle();
        tap(home, R.id.ll_taocan);
        Activity mine = next(home);
        tap(mine, R.id.tv_add);
        Activity combo = next(mine);
        // An empty title is rejected first.
        click(combo, R.id.tv_go_xia);
        assertEquals("标题不能为空!", toast());
        type(combo, R.id.et_title, "颐和园半日游");
        type(combo, R.id.et_money, "188");
        album(combo, R.id.iv_add_photo);
        pick(combo, R.id.rl_city, BEIJING);
        click(combo, R.id.tv_go_xia);
        waitFor(combo::isFinishing);
        // The package is saved when the first step finishes, and this map is read after each later
        // step.
        Map<String, Object> way = BackendServer.find("ways", "title", "颐和园半日游");
        assertEquals("188", way.get("price"));

        // The two text blocks are added in order, so rv row 0 holds the first one.
        Activity craphic = next(combo);
        pick(craphic, R.id.iv_weizi, p -> {
            type(p, R.id.et_text, "第一段");
            tap(p, R.id.tv_go_xia);
        });
        pick(craphic, R.id.iv_weizi, p -> {
            type(p, R.id.et_text, "昆明湖泛舟");
            tap(p, R.id.tv_go_xia);
        });
        // removing the first text block leaves the second
        pick(craphic, () -> child(craphic, R.id.rv, 0, R.id.tv_content), p -> tap(p, R.id.tv_delete));
        album(craphic, R.id.iv_tu);
        click(craphic, R.id.tv_submit);
        waitFor(craphic::isFinishing);
        // The saved HTML is cut at the image paragraph, so only the text part before it is
        // compared; the deleted block must be gone.
        assertEquals("<p>昆明湖泛舟</p>", BackendServer.s(way.get("text")).replaceAll("<p><img.*", ""));

        Activity route = next(craphic);
        pick(route, R.id.iv_add, entry("东宫门集合"));
        pick(route, R.id.iv_add, entry("长廊"));
        // edit the entry of day 2 (rows: day 1, entry, day 2, entry)
        pick(route, () -> row(route.getWindow().getDecorView(), R.id.rv, 3), p -> {
            type(p, R.id.et_content, "长廊和佛香阁");
            tap(p, R.id.tv_submit);
        });
        click(route, R.id.tv_go_xia);
        waitFor(route::isFinishing);
        java.util.List<Object> trip = BackendServer.list(way.get("trip"));
        assertEquals(2, trip.size());
        // Each iv_add adds a new day, so the second entry is day "2" and carries the edited text.
        assertEquals("2", ((Map<?, ?>) trip.get(1)).get("days"));
        assertEquals("长廊和佛香阁", ((Map<?, ?>) trip.get(1)).get("info"));

        // The cost and notice steps each save their field when tv_go_xia is clicked and then open
        // the next screen.
        Activity cost = next(route);
        type(cost, R.id.tv_feiyong, "含门票");
        click(cost, R.id.tv_go_xia);
        Activity notice = next(cost);
        type(notice, R.id.et_yuding, "提前一天预订");
        click(notice, R.id.tv_go_xia);
        assertEquals("提前一天预订", way.get("reserve"));
        assertEquals("含门票", way.get("price_info"));
        Activity list = next(notice);
        assertTrue(rowText(list.getWindow().getDecorView(), R.id.rv, 0).contains("颐和园半日游"));

        // delete a package: long press, confirm
        int before = BackendServer.where("ways", "guide_id", "1").size();
        // row() lays out the list and clicks row 0 before the long press below.
        row(list.getWindow().getDecorView(), R.id.rv, 0);
        RecyclerView rv = find(list.getWindow().getDecorView(), R.id.rv);
        // A long press opens a dialog whose tv_delete removes the package on the server.
        rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        settle();
        // Exactly one of guide 1's packages is gone, and it is the one with this title.
        assertEquals(before - 1, BackendServer.where("ways", "guide_id", "1").size());
        assertEquals(null, BackendServer.find("ways", "title", "颐和园半日游"));
    }

    @Test
    public void g5_textBlockKeptWhenEditorLeftUnsaved() throws Exception {
        login("13900000001");
        Activity craphic = Robolectric.buildActivity(com.alsavo.craftsman.erqi.wode.aty.CraphicAty1.class).setup().get();
        settle();
        pick(craphic, R.id.iv_weizi, p -> {
            type(p, R.id.et_text, "昆明湖泛舟");
            tap(p, R.id.tv_go_xia);
        });
        // open the block for editing, then leave the editor by its back button
        pick(craphic, () -> child(craphic, R.id.rv, 0, R.id.tv_content), p -> tap(p, R.id.iv_back));
        RecyclerView rv = find(craphic.getWindow().getDecorView(), R.id.rv);
        // Still one row, holding the original text.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(rowText(craphic.getWindow().getDecorView(), R.id.rv, 0).contains("昆明湖泛舟"));
    }

    @Test
    public void g6_withdrawBadAmountAndRefusal() throws Exception {
        Map<String, Object> u = user("3");
        // The balance and Alipay account are preset, so the screen gets past the account check to
        // the amount checks.
        u.put("balance", "50.00");
        u.put("alipay_real_name", "张向导");
        u.put("alipay_number", "zhang@example.com");
        login("13900000003");
        Activity withdraw = Robolectric.buildActivity(com.alsavo.craftsman.aty.guide.WithMoneyAty.class).setup().get();
        settle();
        // "." alone is not a valid amount.
        type(withdraw, R.id.et_fukuan, ".");
        click(withdraw, R.id.btn_fukuan);
        assertEquals("请输入正确的金额", toast());
        // 100 is more than the 50.00 balance, so the withdrawal is refused and the balance stays
        // "50.00".
        type(withdraw, R.id.et_fukuan, "100");
        click(withdraw, R.id.btn_fukuan);
        assertEquals("余额不足", toast());
        assertEquals("50.00", u.get("balance"));
    }

    @Test
    public void g5_packageRouteReopened() throws Exception {
        Map<String, Object> way = BackendServer.find("ways", "way_id", "1");
        // The trip list is replaced on the live ways row before the screen loads it.
        way.put("trip", new java.util.ArrayList<Object>(java.util.Arrays.asList(
                BackendServer.row("days", "1", "start_time", " 09:00", "info", "什刹海", "trip_time", "2"),
                BackendServer.row("days", "2", "start_time", " 09:00", "info", "南锣鼓巷", "trip_time", "2"))));
        login("13900000001");
        ShouyeAty home = Robolectric.buildActivity(ShouyeAty.class).setup().get();
        settle();
        home.jump(com.alsavo.craftsman.aty.guide.RouteIntroAty.class,
                new com.kongzue.baseframework.util.JumpParameter().put("way_id", "1").put("again", "again"));
        Activity route = next(home);
        // rows: day 1, entry, day 2, entry; a day header opens nothing
        while (shadowOf(route).getNextStartedActivityForResult() != null) {
            ShadowLooper.idleMainLooper();
        }
        // Row 0 is day 1's header, and tapping it must not open any screen for a result.
        row(route.getWindow().getDecorView(), R.id.rv, 0);
        assertEquals(null, shadowOf(route).getNextStartedActivityForResult());
        // iv_tianjia in row 1 adds an entry within day 1, which is why the new entry lands at trip
        // index 1 with days "1".
        pick(route, () -> child(route, R.id.rv, 1, R.id.iv_tianjia), entry("烟袋斜街"));
        // iv_add appends a new day after the two saved ones, giving days "3" at trip index 3.
        pick(route, R.id.iv_add, entry("恭王府"));
        click(route, R.id.tv_go_xia);
        waitFor(route::isFinishing);
        java.util.List<Object> trip = BackendServer.list(way.get("trip"));
        assertEquals(4, trip.size());
        assertEquals("1", ((Map<?, ?>) trip.get(1)).get("days"));
        assertEquals("烟袋斜街", ((Map<?, ?>) trip.get(1)).get("info"));
        assertEquals("3", ((Map<?, ?>) trip.get(3)).get("days"));
        assertEquals("恭王府", ((Map<?, ?>) trip.get(3)).get("info"));
    }

    @Test
    public void g5_packageDeletedAfterMorePages() throws Exception {
        for (int i = 0; i < 12; i++) {
            BackendServer.table("ways").add(BackendServer.row("way_id", "" + (100 + i), "guide_id", "1", "title", "套餐" + i));
        }
        login("13900000001");
        ShouyeAty home = Robolectric.buildActivity(ShouyeAty.class).setup().get();
        settle();
        home.jump(com.alsavo.craftsman.erqi.wode.aty.GuideRecommendAty1.class, new com.kongzue.baseframework.util.JumpParameter().put("my", "my"));
        Activity list = next(home);
        // autoLoadMore() returns true once loading starts, and settle() then lets the next page
        // arrive.
        assertTrue(((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.findViewById(R.id.sml)).autoLoadMore());
        settle();
        row(list.getWindow().getDecorView(), R.id.rv, 0);
        RecyclerView rv = find(list.getWindow().getDecorView(), R.id.rv);
        // The adapter's own data list is held here, and the same object is checked after the
        // delete.
        java.util.List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        Object gone = rows.get(0);
        rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        settle();
        // the list starts again from its first page, without the deleted package
        assertEquals(10, rows.size());
        org.junit.Assert.assertFalse(rows.contains(gone));
    }

    @Test
    public void g5_orderRouteEditsTheTappedEntryAndAddsTheNextDay() throws Exception {
        Map<String, Object> way = BackendServer.find("ways", "way_id", "1");
        way.put("trip", new java.util.ArrayList<Object>(java.util.Arrays.asList(
                BackendServer.row("days", "1", "start_time", " 08:00", "info", "用餐", "trip_time", "1"),
                BackendServer.row("days", "1", "start_time", " 18:00", "info", "用餐", "trip_time", "1"),
                BackendServer.row("days", "1", "start_time", " 20:00", "info", "[夜] 豆汁\"焦圈\"", "trip_time", "1"))));
        login("13900000001");
        ShouyeAty home = Robolectric.buildActivity(ShouyeAty.class).setup().get();
        settle();
        home.jump(com.alsavo.craftsman.aty.mine.RouteIntroAty.class, new com.kongzue.baseframework.util.JumpParameter().put("way_id", "1"));
        Activity route = next(home);
        // rows: day 1, 08:00, 18:00, 20:00
        assertTrue(rowText(route.getWindow().getDecorView(), R.id.rv, 3).contains("[夜] 豆汁\"焦圈\""));
        // Row 2 is the 18:00 entry, the second of the two identical ones.
        pick(route, () -> row(route.getWindow().getDecorView(), R.id.rv, 2), p -> {
            type(p, R.id.et_content, "晚餐");
            tap(p, R.id.tv_submit);
        });
        // iv_add starts a new day, so the entry is saved with days "2".
        pick(route, R.id.iv_add, entry("长城"));
        click(route, R.id.tv_go_xia);
        waitFor(route::isFinishing);
        java.util.List<String> trip = new java.util.ArrayList<>();
        for (Object t : BackendServer.list(way.get("trip"))) {
            trip.add(((Map<?, ?>) t).get("days") + "" + ((Map<?, ?>) t).get("info"));
        }
        assertEquals("[1用餐, 1晚餐, 1[夜] 豆汁\"焦圈\", 2长城]", trip.toString());
        // The untouched first entry keeps its start time, leading space included.
        assertEquals(" 08:00", ((Map<?, ?>) BackendServer.list(way.get("trip")).get(0)).get("start_time"));
    }

    @Test
    public void g5_packageTextEditLeftOrConfirmedBlank() throws Exception {
        login("13900000001");
        ShouyeAty home = Robolectric.buildActivity(ShouyeAty.class).setup().get();
        settle();
        home.jump(com.alsavo.craftsman.aty.guide.CraphicAty.class,
                new com.kongzue.baseframework.util.JumpParameter().put("way_id", "1"));
        Activity craphic = next(home);
        // a text confirmed blank adds nothing
        pick(craphic, R.id.iv_weizi, p -> tap(p, R.id.tv_go_xia));
        pick(craphic, R.id.iv_weizi, p -> {
            type(p, R.id.et_text, "胡同漫步");
            tap(p, R.id.tv_go_xia);
        });
        // opening the text and going back without saving keeps it
        pick(craphic, () -> child(craphic, R.id.rv, 0, R.id.tv_content), p -> tap(p, R.id.iv_back));
        click(craphic, R.id.tv_submit);
        waitFor(craphic::isFinishing);
        assertEquals("<p>胡同漫步</p>", BackendServer.find("ways", "way_id", "1").get("text"));
    }

    @Test
    public void g5_routeDaysAfterDeletingAnEarlierDay() throws Exception {
        login("13900000001");
        ShouyeAty home = Robolectric.buildActivity(ShouyeAty.class).setup().get();
        settle();
        home.jump(com.alsavo.craftsman.erqi.wode.aty.RouteIntroAty1.class, new com.kongzue.baseframework.util.JumpParameter().put("way_id", "1"));
        Activity route = next(home);
        pick(route, R.id.iv_add, entry("东宫门集合"));
        pick(route, R.id.iv_add, entry("长廊"));
        // delete day 1's only entry (rows: day 1, entry, day 2, entry), then add a day
        pick(route, () -> row(route.getWindow().getDecorView(), R.id.rv, 1), p -> tap(p, R.id.tv_right));
        pick(route, R.id.iv_add, entry("佛香阁"));
        click(route, R.id.tv_go_xia);
        waitFor(route::isFinishing);
        java.util.List<String> days = new java.util.ArrayList<>();
        for (Object t : BackendServer.list(BackendServer.find("ways", "way_id", "1").get("trip"))) {
            days.add(((Map<?, ?>) t).get("days") + "" + ((Map<?, ?>) t).get("info"));
        }
        // Of the three entries, only the two that were not deleted remain, numbered 1 and 2.
        assertEquals("[1长廊, 2佛香阁]", days.toString());
    }

    @Test
    public void g6_wallet() throws Exception {
        Map<String, Object> u = user("2");
        u.put("balance", "500.00");
        // One wallet log and one assurance log are seeded for m_id "2", so the statement and
        // deposit lists each have a row.
        BackendServer.table("wallet_log").add(BackendServer.row("m_id", "2", "title", "订单收入", "money", "500.00", "create_time", BackendServer.now()));
        BackendServer.table("assure_logs").add(BackendServer.row("m_id", "2", "create_time", BackendServer.now(), "order_price", "600.00", "money", "30.00", "percent", "5%"));
        login("13900000002");
        ShouyeAty home = Robolectric.buildActivity(ShouyeAty.class).setup().get();
        settle();
        tap(home, R.id.ll_qianbao);
        Activity wallet = next(home);
        assertEquals("￥500.00", text(wallet, R.id.tv_yue));
        tap(wallet, R.id.tv);
        Activity statement = next(wallet);
        assertTrue(rowText(statement.getWindow().getDecorView(), R.id.rv, 0).contains("订单收入"));

        tap(wallet, R.id.tv_tixian);
        Activity withdraw = next(wallet);
        type(withdraw, R.id.et_fukuan, "100");
        // With no Alipay account bound yet, no withdrawal row is written and the balance stays
        // "500.00".
        click(withdraw, R.id.btn_fukuan);
        assertEquals(null, BackendServer.find("withdrawals", "m_id", "2"));
        assertEquals("500.00", u.get("balance"));
        // The binding screen saves the account onto the user row, and the next attempt goes
        // through.
        pick(withdraw, R.id.ll_withdraw_zhi, p -> {
            type(p, R.id.et_name, "王向导");
            type(p, R.id.tv_num, "wang@example.com");
            tap(p, R.id.tv_login);
        });
        assertEquals("wang@example.com", u.get("alipay_number"));
        click(withdraw, R.id.btn_fukuan);
        waitFor(withdraw::isFinishing);
        // 500.00 − 100.00 = 400.00, stored as a two-decimal string.
        assertEquals("400.00", u.get("balance"));
        assertEquals("100.00", BackendServer.find("withdrawals", "m_id", "2").get("money"));
        Activity pending = next(withdraw);
        // The pending screen shows the amount somewhere among its texts.
        assertTrue(String.join("", texts(pending)).contains("100.00"));

        // deposit and its rules (opened from the guide's "me" page with the amount shown there)
        home.jump(com.alsavo.craftsman.aty.guide.DopositAty.class, new com.kongzue.baseframework.util.JumpParameter().put("baojine", "1000.00"));
        Activity deposit = next(home);
        // Row 1 of the deposit list shows the seeded assurance amount of 30.00.
        assertTrue(rowText(deposit.getWindow().getDecorView(), R.id.rv, 1).contains("30.00"));
        tap(deposit, R.id.tv_shuoming);
        assertEquals(com.alsavo.craftsman.aty.guide.DopositDetailsAty.class.getName(),
                shadowOf(deposit).getNextStartedActivity().getComponent().getClassName());
    }
}
