/*
 * Backend replacement, account area: Member/* (register, log in by password, SMS or QQ/WeChat,
 * passwords, phone and third-party binding, settings, profile, feedback, report, Alipay account),
 * Sms/sendVerify (the SMS gateway), Share/* and the lists of the sign-up screens
 * (GetList/getCountry, GetList/registerInfo). Users are rows of table "users".
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.BackendServer.*;
import static server.OrderApi.money;
import static server.OrderApi.num;

public class AccountApi {

    /** Third-party sign-ins waiting for a phone: bind_id -> openid, type, nickname, head_pic. */
    static final List<Map<String, Object>> PENDING = new ArrayList<>();

    public static void register() {
        PENDING.clear();
        route("Sms/sendVerify", AccountApi::sendVerify);
        route("Member/Register", AccountApi::register);
        route("Member/login", AccountApi::login);
        route("Member/smsLogin", AccountApi::smsLogin);
        route("Member/modPassword", AccountApi::resetPassword);
        route("Member/resetPassword", AccountApi::resetPassword);
        route("Member/bindAccount", AccountApi::bindAccount);
        route("Member/threeLogin", AccountApi::threeLogin);
        route("Member/threeLoginBind", AccountApi::threeLoginBind);
        route("Member/bindThree", AccountApi::bindThree);
        route("Member/getMemberSet", AccountApi::getMemberSet);
        route("Member/aboutUs", q -> {
            Map<String, Object> t = text("about");
            return ok(row("app_logos", t.get("app_logos"), "app_name", t.get("title"),
                    "app_version", t.get("app_version"), "app_intro", t.get("info")));
        });
        route("Member/submitFeedback", q -> {
            if (q.get("content").trim().isEmpty()) {
                return fail("请输入意见");
            }
            table("feedback").add(row("m_id", q.mid(), "content", q.get("content"), "contact", q.get("contact"), "create_time", now()));
            return ok("提交成功，感谢您的反馈", "");
        });
        route("Member/memberData", AccountApi::memberData);
        route("Member/memberBaseData", AccountApi::memberBaseData);
        route("Member/modBaseData", AccountApi::modBaseData);
        route("Member/submitReport", AccountApi::submitReport);
        route("Member/getAlipay", q -> {
            Map<String, Object> u = q.user();
            return u == null ? q.needLogin()
                    : ok(row("alipay_real_name", s(u.get("alipay_real_name")), "alipay_number", s(u.get("alipay_number"))));
        });
        route("Member/bindAlipay", q -> {
            Map<String, Object> u = q.user();
            if (u == null) {
                return q.needLogin();
            }
            if (q.get("alipay_real_name").isEmpty() || q.get("alipay_number").isEmpty()) {
                return fail("请输入姓名和账号");
            }
            u.put("alipay_real_name", q.get("alipay_real_name"));
            u.put("alipay_number", q.get("alipay_number"));
            return ok("绑定成功", "");
        });
        route("Share/shareMsg", q -> {
            Map<String, Object> t = text("share");
            return ok(row("title", t.get("title"), "content", t.get("info"),
                    "url", url("/share?code=" + inviteCode(q.user()))));
        });
        route("Share/index", AccountApi::shareIndex);
        route("Share/infos", q -> ok(text("invite").get("info")));
        route("GetList/getCountry", q -> ok(table("area_codes")));
        route("GetList/registerInfo", q -> {
            Map<String, Object> t = text("register");
            List<Object> data = new ArrayList<>();
            data.add(row("title", t.get("title"), "info", t.get("info")));
            return ok(data);
        });
    }

    // ---------------------------------------------------------------- helpers

    /** A row of table "texts" by its key (empty row when absent). */
    static Map<String, Object> text(String key) {
        Map<String, Object> t = find("texts", "key", key);
        return t == null ? row() : t;
    }

    static Map<String, Object> userByAccount(String account) {
        return account.trim().isEmpty() ? null : find("users", "account", account.trim());
    }

    /** Area code as digits ("+86" -> "86"); "86" when none was given. */
    static String areaCode(String raw) {
        String digits = raw.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? "86" : digits;
    }

    static String inviteCode(Map<String, Object> u) {
        return u == null ? "" : "CM" + (100000 + Long.parseLong(s(u.get("m_id"))));
    }

    /** What the sign-in screens keep after any kind of log-in: a new token and the user's roles. */
    static Map<String, Object> loginData(Map<String, Object> u) {
        String mid = s(u.get("m_id"));
        // The chat token is made up here: real RongCloud tokens are issued by its server API,
        // while the RongIMClient stub accepts any non-empty text and, finding no '@', takes the
        // whole "im-<m_id>" as the user id.
        return row("token", issueToken(mid), "visitor_token", "im-" + mid, "m_id", mid, "guide_mid", mid,
                "account", s(u.get("account")), "nickname", s(u.get("nickname")), "head_pic", s(u.get("head_pic")),
                "is_visitor", s(u.get("is_visitor")), "is_guide", s(u.get("is_guide")), "is_register", "1");
    }

    /** A new member with the given phone; password may be "". */
    static Map<String, Object> newUser(String account, String areaCode, String password, String nickname, String headPic) {
        String mid = newId("users", "m_id");
        String phone = account.trim();
        Map<String, Object> u = row("m_id", mid, "account", phone, "area_code", areaCode, "password", password,
                "nickname", nickname.isEmpty() ? "用户" + phone.substring(Math.max(0, phone.length() - 4)) : nickname,
                "head_pic", headPic.isEmpty() ? url("/uploads/seed/head.png") : headPic,
                "sex", "1", "city", "", "city_id", "", "desc", "", "height", "", "weight", "",
                "is_visitor", "0", "is_guide", "0", "g_star", "0", "tags", new ArrayList<>(), "create_time", now());
        table("users").add(u);
        return u;
    }

    // ---------------------------------------------------------------- SMS and sign-in

    static Object sendVerify(Req q) {
        String phone = q.get("account").trim();
        String type = q.get("send_type");
        if (phone.isEmpty()) {
            return fail("手机号不能为空");
        }
        if (!phone.matches("[0-9]{5,15}")) {
            return fail("请输入正确的手机号");
        }
        Map<String, Object> u = userByAccount(phone);
        if (type.equals("register") && u != null) {
            return fail("该手机号已注册");
        }
        if (type.equals("login") && u == null) {
            return fail("该手机号未注册");
        }
        // No text reaches the phone, unlike a real SMS gateway: the code is only stored, for
        // useCode and GET /debug/sms to read.
        sendCode(phone, type, areaCode(q.get("area_code")));
        return ok("验证码已发送", "");
    }

    static Object register(Req q) {
        String phone = q.get("account").trim();
        if (phone.isEmpty()) {
            return fail("手机号不能为空");
        }
        if (q.get("password").isEmpty()) {
            return fail("密码不能为空");
        }
        if (userByAccount(phone) != null) {
            return fail("该手机号已注册");
        }
        Map<String, Object> sms = useCode(phone, q.get("verify"));
        if (sms == null) {
            return fail("验证码错误");
        }
        String area = q.get("area_code").isEmpty() ? areaCode(s(sms.get("area_code"))) : areaCode(q.get("area_code"));
        Map<String, Object> u = newUser(phone, area, q.get("password"), "", "");
        return ok("注册成功", loginData(u));
    }

    static Object login(Req q) {
        Map<String, Object> u = userByAccount(q.get("account"));
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!q.get("area_code").isEmpty() && !areaCode(q.get("area_code")).equals(areaCode(s(u.get("area_code"))))) {
            return fail("区号与手机号不匹配");
        }
        if (s(u.get("password")).isEmpty() || !s(u.get("password")).equals(q.get("password"))) {
            return fail("密码错误");
        }
        return ok("登录成功", loginData(u));
    }

    static Object smsLogin(Req q) {
        Map<String, Object> u = userByAccount(q.get("account"));
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (useCode(s(u.get("account")), q.get("verify")) == null) {
            return fail("验证码错误");
        }
        return ok("登录成功", loginData(u));
    }

    static Object resetPassword(Req q) {
        Map<String, Object> u = userByAccount(q.get("account"));
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (q.get("password").isEmpty()) {
            return fail("密码不能为空");
        }
        if (useCode(s(u.get("account")), q.get("verify")) == null) {
            return fail("验证码错误");
        }
        u.put("password", q.get("password"));
        return ok("修改密码成功", "");
    }

    static Object bindAccount(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        String phone = q.get("account").trim();
        Map<String, Object> other = userByAccount(phone);
        if (other != null && other != u) {
            return fail("该手机号已被其他账号绑定");
        }
        Map<String, Object> sms = useCode(phone, q.get("verify"));
        if (sms == null) {
            return fail("验证码错误");
        }
        u.put("account", phone);
        u.put("area_code", areaCode(s(sms.get("area_code"))));
        return ok("换绑手机号成功", "");
    }

    /** The users row field holding the openid of sign-in type "1" (QQ) or "2" (WeChat). */
    static String openidField(String type) {
        return type.equals("1") ? "qq_openid" : "wx_openid";
    }

    static Object threeLogin(Req q) {
        String openid = q.get("openid");
        String type = q.get("type");
        if (openid.isEmpty() || !(type.equals("1") || type.equals("2"))) {
            return fail("授权信息不完整");
        }
        Map<String, Object> u = find("users", openidField(type), openid);
        if (u != null) {
            return ok("登录成功", loginData(u));
        }
        String bindId = String.valueOf(PENDING.size() + 1);
        PENDING.add(row("bind_id", bindId, "openid", openid, "type", type,
                "nickname", q.get("nickname"), "head_pic", q.get("head_pic")));
        return ok("请绑定手机号", row("is_register", "0", "bind_id", bindId));
    }

    static Object threeLoginBind(Req q) {
        Map<String, Object> pending = null;
        for (Map<String, Object> p : PENDING) {
            if (s(p.get("bind_id")).equals(q.get("bind_id"))) {
                pending = p;
            }
        }
        if (pending == null) {
            return fail("授权已失效，请重新登录");
        }
        String phone = q.get("account").trim();
        Map<String, Object> sms = useCode(phone, q.get("verify"));
        if (phone.isEmpty() || sms == null) {
            return fail("验证码错误");
        }
        String type = s(pending.get("type"));
        Map<String, Object> u = userByAccount(phone);
        if (u == null) {
            u = newUser(phone, areaCode(s(sms.get("area_code"))), "", s(pending.get("nickname")), s(pending.get("head_pic")));
        } else if (!s(u.get(openidField(type))).isEmpty()) {
            return fail("该手机号已绑定其他" + (type.equals("1") ? "QQ" : "微信"));
        }
        u.put(openidField(type), pending.get("openid"));
        u.put(type.equals("1") ? "qqnick" : "wxnick", pending.get("nickname"));
        PENDING.remove(pending);
        return ok("绑定成功", loginData(u));
    }

    static Object bindThree(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        String type = q.get("type");
        if (!(type.equals("1") || type.equals("2"))) {
            return fail("绑定类型错误");
        }
        String nickField = type.equals("1") ? "qqnick" : "wxnick";
        if (q.get("do_type").equals("2")) {
            u.put(openidField(type), "");
            u.put(nickField, "");
            return ok("解绑成功", "");
        }
        Map<String, Object> other = q.get("openid").isEmpty() ? null : find("users", openidField(type), q.get("openid"));
        if (q.get("openid").isEmpty() || other != null && other != u) {
            return fail("该账号已绑定其他用户");
        }
        u.put(openidField(type), q.get("openid"));
        u.put(nickField, q.get("nickname"));
        return ok("绑定成功", "");
    }

    // ---------------------------------------------------------------- settings and profile

    static Object getMemberSet(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        return ok(row("account", s(u.get("account")), "about_phone", s(text("about").get("about_phone")),
                "wxnick", s(u.get("wxnick")), "qqnick", s(u.get("qqnick")), "alipay_number", s(u.get("alipay_number"))));
    }

    static Object memberData(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        return ok(row("nickname", s(u.get("nickname")), "sex", s(u.get("sex")), "city", s(u.get("city")),
                "city_id", s(u.get("city_id")), "desc", s(u.get("desc")), "height", s(u.get("height")),
                "weight", s(u.get("weight")), "head_pic", s(u.get("head_pic"))));
    }

    /** Tag names of a user (its "tags" hold tag_ids). */
    static List<String> tagNames(Map<String, Object> u) {
        List<String> names = new ArrayList<>();
        for (Object id : list(u.get("tags"))) {
            Map<String, Object> t = find("tags", "tag_id", s(id));
            if (t != null) {
                names.add(s(t.get("tag_name")));
            }
        }
        return names;
    }

    /** Order counts of the old "mine" tab; orders are rows of table "orders" (visitor_id, status, is_review). */
    static Object memberBaseData(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        String mid = s(u.get("m_id"));
        int noSign = 0, noPay = 0, noFinal = 0, noReview = 0, reviews = 0;
        for (Map<String, Object> o : where("orders", "visitor_id", mid)) {
            String st = s(o.get("status"));
            noSign += st.equals("6") ? 1 : 0;
            noPay += st.equals("2") ? 1 : 0;
            noFinal += st.equals("3") ? 1 : 0;
            boolean reviewed = s(o.get("is_review")).equals("1");
            noReview += st.equals("7") && !reviewed ? 1 : 0;
            reviews += reviewed ? 1 : 0;
        }
        int redBags = 0;
        for (Map<String, Object> r : where("red_bags", "m_id", mid)) {
            redBags += s(r.get("status")).equals("1") ? 1 : 0;
        }
        String auth = s(u.get("is_visitor"));
        return ok(row("m_id", mid, "nickname", s(u.get("nickname")), "head_pic", s(u.get("head_pic")),
                "desc", s(u.get("desc")), "red_bag", String.valueOf(redBags), "review", String.valueOf(reviews),
                "follow", String.valueOf(countFollows(mid)), "fans", String.valueOf(count("follow", "member", mid)),
                "is_auth", auth.isEmpty() ? "0" : auth, "no_sign", String.valueOf(noSign), "no_pay", String.valueOf(noPay),
                "no_final", String.valueOf(noFinal), "no_review", String.valueOf(noReview),
                "is_sign", today().equals(s(u.get("check_date"))) ? "1" : "0", "tag", tagNames(u),
                "star", s(u.get("g_star")).isEmpty() ? "0" : s(u.get("g_star")),
                "balance", money(num(u.get("balance"))), "assure_money", money(num(u.get("assure_money")))));
    }

    /** How many members mid follows. */
    static int countFollows(String mid) {
        int n = 0;
        for (Map<String, Object> r : where("relations", "m_id", mid)) {
            n += s(r.get("kind")).equals("follow") ? 1 : 0;
        }
        return n;
    }

    /** The region name of a city or province id (what the city pickers return as city_id). */
    static String regionName(String id) {
        Map<String, Object> c = find("cities", "city_id", id);
        if (c == null) {
            c = find("provinces", "province_id", id);
        }
        return c == null ? "" : s(c.get("region_name"));
    }

    static Object modBaseData(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        if (q.get("nickname").trim().isEmpty()) {
            return fail("请输入昵称");
        }
        u.put("nickname", q.get("nickname").trim());
        for (String k : new String[]{"sex", "desc", "height", "weight"}) {
            if (q.fields.containsKey(k)) {
                u.put(k, q.get(k));
            }
        }
        if (!q.get("city").isEmpty()) {
            u.put("city_id", q.get("city"));
            u.put("city", regionName(q.get("city")));
        }
        String pic = saveUpload(q.file("head_pic"));
        if (!pic.isEmpty()) {
            u.put("head_pic", pic);
        }
        return ok("修改成功", "");
    }

    static Object submitReport(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        if (q.get("report_type").isEmpty()) {
            return fail("请选择举报原因");
        }
        List<String> imgs = new ArrayList<>();
        for (Map.Entry<String, Upload> f : q.files.entrySet()) {
            imgs.add(saveUpload(f.getValue()));
        }
        table("reports").add(row("report_id", newId("reports", "report_id"), "m_id", s(u.get("m_id")),
                "report_type", q.get("report_type"), "info", q.get("info"), "phone", q.get("phone"),
                "be_mid", q.get("m_id"), "type", q.get("type"), "img", imgs, "create_time", now()));
        return ok("举报成功，我们会尽快处理", "");
    }

    static Object shareIndex(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        List<Object> invited = new ArrayList<>();
        for (Map<String, Object> o : where("users", "invited_by", s(u.get("m_id")))) {
            invited.add(row("nickname", s(o.get("nickname"))));
        }
        return ok(row("code", inviteCode(u), "share_content", s(text("share").get("info")), "invite", invited));
    }
}
