/*
 * Drives the traveller's order and money flows end to end. Each test starts on a fresh launcher,
 * signed in by the @Before method, clicks through real activities, and checks toasts, labels and
 * rows on the in-process test server. orderAt creates orders in a required state by posting the
 * same form requests the app would, as traveller and guide, so the server itself moves each order
 * along. Navigation rests on started, which reads the whole started-activity queue and keeps the
 * last Intent for the wanted class; follow, via, jump and pick build on it, and pick also hands an
 * OK result back to its caller. view and row skip list rows when searching by id, and lay lists
 * out so their rows exist.
 */
package com.alsavo.craftsman;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.alsavo.craftsman.aty.login.MyRedBagList;
import com.alsavo.craftsman.aty.login.guide.SelectYuYanAty;
import com.alsavo.craftsman.aty.guide.SignContractAty;
import com.alsavo.craftsman.aty.main.FinishRouteAty;
import com.alsavo.craftsman.aty.main.RouteDetail;
import com.alsavo.craftsman.aty.mine.RefundAty;
import com.alsavo.craftsman.erqi.shouye.aty.FindTaOrderDiAty1;
import com.alsavo.craftsman.erqi.shouye.aty.ReleaseOrderAty1;
import com.alsavo.craftsman.erqi.shouye.aty.ShouyeAty;
import com.alsavo.craftsman.erqi.shouye.aty.TaocanInfoAty;
import com.alsavo.craftsman.erqi.wode.aty.MyRedBagList2;
import com.alsavo.craftsman.erqi.wode.aty.MyUserOrderAty2;
import com.alsavo.craftsman.erqi.wode.aty.PersionAty;
import com.alsavo.craftsman.erqi.wode.aty.RouteAty2;
import com.alsavo.craftsman.erqi.wode.aty.ShenfenAty;
import com.alsavo.craftsman.erqi.wode.aty.SignAty2;
import com.alsavo.craftsman.erqi.wode.aty.UserOrderDetailsAty1;
import com.alsavo.craftsman.fgt.guide.PingJiaPhotoAty;
import com.alsavo.craftsman.ui.aty.CashierDeskAty;
import com.alsavo.craftsman.ui.aty.SelectCityAgainAty;
import com.kongzue.baseframework.util.JumpParameter;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.find;
import static server.BackendServer.s;
import static server.BackendServer.table;

/** Traveller orders and money, jobs O1–O10, logged in as the seed traveller 13800000001 (m_id 4). */
public class OrderJobsTest extends AppTest {

    /**
     * Work done inside a picker activity by pick; it may throw, so steps can call click and
     * clickRow.
     */
    interface Step {
        void run(Activity a) throws Exception;
    }

    /**
     * Assigned anew before each test, so no test reuses another's launcher.
     */
    ShouyeAty home;

    @Before
    public void logInTraveller() throws Exception {
        // The port comes from the craftsman.server.port system property and is 8089 when unset;
        // call builds its URLs from the same property, so both agree.
        BackendServer.start(Integer.getInteger("craftsman.server.port", 8089));
        shadowOf(RuntimeEnvironment.application).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        logIn("13800000001", "123456");
        home = Robolectric.buildActivity(ShouyeAty.class).setup().get();
        settle();
    }

