/*
 * Drives the app's community screens end to end under Robolectric against the in-process backend,
 * checking both what the screens show and what lands in the server's tables. Each test reseeds the
 * server, logs in through the real login screen, builds a host activity and moves through the app
 * by clicking views. Screens the app starts are picked up from the started-intent queue by open()
 * and then built for real. After any click that sends a request, settle() must run before reading
 * toasts, texts or tables, because answers arrive on the main looper. The helpers find views
 * outside list rows, tap laid-out list rows and locate fragments.
 */
package com.alsavo.craftsman;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.RadioButton;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alsavo.craftsman.MainAty;
import com.alsavo.craftsman.aty.guide.FunrumDetailsAty;
import com.alsavo.craftsman.aty.guide.ForumMessageAty;
import com.alsavo.craftsman.aty.guide.MyFocusAty;
import com.alsavo.craftsman.aty.guide.MyForumAty;
import com.alsavo.craftsman.erqi.fabu.FabuAty;
import com.alsavo.craftsman.erqi.fabu.ZengjiaHuatiAty;
import com.alsavo.craftsman.erqi.faxian.aty.PinglunAty;
import com.alsavo.craftsman.erqi.faxian.aty.TuijianInfoAty;
import com.alsavo.craftsman.erqi.faxian.fgt.FaxianFgt;
import com.alsavo.craftsman.erqi.faxian.fgt.TuijianFgt;
import com.alsavo.craftsman.aty.mine.YouJiAddAty;
import com.alsavo.craftsman.erqi.shouye.aty.ShouyeAty;
import com.alsavo.craftsman.fgt.ForumTwoFgt;
import com.alsavo.craftsman.ui.aty.PublishVideoAty;
import com.alsavo.craftsman.erqi.wode.aty.FensiAty;
import com.alsavo.craftsman.erqi.wode.aty.GuanzhuAty;
import com.alsavo.craftsman.erqi.wode.aty.ShoucangZanAty;
import com.alsavo.craftsman.erqi.wode.aty.WodeLishiAty;
import com.alsavo.craftsman.erqi.wode.aty.WodePinglunAty;
import com.alsavo.craftsman.erqi.wode.aty.WodeYoujiAty;
import com.alsavo.craftsman.erqi.wode.fgt.HudongFgt;
import com.alsavo.craftsman.erqi.wode.fgt.WodeFgt;
import com.alsavo.craftsman.erqi.wode.fgt.ZhuyePingjiaFgt;
import com.alsavo.craftsman.fgt.ForumFgt;
import com.alsavo.craftsman.fgt.MineFgt;
import com.alsavo.craftsman.ui.aty.PublishArticleAty;

import cn.sharesdk.framework.Platform;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Community jobs C1-C5: discover feed and posts, publishing, the older forum, follows, "me" lists. */
public class CommunityJobsTest extends AppTest {

    /** Each job starts from the seed data. */
    @Before
    public void freshServer() throws Exception {
        // Reads the same system property and default port as AppTest's class-level start, so both
        // starts use one port; tests change tables through toggle, remove and add, so each needs
        // its own start.
        BackendServer.start(Integer.getInteger("craftsman.server.port", 8089));
    }

