/*
 * Backend replacement, traveller orders and money: Order/* (submit, budget, lists, detail, cancel,
 * finish, refund, pay by balance, trip of a route), Contract/* (read and sign), Pay/* (cashier),
 * GetList/redBag, useRedBag, getRefund, refundInfo, inguoInfo, outguoInfo (red bags, refund reasons,
 * insurance notes), Look/wayTripList, tripDate, tripInfo (my trips and their days), Check/* (daily
 * check-in) and Interaction/publish, evaluateVisitor, evaluateGuide (order evaluations).
 *
 * Table "orders" (one row per order; the screens' field names):
 *   order_id, order_num, visitor_id, guide_mid ("" for an open request), order_type ("1" open request,
 *   "2" directed to a guide, "3" package), way_id (package), guide_way (the order's own route, table
 *   "routes"), way_name, spot, city, start_time (s), day_num, people, language (ids), service (text),
 *   service_type, car, car_type, info, linkman, phone, price (the guide's due), rest_money (to pay),
 *   pay_money (paid, or the price before paying), pay_status ("1" Alipay, "2" WeChat, "3" balance), pay_time, finish_time,
 *   v_agree_time, g_agree_time, is_review (traveller reviewed), g_review (guide reviewed),
 *   refund_state, red_log_id, safe_price, insured, create_time.
 * status: "0" waiting for a guide -> "6" taken, to sign (the guide drafts the route, both sign the
 *   contract) -> "2" signed, to pay -> "3" paid, to finish -> "7" finished (evaluations then set
 *   is_review / g_review; the status stays "7", the one the lists show as done). "5" cancelled (from
 *   "0", "6" or "2"; left out of the lists), "4" refund (from "3"; order_status "1" refunded: the
 *   server grants a refund at once and returns the money to the traveller's balance).
 * order_status in answers depends on the viewer: under "4" the refund state, under "6" "2" when the
 *   viewer has signed, else "0".
 * Pay: the cashier gets a pay order string (WeChat/Alipay are stand-ins that stay unpaid); an order
 *   whose amount a red bag covers is settled by the server at once, Order/payOrder pays from the
 *   balance, and Pay/notify (the pay service's notice, for test code) settles a pay order.
 * Red bags: table "red_bags" (red_log_id, m_id, money, usemoney, start_time, end_time, status "1"
 *   usable, "2" used, "0" expired). Check-ins: table "check_ins" (m_id, date, create_time s); every
 *   CHECK_CYCLE days in a row give a red bag of CHECK_REWARD yuan. Evaluations: table "evaluations"
 *   (eval_id, order_id, way_id, author_mid, target_mid, member_type "1" traveller about guide / "2"
 *   guide about traveller, star 1-5, content, pics, create_time). Money moves: users.balance,
 *   table "wallet_log" (m_id, title, money signed, create_time).
 */
package server;

import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.BackendServer.*;

public class OrderApi {

    static final int CHECK_CYCLE = 7;
    static final int CHECK_REWARD = 5;
    /** Order list tab (order_type of Order/myOrderList) -> status; tab "1" is all. */
    static final String[] TAB_STATUS = {"", "", "0", "6", "2", "3", "7", "4"};
    static final String[] SERVICES = {"", "定制路线+地陪", "套餐服务+地陪", "定制路线"};