    /** The last Intent that started cls (the started list is the whole app's). */
    static Intent started(Activity from, Class<?> cls) {
        // The loop reads the queue to its end, so later calls see none of these Intents. Intents
        // without a component, such as a dial or pick request, are skipped, and when the class was
        // started more than once the last one wins.
        Intent found = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                found = i;
            }
        }
        assertNotNull(cls.getSimpleName() + " not started", found);
        return found;
    }

    /** Opens the screen the last click started, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) throws Exception {
        // Unlike MessageServiceJobsTest.follow, this one tolerates other Intents queued before the
        // wanted one.
        T a = Robolectric.buildActivity(cls, started(from, cls)).setup().get();
        settle();
        return a;
    }

    static <T extends Activity> T via(Activity from, int id, Class<T> cls) throws Exception {
        click(from, id);
        return follow(from, cls);
    }

    /** As the screens reached with parameters are opened by their callers. */
    static <T extends Activity> T jump(Class<T> cls, JumpParameter p, Activity from) throws Exception {
        ((com.kongzue.baseframework.BaseActivity) from).jump(cls, p);
        // The caller's own jump starts the screen with its parameters, and the result is then
        // followed like any click.
        return follow(from, cls);
    }

    /** Clicks view id, does the steps in the picker it opens, closes it and hands its answer back. */
    static void pick(Activity from, int id, Class<? extends Activity> cls, Step steps) throws Exception {
        // The request Intent is kept so the answer below can be matched to it.
        click(from, id);
        Intent intent = started(from, cls);
        Activity picker = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        // The steps run after settle, so the picker's lists have had their chance to load.
        steps.run(picker);
        settle();
        // The answer is RESULT_OK with a null data Intent, given for the same Intent the caller
        // started.
        shadowOf(from).receiveResult(intent, Activity.RESULT_OK, null);
        settle();
    }

    static View row(View root, int rvId, int pos) throws Exception {
        RecyclerView rv = (RecyclerView) view(root, rvId);
        // Waits until the adapter has more than pos items; for example, pos 2 needs at least
        // three.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos);
        // The 1080 by 20000 layout starts at the top with no scrolling, so for the short lists
        // used here child index pos is the row at adapter position pos.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.getChildAt(pos);
    }

    static void clickRow(Activity a, int rvId, int pos) throws Exception {
        row(a.getWindow().getDecorView(), rvId, pos).performClick();
        settle();
    }

    /** The screen's own view with this id (list rows reuse ids, so their views are left out). */
    static View view(View v, int id) {
        // Same search as MessageServiceJobsTest.find: first match in child order, a RecyclerView
        // may match itself, and rows are never searched.
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup && !(v instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = view(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View view(Activity a, int id) {
        return view(a.getWindow().getDecorView(), id);
    }

    /**
     * The cast to TextView covers EditText fields too.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) view(a, id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    /**
     * A null from view makes a wrong id fail here; settle follows every click.
     */
    static void click(Activity a, int id) throws Exception {
        view(a, id).performClick();
        settle();
    }

    static void clickIn(Dialog d, int id) throws Exception {
        d.findViewById(id).performClick();
        settle();
    }

    /** Picks 2030-01-15 in the date dialog the click opens. */
    static void pickDate(Activity a, int id) throws Exception {
        click(a, id);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            DatePicker picker = datePicker(d.getWindow().getDecorView());
            // Only a showing dialog holding a DatePicker is answered, so older dialogs still in
            // the shown list are passed over. DatePicker months are zero-based, so 0 is January.
            if (d.isShowing() && picker != null) {
                picker.updateDate(2030, 0, 15);
                ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
        settle();
        // The check reads tv_chufariqi whatever id was clicked, so this helper fits only forms
        // whose date label has that id.
        assertEquals("2030-01-15", text(a, R.id.tv_chufariqi));
    }

    static DatePicker datePicker(View v) {
        if (v instanceof DatePicker) return (DatePicker) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            DatePicker found = datePicker(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Chooses "从相册选择" in the photo dialog the click opened and answers the album with a photo. */
    static void albumPhoto(Activity a) throws Exception {
        clickIn(ShadowDialog.getLatestDialog(), R.id.tv_pic_album);
        // The album request is started for a result, so it is read from the for-result queue.
        Intent album = shadowOf(a).getNextStartedActivityForResult().intent;
        // A 2 by 2 PNG in a temp file is returned as the chosen photo's URI with RESULT_OK.
        File photo = File.createTempFile("photo", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(2, 2, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Map<String, Object> order(String id) {
        return find("orders", "order_id", id);
    }

    /**
     * Posts a form straight to the test server and returns the reply body; it runs synchronously
     * on the calling thread.
     */
    static String call(String path, String token, String... kv) throws Exception {
        // token is always the first field, followed by the kv pairs in order.
        FormBody.Builder form = new FormBody.Builder().add("token", token);
        // kv must alternate name and value; an odd count runs past the array's end.
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        String url = "http://127.0.0.1:" + Integer.getInteger("craftsman.server.port", 8089) + "/" + path;
        return new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build()).execute().body().string();
    }

    /**
     * An order of the traveller with guide 13900000001 (m_id 1) brought to status through the
     * server's own steps: booked "0", taken "6" (guide drafts a day and signs), "2" signed by the
     * traveller, "3" paid (pay service notice), "7" finished.
     */
    static String orderAt(String status) throws Exception {
        // Tokens are issued directly for m_id 4 and 1, so no log-in screen is needed.
        String me = BackendServer.issueToken("4"), guide = BackendServer.issueToken("1");
        // The booking starts now, in seconds since the epoch, for 2 days with y_money 600, and is
        // addressed to guide 1.
        call("Order/visitorSubmitOrder", me, "spot", "故宫", "start_time", String.valueOf(System.currentTimeMillis() / 1000),
                "day_num", "2", "people", "2", "linkman", "张三", "phone", "13800000001", "y_money", "600",
                "guide_mid", "1", "service", "1", "car", "2");
        List<Map<String, Object>> orders = table("orders");
        // The newest orders row is taken as the one just booked.
        String id = s(orders.get(orders.size() - 1).get("order_id"));
        String[] steps = {"0", "6", "2", "3", "7"};
        // Each step runs only while the previous status differs from the target. For "2": i=1 runs
        // the "6" calls, i=2 runs the "2" call, then steps[2] equals "2" and the loop stops. For
        // "0" no step runs.
        for (int i = 1; i < steps.length && !steps[i - 1].equals(status); i++) {
            if (steps[i].equals("6")) {
                // To reach "6" the guide takes the order, publishes a service tied to it, submits
                // a one-day plan under the order's guide_way, and signs as type 2.
                call("Order/orderTaking", guide, "order_id", id);
                call("Look/publishService", guide, "type", "2", "order_id", id, "title", "故宫");
                call("Look/subTrip", guide, "way_id", s(order(id).get("guide_way")),
                        "info", "[{\"days\":\"1\",\"start_time\":\"09:00\",\"trip_time\":\"3\",\"info\":\"故宫博物院\"}]");
                call("Contract/submitContract", guide, "type", "2", "contract_id", id);
            } else if (steps[i].equals("2")) {
                call("Contract/submitContract", me, "type", "1", "contract_id", id);
            } else if (steps[i].equals("3")) {
                // Payment asks for the payment parameters first, then posts the paid notice the
                // pay service would send.
                call("Pay/getWXParam", me, "order_id", id);
                call("Pay/notify", me, "order_id", id);
            } else {
                call("Order/orderFinal", me, "order_id", id);
            }
        }
        // Fails here if the server did not reach the requested status.
        assertEquals(status, s(order(id).get("status")));
        return id;
    }

    /** Its detail, opened from my orders (全部) as a user does. */
    UserOrderDetailsAty1 detail(String id) throws Exception {
        click(home, R.id.ll_myorder);
        // The my-orders entry passes through the role chooser, where tv_youke picks the traveller
        // side.
        ShenfenAty role = follow(home, ShenfenAty.class);
        MyUserOrderAty2 orders = via(role, R.id.tv_youke, MyUserOrderAty2.class);
        settle();
        RecyclerView rv = orders.findViewById(R.id.rv_order);
        // Waits for rows before reading texts, since the list fills after its request returns.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        assertTrue(texts(orders).contains("故宫"));
        // The first row is taken as this order; the order_id check below confirms it.
        clickRow(orders, R.id.rv_order, 0);
        UserOrderDetailsAty1 d = follow(orders, UserOrderDetailsAty1.class);
        assertEquals(id, d.getParameter().getString("order_id"));
        return d;
    }

    /**
     * Adds a usable bag for m_id 4, with status "1", nothing used, valid from today to a far end
     * date.
     */
    static void addRedBag(String money) {
        table("red_bags").add(BackendServer.row("red_log_id", BackendServer.newId("red_bags", "red_log_id"), "m_id", "4",
                "money", money, "usemoney", "0", "start_time", BackendServer.today(), "end_time", "2099-12-31", "status", "1"));
    }

    /** Types the trip's days, people, contact and budget, submits it and returns the new order. */
    static Map<String, Object> submitTrip(Activity form) throws Exception {
        // Two days, three people and a budget of 800 are typed; the toast confirms the order was
        // placed before the newest row is read.
        type(form, R.id.et_day_num, "2");
        type(form, R.id.tv_chuxing_shu, "3");
        type(form, R.id.tv_lianxiname, "张三");
        type(form, R.id.tv_lianxiphone, "13800000001");
        type(form, R.id.et_yusuan_mon, "800");
        click(form, R.id.tv_go_xia);
        assertEquals("下单成功", toast());
        List<Map<String, Object>> orders = table("orders");
        return orders.get(orders.size() - 1);
    }

    /** Picks the first city and the first language on the trip request form. */
    static void pickCityAndLanguage(Activity form) throws Exception {
        // The city picker is walked through its three lists in order, taking the first row of
        // each.
        pick(form, R.id.rl_city, SelectCityAgainAty.class, p -> {
            clickRow(p, R.id.rv, 0);
            clickRow(p, R.id.rv_sheng, 0);
            clickRow(p, R.id.rv_city, 0);
        });
        pick(form, R.id.rl_yuyan, SelectYuYanAty.class, p -> {
            clickRow(p, R.id.rv_select_yuyan, 0);
            click(p, R.id.tv_commit);
        });
    }

    @Test
    public void o1_postOpenTripRequest() throws Exception {
        ReleaseOrderAty1 form = via(home, R.id.ll3, ReleaseOrderAty1.class);
        // An empty submit is expected to stop on the missing-city toast.
        click(form, R.id.tv_go_xia);
        assertEquals("目的地城市不能为空！", toast());

        pickCityAndLanguage(form);
        type(form, R.id.ed_dizhi, "故宫");
        pickDate(form, R.id.rl_chufariqi);
        // After tv_dingzhi is clicked, a submit without days is expected to stop on the
        // missing-days toast.
        click(form, R.id.tv_dingzhi);
        click(form, R.id.tv_go_xia);
        assertEquals("天数不能为空！", toast());
        Map<String, Object> o = submitTrip(form);
        // Expected: visitor 4, order type 1, no guide, status "0", the spot typed, city 1 and
        // language 1 from the first picker rows, and the typed budget 800 stored as 800.00.
        assertEquals("4|1||0|故宫|1|1|800.00", o.get("visitor_id") + "|" + o.get("order_type") + "|" + o.get("guide_mid")
                + "|" + o.get("status") + "|" + o.get("spot") + "|" + o.get("city") + "|" + o.get("language") + "|" + o.get("rest_money"));
        // Fails unless the submitted form started the order list.
        follow(form, MyUserOrderAty2.class);
    }

    @Test
    public void o1_customGuideAfterPickingACarSendsNoCarType() throws Exception {
        ReleaseOrderAty1 form = via(home, R.id.ll3, ReleaseOrderAty1.class);
        pickCityAndLanguage(form);
        // A car level is picked first, then tv_dingzhi is clicked; the order is expected to keep
        // car "2" but an empty car_type.
        pick(form, R.id.rl_dengji, com.alsavo.craftsman.aty.login.guide.SelectCarDengJiAty.class, p -> {
            clickRow(p, R.id.rv_select_yuyan, 0);
            click(p, R.id.tv_commit);
        });
        type(form, R.id.ed_dizhi, "故宫");
        pickDate(form, R.id.rl_chufariqi);
        click(form, R.id.tv_dingzhi);
        Map<String, Object> o = submitTrip(form);
        assertEquals("2|", o.get("car") + "|" + o.get("car_type"));
    }

    @Test
    public void o1_carPickerConfirmedWithoutACar() throws Exception {
        ReleaseOrderAty1 form = via(home, R.id.ll3, ReleaseOrderAty1.class);
        // Confirming the car picker with nothing chosen must leave the form open.
        pick(form, R.id.rl_dengji, com.alsavo.craftsman.aty.login.guide.SelectCarDengJiAty.class, p -> click(p, R.id.tv_commit));
        assertFalse(form.isFinishing());
    }

    @Test
    public void o2_bookGuideOrPackage() throws Exception {
        // Package 1 is opened with way_id, as its callers do; its price shows on the form and is
        // stored as rest_money 399.00 with order type 3.
        TaocanInfoAty pkg = jump(TaocanInfoAty.class, new JumpParameter().put("way_id", "1"), home);
        FindTaOrderDiAty1 form = via(pkg, R.id.tv_yuding, FindTaOrderDiAty1.class);
        assertEquals("￥399", text(form, R.id.tv_yusuan_mon));
        pickDate(form, R.id.rl_chufariqi);
        type(form, R.id.tv_chuxing_shu, "2");
        type(form, R.id.tv_lianxiname, "张三");
        type(form, R.id.tv_lianxiphone, "13800000001");
        click(form, R.id.tv_go_xia);
        assertEquals("下单成功", toast());
        List<Map<String, Object>> orders = table("orders");
        Map<String, Object> o = orders.get(orders.size() - 1);
        assertEquals("3|1|1|399.00|北京胡同深度游", o.get("order_type") + "|" + o.get("way_id") + "|" + o.get("guide_mid")
                + "|" + o.get("rest_money") + "|" + o.get("way_name"));
        assertFalse(s(o.get("guide_way")).isEmpty());

        // a guide's own page books a custom trip: no "aaa" passed
        PersionAty page = jump(PersionAty.class, new JumpParameter().put("g_id", "1"), home);
        click(page, R.id.tv_jiedan);
        // row is given the dialog's list itself as root, which view returns at once because its id
        // matches; position 2 is the custom-trip entry.
        View custom = row(ShadowDialog.getLatestDialog().findViewById(R.id.rv), R.id.rv, 2);
        assertTrue(((TextView) custom.findViewById(R.id.xiangdao)).getText().toString().startsWith("定制行程"));
        custom.performClick();
        FindTaOrderDiAty1 customForm = follow(page, FindTaOrderDiAty1.class);
        // The custom form shows the destination row, which the package form is not checked for.
        assertEquals(View.VISIBLE, customForm.findViewById(R.id.rl_mudidi).getVisibility());
    }

    @Test
    public void o2_customTripSubmitsTheBudgetOfTheTypedDays() throws Exception {
        PersionAty page = jump(PersionAty.class, new JumpParameter().put("g_id", "1"), home);
        click(page, R.id.tv_jiedan);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rv), R.id.rv, 2).performClick();
        FindTaOrderDiAty1 form = follow(page, FindTaOrderDiAty1.class);
        type(form, R.id.ed_dizhi, "故宫");
        pickDate(form, R.id.rl_chufariqi);
        type(form, R.id.et_day_num, "3");
        type(form, R.id.tv_chuxing_shu, "2");
        type(form, R.id.tv_lianxiname, "张三");
        type(form, R.id.tv_lianxiphone, "13800000001");
        click(form, R.id.tv_go_xia);
        waitFor(() -> "下单成功".equals(toast()));
        List<Map<String, Object>> orders = table("orders");
        Map<String, Object> o = orders.get(orders.size() - 1);
        // Three typed days are expected to give a budget of 900.00.
        assertEquals("3|900.00", o.get("day_num") + "|" + o.get("rest_money"));
    }

    @Test
    public void o2_customTripDaysEditedInField() throws Exception {
        com.alsavo.craftsman.aty.main.FindTaOrderAty form = jump(com.alsavo.craftsman.aty.main.FindTaOrderAty.class,
                new JumpParameter().put("guide_mid", "1"), home);
        type(form, R.id.ed_dizhi, "故宫");
        pickDate(form, R.id.rl_chufariqi);
        // Days are typed as 2, focus is lost and settled, then 3 is typed while focused again; the
        // later value is expected on the order.
        View days = view(form, R.id.et_day_num);
        days.requestFocus();
        type(form, R.id.et_day_num, "2");
        days.clearFocus();
        settle();
        days.requestFocus();
        type(form, R.id.et_day_num, "3");
        type(form, R.id.tv_chuxing_shu, "2");
        type(form, R.id.tv_lianxiname, "张三");
        type(form, R.id.tv_lianxiphone, "13800000001");
        click(form, R.id.tv_go_xia);
        click(form, R.id.tv_go_xia);
        List<Map<String, Object>> orders = table("orders");
        Map<String, Object> o = orders.get(orders.size() - 1);
        // The expected 900.00 matches the three-day custom trip in the test above.
        assertEquals("3|900.00", o.get("day_num") + "|" + o.get("rest_money"));
    }

    @Test
    public void o3_myOrdersDetailAndCancel() throws Exception {
        String id = orderAt("6");
        UserOrderDetailsAty1 d = detail(id);
        // An order at status "6" is shown as waiting for signature, with cancel on the third
        // button.
        assertEquals("待签约", text(d, R.id.tv_status));
        assertEquals("取消订单", text(d, R.id.tv_three));
        click(d, R.id.tv_three);
        clickIn(ShadowDialog.getLatestDialog(), R.id.tv_sure);
        assertEquals("订单已取消", toast());
        // Confirming the cancel moves the order to status "5" and closes the detail.
        assertEquals("5", order(id).get("status"));
        assertTrue(d.isFinishing());
    }

    @Test
    public void o4_cashierUnpaidPaths() throws Exception {
        String id = orderAt("2");
        UserOrderDetailsAty1 d = detail(id);
        assertEquals("立即支付", text(d, R.id.tv_one));
        CashierDeskAty desk = via(d, R.id.tv_one, CashierDeskAty.class);
        click(desk, R.id.rl_wx);
        click(desk, R.id.btn_zhifu);
        assertFalse("stays open for WeChat's answer", desk.isFinishing());
        PayResp cancelled = new PayResp();
        // The test expects errCode -2 passed to onResp to give the cancel toast.
        cancelled.errCode = -2;
        desk.onResp(cancelled);
        assertEquals("支付取消", toast());
        click(desk, R.id.rl_aliy);
        click(desk, R.id.btn_zhifu);
        // Payment by the second method is expected to end in the failure toast and leave the order
        // unpaid at "2".
        waitFor(() -> "支付失败".equals(toast()));
        assertEquals("2", order(id).get("status"));
    }

    @Test
    public void o4_redBagPickerKeepsTheUsableBags() throws Exception {
        String id = orderAt("2");
        addRedBag("1000.00");
        table("red_bags").add(BackendServer.row("red_log_id", BackendServer.newId("red_bags", "red_log_id"), "m_id", "4",
                "money", "5.00", "usemoney", "0", "start_time", BackendServer.today(), "end_time", "2099-12-31", "status", "2"));
        // The second bag has status "2"; the picker is expected to list only the first.
        CashierDeskAty desk = via(detail(id), R.id.tv_one, CashierDeskAty.class);
        pick(desk, R.id.tv_canuse_red, MyRedBagList.class, p -> {
            ((com.scwang.smartrefresh.layout.SmartRefreshLayout) p.findViewById(R.id.srl_guide)).autoRefresh();
            // The refresh is started by hand and settled before the rows are counted.
            settle();
            assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) p.findViewById(R.id.rv)).getAdapter()).getData().size());
            clickRow(p, R.id.rv, 0);
        });
        // The 1000.00 bag exceeds the order's amount, so the payable total shows 0.00.
        assertEquals("0.00", text(desk, R.id.tv_money));
    }

    @Test
    public void o4_redBagCoversOrder() throws Exception {
        String id = orderAt("2");
        addRedBag("1000.00");
        UserOrderDetailsAty1 d = detail(id);
        CashierDeskAty desk = via(d, R.id.tv_one, CashierDeskAty.class);
        // The label counts one usable bag, the one just added.
        assertEquals("1个可用红包 >", text(desk, R.id.tv_canuse_red));
        pick(desk, R.id.tv_canuse_red, MyRedBagList.class, p -> clickRow(p, R.id.rv, 0));
        assertEquals("0.00", text(desk, R.id.tv_money));
        click(desk, R.id.rl_wx);
        click(desk, R.id.btn_zhifu);
        // With nothing left to pay, the order is already paid ("3") after the pay click and before
        // onResp is called.
        assertEquals("3", order(id).get("status"));
        PayResp paid = new PayResp();
        paid.errCode = 0;
        desk.onResp(paid);
        settle();
        assertEquals("支付成功", toast());
        assertTrue(desk.isFinishing());
    }

    @Test
    public void o5_refundOfferedOnceDetailRefreshesAfterPaying() throws Exception {
        String id = orderAt("2");
        UserOrderDetailsAty1 d = detail(id);
        click(d, R.id.tv_one);
        // started is used instead of via so the request Intent can be answered later.
        Intent intent = started(d, CashierDeskAty.class);
        CashierDeskAty desk = Robolectric.buildActivity(CashierDeskAty.class, intent).setup().get();
        settle();
        click(desk, R.id.rl_wx);
        click(desk, R.id.btn_zhifu);
        // The paid notice is posted directly, so the server is at "3" before the detail refreshes.
        call("Pay/notify", BackendServer.issueToken("4"), "order_id", id);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        desk.onResp(paid);
        settle();
        // The result handed to the detail is what makes it reload and show the refund button.
        shadowOf(d).receiveResult(intent, Activity.RESULT_OK, null);
        settle();
        assertEquals("3", order(id).get("status"));
        assertEquals(View.VISIBLE, view(d, R.id.tv_four).getVisibility());
        assertEquals("退款", text(d, R.id.tv_four).trim());
    }

    @Test
    public void o5_detailRefreshesAfterPayingByAlipay() throws Exception {
        String id = orderAt("2");
        UserOrderDetailsAty1 d = detail(id);
        click(d, R.id.tv_one);
        Intent intent = started(d, CashierDeskAty.class);
        CashierDeskAty desk = Robolectric.buildActivity(CashierDeskAty.class, intent).setup().get();
        settle();
        // This test-only switch makes the payment succeed; finally turns it off again so later
        // tests see the default.
        com.alipay.sdk.app.PayTask.setPaidForTests(true);
        try {
            click(desk, R.id.rl_aliy);
            // Clicked without settle, so the poll below can post the notice while the payment is
            // still pending.
            view(desk, R.id.btn_zhifu).performClick();
            // Alipay's notice reaches the server before the app asks for the result
            for (int i = 0; i < 250 && s(order(id).get("pay_amount")).isEmpty(); i++) {
                // 250 polls of 20 ms give up after about five seconds, and the notice is posted
                // either way.
                Thread.sleep(20);
            }
            call("Pay/notify", BackendServer.issueToken("4"), "order_id", id);
            waitFor(() -> "支付成功".equals(toast()));
        } finally {
            com.alipay.sdk.app.PayTask.setPaidForTests(false);
        }
        shadowOf(d).receiveResult(intent, Activity.RESULT_OK, null);
        settle();
        assertEquals("退款", text(d, R.id.tv_four).trim());
    }

    @Test
    public void o5_refundWithReasonAndPhoto() throws Exception {
        String id = orderAt("3");
        UserOrderDetailsAty1 d = detail(id);
        RefundAty refund = via(d, R.id.tv_four, RefundAty.class);
        click(refund, R.id.btn_fukuan);
        assertEquals("请选择退款理由！", toast());
        click(refund, R.id.rl_tuikuan);
        // Row 0 of the reasons dialog supplies the reason the empty submit asked for.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rv), R.id.rv, 0).performClick();
        type(refund, R.id.et_liuyan, "行程有变");
        click(refund, R.id.ll_zheng_dao);
        albumPhoto(refund);
        click(refund, R.id.btn_fukuan);
        waitFor(() -> "申请成功".equals(toast()));
        Map<String, Object> o = order(id);
        // A refund request is expected to set status "4" and refund_state "1" and to keep the
        // typed message.
        assertEquals("4|1|行程有变", o.get("status") + "|" + o.get("refund_state") + "|" + o.get("refund_info"));
        assertFalse(s(o.get("refund_img")).isEmpty());
    }

    @Test
    public void o6_finishAndEvaluateWithPhotos() throws Exception {
        String id = orderAt("3");
        UserOrderDetailsAty1 d = detail(id);
        assertEquals("立即完成", text(d, R.id.tv_one));
        click(d, R.id.tv_one);
        clickIn(ShadowDialog.getLatestDialog(), R.id.tv_sure);
        assertEquals("7", order(id).get("status"));
        assertEquals("立即评价", text(d, R.id.tv_one));
        PingJiaPhotoAty eval = via(d, R.id.tv_one, PingJiaPhotoAty.class);
        click(eval, R.id.tv_complete);
        assertEquals("请输入评价", toast());
        // The add-photo cell sits in row 0 of the photo list and opens the photo dialog.
        row(eval.getWindow().getDecorView(), R.id.rv, 0).findViewById(R.id.iv_add).performClick();
        settle();
        albumPhoto(eval);
        type(eval, R.id.et_info, "讲解很好");
        click(eval, R.id.tv_complete);
        // The submit finishes the screen once the server answers, so the test waits for that
        // rather than a toast.
        waitFor(eval::isFinishing);
        Map<String, Object> e = find("evaluations", "order_id", id);
        // Author 4 rates guide 1, with exactly one picture stored.
        assertEquals("4|1|讲解很好|1", e.get("author_mid") + "|" + e.get("target_mid") + "|" + e.get("content")
                + "|" + ((List<?>) e.get("pics")).size());
        assertEquals("1", order(id).get("is_review"));
    }

    @Test
    public void o7_signContract() throws Exception {
        String id = orderAt("6");
        UserOrderDetailsAty1 d = detail(id);
        assertEquals("立即签约", text(d, R.id.tv_one));
        click(d, R.id.tv_one);
        Intent intent = started(d, SignContractAty.class);
        SignContractAty contract = Robolectric.buildActivity(SignContractAty.class, intent).setup().get();
        settle();
        assertTrue(text(contract, R.id.tv_hetong).contains("旅游服务合同"));
        click(contract, R.id.tv_sign_he);
        assertEquals("请先仔细阅读并同意该合同", toast());
        // The agreement box must be ticked before the sign button does anything but warn.
        click(contract, R.id.iv_select);
        click(contract, R.id.tv_sign_he);
        assertEquals("签约成功！", toast());
        assertEquals("2", order(id).get("status"));
        // Answering the detail's request makes it reload and show the new status.
        shadowOf(d).receiveResult(intent, Activity.RESULT_OK, null);
        settle();
        assertEquals("待支付", text(d, R.id.tv_status));
    }

    @Test
    public void o8_tripsFinishedAndDays() throws Exception {
        // A paid order gives the trips list a row whose day plan holds the stop submitted by
        // orderAt.
        orderAt("3");
        click(home, R.id.ll_myroute);
        ShenfenAty role = follow(home, ShenfenAty.class);
        RouteAty2 trips = via(role, R.id.tv_youke, RouteAty2.class);
        clickRow(trips, R.id.rv_route, 0);
        RouteDetail day = follow(trips, RouteDetail.class);
        row(day.getWindow().getDecorView(), R.id.rv_route_detail, 0);
        assertTrue(texts(day).contains("故宫博物院"));

        // A second, finished order is created so the finished list has a row.
        orderAt("7");
        FinishRouteAty finished = via(trips, R.id.tv_commit, FinishRouteAty.class);
        row(finished.getWindow().getDecorView(), R.id.rv_route, 0);
        assertTrue(texts(finished).contains("已完成"));
    }

    @Test
    public void o9_redBagList() throws Exception {
        addRedBag("5.00");
        click(home, R.id.ll_redbag);
        ShenfenAty role = follow(home, ShenfenAty.class);
        MyRedBagList2 bags = via(role, R.id.tv_youke, MyRedBagList2.class);
        row(bags.getWindow().getDecorView(), R.id.rv, 0);
        assertTrue(texts(bags).toString(), texts(bags).toString().contains("5.00"));
    }

    @Test
    public void o9_redBagListsLoadTheirLaterPages() throws Exception {
        // Twelve bags span two pages: the first load shows 10, and loading more adds the last 2.
        for (int i = 0; i < 12; i++) {
            addRedBag("5.00");
        }
        click(home, R.id.ll_redbag);
        ShenfenAty role = follow(home, ShenfenAty.class);
        // Both bag lists are checked, one reached through the role chooser and one opened by jump.
        Activity[] lists = {via(role, R.id.tv_youke, MyRedBagList2.class), jump(MyRedBagList.class, new JumpParameter(), home)};
        for (Activity bags : lists) {
            // The adapter's data list is kept, and the same object is checked again after loading
            // more.
            java.util.List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) bags.findViewById(R.id.rv)).getAdapter()).getData();
            assertEquals(10, rows.size());
            // autoLoadMore returns true once it has started a load.
            assertTrue(((com.scwang.smartrefresh.layout.SmartRefreshLayout) bags.findViewById(R.id.srl_guide)).autoLoadMore());
            settle();
            assertEquals(12, rows.size());
        }
    }

    @Test
    public void o10_dailyCheckInWithReward() throws Exception {
        // Six check-ins are seeded for 1 to 6 days ago, so today's makes seven in a row; the long
        // literal keeps day times 86400000 from overflowing int.
        for (int day = 1; day < 7; day++) {
            table("check_ins").add(BackendServer.row("m_id", "4", "date", new java.text.SimpleDateFormat("yyyy-MM-dd")
                    .format(new java.util.Date(System.currentTimeMillis() - day * 86400000L)), "create_time", "0"));
        }
        SignAty2 sign = via(home, R.id.tv_sign, SignAty2.class);
        click(sign, R.id.rl_sign);
        assertEquals(BackendServer.today(), s(find("users", "m_id", "4").get("check_date")));
        // Today's check-in is expected to add exactly one bag for the traveller.
        assertEquals(1, BackendServer.where("red_bags", "m_id", "4").size());
        // A second tap on the same day is expected to add no row, leaving six seeded plus one.
        click(sign, R.id.rl_sign);
        assertEquals(7, BackendServer.where("check_ins", "m_id", "4").size());
    }
}
