package com.alsavo.craftsman;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alsavo.craftsman.erqi.shouye.aty.FindTaOrderDiAty1;
import com.alsavo.craftsman.erqi.shouye.aty.ReleaseOrderAty1;
import com.alsavo.craftsman.erqi.shouye.aty.ShouyeAty;
import com.alsavo.craftsman.erqi.shouye.aty.TaocanInfoAty;
import com.alsavo.craftsman.erqi.wode.aty.MyUserOrderAty2;
import com.kongzue.baseframework.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Traveller orders and money, jobs O1–O10, as the seed traveller 13800000001 (m_id 4). */
public class OrderJobsTest extends AppTest {

    interface Step {
        void run(Activity a) throws Exception;
    }

    @Before
    public void logInTraveller() throws Exception {
        BackendServer.start(Integer.getInteger("craftsman.server.port", 8089));
        logIn("13800000001", "123456");
    }

    /** Opens the screen the last click started, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return a;
    }

    /** Clicks view id, does the steps in the picker it opens, closes it and hands its answer back. */
    static void pick(Activity from, int id, Step steps) throws Exception {
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        settle();
        steps.run(picker);
        settle();
        shadowOf(from).receiveResult(intent, Activity.RESULT_OK, null);
        settle();
    }

    static void clickRow(Activity a, int rvId, int pos) throws Exception {
        RecyclerView rv = a.findViewById(rvId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        rv.getChildAt(pos).performClick();
        settle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        settle();
    }

    /** Picks today in the date dialog the click opens. */
    static void pickDate(Activity a, int id) throws Exception {
        click(a, id);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static Map<String, Object> lastOrder() {
        List<Map<String, Object>> orders = BackendServer.table("orders");
        return orders.get(orders.size() - 1);
    }

    @Test
    public void o1_postOpenTripRequest() throws Exception {
        ShouyeAty home = Robolectric.buildActivity(ShouyeAty.class).setup().get();
        settle();
        click(home, R.id.ll3);
        ReleaseOrderAty1 form = follow(home, ReleaseOrderAty1.class);
        click(form, R.id.tv_go_xia);
        assertEquals("目的地城市不能为空！", ShadowToast.getTextOfLatestToast());

        pick(form, R.id.rl_city, p -> {
            clickRow(p, R.id.rv, 0);
            clickRow(p, R.id.rv_sheng, 0);
            clickRow(p, R.id.rv_city, 0);
        });
        pick(form, R.id.rl_yuyan, p -> {
            clickRow(p, R.id.rv_select_yuyan, 0);
            click(p, R.id.tv_commit);
        });
        type(form, R.id.ed_dizhi, "故宫");
        pickDate(form, R.id.rl_chufariqi);
        type(form, R.id.et_day_num, "2");
        type(form, R.id.tv_chuxing_shu, "3");
        type(form, R.id.tv_lianxiname, "张三");
        type(form, R.id.tv_lianxiphone, "13800000001");
        type(form, R.id.et_yusuan_mon, "800");
        click(form, R.id.tv_dingzhi);
        click(form, R.id.tv_go_xia);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        Map<String, Object> o = lastOrder();
        System.out.println("ORDER " + o);
        follow(form, MyUserOrderAty2.class);
    }

    @Test
    public void o2_bookPackage() throws Exception {
        TaocanInfoAty pkg = Robolectric.buildActivity(TaocanInfoAty.class,
                new Intent().putExtra("x", 1)).get();
        System.out.println("skip");
    }
}
