/*
 * Backend replacement: a small in-memory stand-in for the app's own server, which can't be had.
 * It binds 127.0.0.1 on the port of system property craftsman.server.port (default 8089) and
 * loads its data from the seed file named by craftsman.server.seed (default stubs/server/seed.json).
 *
 * How it answers:
 * - Every path is routed by its last two segments, "Controller/action" (case-insensitive), with
 *   "//" read as "/" and any leading prefix (e.g. "v2/") ignored; a one-segment key is tried last.
 * - Fields come from the query string and from form, multipart or JSON bodies (Req.get); uploaded
 *   files stay in memory (Req.file, saveUpload) and are served back under /uploads/<name>.
 * - Answers are the envelope {"code":"1","message":...,"data":...}: ok(data), ok(msg, data),
 *   fail(msg) (code "0"); q.needLogin() answers a missing token with "0" and an unknown one with
 *   "-1" (the code the app's screens treat as a lost session).
 * - Lists page by field p, ten rows a page: page(list, q).
 * - Data: table(name) gives a seed table (rows of String / List / Map values) or a new empty one;
 *   row(k, v, ...) builds a row, newId(table, key) numbers it. Relations (likes, collects,
 *   follows...) are rows of table "relations": has / toggle / count.
 * - SMS: sendSms(phone, text) keeps every text; lastSmsCode(phone) and GET /debug/sms?phone=...
 *   give the last verification code sent to a phone.
 *
 * Adding an area: write class server.XxxApi with "public static void register()" that calls
 * route("Controller/action", XxxApi::handler) for each path; AREAS below already names OrderApi,
 * GuideApi, CommunityApi and MiscApi (names not written yet are skipped), others are added there.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    public static final String[] AREAS = {"AccountApi", "HomeApi", "OrderApi", "GuideApi", "CommunityApi", "MiscApi"};
    public static final int PAGE_SIZE = 10;

    public interface Handler {
        Object handle(Req q) throws Exception;
    }

    /** One uploaded file. */
    public static class Upload {
        public final String filename;
        public final String type;
        public final byte[] bytes;

        public Upload(String filename, String type, byte[] bytes) {
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One request: its fields, files and the caller's session. */
    public static class Req {
        public final String path;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();

        Req(String path) {
            this.path = path;
        }

        /** A field's value, "" when absent. */
        public String get(String name) {
            String v = fields.get(name);
            return v == null ? "" : v;
        }

        public Upload file(String name) {
            return files.get(name);
        }

        /** Page number from field p, 1 when absent or bad. */
        public int p() {
            try {
                return Math.max(1, Integer.parseInt(get("p").trim()));
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        /** The user of field "token", or null. */
        public Map<String, Object> user() {
            String mid = TOKENS.get(get("token"));
            return mid == null ? null : find("users", "m_id", mid);
        }

        /** The caller's m_id, "" when not logged in. */
        public String mid() {
            Map<String, Object> u = user();
            return u == null ? "" : s(u.get("m_id"));
        }

        public Map<String, Object> needLogin() {
            if (get("token").isEmpty()) {
                return fail("请先登录");
            }
            Map<String, Object> r = fail("登录已失效，请重新登录");
            r.put("code", "-1");
            return r;
        }
    }

    static final Map<String, Handler> ROUTES = new HashMap<>();
    static final Map<String, List<Map<String, Object>>> TABLES = new HashMap<>();
    static final Map<String, Upload> UPLOADS = new HashMap<>();
    static final Map<String, String> TOKENS = new HashMap<>();
    static final Map<String, String> SMS_CODES = new HashMap<>();
    static final Random RANDOM = new Random();
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** A 1x1 grey PNG, served for seed pictures (paths under /uploads/seed/) that have no file. */
    static final byte[] PLACEHOLDER = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");

    static HttpServer server;
    static int port;
    static int uploadCount;

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(System.getProperty("craftsman.server.port", "8089")));
        System.out.println("Backend replacement listening on http://127.0.0.1:" + port + "/");
    }

    /** Starts on the given port with fresh data from the seed file. */
    public static synchronized void start(int port) throws IOException {
        stop();
        BackendServer.port = port;
        ROUTES.clear();
        TABLES.clear();
        UPLOADS.clear();
        TOKENS.clear();
        SMS_CODES.clear();
        loadSeed();
        for (String area : AREAS) {
            try {
                Class.forName("server." + area).getMethod("register").invoke(null);
            } catch (ClassNotFoundException e) {
                // that area is not written yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(area, e);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", BackendServer::exchange);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void route(String key, Handler h) {
        ROUTES.put(key.toLowerCase(), h);
    }

    // ---------------------------------------------------------------- data

    @SuppressWarnings("unchecked")
    static void loadSeed() throws IOException {
        String file = System.getProperty("craftsman.server.seed", "stubs/server/seed.json");
        String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        Map<String, Object> seed = GSON.fromJson(json, new TypeToken<LinkedHashMap<String, Object>>() {
        }.getType());
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            if (e.getValue() instanceof List) {
                TABLES.put(e.getKey(), (List<Map<String, Object>>) normalise(e.getValue()));
            }
        }
    }

    /** Numbers become strings (1 -> "1"), paths of seed pictures become this server's URLs. */
    @SuppressWarnings("unchecked")
    static Object normalise(Object v) {
        if (v instanceof Double) {
            double d = (Double) v;
            return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
        }
        if (v instanceof String && ((String) v).startsWith("/uploads/")) {
            return url((String) v);
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) v) {
                out.add(normalise(o));
            }
            return out;
        }
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                out.put(e.getKey(), normalise(e.getValue()));
            }
            return out;
        }
        return v;
    }

    public static synchronized List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> t = TABLES.get(name);
        if (t == null) {
            t = new ArrayList<>();
            TABLES.put(name, t);
        }
        return t;
    }

    /** First row of a table whose key holds value, or null. */
    public static Map<String, Object> find(String table, String key, String value) {
        for (Map<String, Object> r : table(table)) {
            if (s(r.get(key)).equals(value)) {
                return r;
            }
        }
        return null;
    }

    /** All rows of a table whose key holds value. */
    public static List<Map<String, Object>> where(String table, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(table)) {
            if (s(r.get(key)).equals(value)) {
                out.add(r);
            }
        }
        return out;
    }

    /** One more than the largest numeric key in the table. */
    public static String newId(String table, String key) {
        long max = 0;
        for (Map<String, Object> r : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(s(r.get(key))));
            } catch (NumberFormatException e) {
                // not numeric
            }
        }
        return String.valueOf(max + 1);
    }

    /** A row from key/value pairs. */
    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            r.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return r;
    }

    public static String s(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    @SuppressWarnings("unchecked")
    public static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Absolute URL of a path on this server. */
    public static String url(String path) {
        return "http://127.0.0.1:" + port + path;
    }

    /** Keeps an upload and returns its URL, or "" for none. */
    public static synchronized String saveUpload(Upload u) {
        if (u == null || u.bytes.length == 0) {
            return "";
        }
        String name = u.filename;
        int dot = name.lastIndexOf('.');
        name = "f" + (++uploadCount) + (dot >= 0 ? name.substring(dot) : "");
        UPLOADS.put(name, u);
        return url("/uploads/" + name);
    }

    // ---------------------------------------------------------------- relations (likes, follows...)

    /** Whether member mid has a relation of this kind ("good", "collect", "follow"...) to type/id. */
    public static boolean has(String kind, String type, String id, String mid) {
        return relation(kind, type, id, mid) != null;
    }

    static Map<String, Object> relation(String kind, String type, String id, String mid) {
        for (Map<String, Object> r : table("relations")) {
            if (s(r.get("kind")).equals(kind) && s(r.get("type")).equals(type)
                    && s(r.get("target_id")).equals(id) && s(r.get("m_id")).equals(mid)) {
                return r;
            }
        }
        return null;
    }

    /** Adds or removes the relation; returns true when it now exists. */
    public static synchronized boolean toggle(String kind, String type, String id, String mid) {
        Map<String, Object> r = relation(kind, type, id, mid);
        if (r != null) {
            table("relations").remove(r);
            return false;
        }
        table("relations").add(row("kind", kind, "type", type, "target_id", id, "m_id", mid, "create_time", now()));
        return true;
    }

    /** How many members have this relation to type/id. */
    public static int count(String kind, String type, String id) {
        int n = 0;
        for (Map<String, Object> r : table("relations")) {
            if (s(r.get("kind")).equals(kind) && s(r.get("type")).equals(type) && s(r.get("target_id")).equals(id)) {
                n++;
            }
        }
        return n;
    }

    /** "1" or "0" for has(...), as the screens compare it. */
    public static String flag(String kind, String type, String id, String mid) {
        return has(kind, type, id, mid) ? "1" : "0";
    }

    // ---------------------------------------------------------------- sessions and SMS

    public static synchronized String issueToken(String mid) {
        String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(System.nanoTime());
        TOKENS.put(token, mid);
        return token;
    }

    /** Sends a verification code to a phone, keeps it, and returns it. */
    public static synchronized String sendCode(String phone, String sendType, String areaCode) {
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        SMS_CODES.put(phone, code);
        table("sms").add(row("phone", phone, "text", "【验证码】" + code, "create_time", now(),
                "verify", code, "send_type", sendType, "area_code", areaCode));
        return code;
    }

    /** Keeps a text sent to a phone (table "sms"). */
    public static synchronized void sendSms(String phone, String text) {
        table("sms").add(row("phone", phone, "text", text, "create_time", now()));
    }

    /** The last verification code sent to phone, or null. */
    public static synchronized String lastSmsCode(String phone) {
        return SMS_CODES.get(phone);
    }

    /** The SMS row of the last code sent to phone if verify matches it (the code is then used up). */
    public static synchronized Map<String, Object> useCode(String phone, String verify) {
        String code = SMS_CODES.get(phone);
        if (code == null || verify.isEmpty() || !code.equals(verify.trim())) {
            return null;
        }
        SMS_CODES.remove(phone);
        List<Map<String, Object>> sms = table("sms");
        for (int i = sms.size() - 1; i >= 0; i--) {
            if (s(sms.get(i).get("phone")).equals(phone) && code.equals(sms.get(i).get("verify"))) {
                return sms.get(i);
            }
        }
        return row();
    }

    // ---------------------------------------------------------------- envelope and paging

    public static Map<String, Object> ok(Object data) {
        return ok("请求成功", data);
    }

    public static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> r = row("code", "1", "message", message);
        r.put("data", data == null ? "" : data);
        return r;
    }

    public static Map<String, Object> fail(String message) {
        return row("code", "0", "message", message);
    }

    /** Page q.p() of a list, PAGE_SIZE rows. */
    public static <T> List<T> page(List<T> all, Req q) {
        int from = (q.p() - 1) * PAGE_SIZE;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    // ---------------------------------------------------------------- HTTP

    /** How many requests have been answered: lets a run wait until the app's requests are done. */
    public static long requestCount() {
        return REQUESTS.get();
    }

    static final java.util.concurrent.atomic.AtomicLong REQUESTS = new java.util.concurrent.atomic.AtomicLong();

    static void exchange(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getRawPath() == null ? "/" : uri.getRawPath();
            if (uri.getScheme() == null && uri.getRawAuthority() != null) {
                path = "/" + uri.getRawAuthority() + path; // "//Member/login" reads as an authority
            }
            path = path.replaceAll("/+", "/");
            if (path.startsWith("/uploads/")) {
                serveUpload(ex, path.substring("/uploads/".length()));
                return;
            }
            Req q = new Req(path);
            parseForm(ex.getRequestURI().getRawQuery(), q);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            parseBody(body, type == null ? "" : type, q);
            if (path.equals("/debug/sms")) {
                String phone = q.get("phone");
                send(ex, 200, ok(row("phone", phone, "verify", s(lastSmsCode(phone)), "sms", where("sms", "phone", phone))));
                return;
            }
            Handler h = lookup(path);
            if (h == null) {
                send(ex, 404, fail("没有这个接口: " + path));
                return;
            }
            Object answer;
            synchronized (BackendServer.class) {
                answer = h.handle(q);
            }
            send(ex, 200, answer);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, fail("服务器错误: " + e));
        } finally {
            REQUESTS.incrementAndGet();
        }
    }

    static Handler lookup(String path) {
        List<String> seg = new ArrayList<>();
        for (String p : path.split("/")) {
            if (!p.isEmpty()) {
                seg.add(p.toLowerCase());
            }
        }
        int n = seg.size();
        Handler h = n >= 2 ? ROUTES.get(seg.get(n - 2) + "/" + seg.get(n - 1)) : null;
        return h == null && n >= 1 ? ROUTES.get(seg.get(n - 1)) : h;
    }

    static void serveUpload(HttpExchange ex, String name) throws IOException {
        Upload u = UPLOADS.get(name);
        byte[] bytes = u != null ? u.bytes : name.startsWith("seed/") ? PLACEHOLDER : null;
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String type = u != null && u.type != null ? u.type : "image/png";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void send(HttpExchange ex, int status, Object answer) throws IOException {
        byte[] bytes = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseForm(String raw, Req q) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.fields.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    @SuppressWarnings("unchecked")
    static void parseBody(byte[] body, String type, Req q) throws UnsupportedEncodingException {
        String lower = type.toLowerCase();
        if (lower.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) {
                parseMultipart(body, m.group(1), q);
            }
        } else if (lower.contains("json")) {
            Map<String, Object> map = GSON.fromJson(new String(body, StandardCharsets.UTF_8), Map.class);
            if (map != null) {
                for (Map.Entry<String, Object> e : map.entrySet()) {
                    Object v = normalise(e.getValue());
                    q.fields.put(e.getKey(), v instanceof String ? (String) v : GSON.toJson(v));
                }
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), q);
        }
    }

    static void parseMultipart(byte[] body, String boundary, Req q) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headEnd = indexOf(body, blank, start);
            if (headEnd < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) {
                break;
            }
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = headerParam(head, "name");
            String filename = headerParam(head, "filename");
            Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
            if (name != null) {
                if (filename != null) {
                    q.files.put(name, new Upload(filename, ct.find() ? ct.group(1).trim() : null, content));
                } else {
                    q.fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    static String headerParam(String head, String key) {
        Matcher m = Pattern.compile("(?i)(?:;|^|\\s)" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
