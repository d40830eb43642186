/*
 * Backend replacement, misc area: the message centre's notices and order messages (Message/*),
 * the side menu (Index/leftMenu), help texts (GetList/oftenPro: FAQ and agreement, Index/webs: safety
 * notes; GetList/refundInfo is OrderApi's). Profile, feedback, report, invite and about are AccountApi's; the
 * emergency contact is HomeApi's.
 *
 * Tables: notices (id, member_type "0" all / "1" traveller / "2" guide, type 1 article, 2 order,
 * 3 wallet, 4 review, 5 verification, info_id, title, content, add_time; read ids go to the
 * user's read_notices), guide_msgs (order messages: m_id receiver, guide_mid, title, content,
 * create_time, is_read), faq, texts.
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.BackendServer.*;

public class MiscApi {

    public static void register() {
        route("Message/noticeMsg", MiscApi::noticeMsg);
        route("Message/guideMsg", MiscApi::guideMsg);
        route("Message/checkMsg", q -> {
            Map<String, Object> u = q.user();
            if (u == null) {
                return q.needLogin();
            }
            int n = HomeApi.unreadNotices(u, q.get("member_type")).size();
            for (Map<String, Object> m : where("guide_msgs", "m_id", s(u.get("m_id")))) {
                n += s(m.get("is_read")).equals("1") ? 0 : 1;
            }
            return ok(row("msg_num", String.valueOf(n)));
        });
        route("Message/sysNum", HomeApi::sysNum);
        route("Index/leftMenu", q -> {
            Map<String, Object> u = q.user();
            if (u == null) {
                return q.needLogin();
            }
            String mid = s(u.get("m_id"));
            return ok(row("web_phone", s(AccountApi.text("about").get("about_phone")),
                    "info", row("head_pic", s(u.get("head_pic")), "nickname", s(u.get("nickname")), "desc", s(u.get("desc")),
                            "star", HomeApi.star(u), "integral", s(u.get("integral")).isEmpty() ? "0" : s(u.get("integral")),
                            "is_guide", s(u.get("is_guide")), "travel", HomeApi.travelling(mid) ? "1" : "0")));
        });
        route("GetList/oftenPro", MiscApi::oftenPro);
        route("Index/webs", q -> {
            Map<String, Object> t = q.get("id").equals("1") ? AccountApi.text("safety") : null;
            return t == null ? fail("页面不存在") : ok(row("title", s(t.get("title")), "content", s(t.get("info"))));
        });
    }

    /** Notices for a member type ("0" ones for all), newest first; listing them marks them read. */
    static Object noticeMsg(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        String type = q.get("member_type");
        List<Object> read = new ArrayList<>(list(u.get("read_notices")));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> n : table("notices")) {
            String t = s(n.get("member_type"));
            if (t.equals("0") || t.equals(type) || type.isEmpty()) {
                String id = s(n.get("id"));
                rows.add(0, row("id", id, "info_id", s(n.get("info_id")), "type", s(n.get("type")), "title", s(n.get("title")),
                        "content", s(n.get("content")), "add_time", s(n.get("add_time"))));
                if (!read.contains(id)) {
                    read.add(id);
                }
            }
        }
        u.put("read_notices", read);
        return ok(page(rows, q));
    }

    /** My order messages, newest first; listing them marks them read. */
    static Object guideMsg(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> m : where("guide_msgs", "m_id", s(u.get("m_id")))) {
            m.put("is_read", "1");
            rows.add(0, row("guide_mid", s(m.get("guide_mid")), "title", s(m.get("title")), "content", s(m.get("content")),
                    "create_time", s(m.get("create_time"))));
        }
        return ok(page(rows, q));
    }

    /** GetList/oftenPro: type "3" the FAQ list, "1" the FAQ as one page, "2" the user agreement. */
    static Object oftenPro(Req q) {
        List<Object> rows = new ArrayList<>();
        if (q.get("type").equals("2")) {
            Map<String, Object> t = AccountApi.text("register");
            rows.add(row("title", s(t.get("title")), "content", s(t.get("info"))));
        } else if (q.get("type").equals("1")) {
            StringBuilder html = new StringBuilder();
            for (Map<String, Object> f : table("faq")) {
                html.append("<h4>").append(s(f.get("title"))).append("</h4><p>").append(s(f.get("content"))).append("</p>");
            }
            rows.add(row("title", "常见问题", "content", html.toString()));
        } else {
            for (Map<String, Object> f : table("faq")) {
                rows.add(row("id", s(f.get("id")), "title", s(f.get("title")), "content", s(f.get("content"))));
            }
        }
        return ok(rows);
    }
}
