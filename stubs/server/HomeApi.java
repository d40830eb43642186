/*
 * Backend replacement, home area: what the launcher shell and its four tabs call on start (home,
 * discover, guide home, me) and the lists they lead to: Index/*, Find/*, HomePage/*, Forum/getForumType,
 * My/index, Msg/sysNum, Region/province, GetList/hotCity, GetList/getUserImg, the emergency contact
 * (My/urgent, Other/*), likes and collections (Journey/good, HomePage/homeCollection) and the map
 * geocoder (GET <base>geocoder?location=lat,lng, also geocoder/v2), answered from the seed cities.
 *
 * Tables read: users (guides have is_guide "1"), posts (discover posts), articles (travel notes),
 * ways (packages), way_groups, bulletins, banners, forum_types, hot_search, cities, notices,
 * guide_msgs, orders, comments (target "post" / "article" / "member", target_id), history.
 * Relations: kind "good" / "collect" / "follow" with type "post", "article", "way", "member" or
 * "journey".
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static server.BackendServer.*;

public class HomeApi {

    public static void register() {
        route("Index/index", HomeApi::index);
        route("Index/getBack", q -> {
            Map<String, Object> c = city(q.get("city"));
            String pic = c == null ? url("/uploads/seed/city.png") : s(c.get("back_pic"));
            return ok(row("path", pic, "path_th", pic));
        });
        route("Index/guideIndex", HomeApi::guideIndex);
        route("Index/cityIn", q -> {
            Map<String, Object> u = q.user();
            if (u == null) {
                return q.needLogin();
            }
            u.put("guide_city", q.get("city"));
            return ok("设置成功", "");
        });
        route("Index/hotSearch", q -> ok(table("hot_search")));
        route("Index/search", HomeApi::search);
        route("Index/daoyou", q -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> g : guides(q.get("sea"))) {
                rows.add(guideCard(g));
            }
            return ok(page(rows, q));
        });
        route("Index/xiaoji", q -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> a : matching("articles", q.get("sea"), "title", "content", "city")) {
                rows.add(articleRow(a, q.mid()));
            }
            return ok(page(rows, q));
        });
        route("Index/xingcheng", q -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> w : matching("ways", q.get("sea"), "title", "content", "city")) {
                rows.add(wayRow(w, q.mid()));
            }
            return ok(page(rows, q));
        });
        route("Index/addComment", q -> addComment(q, "article", q.get("article_id"), q.get("content")));
        route("Forum/getForumType", q -> ok(table("forum_types")));
        route("Find/wheel", q -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> p : table("posts")) {
                if (s(p.get("wheel")).equals("1")) {
                    List<Object> pics = list(p.get("pics"));
                    rows.add(row("id", s(p.get("id")), "pic", pics.isEmpty() ? "" : s(pics.get(0)),
                            "title", s(p.get("title")), "nickname", nickname(s(p.get("m_id")))));
                }
            }
            return ok(rows);
        });
        route("Find/travelList", HomeApi::travelList);
        route("Find/comment", q -> ok(page(comments("post", q.get("forum_id")), q)));
        route("Find/article", HomeApi::article);
        route("HomePage/comment_forum", HomeApi::post);
        route("HomePage/addForum", q -> addComment(q, "post", q.get("order_id"), q.get("info")));
        route("HomePage/home", HomeApi::memberHome);
        route("HomePage/comment_home", q -> addComment(q, "member", q.get("cover_member_id"), q.get("content")));
        route("HomePage/follow", HomeApi::follow);
        route("HomePage/homeCollection", q -> {
            String[] types = {"", "post", "article", "way", "member"};
            return relate(q, "collect", pick(types, q.get("type")), "收藏成功", "已取消收藏");
        });
        route("Journey/good", q -> {
            String[] types = {"", "", "post", "article", "", "journey"};
            return relate(q, "good", pick(types, q.get("type")), "点赞成功", "已取消点赞");
        });
        route("My/index", HomeApi::myIndex);
        route("My/updateBack", q -> {
            Map<String, Object> u = q.user();
            if (u == null) {
                return q.needLogin();
            }
            String pic = saveUpload(q.file("background"));
            if (pic.isEmpty()) {
                return fail("请选择图片");
            }
            u.put("background", pic);
            return ok("修改成功", "");
        });
        route("My/urgent", q -> {
            Map<String, Object> u = q.user();
            if (u == null) {
                return q.needLogin();
            }
            if (q.get("name").trim().isEmpty() || !q.get("phone").trim().matches("[0-9]{5,15}")) {
                return fail("请填写紧急联系人姓名和正确的手机号");
            }
            u.put("urgent_name", q.get("name").trim());
            u.put("urgent_phone", q.get("phone").trim());
            return ok("保存成功", "");
        });
        route("Other/haveUrgent", q -> {
            Map<String, Object> u = q.user();
            return u == null ? q.needLogin() : ok(row("have", s(u.get("urgent_phone")).isEmpty() ? "2" : "1"));
        });
        route("Other/sendSmsXingcheng", q -> {
            Map<String, Object> u = q.user();
            if (u == null) {
                return q.needLogin();
            }
            if (s(u.get("urgent_phone")).isEmpty()) {
                return fail("请先添加紧急联系人");
            }
            sendSms(s(u.get("urgent_phone")), "【紧急通知】您的亲友" + s(u.get("nickname")) + "（" + s(u.get("account"))
                    + "）在行程中向您发出了求助，请尽快与其联系。");
            return ok("已通知紧急联系人", "");
        });
        route("Msg/sysNum", HomeApi::sysNum);
        route("Region/province", HomeApi::province);
        route("GetList/hotCity", q -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> c : where("cities", "hot", "1")) {
                rows.add(row("city_id", s(c.get("city_id")), "region_name", s(c.get("region_name"))));
            }
            return ok(rows);
        });
        route("GetList/getUserImg", q -> {
            Map<String, Object> u = find("users", "m_id", q.get("ids").replaceAll("[^0-9].*$", ""));
            return u == null ? fail("用户不存在")
                    : ok(row("nickname", s(u.get("nickname")), "head_pic", s(u.get("head_pic"))));
        });
        route("geocoder", HomeApi::geocoder);
        route("geocoder/v2", HomeApi::geocoder);
    }

    // ---------------------------------------------------------------- helpers

    static String pick(String[] types, String code) {
        try {
            String t = types[Integer.parseInt(code)];
            return t.isEmpty() ? code : t;
        } catch (RuntimeException e) {
            return code;
        }
    }

    static Map<String, Object> user(String mid) {
        Map<String, Object> u = find("users", "m_id", mid);
        return u == null ? row() : u;
    }

    static String nickname(String mid) {
        return s(user(mid).get("nickname"));
    }

    /** A city row by name, "市" or not; null when unknown. */
    static Map<String, Object> city(String name) {
        String n = name.trim().replaceAll("市$", "");
        for (Map<String, Object> c : table("cities")) {
            if (!n.isEmpty() && s(c.get("region_name")).replaceAll("市$", "").equals(n)) {
                return c;
            }
        }
        return null;
    }

    /** Rows of a table, newest first, whose given fields contain sea (all rows for an empty sea). */
    static List<Map<String, Object>> matching(String table, String sea, String... fields) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(table)) {
            boolean hit = sea.trim().isEmpty();
            for (String f : fields) {
                hit |= s(r.get(f)).contains(sea.trim());
            }
            if (hit) {
                out.add(r);
            }
        }
        Collections.reverse(out);
        return out;
    }

    static List<Map<String, Object>> guides(String sea) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : matching("users", sea, "nickname", "city", "desc")) {
            if (s(u.get("is_guide")).equals("1")) {
                out.add(u);
            }
        }
        return out;
    }

    static String star(Map<String, Object> u) {
        return s(u.get("g_star")).isEmpty() ? "0" : s(u.get("g_star"));
    }

    /** A guide card: the keys of the guide grids, lists and search results. */
    static Map<String, Object> guideCard(Map<String, Object> g) {
        String pic = s(g.get("g_img")).isEmpty() ? s(g.get("head_pic")) : s(g.get("g_img"));
        return row("g_mid", s(g.get("m_id")), "member_id", s(g.get("m_id")), "g_nickname", s(g.get("nickname")),
                "nickname", s(g.get("nickname")), "height", s(g.get("height")), "weight", s(g.get("weight")),
                "g_city", s(g.get("city")), "city", s(g.get("city")), "g_img", pic, "g_img_th", pic,
                "g_head_pic", s(g.get("head_pic")), "head_img", s(g.get("head_pic")), "g_star", star(g),
                "g_language", s(g.get("g_language")), "g_work_time", s(g.get("g_work_time")),
                "g_guide_money", s(g.get("g_guide_money")), "desc", s(g.get("desc")),
                "fensi", String.valueOf(count("follow", "member", s(g.get("m_id")))),
                "way_num", String.valueOf(where("ways", "guide_id", s(g.get("m_id"))).size()));
    }

    static List<Object> paths(Object pics) {
        List<Object> out = new ArrayList<>();
        for (Object p : list(pics)) {
            out.add(row("path", s(p), "path_th", s(p)));
        }
        return out;
    }

    /** A travel note (article) in the home tab and the full list. */
    static Map<String, Object> articleRow(Map<String, Object> a, String mid) {
        String id = s(a.get("art_id"));
        return row("art_id", id, "id", id, "title", s(a.get("title")), "content", s(a.get("content")),
                "good", String.valueOf(count("good", "article", id)), "comment", String.valueOf(comments("article", id).size()),
                "like", String.valueOf(count("collect", "article", id)), "forward", s(a.get("forward")).isEmpty() ? "0" : s(a.get("forward")),
                "is_like", flag("collect", "article", id, mid), "is_good", flag("good", "article", id, mid),
                "pic", paths(a.get("pics")), "cover", s(a.get("cover")), "cover_th", s(a.get("cover")),
                "view", s(a.get("view")));
    }

    /** A package (way) in lists. */
    static Map<String, Object> wayRow(Map<String, Object> w, String mid) {
        String id = s(w.get("way_id"));
        return row("way_id", id, "id", id, "title", s(w.get("title")), "content", s(w.get("content")),
                "price", s(w.get("price")), "days", s(w.get("days")), "look", s(w.get("look")),
                "like", String.valueOf(count("collect", "way", id)), "comment", String.valueOf(comments("way", id).size()),
                "is_collect", flag("collect", "way", id, mid), "head_img", s(w.get("head_img")),
                "head_img_th", s(w.get("head_img")), "pic", s(w.get("head_img")), "guide_id", s(w.get("guide_id")));
    }

    /** Comments on one target, oldest first, with their authors. */
    static List<Object> comments(String target, String id) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : table("comments")) {
            if (s(c.get("target")).equals(target) && s(c.get("target_id")).equals(id)) {
                Map<String, Object> u = user(s(c.get("m_id")));
                out.add(row("id", s(c.get("comment_id")), "m_id", s(c.get("m_id")), "account", s(u.get("nickname")),
                        "nickname", s(u.get("nickname")), "head_pic", s(u.get("head_pic")), "head_img", s(u.get("head_pic")),
                        "content", s(c.get("content")), "info", s(c.get("content")), "parent_id", s(c.get("parent_id")),
                        "create_time", s(c.get("create_time"))));
            }
        }
        return out;
    }

    static Object addComment(Req q, String target, String id, String content) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        if (content.trim().isEmpty()) {
            return fail("请添加评论");
        }
        String table = target.equals("post") ? "posts" : target.equals("article") ? "articles" : "users";
        String key = target.equals("post") ? "id" : target.equals("article") ? "art_id" : "m_id";
        if (find(table, key, id) == null) {
            return fail("评论的内容不存在");
        }
        table("comments").add(row("comment_id", newId("comments", "comment_id"), "target", target, "target_id", id,
                "m_id", s(u.get("m_id")), "content", content.trim(), "parent_id", q.get("parent_id").isEmpty() ? "0" : q.get("parent_id"),
                "create_time", now()));
        return ok("评论成功", "");
    }

    static Object relate(Req q, String kind, String type, String on, String off) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        if (q.get("type_id").isEmpty()) {
            return fail("参数错误");
        }
        return ok(toggle(kind, type, q.get("type_id"), s(u.get("m_id"))) ? on : off, "");
    }

    static Object follow(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        String id = q.get("id");
        if (find("users", "m_id", id) == null) {
            return fail("用户不存在");
        }
        if (id.equals(s(u.get("m_id")))) {
            return fail("不能关注自己");
        }
        return ok(toggle("follow", "member", id, s(u.get("m_id"))) ? "关注成功" : "已取消关注", "");
    }

    // ---------------------------------------------------------------- home tab

    /** Whether mid has an order in progress today (orders: visitor_id, status "3", start_time in s, day_num). */
    static boolean travelling(String mid) {
        long now = System.currentTimeMillis() / 1000;
        for (Map<String, Object> o : where("orders", "visitor_id", mid)) {
            try {
                long start = Long.parseLong(s(o.get("start_time")));
                long days = Math.max(1, Long.parseLong(s(o.get("day_num"))));
                if (s(o.get("status")).equals("3") && start <= now && now < start + days * 86400) {
                    return true;
                }
            } catch (NumberFormatException e) {
                // no usable dates
            }
        }
        return false;
    }

    static Object index(Req q) {
        String mid = q.mid();
        Map<String, Object> data = row("is_xingcheng", !mid.isEmpty() && travelling(mid) ? "1" : "0",
                "bulletin", table("bulletins"));
        String type = q.get("type");
        if (type.equals("2")) {
            List<Object> arts = new ArrayList<>();
            for (Map<String, Object> a : matching("articles", "")) {
                arts.add(articleRow(a, mid));
            }
            data.put("art_advert", arts.subList(0, Math.min(PAGE_SIZE, arts.size())));
        } else if (type.equals("3")) {
            List<Object> groups = new ArrayList<>();
            for (Map<String, Object> g : table("way_groups")) {
                List<Object> ways = new ArrayList<>();
                for (Object id : list(g.get("way_ids"))) {
                    Map<String, Object> w = find("ways", "way_id", s(id));
                    if (w != null) {
                        ways.add(wayRow(w, mid));
                    }
                }
                groups.add(row("name", s(g.get("name")), "desc", s(g.get("desc")), "type", s(g.get("type")), "ways", ways));
            }
            data.put("travel_advert", groups);
        } else {
            List<Object> cards = new ArrayList<>();
            for (Map<String, Object> g : guides("")) {
                cards.add(guideCard(g));
            }
            data.put("guide_advert", cards.subList(0, Math.min(PAGE_SIZE, cards.size())));
        }
        return ok(data);
    }

    static Object search(Req q) {
        String name = q.get("name");
        String mid = q.mid();
        List<Object> art = new ArrayList<>();
        for (Map<String, Object> a : matching("articles", name, "title", "content", "city")) {
            art.add(articleRow(a, mid));
        }
        List<Object> guide = new ArrayList<>();
        for (Map<String, Object> g : guides(name)) {
            guide.add(guideCard(g));
        }
        List<Object> taocan = new ArrayList<>();
        for (Map<String, Object> w : matching("ways", name, "title", "content", "city")) {
            taocan.add(wayRow(w, mid));
        }
        return ok(row("art", art, "guide", guide, "taocan", taocan));
    }

    /** Names for a comma-joined list of language ids (text that is no id list stays as it is). */
    static String languages(String ids) {
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            Map<String, Object> l = find("languages", "language_id", id.trim());
            if (l == null) {
                return ids;
            }
            names.add(s(l.get("language")));
        }
        return String.join(",", names);
    }

    /**
     * Guide home: banners and orders waiting for a guide (orders: status "0"; type "1" directed to
     * this guide by guide_mid, "2" open to all with no guide_mid).
     */
    static Object guideIndex(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        String mid = s(u.get("m_id"));
        List<Object> orders = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (Map<String, Object> o : table("orders")) {
            String guide = s(o.get("guide_mid"));
            boolean mine = q.get("type").equals("1") ? guide.equals(mid) : guide.isEmpty();
            if (!mine || !s(o.get("status")).equals("0")) {
                continue;
            }
            Map<String, Object> v = user(s(o.get("visitor_id")));
            long start = 0;
            try {
                start = Long.parseLong(s(o.get("start_time")));
            } catch (NumberFormatException e) {
                // no start time
            }
            String time = start == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(start * 1000));
            orders.add(row("order_id", s(o.get("order_id")), "visitor_id", s(o.get("visitor_id")) + "v",
                    "nickname", s(v.get("nickname")), "head_pic", s(v.get("head_pic")), "create_time", s(o.get("create_time")),
                    "order_type", s(o.get("order_type")).isEmpty() ? "1" : s(o.get("order_type")),
                    "way_name", s(o.get("way_name")), "spot", s(o.get("spot")), "time", time,
                    "people", s(o.get("people")), "language", languages(s(o.get("language"))), "service", s(o.get("service")),
                    "car", s(o.get("car")), "info", s(o.get("info")), "diff_time", String.valueOf(Math.max(0, start - now))));
        }
        Collections.reverse(orders);
        List<Object> banners = new ArrayList<>();
        for (Map<String, Object> b : where("banners", "place", "guide")) {
            banners.add(row("img", s(b.get("img")), "type", s(b.get("type")), "value", s(b.get("value"))));
        }
        return ok(row("top_advert", banners, "order_list", page(orders, q)));
    }

    // ---------------------------------------------------------------- discover tab

    static Map<String, Object> postRow(Map<String, Object> p) {
        Map<String, Object> u = user(s(p.get("m_id")));
        return row("id", s(p.get("id")), "m_id", s(p.get("m_id")), "title", s(p.get("title")),
                "content", s(p.get("content")), "nickname", s(u.get("nickname")), "head_img", s(u.get("head_pic")),
                "talk", list(p.get("talk")), "pics", paths(p.get("pics")), "video", s(p.get("video")),
                "see", s(p.get("see")), "create_time", s(p.get("create_time")));
    }

    static Object travelList(Req q) {
        String cate = q.get("cate_id");
        Map<String, Object> type = find("forum_types", "forum_type_id", cate);
        boolean all = cate.isEmpty() || type != null && s(type.get("all")).equals("1");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> p : matching("posts", q.get("title"), "title", "content")) {
            if (all || s(p.get("cate_id")).equals(cate)) {
                rows.add(postRow(p));
            }
        }
        return ok(page(rows, q));
    }

    /** One post with its counts, the caller's flags and its comments. */
    static Object post(Req q) {
        Map<String, Object> p = find("posts", "id", q.get("forum_id"));
        if (p == null) {
            return fail("内容不存在");
        }
        String id = s(p.get("id"));
        String mid = q.mid();
        p.put("see", String.valueOf(Integer.parseInt(s(p.get("see")).isEmpty() ? "0" : s(p.get("see"))) + 1));
        Map<String, Object> data = postRow(p);
        List<Object> talk = new ArrayList<>();
        for (Object t : list(p.get("talk"))) {
            talk.add(row("talk_name", s(t)));
        }
        data.put("talk", talk);
        data.put("imgList", paths(p.get("pics")));
        data.put("head_pic", data.get("head_img"));
        data.put("zan", String.valueOf(count("good", "post", id)));
        data.put("like_count", String.valueOf(count("collect", "post", id)));
        data.put("is_good", flag("good", "post", id, mid));
        data.put("is_collect", flag("collect", "post", id, mid));
        data.put("is_follow", flag("follow", "member", s(p.get("m_id")), mid));
        data.put("commentList", page(comments("post", id), q));
        return ok(data);
    }

    /** One travel note; a logged-in reader's visit goes to table "history" (type "2", mix_id). */
    static Object article(Req q) {
        Map<String, Object> a = find("articles", "art_id", q.get("id"));
        if (a == null) {
            return fail("内容不存在");
        }
        String id = s(a.get("art_id"));
        String mid = q.mid();
        a.put("view", String.valueOf(Integer.parseInt(s(a.get("view")).isEmpty() ? "0" : s(a.get("view"))) + 1));
        if (!mid.isEmpty()) {
            table("history").add(row("history_id", newId("history", "history_id"), "m_id", mid, "type", "2",
                    "mix_id", id, "title", s(a.get("title")), "time", today(), "create_time", now()));
        }
        return ok(row("id", id, "title", s(a.get("title")), "content", s(a.get("content")),
                "good_num", String.valueOf(count("good", "article", id)), "view", s(a.get("view")),
                "collect_num", String.valueOf(count("collect", "article", id)), "add_time", s(a.get("create_time")),
                "pic", paths(a.get("pics")), "is_collect", flag("collect", "article", id, mid),
                "is_good", flag("good", "article", id, mid), "comment", page(comments("article", id), q)));
    }

    // ---------------------------------------------------------------- member pages

    static Object memberHome(Req q) {
        Map<String, Object> m = find("users", "m_id", q.get("id"));
        if (m == null) {
            return fail("用户不存在");
        }
        String id = s(m.get("m_id"));
        String mid = q.mid();
        List<Object> tags = new ArrayList<>();
        for (String t : AccountApi.tagNames(m)) {
            tags.add(row("name", t));
        }
        String background = s(m.get("background")).isEmpty() ? url("/uploads/seed/background.png") : s(m.get("background"));
        Map<String, Object> info = row("id", id, "nickname", s(m.get("nickname")), "city", s(m.get("city")),
                "g_star", star(m), "sex", s(m.get("sex")), "desc", s(m.get("desc")), "tags", tags,
                "is_collect", flag("collect", "member", id, mid), "is_follow", flag("follow", "member", id, mid),
                "background", background, "is_guide", s(m.get("is_guide")));
        List<Object> ways = new ArrayList<>();
        for (Map<String, Object> w : where("ways", "guide_id", id)) {
            ways.add(wayRow(w, mid));
        }
        List<Object> posts = new ArrayList<>();
        for (Map<String, Object> p : where("posts", "m_id", id)) {
            List<Object> pics = list(p.get("pics"));
            posts.add(row("id", s(p.get("id")), "content", s(p.get("content")), "nickname", s(m.get("nickname")),
                    "see", s(p.get("see")), "head_img", s(m.get("head_pic")), "img", pics.isEmpty() ? "" : s(pics.get(0))));
        }
        return ok(row("info", info, "head_pic", s(m.get("head_pic")), "commentList", comments("member", id),
                "package", ways, "way", posts));
    }

    /** Likes and collections others gave to a member's posts, notes, packages and page. */
    static int likesReceived(String mid) {
        int n = count("collect", "member", mid);
        for (Map<String, Object> p : where("posts", "m_id", mid)) {
            n += count("good", "post", s(p.get("id"))) + count("collect", "post", s(p.get("id")));
        }
        for (Map<String, Object> a : where("articles", "m_id", mid)) {
            n += count("good", "article", s(a.get("art_id"))) + count("collect", "article", s(a.get("art_id")));
        }
        for (Map<String, Object> w : where("ways", "guide_id", mid)) {
            n += count("collect", "way", s(w.get("way_id")));
        }
        return n;
    }

    /** Unread notices of a member (notices: member_type "0" for all; read ids in the user's read_notices). */
    static List<Map<String, Object>> unreadNotices(Map<String, Object> u, String memberType) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : table("notices")) {
            String t = s(n.get("member_type"));
            boolean forMe = t.equals("0") || t.equals(memberType) || memberType.isEmpty();
            if (forMe && !list(u.get("read_notices")).contains(s(n.get("id")))) {
                out.add(n);
            }
        }
        return out;
    }

    static Object myIndex(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        String mid = s(u.get("m_id"));
        List<Object> travel = new ArrayList<>();
        List<Map<String, Object>> posts = where("posts", "m_id", mid);
        for (Map<String, Object> p : posts) {
            List<Object> pics = list(p.get("pics"));
            travel.add(row("id", s(p.get("id")), "content", s(p.get("content")), "nickname", s(u.get("nickname")),
                    "see", s(p.get("see")), "video", s(p.get("video")), "pic", pics.isEmpty() ? "" : s(pics.get(0)),
                    "head_img", s(u.get("head_pic"))));
        }
        Collections.reverse(travel);
        List<Object> tags = new ArrayList<>();
        for (String t : AccountApi.tagNames(u)) {
            tags.add(row("tagName", t));
        }
        return ok(row("m_id", mid, "nickname", s(u.get("nickname")), "head_img", s(u.get("head_pic")),
                "follow", String.valueOf(AccountApi.countFollows(mid)), "be_follow", String.valueOf(count("follow", "member", mid)),
                "goodLike", String.valueOf(likesReceived(mid)), "count", String.valueOf(posts.size()),
                "is_visitor", s(u.get("is_visitor")), "is_guide", s(u.get("is_guide")),
                "g_star", s(u.get("is_guide")).equals("1") ? star(u) : "0", "tag", tags, "travel", travel,
                "is_check", today().equals(s(u.get("check_date"))) ? "1" : "0",
                "is_read", unreadNotices(u, "").isEmpty() ? "0" : "1", "bulletin", table("bulletins")));
    }

    /** Message centre counts: unread notices and unread guide messages (guide_msgs: m_id, is_read). */
    static Object sysNum(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        List<Map<String, Object>> notices = unreadNotices(u, q.get("member_type"));
        Map<String, Object> lastNotice = table("notices").isEmpty() ? row() : table("notices").get(table("notices").size() - 1);
        List<Map<String, Object>> msgs = where("guide_msgs", "m_id", s(u.get("m_id")));
        int unread = 0;
        for (Map<String, Object> m : msgs) {
            unread += s(m.get("is_read")).equals("1") ? 0 : 1;
        }
        Map<String, Object> lastMsg = msgs.isEmpty() ? row() : msgs.get(msgs.size() - 1);
        return ok(row("sys", row("sys_count", String.valueOf(notices.size()), "sys_time", s(lastNotice.get("add_time")),
                        "sys_content", s(lastNotice.get("title"))),
                "guide", row("guide_count", String.valueOf(unread), "guide_time", s(lastMsg.get("create_time")),
                        "guide_content", s(lastMsg.get("title")))));
    }

    // ---------------------------------------------------------------- cities and the geocoder

    static Object province(Req q) {
        Map<String, List<Object>> byLetter = new TreeMap<>();
        for (Map<String, Object> c : matching("cities", q.get("sea"), "region_name")) {
            String letter = s(c.get("letter"));
            if (!byLetter.containsKey(letter)) {
                byLetter.put(letter, new ArrayList<>());
            }
            byLetter.get(letter).add(0, row("city_id", s(c.get("city_id")), "region_name", s(c.get("region_name"))));
        }
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byLetter.entrySet()) {
            rows.add(row("letter", e.getKey(), "city", e.getValue()));
        }
        return ok(rows);
    }

    /** Baidu-style reverse geocoding: the seed city nearest to location=lat,lng. */
    static Object geocoder(Req q) {
        double lat, lng;
        try {
            String[] ll = q.get("location").split(",");
            lat = Double.parseDouble(ll[0].trim());
            lng = Double.parseDouble(ll[1].trim());
        } catch (RuntimeException e) {
            return row("status", "INVALID_PARAMETERS");
        }
        // The real Baidu reverse geocoder resolves the point to its actual address, with district,
        // street and street number. This stub only picks the seed city nearest by squared degree
        // difference, so two points in one city give the same answer and those fields stay empty.
        Map<String, Object> best = null;
        double bestD = Double.MAX_VALUE;
        for (Map<String, Object> c : table("cities")) {
            try {
                double d = Math.pow(Double.parseDouble(s(c.get("lat"))) - lat, 2) + Math.pow(Double.parseDouble(s(c.get("lng"))) - lng, 2);
                if (d < bestD) {
                    bestD = d;
                    best = c;
                }
            } catch (NumberFormatException e) {
                // a city without coordinates
            }
        }
        if (best == null) {
            return row("status", "NO_RESULT");
        }
        Map<String, Object> p = find("provinces", "province_id", s(best.get("province_id")));
        String city = s(best.get("region_name"));
        return row("status", "OK", "result", row("location", row("lng", lng, "lat", lat), "formatted_address", city,
                "business", "", "addressComponent", row("city", city, "district", "",
                        "province", p == null ? city : s(p.get("region_name")), "street", "", "street_number", ""),
                "cityCode", s(best.get("city_id"))));
    }
}
