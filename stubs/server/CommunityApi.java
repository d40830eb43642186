/*
 * Backend replacement, community area: publishing discover posts (Talk/*: topics, publish with
 * pictures or a video, drafts, delete), the older forum (Forum/*, Interaction/*: feed, post,
 * comments, likes, follows, shares, forum messages), a member's or guide's page (Look/lookGuide,
 * getBgpic, fourm; Look/guideInfo, getService and the package pages HomePage/wayInfo,
 * wayInfoComment are GuideApi's), the "me" lists (My/*: follows and fans, comments, likes and
 * collections, history, travel records), the city photo wall (Journey/*), join a trip and the
 * guide finders (Index/joinWay, Index/customize, GetList/guide), articles and scenic spots (Msg/*)
 * and video uploads (GetList/uploadVideo).
 *
 * Tables: posts (HomeApi's, plus type "1" text / "2" pictures / "3" video / "4" travel note and
 * member_type "1" traveller / "2" guide), drafts (one per member), talks (topics: id, name,
 * parent_id "0" for a group, hot "1" for an example), comments (target "post" / "member"),
 * relations (HomeApi's, plus "good" on "member"), shares (m_id, be_id), history (type "1" package,
 * "2" article), journeys (the photo wall), evaluations (OrderApi's order reviews: author_mid,
 * target_mid, star 1-5, content, pics), msg_articles (kind "scenic" for scenic spots).
 */
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.BackendServer.*;

/**
 * Registers the community request handlers through route(); each one reads fields from Req and
 * answers with ok(...) or fail(...), using rows from table, where and find. Posts come in through
 * release, submitCard and addDraft, which store uploads with saveAll and saveUpload and build rows
 * with newPost. Lists show posts through forumRow, which joins the author from HomeApi.user with
 * counts of likes, shares and comments. deletePost removes a post along with the comments aimed at
 * it and the post-type relations on it. Handlers that need a member call q.user() first and return
 * q.needLogin() when it is null; many lists are reversed copies made by newest and then cut by
 * page().
 */
public class CommunityApi {

