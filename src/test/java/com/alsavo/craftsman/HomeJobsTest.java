/*
 * Drives the home and discovery screens under Robolectric against an in-process BackendServer,
 * walking each flow the way a user would and then checking both the views and the rows the server
 * stored. The static helpers carry the flow from one screen to the next: started() reads the
 * intent a screen fired from its shadow, next() builds the target activity from that intent, and
 * v(), byId(), find() and click() locate views by id or shown text by walking the view tree. A
 * test starts from home(), which builds the home shell and returns its home fragment; child()
 * reaches the tab fragments nested inside it. The server is started before every test and the
 * static login token is cleared after it, because static state outlives each activity built in the
 * same JVM.
 */
package com.alsavo.craftsman;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alsavo.craftsman.aty.LeftAty;
import com.alsavo.craftsman.aty.main.ArticleAty;
import com.alsavo.craftsman.aty.main.GuideAty;
import com.alsavo.craftsman.aty.main.ScenicAty;
import com.alsavo.craftsman.aty.main.ScenicIntroAty;
import com.alsavo.craftsman.aty.mine.GuideDetailsAty;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.erqi.shouye.aty.CanyuXingchengAty;
import com.alsavo.craftsman.erqi.shouye.aty.DingweiAty;
import com.alsavo.craftsman.erqi.shouye.aty.DingzhiXingCAty;
import com.alsavo.craftsman.erqi.shouye.aty.FaMeituAty;
import com.alsavo.craftsman.erqi.shouye.aty.JiangyouInfo;
import com.alsavo.craftsman.erqi.shouye.aty.LookImgAty;
import com.alsavo.craftsman.erqi.shouye.aty.QuanbuJiangyouAty;
import com.alsavo.craftsman.erqi.shouye.aty.QuanbuJingxuanAty;
import com.alsavo.craftsman.erqi.shouye.aty.SousuoAty;
import com.alsavo.craftsman.erqi.shouye.aty.SousuoJieguoAty;
import com.alsavo.craftsman.erqi.shouye.aty.TaocanInfoAty;
import com.alsavo.craftsman.erqi.shouye.aty.TaocanPinglun;
import com.alsavo.craftsman.erqi.shouye.aty.TianjinLvTuActivity;
import com.alsavo.craftsman.erqi.shouye.aty.TianjinLvtuAty;
import com.alsavo.craftsman.erqi.shouye.aty.ShouyeAty;
import com.alsavo.craftsman.erqi.shouye.fgt.CanyuXingCFgt;
import com.alsavo.craftsman.erqi.shouye.fgt.JiangyouXiaoJFgt;
import com.alsavo.craftsman.erqi.shouye.fgt.ShouyeFgt;
import com.alsavo.craftsman.erqi.wode.aty.PersionAty;
import com.alsavo.craftsman.erqi.wode.fgt.TaocanFgt;
import com.alsavo.craftsman.fgt.guide.GuideMainFgt;
import com.alsavo.craftsman.ui.aty.CitiesRecommendedAty;
import com.alsavo.craftsman.erqi.xiangdao.aty.WebAty1;
import com.kongzue.baseframework.util.JumpParameter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home and discovery jobs H1–H10. */
public class HomeJobsTest extends AppTest {

    /**
     * Runs before every test; the port comes from the craftsman.server.port system property, and
     * Integer.getInteger falls back to 8089 when that property is missing or not a number.
     */
    @Before
    public void freshData() throws Exception {
        BackendServer.start(Integer.getInteger("craftsman.server.port", 8089));
    }

    @After
    public void logOut() {
        // BaseAty.token is static, so a login made by one test would otherwise still be set when
        // the next test builds its screens.
        BaseAty.token = null;
    }