    @Test
    public void c1_discoverFeedPostLikeCollectFollowShareComment() throws Exception {
        // The arguments are kind, target type, target id and member id. With this one like seeded,
        // the post's count starts at "1": the member's own like raises it to "2" and unliking
        // brings it back to "1".
        BackendServer.toggle("good", "post", "2", "2");   // another member already liked post 2
        logIn("13800000001", "123456");
        // Keeps the controller rather than only the activity, because the pause and resume further
        // down are driven through it.
        ActivityController<ShouyeAty> shell = Robolectric.buildActivity(ShouyeAty.class).setup();
        ShouyeAty home = shell.get();
        settle();
        // The discover tab loads its type grid over HTTP, so the looper has to settle before the
        // fragment's list has rows.
        home.findViewById(R.id.faxian).performClick();
        settle();
        FaxianFgt discover = fragment(home, FaxianFgt.class);
        // the type grid: "美食" (forum_type_id 2) opens its tab
        click(top(discover, R.id.recy), 1);
        // Picking a type switches the discover pager, and its tab content loads over HTTP.
        settle();
        // Relies on the child fragment order matching the grid: grid position 1 is the tab at
        // index 1.
        TuijianFgt food = (TuijianFgt) fragments(discover).get(1);
        click(top(food, R.id.recy), 0);
        // open() drains earlier started intents until it finds this class, then builds the
        // activity from that intent and settles its loading.
        TuijianInfoAty post = open(home, TuijianInfoAty.class);
        assertTrue(texts(post).contains("跟着向导找到了一家老字号，面条筋道。"));
        // the other tabs keep their own type after the pick ("推荐" lists every type)
        shell.pause().resume();
        settle();
        RecyclerView all = top(fragments(discover).get(0), R.id.recy);
        assertEquals(BackendServer.table("posts").size(), all.getAdapter().getItemCount());

        // tv_zan shows the like count as text, so the comparisons are string comparisons.
        TextView zan = top(post, R.id.tv_zan);
        assertEquals("1", zan.getText().toString());
        top(post, R.id.ll_dianzan).performClick();
        settle();
        assertEquals("2", zan.getText().toString());
        // The like is stored as kind "good" on post "2" for member "4", the member the login above
        // signs in as.
        assertTrue(BackendServer.has("good", "post", "2", "4"));
        // A second tap on the same control removes the like. The app reports that with a toast,
        // and the count drops back by one.
        top(post, R.id.ll_dianzan).performClick();
        settle();
        assertEquals("已取消点赞", ShadowToast.getTextOfLatestToast());
        assertEquals("1", zan.getText().toString());
        // Collecting is a separate toggle with its own counter; no collection was seeded, so one
        // tap gives "1".
        top(post, R.id.ll_shoucang).performClick();
        settle();
        assertTrue(BackendServer.has("collect", "post", "2", "4"));
        assertEquals("1", ((TextView) top(post, R.id.tv_sc)).getText().toString());
        // The follow button follows the post's author. The row shows member "4" following member
        // "1", and the label switches to the followed text.
        top(post, R.id.tv_guanzhu).performClick();
        settle();
        assertEquals("已关注", ((TextView) top(post, R.id.tv_guanzhu)).getText().toString());
        assertTrue(BackendServer.has("follow", "member", "1", "4"));
        // share through QQ (stand-in): the share is recorded
        top(post, R.id.iv_myshare).performClick();
        settle();
        // The test account must be set before the QQ icon is tapped, and the finally clears it so
        // later tests do not share through a logged-in platform.
        Platform.setTestAccount("qq4", "小明");
        try {
            top(ShadowDialog.getLatestDialog(), R.id.image_qq).performClick();
            settle();
        } finally {
            Platform.setTestAccount(null, null);
        }
        // Exactly one share row is expected for post "2", so a double recording would fail here.
        assertEquals(1, BackendServer.where("shares", "be_id", "2").size());

        top(post, R.id.ll_myco).performClick();
        PinglunAty comments = open(post, PinglunAty.class);
        // An empty comment is rejected on the client with a toast before any request, which is why
        // no settle comes between the tap and the assertion.
        top(comments, R.id.tv_fabu).performClick();
        assertEquals("请添加评论", ShadowToast.getTextOfLatestToast());
        ((EditText) top(comments, R.id.et)).setText("排队半小时也值");
        top(comments, R.id.tv_fabu).performClick();
        settle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(comments).contains("排队半小时也值"));
        // The stored comment carries the logged-in member's id, so the server took the author from
        // the session rather than from the screen.
        assertEquals("4", BackendServer.find("comments", "content", "排队半小时也值").get("m_id"));
    }

    @Test
    public void c1_fullScreenTapWhileThePostCannotLoad() throws Exception {
        // With the server down, the post's data never arrives. The full-screen tap must then start
        // nothing, so the next started intent is expected to be null.
        BackendServer.stop();
        TuijianInfoAty post = Robolectric.buildActivity(TuijianInfoAty.class,
                new Intent(RuntimeEnvironment.application, TuijianInfoAty.class).putExtra("forum_id", "2")).setup().get();
        settle();
        top(post, R.id.iv_quan).performClick();
        assertEquals(null, shadowOf(post).getNextStartedActivity());
    }

    @Test
    public void c2_publishPostWithPicturesTopicsAndDrafts() throws Exception {
        // Granting these up front lets the camera and album choices go ahead without a runtime
        // permission prompt, which Robolectric would otherwise leave unanswered.
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        logIn("13800000001", "123456");
        ShouyeAty home = Robolectric.buildActivity(ShouyeAty.class).setup().get();
        settle();
        home.findViewById(R.id.ll_fabu).performClick();
        FabuAty fabu = open(home, FabuAty.class);
        // Validation runs in a fixed order: the title first, then the board. The first toast is
        // the title check, and after both fields are filled it becomes the board check.
        top(fabu, R.id.tv_fabu).performClick();
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        ((EditText) top(fabu, R.id.et_biaoti)).setText("钟楼夜景");
        ((EditText) top(fabu, R.id.et_con)).setText("晚上八点亮灯");
        top(fabu, R.id.tv_fabu).performClick();
        assertEquals("请选择版区", ShadowToast.getTextOfLatestToast());
        // a topic: the first group's first topic "风景" (id 3)
        top(fabu, R.id.ll_huati).performClick();
        // The topic picker is started for a result. The test builds it from that same intent, taps
        // its first row and hands the picker's result code and intent back to the editor, as if
        // the picker had closed.
        ShadowActivity.IntentForResult topicJump = shadowOf(fabu).getNextStartedActivityForResult();
        ZengjiaHuatiAty topics = Robolectric.buildActivity(ZengjiaHuatiAty.class, topicJump.intent).setup().get();
        settle();
        click(top(topics, R.id.recy1), 0);
        shadowOf(fabu).receiveResult(topicJump.intent, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        // two pictures from the album
        top(fabu, R.id.iv_tianjia).performClick();
        top(ShadowDialog.getLatestDialog(), R.id.tv_pic_album).performClick();
        ShadowActivity.IntentForResult album = shadowOf(fabu).getNextStartedActivityForResult();
        // The album pick must use request code 1002; another code would not reach the editor's
        // album branch.
        assertEquals(1002, album.requestCode);
        // The album returns paths under "select_result". picture() writes real JPEG files, so the
        // editor can decode them.
        shadowOf(fabu).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture("a"), picture("b")))));
        top(fabu, R.id.tv_cun).performClick();
        settle();
        assertEquals("存草稿成功", ShadowToast.getTextOfLatestToast());
        // Saving a draft stores the chosen topic ids as the text "3" and both pictures as a list.
        Map<String, Object> draft = BackendServer.find("drafts", "m_id", "4");
        assertEquals("3", draft.get("talk_ids"));
        assertEquals(2, ((List<?>) draft.get("pics")).size());

        // opening the editor again loads the draft; publish it in board "美食" (rb1)
        home.findViewById(R.id.ll_fabu).performClick();
        // The editor fills itself from the saved draft. Its picture strip fills asynchronously, so
        // the test waits for two items before going on.
        FabuAty again = open(home, FabuAty.class);
        assertEquals("钟楼夜景", ((EditText) top(again, R.id.et_biaoti)).getText().toString());
        RecyclerView strip = top(again, R.id.recy);
        waitFor(() -> strip.getAdapter().getItemCount() == 2);
        ((RadioButton) top(again, R.id.rb1)).setChecked(true);
        // the board is withdrawn while writing: the publish fails; once it is back a retry succeeds
        Map<String, Object> board = BackendServer.find("forum_types", "forum_type_id", "2");
        BackendServer.table("forum_types").remove(board);
        top(again, R.id.tv_fabu).performClick();
        settle();
        BackendServer.table("forum_types").add(board);
        top(again, R.id.tv_fabu).performClick();
        settle();
        // Publishing is expected to save the board as cate_id "2", to turn topic id "3" into its
        // name, and to keep both pictures.
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> post = BackendServer.find("posts", "title", "钟楼夜景");
        assertEquals("2", post.get("cate_id"));
        assertEquals(Arrays.asList("风景"), post.get("talk"));
        assertEquals(2, ((List<?>) post.get("pics")).size());
        // A successful publish also removes the member's draft, so looking it up returns null.
        assertEquals(null, BackendServer.find("drafts", "m_id", "4"));

        // a video draft
        home.findViewById(R.id.ll_fabu).performClick();
        FabuAty third = open(home, FabuAty.class);
        ((EditText) top(third, R.id.et_biaoti)).setText("城墙骑行视频");
        File video = video("ride.mp4");
        top(third, R.id.iv_tianjia).performClick();
        top(ShadowDialog.getLatestDialog(), R.id.tv_shipin).performClick();
        // The video pick goes through a chooser started for a result. Its answer carries the file
        // as the intent's data URI, not as a list.
        ShadowActivity.IntentForResult chooser = shadowOf(third).getNextStartedActivityForResult();
        shadowOf(third).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        top(third, R.id.tv_cun).performClick();
        settle();
        assertEquals("存草稿成功", ShadowToast.getTextOfLatestToast());
        // s() turns the stored value into a string before the suffix check, so a non-string field
        // still compares.
        assertTrue(BackendServer.s(BackendServer.find("drafts", "m_id", "4").get("video")).endsWith(".mp4"));
    }

    @Test
    public void c2_topicPickerWithoutTopics() throws Exception {
        // With the talks table emptied, the picker must come up with an empty list rather than
        // fail while loading.
        BackendServer.table("talks").clear();
        ZengjiaHuatiAty topics = Robolectric.buildActivity(ZengjiaHuatiAty.class).setup().get();
        settle();
        assertEquals(0, ((RecyclerView) top(topics, R.id.recy)).getAdapter().getItemCount());
    }

    @Test
    public void c3_forumCategoryLikePublishArticleAndComment() throws Exception {
        logIn("13800000001", "123456");
        // MainAty hosts the older forum pages: the category grid, the feed and the older "mine"
        // page.
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        settle();
        top(main, R.id.tv_quanzi).performClick();
        ForumFgt categories = fragment(main, ForumFgt.class);
        click(top(categories, R.id.rl_forum), 1);   // "美食"
        settle();
        MyForumAty forum = open(main, MyForumAty.class);
        RecyclerView cards = top(forum, R.id.rv);
        // Waits until the adapter exists and shows one card; clicking before the list is bound
        // would find no row.
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
        // Taps the like area inside card 0 rather than the card itself, which would open the post.
        click(cards, 0, R.id.rl_dianzan);
        settle();
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.has("good", "post", "2", "4"));

        // publish an article in this category
        top(forum, R.id.tv_right).performClick();
        // The publish-kind dialog needs a kind, then next; only then does the article screen
        // start.
        Dialog kinds = ShadowDialog.getLatestDialog();
        top(kinds, R.id.tv_one).performClick();
        top(kinds, R.id.tv_next).performClick();
        PublishArticleAty article = open(forum, PublishArticleAty.class);
        top(article, R.id.btn_fukuan).performClick();
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        // Lets the looper run the posted task that re-enables clicks, so the next tap on the same
        // screen is not swallowed.
        settle();
        ((EditText) top(article, R.id.et_info)).setText("簋街的小龙虾值得排队");
        top(article, R.id.btn_fukuan).performClick();
        settle();
        // On success the article screen finishes itself. The new post is saved under the forum's
        // category and the logged-in member.
        assertTrue(article.isFinishing());
        Map<String, Object> post = BackendServer.find("posts", "content", "簋街的小龙虾值得排队");
        assertEquals("2", post.get("cate_id"));
        assertEquals("4", post.get("m_id"));

        // open a post and comment on it
        click(cards, 0);
        // The details screen opens from the same card list used for the like above.
        FunrumDetailsAty details = open(forum, FunrumDetailsAty.class);
        top(details, R.id.tv_submit).performClick();
        assertEquals("评论不能为空！", ShadowToast.getTextOfLatestToast());
        // Settles for the same click-guard reason as on the article screen before the next tap.
        settle();
        ((EditText) top(details, R.id.et_pinglun)).setText("明天就去");
        top(details, R.id.tv_submit).performClick();
        settle();
        Map<String, Object> comment = BackendServer.find("comments", "content", "明天就去");
        assertEquals("4", comment.get("m_id"));
        assertTrue(texts(details).contains("明天就去"));
    }

    @Test
    public void c3_forumFeedPublishPhotosTravelNoteAndVideo() throws Exception {
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        logIn("13800000001", "123456");
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        settle();
        // ForumTwoFgt is looked up among MainAty's top-level fragments, and every publish below
        // starts from its publish button.
        ForumTwoFgt feed = fragment(main, ForumTwoFgt.class);

        // photos in "美食"
        Dialog kinds = publishKinds(feed);
        // Choosing photos before a category only shows a toast. After row 0 of the dialog's
        // category list is picked, the same button opens the photo screen.
        top(kinds, R.id.tv_three).performClick();
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        click(top(kinds, R.id.rv), 0);
        top(kinds, R.id.tv_three).performClick();
        // Fully qualified because two PublishPhotoAty classes exist, one in ui.aty and one in
        // ui.aty.set, and both are used in this test.
        com.alsavo.craftsman.ui.aty.PublishPhotoAty photos = open(main, com.alsavo.craftsman.ui.aty.PublishPhotoAty.class);
        // The add button is inside row 0 of the photo strip, so the row's child is tapped, not the
        // row.
        click(top(photos, R.id.rv), 0, R.id.iv_add);
        top(ShadowDialog.getLatestDialog(), R.id.tv_pic_album).performClick();
        ShadowActivity.IntentForResult album = shadowOf(photos).getNextStartedActivityForResult();
        shadowOf(photos).receiveResult(album.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture("c"), picture("d")))));
        ((EditText) top(photos, R.id.et_info)).setText("早市的豆汁和焦圈");
        top(photos, R.id.tv_complete).performClick();
        settle();
        Map<String, Object> photoPost = BackendServer.find("posts", "content", "早市的豆汁和焦圈");
        // Photo posts are stored with type "2" and the category picked in the dialog.
        assertEquals("2", photoPost.get("type"));
        assertEquals("2", photoPost.get("cate_id"));
        assertEquals(2, ((List<?>) photoPost.get("pics")).size());

        // a travel note: title and cover, then its photo page
        top(publishKinds(feed), R.id.tv_four).performClick();
        YouJiAddAty note = open(main, YouJiAddAty.class);
        ((EditText) top(note, R.id.et_title)).setText("西安三日");
        top(note, R.id.iv_add_photo).performClick();
        top(ShadowDialog.getLatestDialog(), R.id.tv_pic_album).performClick();
        ShadowActivity.IntentForResult cover = shadowOf(note).getNextStartedActivityForResult();
        // The cover comes back as a single file URI in the intent's data, unlike the multi-pick
        // "select_result" list.
        shadowOf(note).receiveResult(cover.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picture("e")))));
        settle();   // ButterKnife takes one click at a time
        top(note, R.id.tv_right).performClick();
        // The note's photo page is the other PublishPhotoAty, from ui.aty.set, started by the note
        // screen.
        com.alsavo.craftsman.ui.aty.set.PublishPhotoAty notePhotos = open(note, com.alsavo.craftsman.ui.aty.set.PublishPhotoAty.class);
        ((EditText) top(notePhotos, R.id.et_info)).setText("城墙、碑林、回民街");
        top(notePhotos, R.id.tv_complete).performClick();
        settle();
        Map<String, Object> notePost = BackendServer.find("posts", "title", "西安三日");
        assertEquals("4", notePost.get("type"));
        assertEquals("5", notePost.get("cate_id"));
        // The note's only picture is its cover, so its pics list has one entry.
        assertEquals(1, ((List<?>) notePost.get("pics")).size());

        // a video: picked, uploaded, then published with its text
        File video = video("market.mp4");
        kinds = publishKinds(feed);
        click(top(kinds, R.id.rv), 0);
        top(kinds, R.id.tv_two).performClick();
        // The video chooser is started from the host activity itself, so the result is delivered
        // to main and not to the feed.
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // The picked video is uploaded before the publish screen opens, so the looper must settle
        // first.
        settle();
        PublishVideoAty publishVideo = open(main, PublishVideoAty.class);
        ((EditText) top(publishVideo, R.id.et_info)).setText("夜市的烤串");
        top(publishVideo, R.id.btn_fukuan).performClick();
        settle();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> videoPost = BackendServer.find("posts", "content", "夜市的烤串");
        // Video posts are stored with type "3", and the uploaded file name keeps its .mp4 suffix.
        assertEquals("3", videoPost.get("type"));
        assertTrue(BackendServer.s(videoPost.get("video")).endsWith(".mp4"));
    }

    @Test
    public void c3_travellersUploadedVideoIsPublishedAsTraveller() throws Exception {
        logIn("13800000001", "123456");
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        settle();
        // Calls the feed's completion callback directly with an upload answer, skipping the picker
        // and the upload, to check the parameters the publish screen is given.
        fragment(main, ForumTwoFgt.class).onComplete(com.alsavo.craftsman.http.AccessPst.uploadVideo,
                "{\"code\":\"1\",\"data\":{\"url\":\"market.mp4\"}}");
        PublishVideoAty publishVideo = open(main, PublishVideoAty.class);
        // The publish screen must carry "user" as its "user" parameter, so the post is published
        // as a traveller.
        assertEquals("user", publishVideo.getParameter().get("user"));
    }

    @Test
    public void c4_followsFansAndCommentMessages() throws Exception {
        BackendServer.toggle("follow", "member", "1", "4");   // 小明 follows 李向导
        BackendServer.toggle("follow", "member", "4", "2");   // 王向导 follows 小明
        logIn("13800000001", "123456");
        ShouyeAty home = Robolectric.buildActivity(ShouyeAty.class).setup().get();
        settle();
        home.findViewById(R.id.wode).performClick();
        settle();
        WodeFgt mine = fragment(home, WodeFgt.class);
        // The new "mine" page opens the follow list, and the list rows come from the two seeded
        // follows.
        top(mine, R.id.ll_guanzhu).performClick();
        GuanzhuAty follows = open(home, GuanzhuAty.class);
        assertTrue(texts(follows).contains("李向导"));
        // Unfollowing asks for confirmation. The positive button sends the request, after which
        // the follow row is gone and the name leaves the list.
        click(top(follows, R.id.recy), 0, R.id.tv_guanzhu);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(BackendServer.has("follow", "member", "1", "4"));
        assertFalse(texts(follows).contains("李向导"));
        top(mine, R.id.ll_fensi).performClick();
        FensiAty fans = open(home, FensiAty.class);
        assertTrue(texts(fans).contains("王向导"));
        // Following a fan back stores member "4" following member "2", so the two now follow each
        // other.
        click(top(fans, R.id.recy), 0, R.id.tv_fen);
        settle();
        assertTrue(BackendServer.has("follow", "member", "2", "4"));

        // the older "mine" page: follows and fans; the forum's comment messages
        BackendServer.toggle("follow", "member", "3", "4");   // 小明 follows 张向导, not back
        BackendServer.toggle("follow", "member", "4", "1");   // 李向导 follows 小明, not back
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        settle();
        MineFgt old = fragment(main, MineFgt.class);
        top(old, R.id.rl_guanzhu).performClick();
        MyFocusAty myFollows = open(main, MyFocusAty.class);
        // followLabel reads the label in the row that shows that name, so the checks do not depend
        // on row order.
        assertEquals("已关注", followLabel(myFollows, "王向导"));
        assertEquals("已关注", followLabel(myFollows, "张向导"));
        click(top(myFollows, R.id.rv), 0, R.id.tv_guan);   // 张向导, the newest
        settle();
        assertFalse(BackendServer.has("follow", "member", "3", "4"));
        // After unfollowing, the row stays in the list with its label switched back to the plain
        // follow text.
        assertEquals("关注", followLabel(myFollows, "张向导"));
        top(old, R.id.rl_fensi).performClick();
        MyFocusAty myFans = open(main, MyFocusAty.class);
        // Member "2" follows back, so the fans list marks that row as mutual; member "1" is marked
        // only as followed.
        assertEquals("互相关注", followLabel(myFans, "王向导"));
        assertEquals("已关注", followLabel(myFans, "李向导"));
        // The message icon is on the category fragment, which is also hosted by MainAty.
        top(fragment(main, ForumFgt.class), R.id.iv_xiaoxi).performClick();
        ForumMessageAty messages = open(main, ForumMessageAty.class);
        assertTrue(texts(messages).contains("拍得真好！"));
    }

    @Test
    public void c5_likesCollectionsCommentsHistoryTravelRecords() throws Exception {
        BackendServer.toggle("collect", "post", "2", "4");    // 小明 collected 胡同里的炸酱面
        BackendServer.toggle("good", "post", "1", "2");       // 王向导 liked 小明's post
        // Comment 90 is left on member "4" itself, so it shows under the home-page tab. Comment 91
        // is member "4"'s own comment on post "2", so it shows in the comment list.
        BackendServer.table("comments").add(BackendServer.row("comment_id", "90", "target", "member", "target_id", "4",
                "m_id", "1", "content", "小明很守时", "parent_id", "0", "create_time", "2020-10-05 10:00:00"));
        BackendServer.table("comments").add(BackendServer.row("comment_id", "91", "target", "post", "target_id", "2",
                "m_id", "4", "content", "面很筋道", "parent_id", "0", "create_time", "2020-10-06 10:00:00"));
        // A history row for member "4" that the history screen groups under one day.
        BackendServer.table("history").add(BackendServer.row("history_id", "1", "m_id", "4", "type", "2", "mix_id", "1",
                "title", "故宫一日游路线", "time", "2020-10-07", "create_time", "2020-10-07 10:00:00"));
        logIn("13800000001", "123456");
        ShouyeAty home = Robolectric.buildActivity(ShouyeAty.class).setup().get();
        settle();
        home.findViewById(R.id.wode).performClick();
        settle();
        WodeFgt mine = fragment(home, WodeFgt.class);
        // HudongFgt is taken as the "mine" fragment's first child and holds the comment and
        // history shortcuts.
        HudongFgt shortcuts = (HudongFgt) fragments(mine).get(0);

        top(mine, R.id.ll_shoucang).performClick();
        List<String> likesAndCollections = texts(open(home, ShoucangZanAty.class));
        // Passes the whole list as the message so a failure shows what the screen did contain.
        assertTrue(likesAndCollections.toString(), likesAndCollections.contains("胡同里的炸酱面"));
        assertTrue(likesAndCollections.toString(), likesAndCollections.contains("王向导"));

        // my comments; delete the one left on my home page
        top(shortcuts, R.id.ll_pinglun).performClick();
        WodePinglunAty comments = open(home, WodePinglunAty.class);
        assertTrue(texts(comments).contains("面很筋道"));
        // The home-page tab is a fragment inside the comment screen. Deleting its row 0 and
        // confirming removes comment 90 from the table.
        ZhuyePingjiaFgt homePage = fragment(comments, ZhuyePingjiaFgt.class);
        click(top(homePage, R.id.recy), 0, R.id.iv_shanchu);
        top(ShadowDialog.getLatestDialog(), R.id.tv_queding).performClick();
        settle();
        assertEquals("删除评论成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, BackendServer.find("comments", "comment_id", "90"));

        top(shortcuts, R.id.ll_lishi).performClick();
        WodeLishiAty history = open(home, WodeLishiAty.class);
        // History is a list of days, each with its own inner list. The outer list is laid out
        // first, so day 0 has a view holder whose inner list can be tapped.
        RecyclerView day = top(history, R.id.recy);
        waitFor(() -> day.getAdapter().getItemCount() == 1);
        day.measure(0, 0);
        day.layout(0, 0, 1000, 5000);
        click(day.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recy), 0, R.id.iv_shanchu);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(null, BackendServer.find("history", "history_id", "1"));

        // The travel-record list comes from seed posts, so the test only checks that a known
        // seeded text is shown.
        top(mine, R.id.tv_youji).performClick();
        List<String> travels = texts(open(home, WodeYoujiAty.class));
        assertTrue(travels.toString(), travels.contains("昆明湖边的红叶太美了，推荐下午去。"));
    }

    /**
     * Each call taps the feed's publish button again and returns the newest dialog, so a stale
     * dialog from an earlier publish is never reused.
     */
    static Dialog publishKinds(ForumTwoFgt feed) throws Exception {
        top(feed, R.id.iv_fabu).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** A video file the platform can take a frame of (the thumbnail the screens make). */
    static File video(String name) throws Exception {
        // Writes a short header into the cache dir so the path is a real file. The metadata and a
        // frame at time 1000 are registered by path, so frame extraction on this file returns an
        // 8x8 bitmap.
        File video = new File(RuntimeEnvironment.application.getCacheDir(), name);
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "8");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "8");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1000, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        return video;
    }

    /** A real picture file, as the album hands back. */
    static String picture(String name) throws Exception {
        // Encodes a 40x30 bitmap as JPEG at quality 90, so any code that decodes or compresses the
        // returned path gets a valid image.
        File f = new File(RuntimeEnvironment.application.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getPath();
    }

    // ---- helpers

    static <T extends Activity> T open(Activity from, Class<T> cls) throws Exception {
        // The started-intent queue is consumed as it is read. Intents for other classes, or ones
        // with no component, are skipped and lost, so a later open() for them would not find them.
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && (next.getComponent() == null || !cls.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(from).getNextStartedActivity();   // screens opened earlier (e.g. by the login)
        }
        // Fails with the class name when the queue runs out without a match.
        assertTrue("no " + cls.getSimpleName() + " opened", next != null);
        T a = Robolectric.buildActivity(cls, next).setup().get();
        settle();
        return a;
    }

    /** A view of the screen's own layout, not of its list rows (which may reuse its ids). */
    @SuppressWarnings("unchecked")
    static <T extends View> T top(Activity a, int id) {
        // Starts at the content root, so only views inside the activity's layout are searched, not
        // the window decor.
        return (T) own(a.findViewById(android.R.id.content), id);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T top(Fragment f, int id) {
        // Needs the fragment's view to exist; a null view makes own() throw on its first call.
        return (T) own(f.getView(), id);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T top(Dialog d, int id) {
        // Dialogs are searched from their window's decor view, since they have no activity content
        // root.
        return (T) own(d.getWindow().getDecorView(), id);
    }

    static View own(View v, int id) {
        // Depth-first in child order, so the first matching view is returned, and the match may be
        // the starting view itself.
        if (v.getId() == id) return v;
        // Stops at any RecyclerView so ids reused inside list rows are never matched; it returns
        // null when nothing matches, and callers then fail on their tap.
        if (!(v instanceof ViewGroup) || v instanceof RecyclerView) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = own(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    static void click(RecyclerView list, int position) throws Exception {
        // Child id 0 means the row itself is tapped.
        click(list, position, 0);
    }

    /** Taps a list row, or the view with id childId inside it. */
    static void click(RecyclerView list, int position, int childId) throws Exception {
        // Waits until the adapter holds more items than the position, so asking for row 2 needs at
        // least three items.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // Robolectric does not lay out views by itself. A fixed 1000x5000 layout binds the rows,
        // and only rows that fit in that height get a view holder, so a position below it gives
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
    }

    /** The follow label (tv_guan) of the list row that shows name. */
    static String followLabel(Activity a, String name) throws Exception {
        // The list must have at least one item before rows are laid out and scanned.
        RecyclerView list = top(a, R.id.rv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // Scans only the laid-out child rows, by tv_name, and fails if no row shows the name.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals(name)) {
                return ((TextView) row.findViewById(R.id.tv_guan)).getText().toString();
            }
        }
        throw new AssertionError("no row " + name);
    }

    static List<Fragment> fragments(Fragment host) {
        // Only the host's direct child fragments are returned, in the order the child manager
        // keeps them; tests index into that order.
        return host.getChildFragmentManager().getFragments();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        // Returns the first top-level fragment of the class, or a subclass. Fragments nested
        // inside other fragments are not searched, and an assertion error is thrown when none
        // matches.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
