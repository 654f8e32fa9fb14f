/*
 * Stand-in for the maker's app server (accounts, customer service, goods, orders, OSS tokens; not to
 * be had) and for the Aliyun OSS bucket its sts/getBucketInfo names: a small HTTP server on 127.0.0.1.
 * It sends no SMS: each code is printed on stdout for the person at the keyboard. Users and stored
 * objects are kept while it runs. Billing answers unpaid; only a test's call to makeVip makes a VIP.
 */
package appserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AppServer {

    static class VipInfo {
        boolean is_vip;
        String expire_time;
    }

    static class User {
        int id;
        String token, nickname, head_url = "", phone;
        int gender;
        VipInfo vip_info = new VipInfo();
    }

    private static HttpServer sServer;
    private static String sUrl;
    private static int sNextId = 10001;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Gson GSON = new Gson();
    private static final Map<String, String> CODES = new HashMap<>();
    private static final List<User> USERS = new ArrayList<>();
    private static final Map<String, byte[]> OBJECTS = new HashMap<>();

    /** Starts the server once (on a free port) and points the app at it; returns its base URL. */
    public static synchronized String start() {
        if (sServer == null) {
            try {
                sServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            sServer.createContext("/", ex -> {
                try {
                    handle(ex);
                } catch (RuntimeException e) {
                    send(ex, 500, e.toString().getBytes(StandardCharsets.UTF_8));
                }
            });
            sServer.start();
            sUrl = "http://127.0.0.1:" + sServer.getAddress().getPort() + "/";
        }
        System.setProperty("stark.appserver.url", sUrl);
        return sUrl;
    }

    /** For tests only: the user with this phone becomes VIP for a year. */
    public static synchronized void makeVip(String phone) {
        User u = find(phone);
        u.vip_info.is_vip = true;
        u.vip_info.expire_time = LocalDate.now().plusYears(1).toString();
    }

    /** The code last made for this phone, as printed on stdout. */
    public static synchronized String code(String phone) {
        return CODES.get(phone);
    }

    private static User find(String phone) {
        for (User u : USERS) if (u.phone.equals(phone)) return u;
        return null;
    }

    private static boolean checkCode(Map<String, String> f, String phone) {
        String code = CODES.get(phone);
        if (code == null || !code.equals(f.get("code"))) return false;
        CODES.remove(phone);
        return true;
    }

    private static User login(String phone, String nickname) {
        User u = find(phone);
        if (u == null) {
            u = new User();
            u.id = sNextId++;
            u.phone = phone;
            u.nickname = nickname != null ? nickname : "User" + u.id;
            USERS.add(u);
        }
        u.token = UUID.randomUUID().toString();
        return u;
    }

    private static synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        // Object requests pass without any signature or credential check, where OSS rejects an
        // unsigned or wrongly signed request with 403.
        if (path.startsWith("/oss/")) {
            String key = path.substring(5);
            String method = ex.getRequestMethod();
            // The ETag is the key's hashCode whatever the body holds, where OSS sends the MD5 of
            // the stored content.
            ex.getResponseHeaders().add("ETag", "\"" + key.hashCode() + "\"");
            if (method.equals("PUT")) OBJECTS.put(key, body);
            else if (method.equals("DELETE")) OBJECTS.remove(key);
            byte[] obj = OBJECTS.get(key);
            if (method.equals("GET") && obj != null) send(ex, 200, obj);
            else send(ex, method.equals("DELETE") ? 204 : obj == null ? 404 : 200, null);
            return;
        }
        Map<String, String> f = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) f.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        String phone = f.get("phone");
        User me = null;
        for (User u : USERS) {
            if (String.valueOf(u.id).equals(f.get("uid")) && u.token.equals(f.get("token"))) me = u;
        }
        Object data = null;
        int code = 0;
        String msg = "Success";
        switch (path) {
            case "/user/getVerifyCode":
                String sms = String.valueOf(1000 + RANDOM.nextInt(9000));
                CODES.put(phone, sms);
                System.out.println("[app server] verify code for " + phone + ": " + sms);
                break;
            case "/user/checkVerifyCode":
                if (!checkCode(f, phone)) code = 1;
                break;
            case "/user/registerLoginByCode":
                if (checkCode(f, phone)) data = login(phone, null);
                else code = 1;
                break;
            case "/user/thirdLoginBindPhone":
                if (checkCode(f, phone)) data = login(phone, f.get("nickName"));
                else code = 1;
                break;
            case "/customerService/getCsContact":
                data = Map.of("qq", "10001", "wechat", "print_help", "email", "help@print.example");
                break;
            case "/goods/getGoodsList":
                data = List.of(goods(1, "月度会员", 1800, 2500, "热门"), goods(2, "年度会员", 9800, 30000, "超值"),
                        goods(3, "永久会员", 19800, 50000, ""));
                break;
            case "/sts/getBucketInfo":
                data = Map.of("bucketName", "oss", "endPoint", sUrl, "bucketDomain", "");
                break;
            case "/sts/getStsToken":
                String t = UUID.randomUUID().toString();
                // Key id, secret and token are one random value that nothing here checks, where
                // STS issues three distinct values. The expiry is an hour ahead, cut to whole
                // seconds.
                data = Map.of("AccessKeyId", t, "AccessKeySecret", t, "SecurityToken", t,
                        "Expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString());
                break;
            case "/order/addOrder":
                code = 3;
                msg = "Payment is not available";
                break;
            default:
                if (me == null) {
                    code = 2;
                    msg = "Please log in again";
                } else if (path.equals("/user/getUserInfo")) {
                    data = me;
                } else if (path.equals("/user/updateUserInfo")) {
                    me.nickname = f.get("nickName");
                    me.gender = Integer.parseInt(f.get("gender"));
                    me.head_url = f.get("headUrl");
                } else if (path.equals("/user/modifyPhone")) {
                    if (find(phone) != null) code = 4;
                    else if (checkCode(f, phone)) me.phone = phone;
                    else code = 1;
                } else if (path.equals("/user/delAccount")) {
                    USERS.remove(me);
                } else {
                    send(ex, 404, null);
                    return;
                }
        }
        if (code == 1) msg = "Wrong verify code";
        if (code == 4) msg = "This phone number is taken";
        Map<String, Object> ret = new HashMap<>();
        ret.put("code", code);
        ret.put("message", msg);
        ret.put("data", data);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        send(ex, 200, GSON.toJson(ret).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> goods(int id, String name, int price, int was, String tag) {
        return Map.of("id", id, "name", name, "price", price, "desc", "¥" + was / 100, "tag", tag);
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes == null ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (bytes != null) out.write(bytes);
        }
    }
}