    /** The Intent of the last screen started for cls (fails when none was). */
    static Intent started(Activity from, Class<?> cls) {
        // Drains the shadow's whole queue of started intents and keeps the last match, so if cls
        // was started twice the later intent wins; intents for other classes are consumed and
        // cannot be read again.
        Intent found = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            // Intents with no component, such as the chat intents that carry only a data URI, are
            // skipped rather than dereferenced.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found = i;
        }
        assertTrue("not started: " + cls.getSimpleName(), found != null);
        return found;
    }

    /** Opens the screen the given one just started, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        // The activity is built from the matched intent so its extras reach onCreate; setup()
        // takes it through create, start, postCreate, resume and visible before settle() runs.
        T to = Robolectric.buildActivity(cls, started(from, cls)).setup().get();
        settle();
        return to;
    }

    /** Clicks row pos of a list, laying it out first. */
    static void clickItem(Object host, int id, int pos) throws Exception {
        // The listener is read from the adapter's private mOnItemClickListener field and called
        // directly with null as the row view, so no row needs to exist on screen; a listener that
        // uses its view argument would get null.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) v(host, id)).getAdapter();
        java.lang.reflect.Field f = BaseQuickAdapter.class.getDeclaredField("mOnItemClickListener");
        f.setAccessible(true);
        ((BaseQuickAdapter.OnItemClickListener) f.get(adapter)).onItemClick(adapter, null, pos);
    }

    /** Clicks the view showing text (or its nearest clickable parent). */
    static void click(View root, String text) {
        // If no view shows text, find returns null and the loop below throws NullPointerException;
        // if no ancestor has a listener, the walk reaches the window's non-View parent and the
        // cast fails.
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * Depth-first, pre-order search that returns the first TextView whose text equals text
     * exactly; unlike byId it also descends into RecyclerView rows, which lets click() reach list
     * entries by their text.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /**
     * Starts the search at the window's decor view, so any text in the activity's window can be
     * matched.
     */
    static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    /**
     * Counts adapter items, not laid-out rows, so rows beyond the visible area still count.
     */
    static int items(Object host, int id) {
        return ((RecyclerView) v(host, id)).getAdapter().getItemCount();
    }

    /** The view with id outside any list (list rows reuse the screens' ids). */
    @SuppressWarnings("unchecked")
    static <T extends View> T v(Object host, int id) {
        // host must be an Activity or a View; any other object fails the cast, and the unchecked
        // cast to T only fails where the caller uses the result.
        View hit = byId(host instanceof Activity ? ((Activity) host).getWindow().getDecorView() : (View) host, id);
        assertTrue("no view " + id, hit != null);
        return (T) hit;
    }

    /**
     * Pre-order search where the first matching id wins; a RecyclerView can itself match, but its
     * rows are never searched, since rows reuse ids that also appear on the screen.
     */
    static View byId(View v, int id) {
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup && !(v instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = byId(((ViewGroup) v).getChildAt(i), id);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /**
     * onEditorAction delivers IME_ACTION_SEARCH to whatever editor-action listener the screen
     * attached, just as the keyboard's search key would; an empty term is sent the same way.
     */
    static void search(Activity a, int id, String term) {
        EditText et = v(a, id);
        et.setText(term);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Returns the first ShouyeFgt among the shell's top-level fragments and fails the test if none
     * was attached by the time settle() returns.
     */
    static ShouyeFgt home() throws Exception {
        ShouyeAty shell = Robolectric.buildActivity(ShouyeAty.class).setup().get();
        settle();
        for (Fragment f : shell.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShouyeFgt) return (ShouyeFgt) f;
        }
        throw new AssertionError("no home page");
    }

    /**
     * Looks only in the home fragment's child manager; the returned view is null if the matching
     * fragment has no view yet.
     */
    static View child(ShouyeFgt home, Class<?> cls) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + cls);
    }

    /**
     * Returns the user row whose m_id equals mid, as BackendServer.find looks it up in the users
     * table.
     */
    static Map<String, Object> user(String mid) {
        return BackendServer.find("users", "m_id", mid);
    }

    /**
     * rl22 switches the home page to another tab; the check after it is that the first tab's list
     * still holds its own 3 rows rather than the other tab's data.
     */
    @Test
    public void h1_homeListsKeepTheirOwnDataOnTabSwitch() throws Exception {
        ShouyeFgt home = home();
        assertTrue(texts(home.getActivity()).contains("北京胡同深度游上线啦"));
        assertEquals(3, items(child(home, CanyuXingCFgt.class), R.id.recy));
        v(home.getView(), R.id.rl22).performClick();
        settle();
        assertEquals(3, items(child(home, JiangyouXiaoJFgt.class), R.id.recy));
        assertEquals(3, items(child(home, CanyuXingCFgt.class), R.id.recy));
        v(home.getView(), R.id.ll_chakan).performClick();
        next(home.getActivity(), QuanbuJiangyouAty.class);
    }

    @Test
    public void h2_chooseCityFromTheList() throws Exception {
        ShouyeFgt home = home();
        v(home.getView(), R.id.tv_dingwei).performClick();
        // The intent is kept so the same object can be handed back below as the picker's result.
        Intent intent = started(home.getActivity(), DingweiAty.class);
        DingweiAty picker = Robolectric.buildActivity(DingweiAty.class, intent).setup().get();
        settle();
        assertTrue(texts(picker).contains("北京市"));
        // Typing a term must filter the city list, so an entry that does not match disappears from
        // the shown texts.
        search(picker, R.id.et, "上");
        settle();
        assertFalse(texts(picker).contains("北京市"));
        click(picker, "上海市");
        assertTrue(picker.isFinishing());
        // The result is delivered with null data, so the city shown on the home page cannot come
        // from the result intent's extras.
        shadowOf(home.getActivity()).receiveResult(intent, Activity.RESULT_OK, null);
        settle();
        assertEquals("上海市", ((TextView) v(home.getView(), R.id.tv_dingwei)).getText().toString());
    }

    @Test
    public void h3_searchWithHistoryAndHotTerms() throws Exception {
        ShouyeFgt home = home();
        v(home.getView(), R.id.ll_sousuo).performClick();
        SousuoAty search = next(home.getActivity(), SousuoAty.class);
        assertTrue(texts(search).contains("故宫"));
        // Even an empty term must open the results screen, since next() fails when nothing was
        // started.
        search(search, R.id.et, "");
        SousuoJieguoAty found = next(search, SousuoJieguoAty.class);
        search(search, R.id.et, "北京");
        found = next(search, SousuoJieguoAty.class);
        assertEquals(2, items(found, R.id.recy_taocan));
        assertEquals(1, items(found, R.id.recy_daoxiang));
        // Searching again from the results screen with a term that matches nothing must make the
        // rl view visible.
        search(found, R.id.et, "没有这个");
        settle();
        assertEquals(View.VISIBLE, v(found, R.id.rl).getVisibility());
        // One search screen is built and dropped before the one that is checked, so the count of 2
        // is measured after two more screens have been created since the searches.
        Robolectric.buildActivity(SousuoAty.class).setup();
        search = Robolectric.buildActivity(SousuoAty.class).setup().get();
        settle();
        assertEquals(2, items(search, R.id.recy));
        click(search, "故宫");
        found = next(search, SousuoJieguoAty.class);
        assertTrue(texts(found).contains("故宫一日游路线"));
    }

    /**
     * The term is changed on the results screen before opening the full package list, and that
     * list must show only the 1 package for the newer term.
     */
    @Test
    public void h3_showAllListsUseTheSearchedTerm() throws Exception {
        logIn("13800000001", "123456");
        ShouyeFgt home = home();
        v(home.getView(), R.id.ll_sousuo).performClick();
        SousuoAty search = next(home.getActivity(), SousuoAty.class);
        search(search, R.id.et, "北京");
        SousuoJieguoAty found = next(search, SousuoJieguoAty.class);
        search(found, R.id.et, "杭州");
        settle();
        v(found, R.id.tv_quanbu_tc).performClick();
        QuanbuJingxuanAty all = next(found, QuanbuJingxuanAty.class);
        assertEquals(1, items(all, R.id.recy));
        assertTrue(texts(all).contains("西湖慢游"));
    }

    @Test
    public void h4_fullListsPage() throws Exception {
        // Adds 12 articles with ids 100 to 111; the list then holds those plus the rows already in
        // the table.
        for (int i = 0; i < 12; i++) {
            BackendServer.table("articles").add(BackendServer.row("art_id", "" + (100 + i), "title", "游记" + i,
                    "content", "", "pics", new java.util.ArrayList<>()));
        }
        ShouyeFgt home = home();
        v(home.getView(), R.id.rl22).performClick();
        v(home.getView(), R.id.ll_chakan).performClick();
        QuanbuJiangyouAty notes = next(home.getActivity(), QuanbuJiangyouAty.class);
        // The first page shows 10 rows; autoLoadMore returns true when it starts a load, and after
        // it the list shows 15, which is the 12 added rows plus the rows already present.
        assertEquals(10, items(notes, R.id.recy));
        assertTrue(((SmartRefreshLayout) v(notes, R.id.refreshLayout)).autoLoadMore());
        settle();
        assertEquals(15, items(notes, R.id.recy));

        GuideAty guides = Robolectric.buildActivity(GuideAty.class).setup().get();
        settle();
        assertEquals(3, items(guides, R.id.rv_guide));

        CitiesRecommendedAty few = Robolectric.buildActivity(CitiesRecommendedAty.class).setup().get();
        settle();
        // With only 4 cities, autoLoadMore must return false and no further page is asked for.
        assertEquals(4, items(few, R.id.rv_city));
        assertFalse(((SmartRefreshLayout) v(few, R.id.sml)).autoLoadMore());
        for (int i = 0; i < 8; i++) {
            // After 8 ways are added, a new screen is built to see them: 10 rows on the first
            // page, then 12 after loading more, which is 4 + 8.
            BackendServer.table("ways").add(BackendServer.row("way_id", "" + (100 + i), "guide_id", "1", "title", "套餐" + i));
        }
        CitiesRecommendedAty ways = Robolectric.buildActivity(CitiesRecommendedAty.class).setup().get();
        settle();
        assertEquals(10, items(ways, R.id.rv_city));
        assertTrue(((SmartRefreshLayout) v(ways, R.id.sml)).autoLoadMore());
        settle();
        assertEquals(12, items(ways, R.id.rv_city));
    }

    /**
     * Opens the third row of the first home tab and exercises follow, collect, chat, comment and
     * the packages tab on the resulting guide page.
     */
    @Test
    public void h5_guidePageFollowCollectChatComment() throws Exception {
        logIn("13800000001", "123456");
        ShouyeFgt home = home();
        clickItem(child(home, CanyuXingCFgt.class), R.id.recy, 2);
        PersionAty page = next(home.getActivity(), PersionAty.class);
        assertTrue(texts(page).contains("李导讲解很专业，推荐！") || texts(page).contains("李向导"));
        v(page, R.id.tv_guanzhu).performClick();
        settle();
        // BackendServer.has is given the table, kind and two ids that the follow request must have
        // stored.
        assertTrue(BackendServer.has("follow", "member", "1", "4"));
        v(page, R.id.ll_sc).performClick();
        settle();
        assertTrue(BackendServer.has("collect", "member", "1", "4"));
        v(page, R.id.ll_liao).performClick();
        // Chat is opened through an intent whose data URI carries the target id as the targetId
        // query parameter.
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals("1v", chat.getData().getQueryParameter("targetId"));
        ((EditText) v(page, R.id.et)).setText("很热情");
        ((EditText) v(page, R.id.et)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // rl2 shows the packages tab; ways stays -1 if no TaocanFgt is attached, so the assertion
        // then fails with a clear value.
        v(page, R.id.rl2).performClick();
        settle();
        int ways = -1;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaocanFgt) ways = items(f.getView(), R.id.recy);
        }
        assertEquals(2, ways);
    }

    @Test
    public void h5_guidePageWhoseProfileFailedTakesTaps() throws Exception {
        logIn("13800000001", "123456");
        ShouyeFgt home = home();
        ((BaseAty) home.getActivity()).jump(GuideDetailsAty.class, new JumpParameter().put("m_id", "999"));
        // The page is opened with m_id 999, and the only requirement is that tapping follow and
        // consult afterwards does not finish the screen.
        GuideDetailsAty page = next(home.getActivity(), GuideDetailsAty.class);
        v(page, R.id.tv_guanzhu).performClick();
        v(page, R.id.tv_zixun).performClick();
        settle();
        assertFalse(page.isFinishing());
    }

    @Test
    public void h5_guidePageBarrageFollowsItsComments() throws Exception {
        logIn("13800000001", "123456");
        ShouyeFgt home = home();
        ((BaseAty) home.getActivity()).jump(PersionAty.class, new JumpParameter().put("g_id", "1"));
        // The controller is kept so the screen can be destroyed later in this test.
        org.robolectric.android.controller.ActivityController<PersionAty> screen =
                Robolectric.buildActivity(PersionAty.class, started(home.getActivity(), PersionAty.class)).setup();
        settle();
        PersionAty page = screen.get();
        ((EditText) v(page, R.id.et)).setText("很热情");
        ((EditText) v(page, R.id.et)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
        // the reload's feed replaces the first one and sends the new comment
        assertEquals(1, barrageFeeds());
        // The private barrages list of BarrageView is read by reflection, and waitFor polls until
        // an entry with the sent text appears in it.
        java.lang.reflect.Field queue = com.alsavo.craftsman.erqi.view.BarrageView.class.getDeclaredField("barrages");
        queue.setAccessible(true);
        waitFor(() -> {
            for (Object b : (java.util.List<?>) queue.get(v(page, R.id.barrageView))) {
                if ("很热情".equals(((com.alsavo.craftsman.erqi.bean.Barrage) b).getContent())) return true;
            }
            return false;
        });
        // After the screen is destroyed and 100 ms have passed, no thread may still be running
        // code from PersionAty or its nested classes.
        screen.pause().stop().destroy();
        Thread.sleep(100);
        assertEquals(0, barrageFeeds());
    }

    /**
     * Counts live threads whose stack holds at least one frame from a class named PersionAty or
     * starting with that name, which covers nested and anonymous classes; the break counts each
     * thread once.
     */
    static int barrageFeeds() {
        int n = 0;
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement e : stack) {
                if (e.getClassName().startsWith(PersionAty.class.getName())) {
                    n++;
                    break;
                }
            }
        }
        return n;
    }

    @Test
    public void h5_guidePageTappedBeforeItsProfile() throws Exception {
        logIn("13800000001", "123456");
        ShouyeFgt home = home();
        ((BaseAty) home.getActivity()).jump(PersionAty.class, new JumpParameter().put("g_id", "999"));
        PersionAty page = next(home.getActivity(), PersionAty.class);
        for (int id : new int[]{R.id.tv_guanzhu, R.id.ll_sc, R.id.ll_liao, R.id.tv_jiedan}) {
            v(page, id).performClick();
        }
        ((EditText) v(page, R.id.et)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
        assertFalse(page.isFinishing());
    }

    @Test
    public void h6_packageDetailChatsWithTheGuide() throws Exception {
        logIn("13800000001", "123456");
        ShouyeFgt home = home();
        // rl33 switches to a third tab; ll_chakan then opens its full list, whose first row leads
        // to the package detail.
        v(home.getView(), R.id.rl33).performClick();
        settle();
        v(home.getView(), R.id.ll_chakan).performClick();
        QuanbuJingxuanAty all = next(home.getActivity(), QuanbuJingxuanAty.class);
        clickItem(all, R.id.recy, 0);
        TaocanInfoAty way = next(all, TaocanInfoAty.class);
        assertEquals("西安古城一日游", ((TextView) v(way, R.id.tv_title)).getText().toString());
        v(way, R.id.ll_zixun).performClick();
        // The chat target for the package's guide is read from the targetId query parameter of the
        // started intent.
        assertEquals("3v", shadowOf(way).getNextStartedActivity().getData().getQueryParameter("targetId"));
        v(way, R.id.ll_shoucang).performClick();
        settle();
        assertTrue(BackendServer.has("collect", "way", "4", "4"));
        v(way, R.id.tv_gengduo).performClick();
        next(way, TaocanPinglun.class);
    }

    @Test
    public void h6_packageRouteListedOnceAfterComingBack() throws Exception {
        // Gives way 1 a trip of two days; the route list built from it holds 4 adapter items.
        BackendServer.find("ways", "way_id", "1").put("trip", new java.util.ArrayList<Object>(java.util.Arrays.asList(
                BackendServer.row("days", "1", "start_time", " 09:00", "info", "城墙", "trip_time", "2"),
                BackendServer.row("days", "2", "start_time", " 09:00", "info", "碑林", "trip_time", "2"))));
        logIn("13800000001", "123456");
        ShouyeFgt home = home();
        com.alsavo.craftsman.bean.GuideTaoCanBean.DataBean picked = new com.alsavo.craftsman.bean.GuideTaoCanBean.DataBean();
        picked.setWay_id("1");
        ((BaseAty) home.getActivity()).jump(ScenicIntroAty.class, new JumpParameter().put("wayData", picked).put("dingzhi", "dingzhi"));
        org.robolectric.android.controller.ActivityController<ScenicIntroAty> way =
                Robolectric.buildActivity(ScenicIntroAty.class, started(home.getActivity(), ScenicIntroAty.class)).setup();
        settle();
        View route = null;
        for (Fragment f : way.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof com.alsavo.craftsman.fgt.main.RouteIntroFgt) route = f.getView();
        }
        RecyclerView days = v(route, R.id.rv);
        assertEquals(4, days.getAdapter().getItemCount());
        // Takes the screen through pause, stop, restart, start and resume; the count staying at 4
        // shows the route list was not filled a second time on return.
        way.pause().stop().restart().start().resume();
        settle();
        assertEquals(4, days.getAdapter().getItemCount());
    }

    @Test
    public void h7_travelNoteLikeCollectCommentImages() throws Exception {
        logIn("13800000001", "123456");
        ShouyeFgt home = home();
        v(home.getView(), R.id.rl22).performClick();
        settle();
        clickItem(child(home, JiangyouXiaoJFgt.class), R.id.recy, 2);
        JiangyouInfo note = next(home.getActivity(), JiangyouInfo.class);
        v(note, R.id.iv_zan).performClick();
        settle();
        assertTrue(BackendServer.has("good", "article", "1", "4"));
        v(note, R.id.iv_sc).performClick();
        settle();
        assertTrue(BackendServer.has("collect", "article", "1", "4"));
        // The first press comes with an empty field; the comment is sent only after text is set
        // and the button is pressed again.
        v(note, R.id.tv_fabu).performClick();
        ((EditText) v(note, R.id.et)).setText("值得一去");
        v(note, R.id.tv_fabu).performClick();
        settle();
        assertEquals("", ((EditText) v(note, R.id.et)).getText().toString());
        // Counts every comment on target 1 of kind article, seeded and new rows together.
        assertEquals(2, BackendServer.where("comments", "target_id", "1").stream()
                .filter(c -> "article".equals(c.get("target"))).count());
        v(note, R.id.iv_fx).performClick();
        settle();
        assertTrue(shadowOf(note).getNextStartedActivity().getComponent().getClassName().endsWith("ShareAty"));
        // Position 1 is zero-based, so the image viewer shows it as 2 of the note's 3 images.
        note.onItemClick(1);
        LookImgAty viewer = next(note, LookImgAty.class);
        assertEquals("2/3", ((TextView) v(viewer, R.id.tv_num)).getText().toString());
    }

    @Test
    public void h8_photoWallLikeAndPost() throws Exception {
        logIn("13800000001", "123456");
        ShouyeFgt home = home();
        // Storage and camera permissions are granted up front so the photo wall and the image
        // picker can run without a permission prompt.
        shadowOf(RuntimeEnvironment.application).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        v(home.getView(), R.id.tv_dingwei).performClick();
        DingweiAty picker = next(home.getActivity(), DingweiAty.class);
        // Choosing a city here is the only way the city reaches the post below, since the picker
        // gets no result delivered.
        click(picker, "北京市");
        TianjinLvtuAty wall = Robolectric.buildActivity(TianjinLvtuAty.class).setup().get();
        settle();
        v(wall, R.id.iv).performClick();
        TianjinLvTuActivity photo = next(wall, TianjinLvTuActivity.class);
        v(photo, R.id.iv_myzan).performClick();
        settle();
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, BackendServer.count("good", "journey", "2"));
        v(wall, R.id.tv_fa).performClick();
        FaMeituAty post = next(wall, FaMeituAty.class);
        ((EditText) v(post, R.id.et_name)).setText("小明");
        ((EditText) v(post, R.id.et_phone)).setText("13800000001");
        ((EditText) v(post, R.id.et_address)).setText("后海");
        ((EditText) v(post, R.id.et_shuoming)).setText("夜景");
        v(post, R.id.tv_fabu).performClick();
        // A post with every text field filled but no image must be refused with the toast shown.
        assertEquals("图片不能为空", ShadowToast.getTextOfLatestToast());
        v(post, R.id.iv).performClick();
        // The first item of the dialog opened by the image button starts a picker, whose intent is
        // captured to answer it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(post).getNextStartedActivity();
        // A three-byte file in the app's files directory stands in the image, returned as a file
        // Uri in the result.
        File pic = new File(RuntimeEnvironment.application.getFilesDir(), "houhai.png");
        new FileOutputStream(pic).write(new byte[]{1, 2, 3});
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(pic)));
        v(post, R.id.tv_fabu).performClick();
        settle();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The stored journey is found by its remark and must carry the city picked earlier.
        assertEquals("北京市", BackendServer.find("journeys", "remark", "夜景").get("city"));
    }

    @Test
    public void h9_joinTripAndCustomTripFinder() throws Exception {
        logIn("13800000001", "123456");
        ShouyeFgt home = home();
        v(home.getView(), R.id.ll1).performClick();
        CanyuXingchengAty join = next(home.getActivity(), CanyuXingchengAty.class);
        // The join-trip list shows 4 trips, and searching for a term narrows it to 1.
        assertEquals(4, items(join, R.id.recy));
        search(join, R.id.et, "西湖");
        settle();
        assertEquals(1, items(join, R.id.recy));
        v(home.getView(), R.id.ll2).performClick();
        DingzhiXingCAty finder = next(home.getActivity(), DingzhiXingCAty.class);
        assertEquals(3, items(finder, R.id.recy));
        // tv_nv filters the guide finder from 3 guides down to 1, whose row is then opened by its
        // shown name.
        v(finder, R.id.tv_nv).performClick();
        settle();
        assertEquals(1, items(finder, R.id.recy));
        click(finder, "王向导");
        assertEquals(PersionAty.class.getName(), shadowOf(finder).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void h9_customTripFinderBackAfterMorePages() throws Exception {
        for (int i = 0; i < 9; i++) {
            // Each copy starts from user 1's row and gets a new m_id from 100 to 108, adding 9
            // guides.
            Map<String, Object> guide = new java.util.LinkedHashMap<>(user("1"));
            guide.put("m_id", "" + (100 + i));
            BackendServer.table("users").add(guide);
        }
        logIn("13800000001", "123456");
        ShouyeFgt home = home();
        v(home.getView(), R.id.ll2).performClick();
        org.robolectric.android.controller.ActivityController<DingzhiXingCAty> finder =
                Robolectric.buildActivity(DingzhiXingCAty.class, started(home.getActivity(), DingzhiXingCAty.class)).setup();
        settle();
        assertTrue(((SmartRefreshLayout) v(finder.get(), R.id.refreshLayout)).autoLoadMore());
        settle();
        // After one load-more the finder shows 12 guides, 3 seeded plus the 9 copies.
        assertEquals(12, items(finder.get(), R.id.recy));
        // A pause and resume must reload to the first page only, so the count returns to 10
        // instead of keeping or adding to the 12.
        finder.pause().resume();
        settle();
        assertEquals(10, items(finder.get(), R.id.recy));
    }

    /**
     * The first row of both the articles list and the scenic spots list must open WebAty1 with
     * that row's title.
     */
    @Test
    public void h10_articlesAndScenicSpots() throws Exception {
        ArticleAty articles = Robolectric.buildActivity(ArticleAty.class).setup().get();
        settle();
        clickItem(articles, R.id.rv, 0);
        assertEquals("向导接单指南", ((TextView) v(next(articles, WebAty1.class), R.id.tv_title)).getText().toString());
        ScenicAty spots = Robolectric.buildActivity(ScenicAty.class).setup().get();
        settle();
        clickItem(spots, R.id.rv, 0);
        assertEquals("故宫博物院", ((TextView) v(next(spots, WebAty1.class), R.id.tv_title)).getText().toString());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void h2_screensClosedBeforeTheirAnswers() throws Exception {
        logIn("13800000001", "123456");
        // the replacement answers no request while the test holds its lock
        synchronized (BackendServer.class) {
            // Every screen below is built, opened and destroyed while the lock is held, so none of
            // them can get an answer before it is gone.
            org.robolectric.android.controller.ActivityController<ShouyeAty> home = Robolectric.buildActivity(ShouyeAty.class).setup();
            java.util.List<org.robolectric.android.controller.ActivityController<?>> screens = new java.util.ArrayList<>();
            // A raw Class array is used so activities of different types fit one loop, which is
            // why the unchecked and rawtypes warnings are suppressed.
            for (Class<? extends Activity> c : new Class[]{MainAty.class, LeftAty.class, com.alsavo.craftsman.aty.mine.AboutUsAty.class,
                    com.alsavo.craftsman.erqi.wode.aty.AboutUsAty1.class, FaMeituAty.class, TianjinLvtuAty.class, CanyuXingchengAty.class}) {
                screens.add(Robolectric.buildActivity(c).setup());
            }
            Object[][] opened = {{PersionAty.class, "g_id", "1"},
                    {TianjinLvTuActivity.class, "id", "1"}, {com.alsavo.craftsman.erqi.faxian.aty.TuijianInfoAty.class, "forum_id", "2"}};
            for (Object[] o : opened) {
                // These three screens are opened through jump with the parameter each one reads,
                // then built from the intent that jump started.
                home.get().jump((Class) o[0], new JumpParameter().put((String) o[1], o[2]));
                screens.add(Robolectric.buildActivity((Class) o[0], started(home.get(), (Class) o[0])).setup());
            }
            for (org.robolectric.android.controller.ActivityController<?> c : screens) {
                c.pause().stop().destroy();
            }
        }
        // Once the lock is released, the delayed answers arrive after their screens are destroyed;
        // the test passes if that throws nothing.
        settle();
    }

    @Test
    public void h2_menuRoleSwitchWaitsForTheMenu() throws Exception {
        logIn("13800000001", "123456");
        synchronized (BackendServer.class) {
            LeftAty menu = Robolectric.buildActivity(LeftAty.class).setup().get();
            // Drains every screen the menu started on its own, running the main looper between
            // polls, so the check below sees only what the role switch starts.
            while (shadowOf(menu).getNextStartedActivity() != null) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
            }
            v(menu, R.id.rl_shenfen).performClick();
            // The role switch must start nothing while the server cannot answer, because the lock
            // is still held.
            assertEquals(null, shadowOf(menu).getNextStartedActivity());
        }
    }

    @Test
    public void h2_currentLocationThroughGeocoder() throws Exception {
        logIn("13900000001", "123456");
        shadowOf(RuntimeEnvironment.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // The location service is faked with GPS enabled and a last known location at latitude
        // 30.25 and longitude 120.14.
        LocationManager gps = (LocationManager) RuntimeEnvironment.application.getSystemService(Context.LOCATION_SERVICE);
        Location westLake = new Location(LocationManager.GPS_PROVIDER);
        westLake.setLatitude(30.25);
        westLake.setLongitude(120.14);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(gps).setLastKnownLocation(LocationManager.GPS_PROVIDER, westLake);
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        settle();
        v(main, R.id.iv_left).performClick();
        LeftAty menu = next(main, LeftAty.class);
        v(menu, R.id.rl_shenfen).performClick();
        // This GuideAty is the one in the app's root package, not the one in aty.main imported
        // above.
        com.alsavo.craftsman.GuideAty guide = next(menu, com.alsavo.craftsman.GuideAty.class);
        String shown = null;
        for (Fragment f : guide.getSupportFragmentManager().getFragments()) {
            if (f instanceof GuideMainFgt) shown = ((TextView) v(f.getView(), R.id.tv_dingwei)).getText().toString();
        }
        // Both the guide home's location label and user 1's stored guide_city must equal the
        // expected city.
        assertEquals("杭州市", shown);
        assertEquals("杭州市", user("1").get("guide_city"));
    }
}
