package com.alsavo.craftsman;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alsavo.craftsman.erqi.faxian.aty.PinglunAty;
import com.alsavo.craftsman.erqi.faxian.aty.TuijianInfoAty;
import com.alsavo.craftsman.erqi.faxian.fgt.FaxianFgt;
import com.alsavo.craftsman.erqi.faxian.fgt.TuijianFgt;
import com.alsavo.craftsman.erqi.shouye.aty.ShouyeAty;

import cn.sharesdk.framework.Platform;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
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
        BackendServer.toggle("good", "post", "2", "2");   // another member already liked post 2
        logIn("13800000001", "123456");
        ActivityController<ShouyeAty> shell = Robolectric.buildActivity(ShouyeAty.class).setup();
        ShouyeAty home = shell.get();
        settle();
        home.findViewById(R.id.faxian).performClick();
        settle();
        FaxianFgt discover = fragment(home, FaxianFgt.class);
        // the type grid: "美食" (forum_type_id 2) opens its tab
        click(discover.findViewById(R.id.recy), 1);
        settle();
        TuijianFgt food = (TuijianFgt) fragments(discover).get(1);
        click(food.findViewById(R.id.recy), 0);
        TuijianInfoAty post = open(home, TuijianInfoAty.class);
        assertTrue(texts(post).contains("跟着向导找到了一家老字号，面条筋道。"));
        // the other tabs keep their own type after the pick ("推荐" lists every type)
        shell.pause().resume();
        settle();
        RecyclerView all = fragments(discover).get(0).getView().findViewById(R.id.recy);
        assertEquals(BackendServer.table("posts").size(), all.getAdapter().getItemCount());

        TextView zan = (TextView) top(post, R.id.tv_zan);
        assertEquals("1", zan.getText().toString());
        top(post, R.id.ll_dianzan).performClick();
        settle();
        assertEquals("2", zan.getText().toString());
        assertTrue(BackendServer.has("good", "post", "2", "4"));
        top(post, R.id.ll_dianzan).performClick();
        settle();
        assertEquals("已取消点赞", ShadowToast.getTextOfLatestToast());
        assertEquals("1", zan.getText().toString());
        top(post, R.id.ll_shoucang).performClick();
        settle();
        assertTrue(BackendServer.has("collect", "post", "2", "4"));
        assertEquals("1", ((TextView) top(post, R.id.tv_sc)).getText().toString());
        top(post, R.id.tv_guanzhu).performClick();
        settle();
        assertEquals(ShadowToast.getTextOfLatestToast(), "已关注", ((TextView) top(post, R.id.tv_guanzhu)).getText().toString());
        assertTrue(BackendServer.has("follow", "member", "1", "4"));
        // share through QQ (stand-in): the share is recorded
        top(post, R.id.iv_myshare).performClick();
        settle();
        Platform.setTestAccount("qq4", "小明");
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.image_qq).performClick();
            settle();
        } finally {
            Platform.setTestAccount(null, null);
        }
        assertTrue(BackendServer.where("shares", "be_id", "2").size() == 1);

        top(post, R.id.ll_myco).performClick();
        PinglunAty comments = open(post, PinglunAty.class);
        comments.findViewById(R.id.tv_fabu).performClick();
        assertEquals("请添加评论", ShadowToast.getTextOfLatestToast());
        ((EditText) comments.findViewById(R.id.et)).setText("排队半小时也值");
        comments.findViewById(R.id.tv_fabu).performClick();
        settle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(comments).contains("排队半小时也值"));
        assertEquals("4", BackendServer.find("comments", "content", "排队半小时也值").get("m_id"));
    }

    // ---- helpers

    static <T extends Activity> T open(Activity from, Class<T> cls) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, next).setup().get();
        settle();
        System.out.println("T "+System.currentTimeMillis()+" opened "+cls);
        return a;
    }

    /** A view of the screen's own layout (list rows may reuse its ids). */
    static View top(Activity a, int id) {
        ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == id) return root.getChildAt(i);
        }
        return a.findViewById(id);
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
