/*
 * Opens every activity the installed package declares and every concrete support Fragment class
 * found under src/main/java, each in Robolectric after a log-in, and fails only on layout faults.
 * everyScreenOpens feeds each screen to open as an Opening lambda, and open, layoutFault and
 * rootCause share one faults list. open runs the lambda, lets pending work settle, and sorts any
 * throwable: a layout fault is added to the list, anything else is only printed with its deepest
 * cause. One assertion at the end reports every collected fault at once.
 */
package com.alsavo.craftsman;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;

import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.util.JumpParameter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.Assert.assertTrue;

/**
 * Issue 6: every activity of the manifest and every page (Fragment) of the tree opens, signed in as
 * the seed traveller, without a missing resource, layout or class, or a view (or parent) of the wrong
 * type.
 * Other failures (screens opened without the parameters their callers pass) are printed, not failed.
 */
public class ScreensTest extends AppTest {

    /** A bare screen that hosts one page. */
    public static class Host extends BaseActivity {
        /**
         * The hooks are empty, so anything thrown while hosting a page comes from the page itself.
         */
        @Override public void initViews() { }
        @Override public void initDatas(JumpParameter parameter) { }
        @Override public void setEvents() { }
    }

    /**
     * Unlike Runnable, this lets the lambdas throw checked exceptions, which open then catches.
     */
    interface Opening { void run() throws Exception; }

    @Test
    public void everyScreenOpens() throws Exception {
        logIn("13800000001", "123456");
        List<String> faults = new ArrayList<>();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (ActivityInfo a : pm.getPackageInfo("com.alsavo.craftsman", PackageManager.GET_ACTIVITIES).activities) {
            // This runs outside open, so a manifest entry that does not load as an Activity aborts
            // the test instead of being recorded.
            Class<? extends android.app.Activity> cls = Class.forName(a.name).asSubclass(android.app.Activity.class);
            open(a.name, () -> Robolectric.buildActivity(cls).setup(), faults);
        }
        Path root = Paths.get("src/main/java");
        List<String> names;
        try (Stream<Path> files = Files.walk(root)) {
            // Sorting keeps the report order stable; e.g.
            // src/main/java/com/alsavo/craftsman/aty/login/LoginAty.java relativizes and maps to
            // com.alsavo.craftsman.aty.login.LoginAty.
            names = files.filter(p -> p.toString().endsWith(".java")).sorted()
                    .map(p -> root.relativize(p).toString().replace('/', '.').replaceAll("\\.java$", ""))
                    .collect(Collectors.toList());
        }
        for (String name : names) {
            Class<?> c = Class.forName(name);
            // Only support-library fragments count, and abstract ones are skipped because they
            // cannot be instantiated.
            if (!Fragment.class.isAssignableFrom(c) || Modifier.isAbstract(c.getModifiers())) continue;
            // Each page gets a fresh Host, and commitNow adds it synchronously, so the page builds
            // its view inside open's try.
            open(name, () -> Robolectric.buildActivity(Host.class).setup().get().getSupportFragmentManager()
                    .beginTransaction().add(android.R.id.content, (Fragment) c.newInstance()).commitNow(), faults);
        }
        assertTrue(faults.size() + " screens fail to open:\n" + String.join("\n", faults), faults.isEmpty());
    }

    private static void open(String name, Opening opening, List<String> faults) {
        try {
            opening.run();
            // Settling inside the try also catches faults from work the screen posted while
            // opening.
            settle();
        } catch (Throwable e) {
            Throwable fault = layoutFault(e);
            if (fault != null) {
                faults.add(name + ": " + fault);
            } else {
                System.out.println("NOT OPENED WITHOUT PARAMETERS " + name + ": " + rootCause(e));
            }
        }
    }

    /** The missing resource / layout / class or wrong view type in the chain, or null. */
    private static Throwable layoutFault(Throwable e) {
        // Walks the cause chain, so a fault wrapped in other exceptions is still found; the
        // outermost match is returned.
        for (Throwable t = e; t != null; t = t.getCause()) {
            // String.valueOf turns a null message into "null", so the checks below never throw.
            String m = String.valueOf(t.getMessage());
            if (t instanceof Resources.NotFoundException || t instanceof InflateException
                    || t instanceof NoClassDefFoundError || t instanceof ClassNotFoundException
                    || m.contains("was of the wrong type") || m.startsWith("Required view")
                    || t instanceof ClassCastException && isView(m.replaceAll("^class (\\S+) .*", "$1"))) {
                return t;
            }
        }
        return null;
    }

    private static boolean isView(String name) {
        try {
            Class<?> c = Class.forName(name);
            // LayoutParams count as well, so a cast of a view's parameters to the wrong parent's
            // type is reported.
            return View.class.isAssignableFrom(c) || ViewGroup.LayoutParams.class.isAssignableFrom(c);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static String rootCause(Throwable e) {
        while (e.getCause() != null) e = e.getCause();
        String out = e.toString();
        // The first frame in the app's own packages shows where the failure started; if there is
        // none, only the exception is printed.
        for (StackTraceElement el : e.getStackTrace()) {
            if (el.getClassName().startsWith("com.alsavo")) return out + " at " + el;
        }
        return out;
    }
}
