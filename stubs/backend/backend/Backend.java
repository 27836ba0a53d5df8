// A stand-in for the app's HTTP backend and UDP log server, used by the start and the tests.
package backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.*;

import java.io.*;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.*;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {
    static final String[] POSITIONS = {"spa_ad", "common_bottom_ad", "pass_banner_ad", "hb_video_ad",
            "game_tip_video_ad", "close_full_video_ad", "switch_ad"};
    static final Set<String> USER_PATHS = Set.of("user/offlineDataSubmit", "init/info", "home/data",
            "user/newUserMoney", "task/taskGold", "task/stepGold", "task/stageGold", "task/luckGold", "user/cashMoney");
    private static Backend instance;

    public final Properties settings = new Properties();
    public final List<String> udpLines = Collections.synchronizedList(new ArrayList<>());
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, User> users = new LinkedHashMap<>();
    private int nextId = 10001;
    private final HttpServer http;

    public static class User {
        public String id, deviceKey, openid, nickname = "", face = "";
        public double amount;
        public int isBind, newUserGold;
        public long regDate; // unix seconds
        public String loginTaskDay, passDay; // yyyy-MM-dd or null
        public int passCount;
        public final List<Double> withdrawals = new ArrayList<>();
    }

    public static synchronized Backend get() {
        try {
            return instance != null ? instance : (instance = new Backend());
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("backend: cannot start", e);
        }
    }

    private Backend() throws IOException, InterruptedException {
        loadSettings();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", i("http_port")), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> daemon(r, "backend-http")));
        Thread starter = daemon(http::start, "backend-start"); // its dispatcher thread inherits daemon status
        starter.start();
        starter.join();
        int udpPort = s("udp_port").isEmpty() ? 41234 : i("udp_port");
        try {
            DatagramSocket udp = new DatagramSocket(new InetSocketAddress("127.0.0.1", udpPort));
            daemon(() -> receive(udp), "backend-udp").start();
        } catch (IOException e) {
            System.out.println("backend udp: cannot listen: " + e);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.out.println("backend: http 127.0.0.1:" + port() + ", udp 127.0.0.1:" + udpPort);
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    public int port() { return http.getAddress().getPort(); }

    public synchronized User user(String id) { return id == null ? null : users.get(id); }

    public synchronized void reset() {
        users.clear();
        nextId = 10001;
        udpLines.clear();
        requests.clear();
        loadSettings();
    }

    private void loadSettings() {
        String file = System.getProperty("backend.settings", "stubs/backend/backend.properties");
        settings.clear();
        try (Reader r = Files.newBufferedReader(Paths.get(file), UTF_8)) {
            settings.load(r);
        } catch (IOException e) {
            throw new UncheckedIOException("backend: cannot read settings " + file, e);
        }
    }

    private void receive(DatagramSocket socket) {
        try {
            while (true) {
                DatagramPacket p = new DatagramPacket(new byte[65536], 65536);
                socket.receive(p);
                String line = new String(p.getData(), 0, p.getLength(), UTF_8);
                udpLines.add(line);
                System.out.println("backend udp: " + line);
            }
        } catch (IOException ignored) { // socket closed
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> f = new LinkedHashMap<>();
            for (String part : new String(ex.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] kv = URLDecoder.decode(part, UTF_8).split("=", 2);
                if (!part.isEmpty()) f.putIfAbsent(kv[0], kv.length > 1 ? kv[1] : "");
            }
            StringJoiner fields = new StringJoiner("&");
            f.forEach((k, v) -> fields.add(k + "=" + v));
            String line = path + " " + fields;
            requests.add(line);
            System.out.println("backend: " + line);
            if (path.contains("/download/")) {
                download(ex);
                return;
            }
            JSONObject ans;
            try {
                ans = answer(path.replaceFirst("^/(api/)?", ""), f);
            } catch (RuntimeException e) {
                ans = fail("参数错误: " + e.getMessage());
            }
            String json = ans.toJSONString();
            System.out.println("backend: -> " + json);
            byte[] out = json.getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private void download(HttpExchange ex) throws IOException {
        byte[] data = Files.readAllBytes(Paths.get(s("apk_file")));
        Headers h = ex.getResponseHeaders();
        int len = data.length, a = 0, b = len - 1, code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range == null ? "" : range.trim());
        if (m.matches()) {
            a = Integer.parseInt(m.group(1));
            if (!m.group(2).isEmpty()) b = Math.min(Integer.parseInt(m.group(2)), len - 1);
            boolean bad = a >= len || a > b;
            code = bad ? 416 : 206;
            h.set("Content-Range", bad ? "bytes */" + len : "bytes " + a + "-" + b + "/" + len);
            if (bad) b = a - 1;
        }
        int n = b - a + 1;
        h.set("Content-Type", "application/vnd.android.package-archive");
        h.set("Content-Length", String.valueOf(n));
        System.out.println("backend: -> " + code + " " + n + " of " + len + " bytes from " + a);
        ex.sendResponseHeaders(code, n == 0 ? -1 : n);
        if (n > 0) ex.getResponseBody().write(data, a, n);
    }

    private synchronized JSONObject answer(String p, Map<String, String> f) {
        switch (p) {
            case "user/imeiLogin": {
                String key = nz(f.get("imei_info")).isEmpty() ? nz(f.get("channel")) : f.get("imei_info");
                User u = byKey(key);
                if (u == null) {
                    u = new User();
                    u.id = String.valueOf(nextId++);
                    u.deviceKey = key;
                    u.regDate = System.currentTimeMillis() / 1000;
                    users.put(u.id, u);
                }
                return ok(userInfo(u));
            }
            case "user/login": {
                if (!"wechat".equals(f.get("code"))) return fail("不支持的登录方式");
                User u = byKey(nz(f.get("phone")));
                if (u == null) return fail("用户不存在");
                u.isBind = 1;
                u.openid = f.get("channel");
                u.nickname = nz(f.get("ver"));
                u.face = nz(f.get("phone_info"));
                return r(1, "绑定成功", userInfo(u));
            }
            case "user/validatePhone":
                return nz(f.get("phone")).matches("\\d{11}") ? r(1, "验证码已发送", null) : fail("手机号错误");
            case "version/update":
                return ok(obj("version_num", s("version_num"), "version_code", i("version_code"),
                        "download_url", s("download_url"), "force_update", i("force_update"),
                        "update_content", s("update_content")));
            case "log/add":
                return ok(null);
            default:
                if (!USER_PATHS.contains(p)) return fail("unknown");
        }
        User u = users.get(nz(f.get("user_id")));
        if (u == null) return fail("用户不存在");
        String today = LocalDate.now().toString();
        switch (p) {
            case "user/offlineDataSubmit":
                u.amount += num(f.get("off_value"));
                return ok(obj("amount", round(u.amount)));
            case "init/info":
                return ok(obj("new_user_ad_list", ads("ad."), "ad_list", ads("old_ad."), "user_reg_date", u.regDate));
            case "home/data":
                return ok(userInfo(u));
            case "user/newUserMoney": {
                int type = Integer.parseInt(nz(f.get("type")).trim()); // 0: 0 -> 1, 1: 1 -> 2
                if (type != u.newUserGold || type > 1) return fail("已领取");
                u.newUserGold = type + 1;
                u.amount += d("new_user_money");
                return ok(obj("money", round(d("new_user_money") * (type + 1)), "amount", round(u.amount)));
            }
            case "task/taskGold":
                if (today.equals(u.loginTaskDay)) return fail("今日已领取");
                u.loginTaskDay = today;
                return gold(u, d("login_task_money"), 0);
            case "task/stepGold": {
                if (!today.equals(u.passDay)) u.passCount = 0;
                u.passDay = today;
                int max = i("pass_daily_count");
                if (u.passCount >= max) return fail("今日通关奖励次数已用完");
                u.passCount++;
                return gold(u, d("pass_money"), u.passCount >= max ? 1 : 0);
            }
            case "task/stageGold":
                return gold(u, d("stage_money"), 0);
            case "task/luckGold":
                return gold(u, d("luck_money"), 0);
            default: { // user/cashMoney
                if (u.isBind == 0) return fail("请先绑定微信");
                double money = num(f.get("money"));
                if (round(u.amount) < money) return fail("余额不足");
                u.amount -= money;
                u.withdrawals.add(money);
                return r(1, "提现成功", obj("amount", round(u.amount)));
            }
        }
    }

    private JSONObject userInfo(User u) {
        return obj("id", u.id, "amount", round(u.amount), "cash_out_amount", d("cash_out_amount"),
                "is_bind", u.isBind, "nickname", u.nickname, "face", u.face,
                "is_report", Boolean.parseBoolean(s("is_report")),
                "udp_id", settings.getProperty("udp_id", "127.0.0.1").trim(), "ad_log_post_type", s("ad_log_post_type"),
                "click_info", obj("show", i("click_show"), "click", i("click_click"), "down", i("click_down"),
                        "install", i("click_install")),
                "new_user_task_config", obj("new_user_gold", u.newUserGold, "money", round(d("new_user_money"))),
                "login_task_config", obj("id", "login",
                        "login_task_gold", LocalDate.now().toString().equals(u.loginTaskDay) ? 1 : 0));
    }

    private List<JSONObject> ads(String prefix) {
        List<JSONObject> a = new ArrayList<>();
        for (String pos : POSITIONS) a.add(obj("position", pos, "code", s(prefix + pos)));
        return a;
    }

    private JSONObject gold(User u, double money, int noLevel) {
        u.amount += money;
        return ok(obj("money", round(money), "amount", round(u.amount), "is_no_level", noLevel));
    }

    private User byKey(String key) {
        return users.values().stream().filter(u -> u.deviceKey.equals(key)).findFirst().orElse(null);
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int k = 0; k < kv.length; k += 2) o.put((String) kv[k], kv[k + 1]);
        return o;
    }

    private static JSONObject r(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    private static JSONObject ok(Object data) { return r(1, "成功", data); }

    private static JSONObject fail(String msg) { return r(0, msg, null); }

    private static double round(double x) { return BigDecimal.valueOf(x).setScale(2, RoundingMode.HALF_UP).doubleValue(); }

    private static double num(String v) { return Double.parseDouble(nz(v).trim()); }

    private static String nz(String v) { return v == null ? "" : v; }

    private String s(String key) { return settings.getProperty(key, "").trim(); }

    private double d(String key) { return s(key).isEmpty() ? 0 : Double.parseDouble(s(key)); }

    private int i(String key) { return s(key).isEmpty() ? 0 : Integer.parseInt(s(key)); }
}