    public static void register() {
        route("Order/visitorSubmitOrder", OrderApi::submit);
        route("Order/budget", OrderApi::budget);
        route("Order/myOrderList", OrderApi::myOrderList);
        route("Order/orderDetail", OrderApi::orderDetail);
        route("Order/cancelOrder", OrderApi::cancel);
        route("Order/orderFinal", OrderApi::finish);
        route("Order/refundOrder", OrderApi::refund);
        route("Order/payOrder", OrderApi::payByBalance);
        route("Order/lookTrip", q -> {
            Map<String, Object> w = way(q.get("way_id"));
            return w == null ? fail("行程不存在") : ok(row("trip_info", list(w.get("trip"))));
        });
        route("Contract/getContract", OrderApi::getContract);
        route("Contract/submitContract", OrderApi::submitContract);
        route("Pay/getAlipayParam", q -> payParam(q, "1"));
        route("Pay/getWXParam", q -> payParam(q, "2"));
        route("Pay/findPayResult", q -> {
            Map<String, Object> o = find("orders", "order_id", q.get("order_id"));
            return o != null && !s(o.get("pay_time")).isEmpty() ? ok("支付成功", "") : fail("订单未支付");
        });
        route("Pay/notify", q -> {
            Map<String, Object> o = find("orders", "order_id", q.get("order_id"));
            if (o == null || !s(o.get("status")).equals("2") || s(o.get("pay_amount")).isEmpty()) {
                return fail("没有待支付的订单");
            }
            settle(o, s(o.get("pay_channel")));
            return ok("支付成功", "");
        });
        route("GetList/redBag", OrderApi::redBags);
        route("GetList/useRedBag", OrderApi::useRedBag);
        route("GetList/getRefund", q -> ok(table("refund_reasons")));
        route("GetList/refundInfo", q -> ok(row("info", AccountApi.text("refund").get("info"))));
        route("GetList/inguoInfo", q -> ok(row("info", AccountApi.text("insurance_in").get("info"))));
        route("GetList/outguoInfo", q -> ok(row("info", AccountApi.text("insurance_out").get("info"))));
        route("Look/wayTripList", OrderApi::wayTripList);
        route("Look/tripDate", OrderApi::tripDate);
        route("Look/tripInfo", OrderApi::tripInfo);
        route("Check/checkPage", OrderApi::checkPage);
        route("Check/check", OrderApi::check);
        route("Interaction/publish", OrderApi::publish);
        route("Interaction/evaluateVisitor", q -> evaluations(q, "1"));
        route("Interaction/evaluateGuide", q -> evaluations(q, "2"));
    }

    // ---------------------------------------------------------------- helpers

