/*
 * Backend replacement, guide side: Auth/* (verification of a traveller, type "1", or a guide, type
 * "2", with ID photos; guide card and car), the pickers GetList/tag, language, setMeal, star,
 * carType, country, province, city and the texts guideSign, guideService, expense, reserve,
 * assureInfo; Order/orderTaking; the package wizard and packages Look/publishService, editWay,
 * imgText, subTrip, subInfo, wayInfo, wayList, delWay, guideInfo, getService, HomePage/wayInfo,
 * wayInfoComment; the wallet Account/*, My/balance.
 *
 * Approval rule: a complete application is approved at once. Auth/authMember checks that the form
 * is complete (name, ID number, sex, city, country, tags, the ID photos sent now or kept from an
 * earlier application; for a guide also languages, service cities, services and a price above 0)
 * and then sets the user's is_visitor "1" (type "1") or is_visitor and is_guide "1" (type "2") and
 * copies the guide data into the user row (the flags My/index and the log-ins hand to the app as
 * youke / daoyou). An incomplete form is refused with code "0" and changes nothing.
 *
 * Tables: "auths" (one application per m_id and type), "ways" (packages: way_id, guide_id, title,
 * price, head_img, city, city_id, days, content, text (picture-and-text HTML), pics, trip (list of
 * {days, start_time, info, trip_time}), price_info, reserve, look, order_people), "routes" (an
 * order's own route, drafted by its guide: way_id, guide_id, order_id, title, trip),
 * "withdrawals" (m_id, money, create_time, status "0" waiting for the payout), "assure_logs"
 * (deposit deductions), "wallet_log". Users carry balance, pile_balance and assure_money.
 */
package server;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.BackendServer.*;
import static server.OrderApi.money;
import static server.OrderApi.num;

public class GuideApi {

