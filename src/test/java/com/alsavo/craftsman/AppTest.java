package com.alsavo.craftsman;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alsavo.craftsman.aty.login.LoginAty;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: runs the backend replacement for the test class and waits for the app's
 * HTTP answers, which arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        BackendServer.start(Integer.getInteger("craftsman.server.port", 8089));
    }

    @AfterClass
    public static void stopServer() {
        BackendServer.stop();
    }

    /** Lets ButterKnife's click guard (re-enabled by a posted task) reset before the next test. */
    @After
    public void idleAfter() {
        stopBarrageFeeds();
        ShadowLooper.idleMainLooper();
    }

    /**
     * PersionAty feeds its barrage from a thread that runs until the screen is destroyed, which most
     * tests never do; in one test JVM it would keep the next tests' main looper busy, so it ends
     * with each test.
     */
    @SuppressWarnings("deprecation")
    private static void stopBarrageFeeds() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement s : e.getValue()) {
                if (s.getClassName().startsWith("com.alsavo.craftsman.erqi.wode.aty.PersionAty")) {
                    e.getKey().stop();
                    break;
                }
            }
        }
    }

    /** Runs the main looper until the condition holds (HTTP answers come from other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** Lets pending requests finish: runs the main looper until no HTTP call is running or queued. */
    public static void settle() throws Exception {
        long end = System.currentTimeMillis() + 8000;
        long quietSince = System.currentTimeMillis();
        long seen = BackendServer.requestCount();
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            long now = BackendServer.requestCount();
            if (pendingCalls() > 0 || now != seen) {
                seen = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince >= 100) {
                break;
            }
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    /** HTTP calls the app's clients (HttpRequest, ApiTool2, OkHttpUtils) have running or queued. */
    private static int pendingCalls() throws Exception {
        int n = 0;
        String[][] clients = {{"com.kongzue.baseokhttp.HttpRequest", "CLIENT"},
                {"com.norvavan.theantsgo.httpTools.ApiTool2", "client"}};
        for (String[] c : clients) {
            java.lang.reflect.Field f = Class.forName(c[0]).getDeclaredField(c[1]);
            f.setAccessible(true);
            okhttp3.Dispatcher d = ((okhttp3.OkHttpClient) f.get(null)).dispatcher();
            n += d.runningCallsCount() + d.queuedCallsCount();
        }
        okhttp3.Dispatcher d = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        return n + d.runningCallsCount() + d.queuedCallsCount();
    }

    /** Logs in through the app's own login screen, as a user would; returns the screen. */
    public static LoginAty logIn(String phone, String password) throws Exception {
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        ((TextView) login.findViewById(R.id.tv_quhao)).setText("+86");
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pass)).setText(password);
        login.findViewById(R.id.tv_submit).performClick();
        settle();
        return login;
    }

    /** The texts of every visible TextView under the activity's content, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