    public static void register() {
        route("Talk/example", q -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> t : where("talks", "hot", "1")) {
                rows.add(row("id", s(t.get("id")), "name", s(t.get("name"))));
            }
            return ok(rows);
        });
        route("Talk/talkList", q -> ok(talks("parent_id", "0", "")));
        route("Talk/talkListTwo", q -> ok(talks("parent_id", q.get("parent_id"), "")));
        route("Talk/queryTalk", q -> ok(talks("", "", q.get("name").trim())));
        route("Talk/release2", CommunityApi::release);
        route("Talk/addDraft2", CommunityApi::addDraft);
        route("Talk/delCommon", q -> {
            Map<String, Object> p = find("posts", "id", q.get("id"));
            if (p == null) {
                return fail("内容不存在");
            }
            deletePost(p);
            return ok("删除成功", "");
        });
        route("Forum/cardList", CommunityApi::cardList);
        route("Forum/lookCard", CommunityApi::lookCard);
        route("Forum/submitCard", CommunityApi::submitCard);
        route("Forum/delForum", q -> {
            Map<String, Object> u = q.user();
            if (u == null) {
                return q.needLogin();
            }
            Map<String, Object> p = find("posts", "id", q.get("forum_id"));
            if (p == null || !s(p.get("m_id")).equals(s(u.get("m_id")))) {
                return fail("只能删除自己的帖子");
            }
            deletePost(p);
            return ok("删除成功", "");
        });
        route("Forum/fromMe", q -> forumMessages(q, true));
        route("Forum/giveMe", q -> forumMessages(q, false));
        route("Forum/submitReview", q -> HomeApi.addComment(q, "post", q.get("forum_id"), q.get("info")));
        route("Forum/delReview", q -> {
            Map<String, Object> c = find("comments", "comment_id", q.get("review_id"));
            if (c == null) {
                return fail("评论不存在");
            }
            table("comments").remove(c);
            return ok("删除成功", "");
        });
        route("Forum/getCanType", q -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> t : table("forum_types")) {
                if (!s(t.get("all")).equals("1")) {
                    rows.add(row("forum_type_id", s(t.get("forum_type_id")), "title", s(t.get("title"))));
                }
            }
            return ok(rows);
        });
        route("Interaction/zan", CommunityApi::zan);
        route("Interaction/follow", q -> {
            q.fields.put("id", q.get("be_mid"));
            return HomeApi.follow(q);
        });
        route("Interaction/followList", CommunityApi::followList);
        route("Interaction/share", q -> {
            table("shares").add(row("m_id", q.mid(), "be_id", q.get("be_id"), "create_time", now()));
            return ok("分享成功", "");
        });
        route("Look/lookGuide", q -> {
            Map<String, Object> m = find("users", "m_id", q.get("m_id"));
            if (m == null) {
                return fail("用户不存在");
            }
            String id = s(m.get("m_id"));
            return ok(row("is_zan", flag("good", "member", id, q.mid()), "is_follow", flag("follow", "member", id, q.mid()),
                    "info", guideInfo(m)));
        });
        route("Look/getBgpic", q -> ok(row("background_pic", url("/uploads/seed/background.png"))));
        route("Look/fourm", q -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> p : HomeApi.matching("posts", "")) {
                if (s(p.get("m_id")).equals(q.get("m_id"))) {
                    rows.add(forumRow(p, q.mid()));
                }
            }
            return ok(page(rows, q));
        });
        route("My/guanzhu", CommunityApi::guanzhu);
        route("My/comment", CommunityApi::myComments);
        route("My/delComment", CommunityApi::delComment);
        route("My/goodAndLike", q -> {
            Map<String, Object> u = q.user();
            if (u == null) {
                return q.needLogin();
            }
            return ok(q.get("type").equals("1") ? likesReceived(s(u.get("m_id"))) : collections(s(u.get("m_id"))));
        });
        route("My/history", CommunityApi::history);
        route("My/delHistory", q -> {
            Map<String, Object> u = q.user();
            if (u == null) {
                return q.needLogin();
            }
            Map<String, Object> h = find("history", "history_id", q.get("history_id"));
            if (h == null || !s(h.get("m_id")).equals(s(u.get("m_id")))) {
                return fail("记录不存在");
            }
            List<Map<String, Object>> same = new ArrayList<>();
            for (Map<String, Object> r : where("history", "m_id", s(u.get("m_id")))) {
                if (historyKey(r).equals(historyKey(h))) {
                    same.add(r);
                }
            }
            table("history").removeAll(same);
            return ok("删除成功", "");
        });
        route("My/cleanHistory", q -> {
            Map<String, Object> u = q.user();
            if (u == null) {
                return q.needLogin();
            }
            List<String> ids = Arrays.asList(q.get("history_ids").split(","));
            List<Map<String, Object>> gone = new ArrayList<>();
            for (Map<String, Object> r : where("history", "m_id", s(u.get("m_id")))) {
                if (q.get("history_ids").equals("-1") || ids.contains(s(r.get("history_id")))) {
                    gone.add(r);
                }
            }
            table("history").removeAll(gone);
            return ok("清空成功", "");
        });
        route("My/myTravel", CommunityApi::myTravel);
        route("Journey/journeyList", CommunityApi::journeyList);
        route("Journey/journeyInfo", q -> {
            Map<String, Object> j = find("journeys", "journey_id", q.get("journey_id"));
            if (j == null) {
                return fail("内容不存在");
            }
            String id = s(j.get("journey_id"));
            return ok(row("journey_id", id, "m_id", s(j.get("m_id")), "pic", s(j.get("pic")), "address", s(j.get("address")),
                    "nickname", s(j.get("nickname")), "remark", s(j.get("remark")), "city", s(j.get("city")),
                    "good", String.valueOf(count("good", "journey", id)), "is_good", flag("good", "journey", id, q.mid())));
        });
        route("Journey/addJourney", CommunityApi::addJourney);
        route("Journey/background", q -> ok(row("value", s(AccountApi.text("journey").get("value")))));
        route("Journey/infoOfJourney", q -> ok(row("info", s(AccountApi.text("journey").get("info")))));
        route("Index/joinWay", CommunityApi::joinWay);
        route("Index/customize", CommunityApi::customize);
        route("GetList/guide", CommunityApi::guideList);
        route("GetList/uploadVideo", q -> {
            String video = saveUpload(q.file("video"));
            return video.isEmpty() ? fail("请选择视频") : ok("上传成功", row("url", video));
        });
        route("Msg/msgList", q -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> a : newest(table("msg_articles"))) {
                if (!s(a.get("kind")).equals("scenic")) {
                    rows.add(row("art_id", s(a.get("art_id")), "title", s(a.get("title")), "cover", s(a.get("cover")),
                            "create_time", s(a.get("create_time"))));
                }
            }
            return ok(page(rows, q));
        });
        route("Msg/travelList", q -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> a : newest(where("msg_articles", "kind", "scenic"))) {
                rows.add(row("art_id", s(a.get("art_id")), "title", s(a.get("title")), "resume", s(a.get("resume")),
                        "cover", s(a.get("cover"))));
            }
            return ok(page(rows, q));
        });
        route("Msg/msgInfo", CommunityApi::msgInfo);
    }

    // ---------------------------------------------------------------- helpers

    static int toInt(Object o) {
        try {
            return Integer.parseInt(s(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static <T> List<T> newest(List<T> rows) {
        List<T> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    /** "2" for a guide, "1" for a traveller: the member_type / follow_type the screens send. */
    static String kind(Map<String, Object> u) {
        return s(u.get("is_guide")).equals("1") ? "2" : "1";
    }

    static String auth(Map<String, Object> u) {
        return s(u.get("is_visitor")).equals("1") ? "1" : "0";
    }

    static String cityKey(String city) {
        return city.trim().replaceAll("市$", "");
    }

    /** Keeps the files of fields name[0], name[1]... in index order; their URLs. */
    static List<Object> saveAll(Req q, String name) {
        Pattern p = Pattern.compile(Pattern.quote(name) + "\\[(\\d+)\\]");
        TreeMap<Integer, Upload> files = new TreeMap<>();
        for (Map.Entry<String, Upload> e : q.files.entrySet()) {
            Matcher m = p.matcher(e.getKey());
            if (m.matches()) {
                files.put(Integer.parseInt(m.group(1)), e.getValue());
            }
        }
        List<Object> urls = new ArrayList<>();
        for (Upload u : files.values()) {
            String url = saveUpload(u);
            if (!url.isEmpty()) {
                urls.add(url);
            }
        }
        return urls;
    }

    static List<Object> talks(String key, String value, String name) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> t : table("talks")) {
            boolean hit = key.isEmpty() ? !s(t.get("parent_id")).equals("0") && s(t.get("name")).contains(name)
                    : s(t.get(key)).equals(value);
            if (hit) {
                rows.add(row("id", s(t.get("id")), "name", s(t.get("name"))));
            }
        }
        return rows;
    }

    // ---------------------------------------------------------------- posts: publish and drafts

    static String postType(Map<String, Object> p) {
        String type = s(p.get("type"));
        if (!type.isEmpty()) {
            return type;
        }
        return !s(p.get("video")).isEmpty() ? "3" : list(p.get("pics")).isEmpty() ? "1" : "2";
    }

    static Map<String, Object> newPost(Map<String, Object> u, String cate, String type, String title, String content,
                                       List<Object> pics, String video, List<Object> talk) {
        Map<String, Object> p = row("id", newId("posts", "id"), "m_id", s(u.get("m_id")), "cate_id", cate, "type", type,
                "member_type", kind(u), "title", title, "content", content, "pics", pics, "video", video, "talk", talk,
                "see", "0", "wheel", "0", "create_time", now());
        table("posts").add(p);
        return p;
    }

    static void deletePost(Map<String, Object> p) {
        String id = s(p.get("id"));
        table("posts").remove(p);
        List<Map<String, Object>> gone = new ArrayList<>();
        for (Map<String, Object> c : table("comments")) {
            if (s(c.get("target")).equals("post") && s(c.get("target_id")).equals(id)) {
                gone.add(c);
            }
        }
        table("comments").removeAll(gone);
        gone.clear();
        for (Map<String, Object> r : table("relations")) {
            if (s(r.get("type")).equals("post") && s(r.get("target_id")).equals(id)) {
                gone.add(r);
            }
        }
        table("relations").removeAll(gone);
    }

    /** Topic names of comma-joined talk ids. */
    static List<Object> talkNames(String ids) {
        List<Object> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            Map<String, Object> t = find("talks", "id", id.trim());
            if (t != null) {
                names.add(s(t.get("name")));
            }
        }
        return names;
    }

    /**
     * Talk/release2: type "1" asks for the member's draft (data "" when none); otherwise it
     * publishes (type_file "1" text, "2" pictures img[i], "3" a video file), and a published draft
     * (type "3", id) is used up.
     */
    static Object release(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        String mid = s(u.get("m_id"));
        if (q.get("type").equals("1")) {
            Map<String, Object> d = find("drafts", "m_id", mid);
            return ok(d == null ? "" : draftRow(d));
        }
        if (q.get("title").trim().isEmpty()) {
            return fail("请填写标题");
        }
        if (find("forum_types", "forum_type_id", q.get("forum_type_id")) == null) {
            return fail("请选择版区");
        }
        List<Object> pics = saveAll(q, "img");
        String video = q.get("type_file").equals("3") ? saveUpload(q.file("video")) : "";
        if (q.get("type_file").equals("3") && video.isEmpty()) {
            return fail("请选择视频");
        }
        Map<String, Object> p = newPost(u, q.get("forum_type_id"), video.isEmpty() ? pics.isEmpty() ? "1" : "2" : "3",
                q.get("title").trim(), q.get("content"), pics, video, talkNames(q.get("talk_ids")));
        Map<String, Object> d = find("drafts", "m_id", mid);
        if (d != null && (q.get("type").equals("3") || s(d.get("id")).equals(q.get("id")))) {
            table("drafts").remove(d);
        }
        return ok("发布成功", row("id", s(p.get("id"))));
    }

    static Object addDraft(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        String mid = s(u.get("m_id"));
        Map<String, Object> old = find("drafts", "m_id", mid);
        if (old != null) {
            table("drafts").remove(old);
        }
        Map<String, Object> d = row("id", newId("drafts", "id"), "m_id", mid, "title", q.get("title"), "content", q.get("content"),
                "cate_id", q.get("forum_type_id"), "talk_ids", q.get("talk_ids"), "video", saveUpload(q.file("video")),
                "pics", saveAll(q, "img"), "create_time", now());
        table("drafts").add(d);
        return ok("存草稿成功", row("id", s(d.get("id"))));
    }

    static Map<String, Object> draftRow(Map<String, Object> d) {
        List<Object> talk = new ArrayList<>();
        for (String id : s(d.get("talk_ids")).split(",")) {
            Map<String, Object> t = find("talks", "id", id.trim());
            if (t != null) {
                talk.add(row("id", s(t.get("id")), "name", s(t.get("name"))));
            }
        }
        return row("id", s(d.get("id")), "title", s(d.get("title")), "content", s(d.get("content")), "talk", talk,
                "cate_id", s(d.get("cate_id")), "video", s(d.get("video")), "img", HomeApi.paths(d.get("pics")));
    }

    // ---------------------------------------------------------------- the older forum

    /** A post as the forum lists and FunrumDetailsAty read it. */
    static Map<String, Object> forumRow(Map<String, Object> p, String mid) {
        String id = s(p.get("id"));
        String author = s(p.get("m_id"));
        Map<String, Object> u = HomeApi.user(author);
        List<Object> pics = list(p.get("pics"));
        String memberType = s(p.get("member_type")).isEmpty() ? kind(u) : s(p.get("member_type"));
        return row("forum_id", id, "m_id", author, "member_type", memberType, "head_pic", s(u.get("head_pic")),
                "nickname", s(u.get("nickname")), "create_time", s(p.get("create_time")), "is_auth", auth(u),
                "follow", flag("follow", "member", author, mid), "is_zan", flag("good", "post", id, mid),
                "zan", String.valueOf(count("good", "post", id)), "zhuan", String.valueOf(where("shares", "be_id", id).size()),
                "ping", String.valueOf(HomeApi.comments("post", id).size()), "type", postType(p), "title", s(p.get("title")),
                "content", s(p.get("content")), "img", pics, "you_pic", pics.isEmpty() ? "" : s(pics.get(0)),
                "video", s(p.get("video")), "see", s(p.get("see")));
    }

    static Object cardList(Req q) {
        String cate = q.get("cate_id");
        Map<String, Object> type = find("forum_types", "forum_type_id", cate);
        boolean all = cate.isEmpty() || type != null && s(type.get("all")).equals("1");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> p : HomeApi.matching("posts", "")) {
            if (all || s(p.get("cate_id")).equals(cate)) {
                rows.add(forumRow(p, q.mid()));
            }
        }
        return ok(page(rows, q));
    }

    static Object lookCard(Req q) {
        Map<String, Object> p = find("posts", "id", q.get("forum_id"));
        if (p == null) {
            return fail("内容不存在");
        }
        String mid = q.mid();
        p.put("see", String.valueOf(toInt(p.get("see")) + 1));
        Map<String, Object> info = forumRow(p, mid);
        info.put("is_follow", info.get("follow"));
        List<Object> review = new ArrayList<>();
        for (Map<String, Object> c : table("comments")) {
            if (s(c.get("target")).equals("post") && s(c.get("target_id")).equals(s(p.get("id")))) {
                Map<String, Object> u = HomeApi.user(s(c.get("m_id")));
                review.add(row("review_id", s(c.get("comment_id")), "nickname", s(u.get("nickname")),
                        "head_pic", s(u.get("head_pic")), "is_auth", auth(u), "create_time", s(c.get("create_time")),
                        "info", s(c.get("content"))));
            }
        }
        return ok(row("is_admin", !mid.isEmpty() && mid.equals(s(p.get("m_id"))) ? "1" : "0", "info_arr", info, "review", review));
    }

    /** Forum/submitCard: type "1" text, "2" pictures img[i], "3" a video URL (GetList/uploadVideo), "4" travel note. */
    static Object submitCard(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        if (find("forum_types", "forum_type_id", q.get("cate_id")) == null) {
            return fail("请选择分类");
        }
        List<Object> pics = saveAll(q, "img");
        String content = q.get("content").trim();
        if (content.isEmpty() && pics.isEmpty()) {
            return fail("内容不能为空");
        }
        String type = q.get("type").matches("[1-4]") ? q.get("type") : q.get("video").isEmpty() ? pics.isEmpty() ? "1" : "2" : "3";
        String title = q.get("title").trim().isEmpty() ? content.substring(0, Math.min(20, content.length())) : q.get("title").trim();
        Map<String, Object> p = newPost(u, q.get("cate_id"), type, title, content, pics, q.get("video"), new ArrayList<>());
        if (!q.get("member_type").isEmpty()) {
            p.put("member_type", q.get("member_type"));
        }
        return ok("发布成功", row("forum_id", s(p.get("id"))));
    }

    /** Forum messages: mine = comments I wrote on posts; otherwise others' comments on my posts. */
    static Object forumMessages(Req q, boolean mine) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        String mid = s(u.get("m_id"));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> c : newest(where("comments", "target", "post"))) {
            Map<String, Object> p = find("posts", "id", s(c.get("target_id")));
            String by = s(c.get("m_id"));
            if (p == null || (mine ? !by.equals(mid) : !s(p.get("m_id")).equals(mid) || by.equals(mid))) {
                continue;
            }
            Map<String, Object> other = HomeApi.user(mine ? s(p.get("m_id")) : by);
            rows.add(row("nickname", s(u.get("nickname")), "head_pic", s(u.get("head_pic")),
                    "f_nickname", s(other.get("nickname")), "f_head_pic", s(other.get("head_pic")),
                    "create_time", s(c.get("create_time")), "info", s(c.get("content")), "content", s(p.get("content")),
                    "parent_id", s(p.get("id")), "forum_type", postType(p)));
        }
        return ok(page(rows, q));
    }

    /** Interaction/zan: type "1" likes a member (be_mid), "2" a post (be_mid = forum_id). */
    static Object zan(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        String type = q.get("type").equals("1") ? "member" : "post";
        String table = type.equals("member") ? "users" : "posts";
        if (find(table, type.equals("member") ? "m_id" : "id", q.get("be_mid")) == null) {
            return fail("内容不存在");
        }
        return ok(toggle("good", type, q.get("be_mid"), s(u.get("m_id"))) ? "点赞成功" : "已取消点赞", "");
    }

    /** Interaction/followList: type "1" whom I follow, "2" my fans; is_follow "0" when I follow the row's member. */
    static Object followList(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        String mid = s(u.get("m_id"));
        boolean fans = q.get("type").equals("2");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> r : newest(table("relations"))) {
            if (!s(r.get("kind")).equals("follow") || !s(r.get("type")).equals("member")
                    || !s(r.get(fans ? "target_id" : "m_id")).equals(mid)) {
                continue;
            }
            Map<String, Object> follower = HomeApi.user(s(r.get("m_id")));
            Map<String, Object> followed = HomeApi.user(s(r.get("target_id")));
            Map<String, Object> other = fans ? follower : followed;
            rows.add(row("follow_mid", s(r.get("m_id")), "be_follow_mid", s(r.get("target_id")),
                    "follow_type", kind(followed), "type", kind(follower), "nickname", s(other.get("nickname")),
                    "head_pic", s(other.get("head_pic")), "star", HomeApi.star(other), "is_auth", auth(other),
                    "is_follow", !fans || has("follow", "member", s(r.get("m_id")), mid) ? "0" : "1"));
        }
        return ok(page(rows, q));
    }

    // ---------------------------------------------------------------- member pages and packages

    /** Finished orders a guide has served. */
    static String serviceNum(String mid) {
        int n = 0;
        for (Map<String, Object> o : where("orders", "guide_mid", mid)) {
            n += s(o.get("status")).equals("7") ? 1 : 0;
        }
        return String.valueOf(n);
    }

    static Map<String, Object> guideInfo(Map<String, Object> m) {
        String id = s(m.get("m_id"));
        return row("m_id", id, "g_mid", id, "nickname", s(m.get("nickname")), "head_pic", s(m.get("head_pic")),
                "is_auth", auth(m), "desc", s(m.get("desc")), "star", HomeApi.star(m),
                "g_language", HomeApi.languages(s(m.get("g_language"))), "g_work_time", s(m.get("g_work_time")),
                "g_service_city", s(m.get("g_service_city")), "g_service_num", serviceNum(id), "g_car", s(m.get("g_car")),
                "g_money", s(m.get("g_guide_money")), "g_phone", s(m.get("account")));
    }

    // ---------------------------------------------------------------- "me" lists

    /** My/guanzhu: type "1" whom I follow, "2" my fans (is_friend: I follow them back). */
    static Object guanzhu(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        String mid = s(u.get("m_id"));
        boolean fans = q.get("type").equals("2");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> r : newest(table("relations"))) {
            if (!s(r.get("kind")).equals("follow") || !s(r.get("type")).equals("member")
                    || !s(r.get(fans ? "target_id" : "m_id")).equals(mid)) {
                continue;
            }
            String id = s(r.get(fans ? "m_id" : "target_id"));
            Map<String, Object> m = HomeApi.user(id);
            rows.add(row("id", id, "head_img", s(m.get("head_pic")), "nickname", s(m.get("nickname")),
                    "count_fensi", String.valueOf(count("follow", "member", id)),
                    "count_youji", String.valueOf(where("posts", "m_id", id).size()),
                    "is_friend", flag("follow", "member", id, mid)));
        }
        return ok(page(rows, q));
    }

    /**
     * My/comment: type "1" comments on posts (type_who "1" mine, "2" others' on my posts), "2"
     * comments on my home page, "3" order reviews (type_who "1" written by me, "2" about me).
     */
    static Object myComments(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        String mid = s(u.get("m_id"));
        boolean mine = !q.get("type_who").equals("2");
        List<Object> rows = new ArrayList<>();
        if (q.get("type").equals("3")) {
            for (Map<String, Object> e : newest(where("evaluations", mine ? "author_mid" : "target_mid", mid))) {
                Map<String, Object> m = HomeApi.user(s(e.get(mine ? "target_mid" : "author_mid")));
                double star;
                try {
                    star = Double.parseDouble(s(e.get("star")));
                } catch (NumberFormatException ex) {
                    star = 0;
                }
                rows.add(row("id", s(e.get("eval_id")), "head_img", s(m.get("head_pic")), "nickname", s(m.get("nickname")),
                        "create_time", s(e.get("create_time")), "info", s(e.get("content")),
                        "star", String.valueOf(Math.round(star * 20)), "path", HomeApi.paths(e.get("pics"))));
            }
        } else if (q.get("type").equals("2")) {
            for (Map<String, Object> c : newest(where("comments", "target", "member"))) {
                if (s(c.get("target_id")).equals(mid)) {
                    rows.add(row("id", s(c.get("comment_id")), "content", s(c.get("content")), "create_time", s(c.get("create_time"))));
                }
            }
        } else {
            for (Map<String, Object> c : newest(where("comments", "target", "post"))) {
                Map<String, Object> p = find("posts", "id", s(c.get("target_id")));
                String by = s(c.get("m_id"));
                if (p == null || (mine ? !by.equals(mid) : !s(p.get("m_id")).equals(mid) || by.equals(mid))) {
                    continue;
                }
                List<Object> pics = list(p.get("pics"));
                rows.add(row("id", s(c.get("comment_id")), "order_id", s(p.get("id")), "create_time", s(c.get("create_time")),
                        "title", s(p.get("title")), "info", s(c.get("content")), "pic", pics.isEmpty() ? "" : s(pics.get(0))));
            }
        }
        return ok(page(rows, q));
    }

    /** My/delComment: my own comment, or any comment on my post (type "1") or my home page (type "2"). */
    static Object delComment(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        String mid = s(u.get("m_id"));
        Map<String, Object> c = find("comments", "comment_id", q.get("id"));
        if (c == null) {
            return fail("评论不存在");
        }
        String owner = s(c.get("target_id"));
        if (s(c.get("target")).equals("post")) {
            Map<String, Object> p = find("posts", "id", s(c.get("target_id")));
            owner = p == null ? "" : s(p.get("m_id"));
        }
        if (!s(c.get("m_id")).equals(mid) && !owner.equals(mid)) {
            return fail("只能删除自己的评论");
        }
        table("comments").remove(c);
        return ok("删除评论成功", "");
    }

    /** A liked or collected thing: its owner, title, text and picture; null when it is gone. */
    static Map<String, Object> target(String type, String id) {
        if (type.equals("member")) {
            Map<String, Object> m = find("users", "m_id", id);
            return m == null ? null : row("owner", id, "title", s(m.get("nickname")), "desc", s(m.get("desc")),
                    "pic", s(m.get("head_pic")), "code", "1");
        }
        if (type.equals("post")) {
            Map<String, Object> p = find("posts", "id", id);
            List<Object> pics = p == null ? null : list(p.get("pics"));
            return p == null ? null : row("owner", s(p.get("m_id")), "title", s(p.get("title")), "desc", s(p.get("content")),
                    "pic", pics.isEmpty() ? "" : s(pics.get(0)), "code", "2");
        }
        if (type.equals("article")) {
            Map<String, Object> a = find("articles", "art_id", id);
            return a == null ? null : row("owner", s(a.get("m_id")), "title", s(a.get("title")), "desc", s(a.get("content")),
                    "pic", s(a.get("cover")), "code", "3");
        }
        if (type.equals("way")) {
            Map<String, Object> w = find("ways", "way_id", id);
            return w == null ? null : row("owner", s(w.get("guide_id")), "title", s(w.get("title")), "desc", s(w.get("content")),
                    "pic", s(w.get("head_img")), "code", "4");
        }
        return null;
    }

    /** My collections (collect relations), newest first; type "1" member, "2" post, "3" article, "4" package. */
    static List<Object> collections(String mid) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> r : newest(where("relations", "m_id", mid))) {
            Map<String, Object> t = s(r.get("kind")).equals("collect") ? target(s(r.get("type")), s(r.get("target_id"))) : null;
            if (t != null) {
                String type = s(r.get("type"));
                rows.add(row("type", t.get("code"), "type_id", s(r.get("target_id")), "name", t.get("title"), "desc", t.get("desc"),
                        "pic", t.get("pic"), "number", String.valueOf(count("collect", type, s(r.get("target_id"))))));
            }
        }
        return rows;
    }

    /** Likes and collections others gave to my page, posts, articles and packages (as HomeApi counts them). */
    static List<Object> likesReceived(String mid) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> r : newest(table("relations"))) {
            String kind = s(r.get("kind"));
            String type = s(r.get("type"));
            boolean counted = kind.equals("collect") && !type.equals("journey")
                    || kind.equals("good") && (type.equals("post") || type.equals("article"));
            Map<String, Object> t = counted ? target(type, s(r.get("target_id"))) : null;
            if (t == null || !s(t.get("owner")).equals(mid) || s(r.get("m_id")).equals(mid)) {
                continue;
            }
            String what = type.equals("member") ? "主页" : type.equals("post") ? "动态" : type.equals("article") ? "游记" : "套餐";
            Map<String, Object> by = HomeApi.user(s(r.get("m_id")));
            rows.add(row("text", (kind.equals("good") ? "赞了你的" : "收藏了你的") + what,
                    "infos", row("id", s(r.get("m_id")), "nickname", s(by.get("nickname")), "head_pic", s(by.get("head_pic")),
                            "time", s(r.get("create_time")), "title", t.get("title"), "desc", t.get("desc"), "pic", t.get("pic"))));
        }
        return rows;
    }

    static String historyKey(Map<String, Object> h) {
        return s(h.get("time")) + "|" + s(h.get("type")) + "|" + s(h.get("mix_id"));
    }

    /** My/history: visits newest first, one per thing and day, grouped by day. */
    static Object history(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        List<Map<String, Object>> visits = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Map<String, Object> h : newest(where("history", "m_id", s(u.get("m_id"))))) {
            if (seen.add(historyKey(h))) {
                visits.add(h);
            }
        }
        Map<String, List<Object>> days = new LinkedHashMap<>();
        for (Map<String, Object> h : page(visits, q)) {
            String day = s(h.get("time"));
            if (!days.containsKey(day)) {
                days.put(day, new ArrayList<>());
            }
            days.get(day).add(row("history_id", s(h.get("history_id")), "type", s(h.get("type")),
                    "mix_id", s(h.get("mix_id")), "title", s(h.get("title"))));
        }
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : days.entrySet()) {
            rows.add(row("time", e.getKey(), "history", e.getValue()));
        }
        return ok(rows);
    }

    /** My/myTravel: my posts grouped by year, then by day. */
    static Object myTravel(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        Map<String, Map<String, List<Object>>> years = new LinkedHashMap<>();
        for (Map<String, Object> p : newest(where("posts", "m_id", s(u.get("m_id"))))) {
            String time = s(p.get("create_time"));
            String year = time.length() >= 10 ? time.substring(0, 4) : "";
            String day = time.length() >= 10 ? time.substring(5, 10) : "";
            if (!years.containsKey(year)) {
                years.put(year, new LinkedHashMap<>());
            }
            if (!years.get(year).containsKey(day)) {
                years.get(year).put(day, new ArrayList<>());
            }
            years.get(year).get(day).add(row("id", s(p.get("id")), "content", s(p.get("content")), "title", s(p.get("title")),
                    "video", s(p.get("video")), "pic", HomeApi.paths(p.get("pics"))));
        }
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<Object>>> y : years.entrySet()) {
            List<Object> info = new ArrayList<>();
            for (Map.Entry<String, List<Object>> d : y.getValue().entrySet()) {
                String day = d.getKey();
                info.add(row("month", day.isEmpty() ? "" : toInt(day.substring(0, 2)) + "月",
                        "day", day.isEmpty() ? "" : day.substring(3), "list", d.getValue()));
            }
            rows.add(row("year", y.getKey(), "info", info));
        }
        return ok(rows);
    }

    // ---------------------------------------------------------------- the city photo wall

    static Map<String, Object> journeyRow(Map<String, Object> j) {
        return row("journey_id", s(j.get("journey_id")), "pic", s(j.get("pic")), "nickname", s(j.get("nickname")),
                "remark", s(j.get("remark")), "address", s(j.get("address")));
    }

    /** Journey/journeyList: one = the city's most liked photo, list = the others, newest first. */
    static Object journeyList(Req q) {
        List<Map<String, Object>> photos = new ArrayList<>();
        for (Map<String, Object> j : newest(table("journeys"))) {
            if (cityKey(s(j.get("city"))).equals(cityKey(q.get("city")))) {
                photos.add(j);
            }
        }
        Map<String, Object> best = null;
        for (Map<String, Object> j : photos) {
            if (best == null || count("good", "journey", s(j.get("journey_id"))) > count("good", "journey", s(best.get("journey_id")))) {
                best = j;
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> j : photos) {
            if (j != best) {
                rows.add(journeyRow(j));
            }
        }
        Map<String, Object> one = best == null ? row("journey_id", "", "pic", "", "nickname", "", "remark", "", "address", "")
                : journeyRow(best);
        return ok(row("one", one, "list", rows));
    }

    static Object addJourney(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        String[][] checks = {{"nickname", "昵称不能为空"}, {"account", "手机号不能为空"}, {"address", "拍摄地不能为空"},
                {"remark", "说明不能为空"}};
        for (String[] c : checks) {
            if (q.get(c[0]).trim().isEmpty()) {
                return fail(c[1]);
            }
        }
        String pic = saveUpload(q.file("img"));
        if (pic.isEmpty()) {
            return fail("图片不能为空");
        }
        String city = q.get("city").trim().isEmpty() ? s(u.get("city")) : q.get("city").trim();
        Map<String, Object> j = row("journey_id", newId("journeys", "journey_id"), "m_id", s(u.get("m_id")),
                "nickname", q.get("nickname").trim(), "account", q.get("account").trim(), "address", q.get("address").trim(),
                "remark", q.get("remark").trim(), "city", city, "pic", pic, "create_time", now());
        table("journeys").add(j);
        return ok("发布成功", row("journey_id", s(j.get("journey_id"))));
    }

    // ---------------------------------------------------------------- trips and guide finders

    static Object joinWay(Req q) {
        List<Object> local = new ArrayList<>();
        for (Map<String, Object> w : HomeApi.matching("ways", "")) {
            if (!q.get("local_city").trim().isEmpty() && cityKey(s(w.get("city"))).equals(cityKey(q.get("local_city")))) {
                local.add(row("id", s(w.get("way_id")), "title", s(w.get("title")), "cover", s(w.get("head_img"))));
            }
        }
        List<Object> tuijian = new ArrayList<>();
        for (Map<String, Object> w : HomeApi.matching("ways", q.get("city"), "title", "content", "city")) {
            tuijian.add(row("id", s(w.get("way_id")), "title", s(w.get("title")), "cover", s(w.get("head_img"))));
        }
        return ok(row("local", local, "tuijian", page(tuijian, q)));
    }

    /** Whether a guide lives in or serves the city (any city for an empty name). */
    static boolean serves(Map<String, Object> g, String city) {
        String c = cityKey(city);
        return c.isEmpty() || s(g.get("city")).contains(c) || s(g.get("g_service_city")).contains(c);
    }

    /** Index/customize: guides by sex, city and name; order "2" most fans, "3" highest level. */
    static Object customize(Req q) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> g : HomeApi.guides(q.get("name"))) {
            if ((q.get("sex").isEmpty() || s(g.get("sex")).equals(q.get("sex"))) && serves(g, q.get("city_id"))) {
                found.add(g);
            }
        }
        if (q.get("order").equals("2")) {
            found.sort((a, b) -> count("follow", "member", s(b.get("m_id"))) - count("follow", "member", s(a.get("m_id"))));
        } else if (q.get("order").equals("3")) {
            found.sort((a, b) -> Double.compare(Double.parseDouble(HomeApi.star(b)), Double.parseDouble(HomeApi.star(a))));
        }
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> g : found) {
            Map<String, Object> card = HomeApi.guideCard(g);
            card.put("is_follow", flag("follow", "member", s(g.get("m_id")), q.mid()));
            rows.add(card);
        }
        return ok(page(rows, q));
    }

    /** GetList/guide: guides by city name and car type (the guide's g_car_type). */
    static Object guideList(Req q) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> g : HomeApi.guides("")) {
            if (serves(g, q.get("city_name")) && (q.get("car_type").isEmpty() || s(g.get("g_car_type")).equals(q.get("car_type")))) {
                Map<String, Object> card = HomeApi.guideCard(g);
                card.put("g_money", s(g.get("g_guide_money")));
                card.put("g_country", s(g.get("country")));
                rows.add(card);
            }
        }
        return ok(page(rows, q));
    }

    // ---------------------------------------------------------------- articles

    /** Msg/msgInfo: an article or scenic spot; look_type "1" HTML, "2" a URL; info_id a package or "0". */
    static Object msgInfo(Req q) {
        Map<String, Object> a = find("msg_articles", "art_id", q.get("art_id"));
        if (a == null) {
            return fail("内容不存在");
        }
        Map<String, Object> about = AccountApi.text("about");
        String infoId = s(a.get("info_id")).isEmpty() ? "0" : s(a.get("info_id"));
        Map<String, Object> data = row("title", s(a.get("title")), "name", s(about.get("title")),
                "create_time", s(a.get("create_time")), "icon", s(about.get("app_logos")), "share_pic", s(a.get("cover")),
                "content", s(a.get("content")), "look_type", s(a.get("look_type")).isEmpty() ? "1" : s(a.get("look_type")),
                "info_id", infoId);
        Map<String, Object> w = find("ways", "way_id", infoId);
        if (w != null) {
            data.put("way_info", row("way_id", s(w.get("way_id")), "guide_id", s(w.get("guide_id")),
                    "head_img", s(w.get("head_img")), "title", s(w.get("title")), "price", s(w.get("price")),
                    "days", s(w.get("days"))));
        } else {
            data.put("info_id", "0");
        }
        return ok(data);
    }
}
