package com.alsavo.craftsman;

import com.alsavo.craftsman.erqi.shouye.aty.ShouyeAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's start command (not a test: surefire runs it only when named with -Dtest): starts
 * the backend replacement, launches the launcher under Robolectric and prints what it shows.
 */
public class StartExample extends AppTest {

    @Test
    public void start() throws Exception {
        ActivityController<ShouyeAty> launcher = Robolectric.buildActivity(ShouyeAty.class).setup();
        settle();
        System.out.println("=== " + launcher.get().getClass().getSimpleName() + " shows:");
        for (String text : texts(launcher.get())) {
            System.out.println("  " + text);
        }
    }
}