    static double num(Object o) {
        try {
            return Double.parseDouble(s(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    /** yyyy-MM-dd of a time in seconds, "" when there is none. */
    static String date(Object seconds) {
        long t = (long) num(seconds);
        return t == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(t * 1000));
    }

    static String seconds() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** A package (table "ways") or an order's route (table "routes") by way_id. */
    static Map<String, Object> way(String id) {
        Map<String, Object> w = find("ways", "way_id", id);
        return w != null || id.isEmpty() ? w : find("routes", "way_id", id);
    }

    /** A new way_id, unique over packages and order routes. */
    static String newWayId() {
        return String.valueOf(Math.max(Long.parseLong(newId("ways", "way_id")), Long.parseLong(newId("routes", "way_id"))));
    }

    /** Adds money to a member's balance and writes the statement line. */
    static void credit(Map<String, Object> u, double amount, String title) {
        u.put("balance", money(num(u.get("balance")) + amount));
        table("wallet_log").add(row("m_id", s(u.get("m_id")), "title", title,
                "money", money(amount), "create_time", now()));
    }

    /** The order if the caller is its traveller (side "1") or its guide (side "2"), else null. */
    static Map<String, Object> myOrder(String id, String mid, String side) {
        Map<String, Object> o = find("orders", "order_id", id);
        if (o == null || mid.isEmpty()) {
            return null;
        }
        boolean visitor = s(o.get("visitor_id")).equals(mid);
        boolean guide = s(o.get("guide_mid")).equals(mid);
        return side.equals("1") && visitor || side.equals("2") && guide || side.isEmpty() && (visitor || guide) ? o : null;
    }

    static String orderStatus(Map<String, Object> o, String side) {
        String st = s(o.get("status"));
        if (st.equals("4")) {
            return s(o.get("refund_state"));
        }
        String signed = s(o.get(side.equals("2") ? "g_agree_time" : "v_agree_time"));
        return st.equals("6") && !signed.isEmpty() ? "2" : "0";
    }

    /** The fields both order lists and the detail share, as the given side sees them. */
    static Map<String, Object> orderRow(Map<String, Object> o, String side) {
        Map<String, Object> g = HomeApi.user(s(o.get("guide_mid")));
        Map<String, Object> w = way(s(o.get("way_id")));
        String img = w == null ? "" : s(w.get("head_img"));
        return row("order_id", s(o.get("order_id")), "order_num", s(o.get("order_num")), "order_type", s(o.get("order_type")),
                "status", s(o.get("status")), "order_status", orderStatus(o, side),
                "is_review", s(o.get(side.equals("2") ? "g_review" : "is_review")).equals("1") ? "1" : "0",
                "pay_money", s(o.get("pay_money")), "rest_money", s(o.get("rest_money")), "spot", s(o.get("spot")),
                "time", date(o.get("start_time")), "people", s(o.get("people")), "car", s(o.get("car")),
                "service", s(o.get("service")), "language", HomeApi.languages(s(o.get("language"))), "info", s(o.get("info")),
                "way_name", s(o.get("way_name")), "way_img", img, "guide_way", s(o.get("guide_way")),
                "guide_id", s(o.get("guide_mid")), "realname", s(g.get("nickname")), "head_pic", s(g.get("head_pic")),
                "star", HomeApi.star(g));
    }

    // ---------------------------------------------------------------- booking

    /** Guide fee for the days plus, with a car type, its daily price. */
    static Object budget(Req q) {
        Map<String, Object> g = find("users", "m_id", q.get("guide_mid"));
        if (g == null) {
            return fail("向导不存在");
        }
        double days = num(q.get("day_num"));
        if (days <= 0) {
            return fail("请输入天数");
        }
        Map<String, Object> car = find("car_types", "car_type_id", q.get("car_type"));
        double perDay = num(g.get("g_guide_money")) + (car == null ? 0 : num(car.get("car_money")));
        return ok(row("money", money(perDay * days)));
    }

    static Object submit(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        String mid = s(u.get("m_id"));
        Map<String, Object> pkg = q.get("guide_way").isEmpty() ? null : find("ways", "way_id", q.get("guide_way"));
        String guide = pkg != null ? s(pkg.get("guide_id")) : q.get("guide_mid").trim();
        if (!guide.isEmpty() && !s(HomeApi.user(guide).get("is_guide")).equals("1")) {
            return fail("向导不存在");
        }
        if (guide.equals(mid)) {
            return fail("不能找自己接单");
        }
        String days = pkg != null ? s(pkg.get("days")) : q.get("day_num").trim();
        double price = pkg != null ? num(pkg.get("price")) : num(q.get("y_money"));
        if (pkg == null && q.get("spot").trim().isEmpty()) {
            return fail("目的地不能为空！");
        }
        if (num(q.get("start_time")) <= 0) {
            return fail("出发时间不能为空！");
        }
        if (num(days) <= 0 || num(q.get("people")) <= 0) {
            return fail("请填写天数和人数");
        }
        if (q.get("linkman").trim().isEmpty() || q.get("phone").trim().isEmpty()) {
            return fail("请填写联系人和电话");
        }
        if (price <= 0) {
            return fail("预算金额不能为空！");
        }
        String id = newId("orders", "order_id");
        String type = pkg != null ? "3" : guide.isEmpty() ? "1" : "2";
        String service = q.get("service");
        Map<String, Object> o = row("order_id", id,
                "order_num", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id,
                "visitor_id", mid, "guide_mid", guide, "status", "0", "order_type", type,
                "way_id", pkg == null ? "" : s(pkg.get("way_id")), "guide_way", "",
                "way_name", pkg == null ? "" : s(pkg.get("title")),
                "spot", pkg == null ? q.get("spot").trim() : s(pkg.get("title")),
                "city", q.get("city").isEmpty() && pkg != null ? s(pkg.get("city_id")) : q.get("city"),
                "start_time", q.get("start_time").trim(), "day_num", days, "people", q.get("people").trim(),
                "language", q.get("language"), "service", HomeApi.pick(SERVICES, service), "service_type", service,
                "car", q.get("car").equals("1") ? "1" : "2", "car_type", q.get("car_type"), "info", q.get("info"),
                "linkman", q.get("linkman").trim(), "phone", q.get("phone").trim(),
                "price", money(price), "pay_money", money(price), "rest_money", money(price), "pay_status", "", "pay_time", "", "finish_time", "",
                "v_agree_time", "", "g_agree_time", "", "is_review", "0", "g_review", "0", "refund_state", "",
                "create_time", now());
        if (pkg != null) {
            String wid = newWayId();
            table("routes").add(row("way_id", wid, "guide_id", guide, "order_id", id, "title", s(pkg.get("title")),
                    "trip", new ArrayList<>(list(pkg.get("trip"))), "days", days, "create_time", now()));
            o.put("guide_way", wid);
        }
        table("orders").add(o);
        return ok("下单成功", row("order_id", id, "order_num", o.get("order_num")));
    }

    // ---------------------------------------------------------------- lists and detail

    /** type "1" the traveller's orders, "2" the guide's; order_type is the tab (TAB_STATUS). */
    static Object myOrderList(Req q) {
        String mid = q.mid();
        if (mid.isEmpty()) {
            return q.needLogin();
        }
        String side = q.get("type").equals("2") ? "2" : "1";
        String want = HomeApi.pick(TAB_STATUS, q.get("order_type"));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> o : where("orders", side.equals("2") ? "guide_mid" : "visitor_id", mid)) {
            String st = s(o.get("status"));
            boolean all = want.isEmpty() || want.equals("1");
            if (all ? st.equals("5") || side.equals("2") && st.equals("0") : !st.equals(want)) {
                continue;
            }
            Map<String, Object> r = orderRow(o, side);
            Map<String, Object> v = HomeApi.user(s(o.get("visitor_id")));
            r.put("visitor_name", s(o.get("linkman")).isEmpty() ? s(v.get("nickname")) : s(o.get("linkman")));
            r.put("visitor_head", s(v.get("head_pic")));
            rows.add(r);
        }
        Collections.reverse(rows);
        return ok(page(rows, q));
    }

    static Object orderDetail(Req q) {
        String mid = q.mid();
        if (mid.isEmpty()) {
            return q.needLogin();
        }
        String side = q.get("type").equals("2") ? "2" : "1";
        Map<String, Object> o = myOrder(q.get("order_id"), mid, side);
        if (o == null) {
            return fail("订单不存在");
        }
        Map<String, Object> d = orderRow(o, side);
        Map<String, Object> g = HomeApi.user(s(o.get("guide_mid")));
        String other = side.equals("2") ? s(o.get("visitor_id")) : s(o.get("guide_mid"));
        if (side.equals("2")) {
            Map<String, Object> v = HomeApi.user(other);
            d.put("realname", s(v.get("nickname")));
            d.put("head_pic", s(v.get("head_pic")));
            d.put("star", HomeApi.star(v));
        }
        for (String k : new String[]{"pay_status", "pay_time", "finish_time", "linkman", "phone", "create_time"}) {
            d.put(k, s(o.get(k)));
        }
        d.put("g_agree_time", s(o.get("g_agree_time")));
        d.put("v_agree_time", s(o.get("v_agree_time")));
        d.put("m_id", other);
        d.put("guide_phone", s(g.get("account")));
        return ok(d);
    }

    static Object cancel(Req q) {
        String mid = q.mid();
        if (mid.isEmpty()) {
            return q.needLogin();
        }
        Map<String, Object> o = myOrder(q.get("order_id"), mid, "");
        if (o == null) {
            return fail("订单不存在");
        }
        if (!Arrays.asList("0", "6", "2").contains(s(o.get("status")))) {
            return fail("该订单不能取消");
        }
        o.put("status", "5");
        return ok("订单已取消", "");
    }

    /** The traveller confirms the trip is done: the guide is paid the order's price (red bags and insurance are the platform's). */
    static Object finish(Req q) {
        String mid = q.mid();
        if (mid.isEmpty()) {
            return q.needLogin();
        }
        Map<String, Object> o = myOrder(q.get("order_id"), mid, "1");
        if (o == null) {
            return fail("订单不存在");
        }
        if (!s(o.get("status")).equals("3")) {
            return fail("订单未支付，不能完成");
        }
        o.put("status", "7");
        o.put("finish_time", now());
        Map<String, Object> g = find("users", "m_id", s(o.get("guide_mid")));
        if (g != null) {
            double income = num(o.get("price"));
            credit(g, income, "订单收入");
            g.put("pile_balance", money(num(g.get("pile_balance")) + income));
        }
        return ok("订单已完成", "");
    }

    /** Refund of a paid order, with reason and photo: granted at once, money back to the balance. */
    static Object refund(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        Map<String, Object> o = myOrder(q.get("order_id"), s(u.get("m_id")), "1");
        if (o == null) {
            return fail("订单不存在");
        }
        if (!s(o.get("status")).equals("3")) {
            return fail("该订单不能退款");
        }
        Map<String, Object> reason = find("refund_reasons", "refund_id", q.get("refund_type"));
        if (reason == null) {
            return fail("请选择退款理由！");
        }
        o.put("status", "4");
        o.put("refund_state", "1");
        o.put("refund_type", s(reason.get("refund_name")));
        o.put("refund_info", q.get("refund_info"));
        o.put("refund_img", saveUpload(q.file("refund_img")));
        o.put("refund_time", now());
        credit(u, num(o.get("pay_money")), "订单退款");
        Map<String, Object> g = find("users", "m_id", s(o.get("guide_mid")));
        if (g != null) {
            // the guide's deposit answers for a refunded order: 10% of its price
            double cut = Math.min(num(g.get("assure_money")), num(o.get("price")) / 10);
            g.put("assure_money", money(num(g.get("assure_money")) - cut));
            table("assure_logs").add(row("m_id", s(g.get("m_id")), "order_id", s(o.get("order_id")),
                    "order_price", s(o.get("price")), "money", money(cut), "percent", "10%", "create_time", now()));
        }
        return ok("申请成功", "");
    }

    // ---------------------------------------------------------------- contract

    static Object getContract(Req q) {
        String mid = q.mid();
        if (mid.isEmpty()) {
            return q.needLogin();
        }
        Map<String, Object> o = myOrder(q.get("order_id"), mid, q.get("type").equals("2") ? "2" : "1");
        if (o == null) {
            return fail("订单不存在");
        }
        Map<String, Object> g = HomeApi.user(s(o.get("guide_mid")));
        String info = "<h3>旅游服务合同</h3><p>订单号：" + s(o.get("order_num")) + "</p><p>甲方（向导）：" + s(g.get("nickname"))
                + "</p><p>乙方（游客）：" + s(o.get("linkman")) + "</p><p>目的地：" + s(o.get("spot")) + "，出发日期："
                + date(o.get("start_time")) + "，共" + s(o.get("day_num")) + "天，" + s(o.get("people")) + "人。</p><p>服务内容："
                + s(o.get("service")) + "，费用：￥" + s(o.get("pay_money")) + "。</p><p>"
                + s(AccountApi.text("refund").get("info")) + "</p>";
        return ok(row("contract_id", s(o.get("order_id")), "contract_info", info, "bottom", row(
                "visitor", row("name", s(o.get("linkman")), "tel", s(o.get("phone")), "date", s(o.get("v_agree_time")),
                        "agree", s(o.get("v_agree_time")).isEmpty() ? 0 : 1),
                "guide", row("name", s(g.get("nickname")), "tel", s(g.get("account")), "date", s(o.get("g_agree_time")),
                        "agree", s(o.get("g_agree_time")).isEmpty() ? 0 : 1))));
    }

    /** One side signs; when both have signed the order waits for payment (status "2"). */
    static Object submitContract(Req q) {
        String mid = q.mid();
        if (mid.isEmpty()) {
            return q.needLogin();
        }
        String side = q.get("type").equals("2") ? "2" : "1";
        Map<String, Object> o = myOrder(q.get("contract_id"), mid, side);
        if (o == null) {
            return fail("合同不存在");
        }
        String key = side.equals("2") ? "g_agree_time" : "v_agree_time";
        if (!s(o.get("status")).equals("6") || !s(o.get(key)).isEmpty()) {
            return fail("该合同不能签约");
        }
        o.put(key, today());
        if (!s(o.get("g_agree_time")).isEmpty() && !s(o.get("v_agree_time")).isEmpty()) {
            o.put("status", "2");
        }
        return ok("签约成功", "");
    }

    // ---------------------------------------------------------------- paying

    /** What the order costs with a red bag and insurance: money, safe_price, or message when refused. */
    static Map<String, Object> quote(Map<String, Object> o, String redLogId, String isBao, String baoList, String isGuo) {
        double rest = num(o.get("rest_money"));
        double red = 0;
        if (!redLogId.isEmpty()) {
            Map<String, Object> r = find("red_bags", "red_log_id", redLogId);
            if (r == null || !s(r.get("m_id")).equals(s(o.get("visitor_id"))) || !redStatus(r).equals("1")
                    || num(r.get("usemoney")) > rest) {
                return row("message", "该红包不可用");
            }
            red = num(r.get("money"));
        }
        List<Object> insured = new ArrayList<>();
        double safe = 0;
        if (isBao.equals("1")) {
            if (!baoList.trim().isEmpty()) {
                insured = GSON.fromJson(baoList, new TypeToken<List<Object>>() {
                }.getType());
            }
            if (insured.isEmpty()) {
                return row("message", "请选择投保人");
            }
            safe = insured.size() * num(AccountApi.text(isGuo.equals("2") ? "insurance_out" : "insurance_in").get("price"));
        }
        return row("money", money(Math.max(0, rest - red) + safe), "safe_price", money(safe), "insured", insured);
    }

    static Object useRedBag(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        if (q.get("type").equals("2")) {
            double sum = 0;
            for (Map<String, Object> r : where("red_bags", "m_id", s(u.get("m_id")))) {
                if (redStatus(r).equals("1")) {
                    sum += num(r.get("money"));
                    r.put("status", "2");
                }
            }
            if (sum <= 0) {
                return fail("暂无可提现的红包");
            }
            credit(u, sum, "红包入账");
            return ok("红包已转入钱包", row("money", money(sum)));
        }
        Map<String, Object> o = myOrder(q.get("visitor_order_id"), s(u.get("m_id")), "1");
        if (o == null) {
            return fail("订单不存在");
        }
        Map<String, Object> qt = quote(o, q.get("red_log_id"), q.get("is_bao"), q.get("bao_list"), q.get("is_guo"));
        return qt.containsKey("message") ? fail(s(qt.get("message")))
                : ok(row("money", qt.get("money"), "safe_price", qt.get("safe_price")));
    }

    /** Marks an order paid with its last quoted pay order. */
    static void settle(Map<String, Object> o, String channel) {
        Map<String, Object> r = find("red_bags", "red_log_id", s(o.get("pay_red")));
        if (r != null) {
            r.put("status", "2");
        }
        o.put("status", "3");
        o.put("pay_money", o.get("pay_amount"));
        o.put("rest_money", "0.00");
        o.put("pay_status", channel);
        o.put("pay_time", now());
        o.put("red_log_id", s(o.get("pay_red")));
        Map<String, Object> w = way(s(o.get("way_id")));
        if (w != null) {
            w.put("order_people", String.valueOf((long) num(w.get("order_people")) + (long) num(o.get("people"))));
        }
    }

    /** Keeps the pay order of the cashier's choices on the order: null, or the refusal to answer. */
    static Object prepare(Map<String, Object> o, Req q, String channel) {
        if (!s(o.get("status")).equals("2")) {
            return fail("该订单不能支付");
        }
        Map<String, Object> qt = quote(o, q.get("red_log_id"), q.get("is_bao"), q.get("bao_list"), q.get("is_guo"));
        if (qt.containsKey("message")) {
            return fail(s(qt.get("message")));
        }
        o.put("pay_amount", qt.get("money"));
        o.put("pay_red", q.get("red_log_id"));
        o.put("pay_channel", channel);
        o.put("safe_price", qt.get("safe_price"));
        o.put("insured", qt.get("insured"));
        return null;
    }

    static Object payParam(Req q, String channel) {
        Map<String, Object> o = find("orders", "order_id", q.get("order_id"));
        if (o == null) {
            return fail("订单不存在");
        }
        Object refused = prepare(o, q, channel);
        if (refused != null) {
            return refused;
        }
        String amount = s(o.get("pay_amount"));
        if (num(amount) <= 0) {
            settle(o, channel);
        }
        String trade = s(o.get("order_num"));
        if (channel.equals("1")) {
            return ok(row("pay_string", "app_id=craftsman&method=alipay.trade.app.pay&out_trade_no=" + trade
                    + "&total_amount=" + amount + "&subject=" + s(o.get("spot"))));
        }
        return ok(row("appid", "craftsman", "mch_id", "craftsman", "prepay_id", "wx" + trade, "package", "Sign=WXPay",
                "nonce_str", Long.toHexString(System.nanoTime()), "time_stamp", seconds(),
                "sign", Integer.toHexString((trade + amount).hashCode())));
    }

    /** Pays an order from the traveller's balance (with the same red bag and insurance choices). */
    static Object payByBalance(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        Map<String, Object> o = myOrder(q.get("order_id"), s(u.get("m_id")), "1");
        if (o == null) {
            return fail("订单不存在");
        }
        Object refused = prepare(o, q, "3");
        if (refused != null) {
            return refused;
        }
        double amount = num(o.get("pay_amount"));
        if (num(u.get("balance")) < amount) {
            return fail("余额不足");
        }
        credit(u, -amount, "订单支付");
        settle(o, "3");
        return ok("支付成功", "");
    }

    // ---------------------------------------------------------------- red bags and check-in

    static String redStatus(Map<String, Object> r) {
        String st = s(r.get("status"));
        return st.equals("1") && s(r.get("end_time")).compareTo(today()) < 0 ? "0" : st;
    }

    /** status "1": usable ones for an amount usemoney; else all. Page p when p is sent. "" when there are none. */
    static Object redBags(Req q) {
        String mid = q.mid();
        if (mid.isEmpty()) {
            return q.needLogin();
        }
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> r : where("red_bags", "m_id", mid)) {
            String st = redStatus(r);
            boolean fits = q.get("usemoney").trim().isEmpty() || num(r.get("usemoney")) <= num(q.get("usemoney"));
            if (!q.get("status").equals("1") || st.equals("1") && fits) {
                rows.add(row("red_log_id", s(r.get("red_log_id")), "money", s(r.get("money")), "usemoney", s(r.get("usemoney")),
                        "start_time", s(r.get("start_time")), "end_time", s(r.get("end_time")), "status", st));
            }
        }
        Collections.reverse(rows);
        List<Object> shown = q.get("p").isEmpty() ? rows : page(rows, q);
        return ok(shown.isEmpty() ? "" : shown);
    }

    /** Days checked in one after another up to today (or yesterday when today is not yet). */
    static int continuous(String mid) {
        List<String> dates = new ArrayList<>();
        for (Map<String, Object> c : where("check_ins", "m_id", mid)) {
            dates.add(s(c.get("date")));
        }
        Calendar day = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        if (!dates.contains(f.format(day.getTime()))) {
            day.add(Calendar.DATE, -1);
        }
        int n = 0;
        while (dates.contains(f.format(day.getTime()))) {
            n++;
            day.add(Calendar.DATE, -1);
        }
        return n;
    }

    static Object checkPage(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        String mid = s(u.get("m_id"));
        boolean checked = today().equals(s(u.get("check_date")));
        int times = continuous(mid);
        int month = 0;
        List<Object> log = new ArrayList<>();
        for (Map<String, Object> c : where("check_ins", "m_id", mid)) {
            month += s(c.get("date")).startsWith(today().substring(0, 7)) ? 1 : 0;
            log.add(row("create_time", s(c.get("create_time"))));
        }
        return ok(row("is_check", checked ? "1" : "0", "red_bag_num", String.valueOf(where("red_bags", "m_id", mid).size()),
                "continuous_check_times", String.valueOf(times), "month", String.valueOf(month),
                "s_integral_money", String.valueOf(CHECK_REWARD), "s_integral_days", CHECK_CYCLE - times % CHECK_CYCLE,
                "check_log", log));
    }

    static Object check(Req q) {
        Map<String, Object> u = q.user();
        if (u == null) {
            return q.needLogin();
        }
        String mid = s(u.get("m_id"));
        if (today().equals(s(u.get("check_date")))) {
            return fail("今天已签到");
        }
        u.put("check_date", today());
        table("check_ins").add(row("m_id", mid, "date", today(), "create_time", seconds()));
        if (continuous(mid) % CHECK_CYCLE != 0) {
            return ok("签到成功", "");
        }
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DATE, 30);
        table("red_bags").add(row("red_log_id", newId("red_bags", "red_log_id"), "m_id", mid, "money", money(CHECK_REWARD),
                "usemoney", "0", "start_time", today(), "end_time", new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()),
                "status", "1", "create_time", now()));
        return ok("签到成功，获得" + CHECK_REWARD + "元红包", "");
    }

    // ---------------------------------------------------------------- trips

    /** My trips: type "1" signed or paid orders (row type 1 today, 2 to come), "2" finished ones. */
    static Object wayTripList(Req q) {
        String mid = q.mid();
        if (mid.isEmpty()) {
            return q.needLogin();
        }
        boolean done = q.get("type").equals("2");
        long now = System.currentTimeMillis() / 1000;
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> o : where("orders", q.get("member_type").equals("2") ? "guide_mid" : "visitor_id", mid)) {
            String st = s(o.get("status"));
            if (done ? !st.equals("7") : !(st.equals("2") || st.equals("3"))) {
                continue;
            }
            boolean started = num(o.get("start_time")) <= now;
            rows.add(row("order_id", s(o.get("order_id")), "type", done || started ? 1 : 2,
                    "title", s(o.get("way_name")).isEmpty() ? s(o.get("spot")) : s(o.get("way_name")),
                    "time", date(o.get("start_time")), "day", s(o.get("day_num"))));
        }
        return ok(page(rows, q));
    }

    static Object tripDate(Req q) {
        Map<String, Object> o = myOrder(q.get("order_id"), q.mid(), "");
        if (o == null) {
            return q.mid().isEmpty() ? q.needLogin() : fail("订单不存在");
        }
        List<Object> rows = new ArrayList<>();
        long start = (long) num(o.get("start_time"));
        for (int d = 1; d <= (int) num(o.get("day_num")); d++) {
            rows.add(row("date", date(start + (d - 1) * 86400L), "days", String.valueOf(d)));
        }
        return ok(rows);
    }

    static Object tripInfo(Req q) {
        Map<String, Object> o = myOrder(q.get("order_id"), q.mid(), "");
        if (o == null) {
            return q.mid().isEmpty() ? q.needLogin() : fail("订单不存在");
        }
        Map<String, Object> w = way(s(o.get("guide_way")));
        List<Object> rows = new ArrayList<>();
        for (Object t : w == null ? new ArrayList<>() : list(w.get("trip"))) {
            Map<?, ?> m = (Map<?, ?>) t;
            if (s(m.get("days")).equals(q.get("days"))) {
                rows.add(row("start_time", s(m.get("start_time")), "trip_time", s(m.get("trip_time")), "infos", s(m.get("info"))));
            }
        }
        return ok(row("way_list", rows));
    }

    // ---------------------------------------------------------------- evaluations

    /** An order's evaluation (type "2"): member_type "1" the traveller rates the guide, "2" the reverse. */
    static Object publish(Req q) {
        String mid = q.mid();
        if (mid.isEmpty()) {
            return q.needLogin();
        }
        String side = q.get("member_type").equals("2") ? "2" : "1";
        Map<String, Object> o = myOrder(q.get("order_id"), mid, side);
        if (!q.get("type").equals("2") || o == null) {
            return fail("订单不存在");
        }
        String flag = side.equals("2") ? "g_review" : "is_review";
        if (!s(o.get("status")).equals("7") || s(o.get(flag)).equals("1")) {
            return fail("该订单不能评价");
        }
        if (q.get("content").trim().isEmpty()) {
            return fail("请输入评价");
        }
        List<String> pics = new ArrayList<>();
        for (Map.Entry<String, Upload> f : q.files.entrySet()) {
            if (f.getKey().startsWith("img_pic")) {
                pics.add(saveUpload(f.getValue()));
            }
        }
        double star = Math.max(1, Math.min(5, num(q.get("star"))));
        table("evaluations").add(row("eval_id", newId("evaluations", "eval_id"), "order_id", s(o.get("order_id")),
                "way_id", s(o.get("way_id")), "author_mid", mid,
                "target_mid", s(o.get(side.equals("2") ? "visitor_id" : "guide_mid")), "member_type", side,
                "star", String.valueOf(star), "content", q.get("content").trim(), "pics", pics, "create_time", now()));
        o.put(flag, "1");
        return ok("评价成功", "");
    }

    /**
     * Evaluations of member m_id (the caller when empty). evaluateVisitor: type "1" those m_id wrote
     * as traveller, "2" those about m_id as traveller; evaluateGuide: "1" written as guide, "2" about
     * m_id as guide.
     */
    static Object evaluations(Req q, String role) {
        String mid = q.get("m_id").isEmpty() ? q.mid() : q.get("m_id");
        boolean about = q.get("type").equals("2");
        String memberType = about == role.equals("1") ? "2" : "1";
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> e : where("evaluations", about ? "target_mid" : "author_mid", mid)) {
            if (!s(e.get("member_type")).equals(memberType)) {
                continue;
            }
            Map<String, Object> a = HomeApi.user(s(e.get("author_mid")));
            Map<String, Object> o = find("orders", "order_id", s(e.get("order_id")));
            Map<String, Object> g = HomeApi.user(o == null ? "" : s(o.get("guide_mid")));
            rows.add(row("img_pics", list(e.get("pics")), "head_pic", s(a.get("head_pic")), "nickname", s(a.get("nickname")),
                    "star", s(e.get("star")), "info", s(e.get("content")), "create_time", s(e.get("create_time")),
                    "g_head_pic", s(g.get("head_pic")), "g_nickname", s(g.get("nickname")), "g_star", HomeApi.star(g)));
        }
        Collections.reverse(rows);
        return ok(page(rows, q));
    }
}
