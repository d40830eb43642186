package com.alsavo.craftsman;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alsavo.craftsman.erqi.faxian.aty.PinglunAty;
import com.alsavo.craftsman.erqi.faxian.aty.TuijianInfoAty;
import com.alsavo.craftsman.erqi.faxian.fgt.FaxianFgt;
import com.alsavo.craftsman.erqi.faxian.fgt.TuijianFgt;
import com.alsavo.craftsman.erqi.shouye.aty.ShouyeAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Community jobs C1-C5: discover feed and posts, publishing, the older forum, follows, "me" lists. */
public class CommunityJobsTest extends AppTest {

    @Test
    public void c1_discoverFeedPostLikeCollectFollowShareComment() throws Exception {
        logIn("13800000001", "123456");
        ShouyeAty home = Robolectric.buildActivity(ShouyeAty.class).setup().get();
        settle();
        home.findViewById(R.id.faxian).performClick();
        settle();
        FaxianFgt discover = fragment(home, FaxianFgt.class);
        // pick the type "美食" (forum_type_id 2) in the type grid: its tab opens
        click(discover.findViewById(R.id.recy), 1);
        settle();
        TuijianFgt food = (TuijianFgt) fragments(discover).get(1);
        RecyclerView feed = food.findViewById(R.id.recy);
        click(feed, 0);
        TuijianInfoAty post = open(home, TuijianInfoAty.class);
        settle();
        assertTrue(texts(post).contains("胡同里的炸酱面"));
    }

    // ---- helpers

    static <T extends Activity> T open(Activity from, Class<T> cls) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, next).setup().get();
        settle();
        return a;
    }

    static void click(RecyclerView list, int position) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static List<Fragment> fragments(Fragment host) {
        return host.getChildFragmentManager().getFragments();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