    public static void register() {
        route("Auth/authMember", GuideApi::authMember);
        route("Auth/lookAuth", GuideApi::lookAuth);
        route("Auth/optionGuide", GuideApi::optionGuide);
        route("Auth/lookOption", q -> {
            Map<String, Object> u = q.user();
            if (u == null) {
                return q.needLogin();
            }
            Map<String, Object> d = row();
            for (String k : new String[]{"g_guide_card", "g_work_time", "g_car_name", "g_car_type", "g_guide_img", "g_car_img"}) {
                d.put(k, s(u.get(k)));
            }
            return ok(d);
        });
        route("GetList/tag", q -> ok(table("tags")));
        route("GetList/language", q -> ok(table("languages")));
        route("GetList/setMeal", q -> ok(table("set_meals")));
        route("GetList/star", q -> ok(table("stars")));
        route("GetList/carType", q -> ok(table("car_types")));
        route("GetList/country", q -> ok(table("countries")));
        route("GetList/province", q -> ok(where("provinces", "country_id", q.get("country_id"))));
        route("GetList/city", q -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> c : where("cities", "province_id", q.get("province_id"))) {
                rows.add(row("city_id", s(c.get("city_id")), "region_name", s(c.get("region_name"))));
            }
            return ok(rows);
        });
        route("GetList/guideSign", q -> ok(row("info", AccountApi.text("guide_sign").get("info"))));
        route("GetList/guideService", q -> {
            Map<String, Object> t = AccountApi.text("guide_service");
            return ok(Collections.singletonList(row("title", t.get("title"), "info", t.get("info"))));
        });
        route("GetList/expense", q -> ok(row("info", AccountApi.text("expense").get("info"))));
        route("GetList/reserve", q -> ok(row("info", AccountApi.text("reserve").get("info"))));
        route("GetList/assureInfo", q -> ok(row("info", AccountApi.text("assure").get("info"))));
        route("Order/orderTaking", GuideApi::orderTaking);
        route("Look/publishService", GuideApi::publishService);
        route("Look/editWay", GuideApi::editWay);
        route("Look/imgText", GuideApi::imgText);
        route("Look/subTrip", GuideApi::subTrip);
        route("Look/subInfo", q -> {
            Map<String, Object> w = myWay(q);
            if (w == null) {
                return q.mid().isEmpty() ? q.needLogin() : fail("套餐不存在");
            }
            w.put("price_info", q.get("price_info"));
            w.put("reserve", q.get("reserve"));
            return ok("发布成功", "");
        });
        route("Look/wayInfo", GuideApi::wayInfo);
        route("Look/wayList", GuideApi::wayList);
        route("Look/delWay", q -> {
            Map<String, Object> w = myWay(q);
            if (w == null) {
                return q.mid().isEmpty() ? q.needLogin() : fail("套餐不存在");
            }
            table("ways").remove(w);
            return ok("删除成功", "");
        });
        route("Look/guideInfo", GuideApi::guideInfo);
        route("Look/getService", q -> {
            List<Object> rows = new ArrayList<>();
            if (!where("ways", "guide_id", q.get("guide_mid")).isEmpty()) {
                rows.add(row("name", "套餐"));
            }
            rows.add(row("name", "定制路线"));
            rows.add(row("name", "定制行程"));
            return ok(rows);
        });
        route("HomePage/wayInfo", GuideApi::packagePage);
        route("HomePage/wayInfoComment", q -> {
            List<Object> rows = page(wayComments(q.get("way_id")), q);
            return ok(row("comment", rows, "commentList", rows));
        });
        route("Account/moneyBag", GuideApi::moneyBag);
        route("Account/balanceWithdrawIndex", GuideApi::withdrawIndex);
        route("Account/balanceWithdrawToCash", GuideApi::withdraw);
        route("Account/accountDetail", GuideApi::statement);
        route("Account/balanceLog", GuideApi::statement);
        route("Account/assureList", q -> {
            String mid = q.mid();
            if (mid.isEmpty()) {
                return q.needLogin();
            }
            List<Object> rows = new ArrayList<>(where("assure_logs", "m_id", mid));
            Collections.reverse(rows);
            return ok(page(rows, q));
        });
        route("My/balance", q -> {
            Map<String, Object> u = q.user();
            return u == null ? q.needLogin() : ok(row("balance", money(num(u.get("balance"))),
                    "assure_money", money(num(u.get("assure_money")))));
        });
    }

    // ---------------------------------------------------------------- verification

    static List<String> ids(String joined) {
        List<String> out = new ArrayList<>();
        for (String id : joined.split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(id.trim());
            }
        }
        return out;
    }

    /** Names of the rows of a table whose key is one of the ids. */
    static List<String> names(String table, String key, String name, List<Object> ids) {
        List<String> out = new ArrayList<>();
        for (Object id : ids) {
            Map<String, Object> r = find(table, key, s(id));
            if (r != null) {
                out.add(s(r.get(name)));
            }
        }
        return out;
    }

    static Map<String, Object> auth(String mid, String type) {
        for (Map<String, Object> a : where("auths", "m_id", mid)) {
            if (s(a.get("type")).equals(type)) {
                return a;
            }
        }
        return null;
    }

    static Object authMember(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        String mid = s(u.get("m_id"));
        boolean guide = q.get("type").equals("2");
        Map<String, Object> old = auth(mid, guide ? "2" : "1");
        Map<String, Object> a = row("m_id", mid, "type", guide ? "2" : "1");
        for (String k : new String[]{"realname", "sex", "city", "country", "desc", "tel", "idcard", "g_guide_money"}) {
            a.put(k, q.get(k).trim());
        }
        for (String k : new String[]{"tag", "g_language", "g_service_city", "g_set_meal"}) {
            a.put(k, new ArrayList<Object>(ids(q.get(k))));
        }
        for (String k : guide ? new String[]{"idcard_up", "idcard_down", "idcard_hand"} : new String[]{"idcard_up", "idcard_down"}) {
            String pic = saveUpload(q.file(k));
            a.put(k, pic.isEmpty() && old != null ? s(old.get(k)) : pic);
            if (s(a.get(k)).isEmpty()) {
                return fail("请上传身份证照片");
            }
        }
        for (String k : new String[]{"realname", "idcard", "sex", "city", "country"}) {
            if (s(a.get(k)).isEmpty()) {
                return fail("请填写完整的认证信息");
            }
        }
        if (list(a.get("tag")).isEmpty()) {
            return fail("请选择标签");
        }
        if (guide && (list(a.get("g_language")).isEmpty() || list(a.get("g_service_city")).isEmpty()
                || list(a.get("g_set_meal")).isEmpty() || num(a.get("g_guide_money")) <= 0)) {
            return fail("请填写语言、服务城市、服务内容和服务价格");
        }
        a.put("status", "1");
        a.put("create_time", now());
        if (old != null) {
            table("auths").remove(old);
        }
        table("auths").add(a);
        // approved at once: the user's flags and the data the guide lists show
        u.put("is_visitor", "1");
        u.put("realname", a.get("realname"));
        u.put("sex", a.get("sex"));
        u.put("tags", a.get("tag"));
        if (s(u.get("city")).isEmpty()) {
            u.put("city_id", a.get("city"));
            u.put("city", AccountApi.regionName(s(a.get("city"))));
        }
        if (guide) {
            u.put("is_guide", "1");
            u.put("g_language", String.join(",", names("languages", "language_id", "language", list(a.get("g_language")))));
            List<String> cities = new ArrayList<>();
            for (Object id : list(a.get("g_service_city"))) {
                cities.add(AccountApi.regionName(s(id)));
            }
            u.put("g_service_city", String.join(",", cities));
            u.put("g_set_meal", a.get("g_set_meal"));
            u.put("g_guide_money", a.get("g_guide_money"));
            if (num(u.get("g_star")) < 1) {
                u.put("g_star", "1");
            }
        }
        return ok("提交信息成功！", "");
    }

    /** The application of the type asked for, else the other one (a guide's also proves the identity). */
    static Object lookAuth(Req q) {
        String mid = q.mid();
        if (mid.isEmpty()) {
            return q.needLogin();
        }
        Map<String, Object> a = auth(mid, q.get("type").equals("2") ? "2" : "1");
        a = a != null ? a : auth(mid, q.get("type").equals("2") ? "1" : "2");
        if (a == null) {
            return fail("暂无认证信息");
        }
        Map<String, Object> country = find("countries", "country_id", s(a.get("country")));
        Map<String, Object> d = row("realname", s(a.get("realname")), "sex", s(a.get("sex")).equals("2") ? "女" : "男",
                "city", AccountApi.regionName(s(a.get("city"))), "country", country == null ? "" : s(country.get("region_name")),
                "desc", s(a.get("desc")), "tel", s(a.get("tel")), "idcard", s(a.get("idcard")),
                "idcard_up", s(a.get("idcard_up")), "idcard_down", s(a.get("idcard_down")), "idcard_hand", s(a.get("idcard_hand")),
                "g_guide_money", s(a.get("g_guide_money")),
                "arr_in", row("city", s(a.get("city")), "country", s(a.get("country")), "sex", s(a.get("sex"))));
        d.put("tag_arr", pairs("tags", "tag_id", "tag_name", list(a.get("tag"))));
        d.put("language_arr", pairs("languages", "language_id", "language", list(a.get("g_language"))));
        d.put("set_meal_arr", pairs("set_meals", "set_meal_id", "set_meal", list(a.get("g_set_meal"))));
        List<Object> cities = new ArrayList<>();
        for (Object id : list(a.get("g_service_city"))) {
            cities.add(row("city_id", s(id), "region_name", AccountApi.regionName(s(id))));
        }
        d.put("service_city", cities);
        return ok(d);
    }

    /** [{key: id, name: its name}] for the ids found in a table. */
    static List<Object> pairs(String table, String key, String name, List<Object> ids) {
        List<Object> out = new ArrayList<>();
        for (Object id : ids) {
            Map<String, Object> r = find(table, key, s(id));
            if (r != null) {
                out.add(row(key, s(id), name, s(r.get(name))));
            }
        }
        return out;
    }

    /** Guide card and car: the fields sent replace the kept ones. */
    static Object optionGuide(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        for (String k : new String[]{"g_work_time", "g_guide_card", "g_car_name", "g_car_type"}) {
            if (q.fields.containsKey(k)) {
                u.put(k, q.get(k).trim());
            }
        }
        if (q.fields.containsKey("g_car_name")) {
            u.put("g_car", q.get("g_car_name").trim());
        }
        for (String k : new String[]{"g_guide_img", "g_car_img"}) {
            String pic = saveUpload(q.file(k));
            if (!pic.isEmpty()) {
                u.put(k, pic);
            }
        }
        return ok("请求成功", "");
    }

    // ---------------------------------------------------------------- taking an order

    /** A guide takes a directed order meant for them or an open one: it now waits for signing. */
    static Object orderTaking(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        String mid = s(u.get("m_id"));
        if (!s(u.get("is_guide")).equals("1")) {
            return fail("请先完成向导认证");
        }
        Map<String, Object> o = find("orders", "order_id", q.get("order_id"));
        String guide = o == null ? "" : s(o.get("guide_mid"));
        if (o == null || !guide.isEmpty() && !guide.equals(mid)) {
            return fail("订单不存在");
        }
        if (!s(o.get("status")).equals("0")) {
            return fail("该订单已被接");
        }
        if (s(o.get("visitor_id")).equals(mid)) {
            return fail("不能接自己的订单");
        }
        o.put("guide_mid", mid);
        o.put("status", "6");
        Map<String, Object> r = OrderApi.way(s(o.get("guide_way")));
        if (r != null) {
            r.put("guide_id", mid);
        }
        return ok("接单成功", "");
    }

    // ---------------------------------------------------------------- packages

    /** The caller's package or order route named by way_id, or null. */
    static Map<String, Object> myWay(Req q) {
        Map<String, Object> w = OrderApi.way(q.get("way_id"));
        return w != null && !q.mid().isEmpty() && s(w.get("guide_id")).equals(q.mid()) ? w : null;
    }

    /**
     * type "1": a new package (title, price, cover, city); type "2": a new route for the guide's
     * order order_id (its guide_way).
     */
    static Object publishService(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        String mid = s(u.get("m_id"));
        String id = OrderApi.newWayId();
        if (q.get("type").equals("2") && !q.get("order_id").isEmpty()) {
            Map<String, Object> o = OrderApi.myOrder(q.get("order_id"), mid, "2");
            if (o == null) {
                return fail("订单不存在");
            }
            table("routes").add(row("way_id", id, "guide_id", mid, "order_id", s(o.get("order_id")),
                    "title", q.get("title").isEmpty() ? s(o.get("spot")) : q.get("title"), "trip", new ArrayList<>(),
                    "days", s(o.get("day_num")), "create_time", now()));
            o.put("guide_way", id);
            return ok("请拟定行程", row("way_id", id));
        }
        if (!s(u.get("is_guide")).equals("1")) {
            return fail("请完成导游认证");
        }
        String pic = saveUpload(q.file("head_img"));
        if (q.get("title").trim().isEmpty() || num(q.get("price")) <= 0 || pic.isEmpty() || q.get("city_id").isEmpty()) {
            return fail("请填写标题、价格、封面图片和城市");
        }
        table("ways").add(row("way_id", id, "guide_id", mid, "city", AccountApi.regionName(q.get("city_id")),
                "city_id", q.get("city_id"), "title", q.get("title").trim(), "content", "", "price", q.get("price").trim(),
                "days", "1", "look", "0", "order_people", "0", "head_img", pic, "text", "", "pics", new ArrayList<>(),
                "trip", new ArrayList<>(), "price_info", "", "reserve", "", "create_time", now()));
        return ok("保存成功", row("way_id", id));
    }

    /** type "1" reads a package for editing, type "2" saves title, price, city and maybe a new cover. */
    static Object editWay(Req q) {
        Map<String, Object> w = myWay(q);
        if (w == null || find("ways", "way_id", q.get("way_id")) == null) {
            return q.mid().isEmpty() ? q.needLogin() : fail("套餐不存在");
        }
        if (q.get("type").equals("1")) {
            return ok(row("title", s(w.get("title")), "price", s(w.get("price")), "head_img", s(w.get("head_img")),
                    "city_id", s(w.get("city_id")), "city", s(w.get("city"))));
        }
        if (q.get("title").trim().isEmpty() || num(q.get("price")) <= 0) {
            return fail("请填写标题和价格");
        }
        w.put("title", q.get("title").trim());
        w.put("price", q.get("price").trim());
        if (!q.get("city_id").isEmpty()) {
            w.put("city_id", q.get("city_id"));
            w.put("city", AccountApi.regionName(q.get("city_id")));
        }
        String pic = saveUpload(q.file("head_img"));
        if (!pic.isEmpty()) {
            w.put("head_img", pic);
        }
        return ok("保存成功", row("way_id", s(w.get("way_id"))));
    }

    static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Pictures and text: text is the blocks joined by ",", "img-N" standing for file_arr[N]. */
    static Object imgText(Req q) {
        Map<String, Object> w = myWay(q);
        if (w == null) {
            return q.mid().isEmpty() ? q.needLogin() : fail("套餐不存在");
        }
        List<String> pics = new ArrayList<>();
        for (int i = 0; q.file("file_arr[" + i + "]") != null; i++) {
            pics.add(saveUpload(q.file("file_arr[" + i + "]")));
        }
        StringBuilder page = new StringBuilder();
        List<String> words = new ArrayList<>();
        Pattern img = Pattern.compile("img-(\\d+)");
        for (String part : q.get("text").split(",")) {
            Matcher m = img.matcher(part.trim());
            if (m.matches()) {
                int n = Integer.parseInt(m.group(1));
                if (n < pics.size()) {
                    page.append("<p><img src=\"").append(pics.get(n)).append("\" style=\"width:100%\"/></p>");
                }
            } else if (!part.trim().isEmpty()) {
                page.append("<p>").append(html(part.trim())).append("</p>");
                words.add(part.trim());
            }
        }
        if (page.length() == 0) {
            return fail("请添加图文介绍");
        }
        w.put("text", page.toString());
        w.put("pics", pics);
        w.put("content", String.join(" ", words));
        return ok("保存成功", "");
    }

    /** The day-by-day itinerary of a package or an order's route, info = [{days, start_time, info, trip_time}]. */
    static Object subTrip(Req q) {
        Map<String, Object> w = myWay(q);
        if (w == null) {
            return q.mid().isEmpty() ? q.needLogin() : fail("行程不存在");
        }
        List<Map<String, Object>> trip;
        try {
            trip = GSON.fromJson(q.get("info"), new TypeToken<List<Map<String, Object>>>() {
            }.getType());
        } catch (RuntimeException e) {
            trip = null;
        }
        if (trip == null || trip.isEmpty()) {
            return fail("请添加行程");
        }
        long days = 1;
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> t : trip) {
            days = Math.max(days, (long) num(t.get("days")));
            rows.add(row("days", s(t.get("days")), "start_time", s(t.get("start_time")), "info", s(t.get("info")),
                    "trip_time", s(t.get("trip_time"))));
        }
        w.put("trip", rows);
        if (find("ways", "way_id", s(w.get("way_id"))) != null) {
            w.put("days", String.valueOf(days));
        }
        return ok("保存成功", "");
    }

    /** One tab of a package page: type 1 pictures and text, 2 itinerary, 3 fees, 4 booking notice. */
    static Object wayInfo(Req q) {
        Map<String, Object> w = OrderApi.way(q.get("way_id"));
        if (w == null) {
            return fail("套餐不存在");
        }
        String type = q.get("type");
        List<Object> datas = new ArrayList<>();
        Map<String, List<Object>> byDay = new LinkedHashMap<>();
        for (Object t : list(w.get("trip"))) {
            Map<?, ?> m = (Map<?, ?>) t;
            String d = s(m.get("days"));
            if (!byDay.containsKey(d)) {
                byDay.put(d, new ArrayList<>());
                datas.add(row("days", d, "info_arr", byDay.get(d)));
            }
            byDay.get(d).add(row("start_time", s(m.get("start_time")), "trip_time", s(m.get("trip_time")), "infos", s(m.get("info"))));
        }
        String text = type.equals("3") ? html(orText(w, "price_info", "expense")) : type.equals("4")
                ? html(orText(w, "reserve", "reserve")) : s(w.get("text")).isEmpty() ? "<p>" + html(s(w.get("content"))) + "</p>"
                : s(w.get("text"));
        return ok(row("text", text, "datas", datas));
    }

    /** A package's own text, or the common one of table "texts" when it has none. */
    static String orText(Map<String, Object> w, String key, String common) {
        return s(w.get(key)).isEmpty() ? s(AccountApi.text(common).get("info")) : s(w.get(key));
    }

    static Object wayList(Req q) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> w : HomeApi.matching("ways", q.get("title"), "title")) {
            if (q.get("guide_mid").isEmpty() || s(w.get("guide_id")).equals(q.get("guide_mid"))) {
                rows.add(row("way_id", s(w.get("way_id")), "guide_id", s(w.get("guide_id")), "head_img", s(w.get("head_img")),
                        "title", s(w.get("title")), "price", s(w.get("price")), "days", s(w.get("days"))));
            }
        }
        return ok(page(rows, q));
    }

    static Object guideInfo(Req q) {
        Map<String, Object> g = find("users", "m_id", q.get("guide_id"));
        if (g == null) {
            return fail("向导不存在");
        }
        int served = 0;
        for (Map<String, Object> o : where("orders", "guide_mid", s(g.get("m_id")))) {
            served += s(o.get("status")).equals("7") ? 1 : 0;
        }
        return ok(row("g_mid", s(g.get("m_id")), "nickname", s(g.get("nickname")), "head_pic", s(g.get("head_pic")),
                "desc", s(g.get("desc")), "star", HomeApi.star(g), "g_language", s(g.get("g_language")),
                "g_work_time", s(g.get("g_work_time")), "g_service_city", s(g.get("g_service_city")),
                "g_service_num", String.valueOf(served), "g_car", s(g.get("g_car")), "g_money", s(g.get("g_guide_money")),
                "g_phone", s(g.get("account"))));
    }

    /** Evaluations travellers gave on orders of a package, newest first (star 0-100 as these pages read it). */
    static List<Object> wayComments(String wayId) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> e : where("evaluations", "way_id", wayId)) {
            if (!s(e.get("member_type")).equals("1")) {
                continue;
            }
            Map<String, Object> a = HomeApi.user(s(e.get("author_mid")));
            List<Object> pics = new ArrayList<>();
            for (Object p : list(e.get("pics"))) {
                pics.add(row("path", s(p)));
            }
            rows.add(0, row("head_img", s(a.get("head_pic")), "nickname", s(a.get("nickname")),
                    "create_time", s(e.get("create_time")), "info", s(e.get("content")),
                    "star", String.valueOf(Math.round(num(e.get("star")) * 20)), "pics", pics));
        }
        return rows;
    }

    static Object packagePage(Req q) {
        Map<String, Object> w = find("ways", "way_id", q.get("way_id"));
        if (w == null) {
            return fail("套餐不存在");
        }
        String id = s(w.get("way_id"));
        w.put("look", String.valueOf((long) num(w.get("look")) + 1));
        if (!q.mid().isEmpty()) {
            table("history").add(row("history_id", newId("history", "history_id"), "m_id", q.mid(), "type", "1",
                    "mix_id", id, "title", s(w.get("title")), "time", today(), "create_time", now()));
        }
        Map<String, Object> g = HomeApi.user(s(w.get("guide_id")));
        List<Object> comments = wayComments(id);
        Map<String, Object> d = row("id", id, "m_id", s(w.get("guide_id")), "title", s(w.get("title")),
                "price", s(w.get("price")), "days", s(w.get("days")), "order_people", s(w.get("order_people")),
                "nickname", s(g.get("nickname")), "desc", s(g.get("desc")), "g_star", HomeApi.star(g),
                "head_img", s(g.get("head_pic")), "lun", s(w.get("head_img")),
                "is_collect", flag("collect", "way", id, q.mid()), "comment_num", String.valueOf(comments.size()),
                "commentList", comments);
        if (!comments.isEmpty()) {
            d.put("comment", comments.get(0));
        }
        return ok(d);
    }

    // ---------------------------------------------------------------- wallet

    static Object moneyBag(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        double unsettled = 0;
        for (Map<String, Object> o : where("orders", "guide_mid", s(u.get("m_id")))) {
            unsettled += s(o.get("status")).equals("3") ? num(o.get("price")) : 0;
        }
        return ok(row("balance", money(num(u.get("balance"))), "pile_balance", money(num(u.get("pile_balance"))),
                "not_balance", money(unsettled)));
    }

    static Map<String, Object> pendingWithdrawal(String mid) {
        for (Map<String, Object> w : where("withdrawals", "m_id", mid)) {
            if (s(w.get("status")).equals("0")) {
                return w;
            }
        }
        return null;
    }

    /** Code "2" with the request while a withdrawal waits for its payout, else "1" with the bound account ("0" unbound). */
    static Object withdrawIndex(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        Map<String, Object> w = pendingWithdrawal(s(u.get("m_id")));
        if (w != null) {
            Map<String, Object> r = ok("提现审核中", row("money", s(w.get("money")), "create_time", s(w.get("create_time"))));
            r.put("code", "2");
            return r;
        }
        Map<String, Object> d = row("alipay_real_name", s(u.get("alipay_real_name")), "alipay_number", s(u.get("alipay_number")),
                "balance", money(num(u.get("balance"))));
        if (s(u.get("alipay_number")).isEmpty()) {
            // code "1" tells the withdrawal screen that an Alipay account is bound
            Map<String, Object> r = fail("请先绑定您的支付宝");
            r.put("data", d);
            return r;
        }
        return ok(d);
    }

    /** Records a withdrawal to the bound Alipay account and lowers the balance. */
    static Object withdraw(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        String mid = s(u.get("m_id"));
        double amount = num(q.get("money"));
        if (s(u.get("alipay_number")).isEmpty()) {
            return fail("请先绑定您的支付宝");
        }
        if (amount <= 0) {
            return fail("请输入正确的金额");
        }
        if (amount > num(u.get("balance"))) {
            return fail("余额不足");
        }
        if (pendingWithdrawal(mid) != null) {
            return fail("您有一笔提现正在审核中");
        }
        table("withdrawals").add(row("m_id", mid, "money", money(amount), "alipay_number", s(u.get("alipay_number")),
                "create_time", now(), "status", "0"));
        OrderApi.credit(u, -amount, "提现");
        Map<String, Object> r = ok("提现申请已提交", row("money", money(amount)));
        r.put("alipay_real_name", s(u.get("alipay_real_name")));
        r.put("alipay_number", s(u.get("alipay_number")));
        return r;
    }

    static Object statement(Req q) {
        String mid = q.mid();
        if (mid.isEmpty()) {
            return q.needLogin();
        }
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> l : where("wallet_log", "m_id", mid)) {
            rows.add(0, row("title", s(l.get("title")), "create_time", s(l.get("create_time")), "money", s(l.get("money"))));
        }
        return ok(page(rows, q));
    }
}
