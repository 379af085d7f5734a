/*
 * Stand-in for the app's server, compiled for the tests only: every path of ../shared/API.md on
 * 127.0.0.1, with users, logins and orders kept in memory and the places of places.tsv beside this file.
 */
package stub;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class StubServer {
    private final HttpServer server;
    private final List<String[]> places = new ArrayList<>();
    private final Map<String, User> phones = new HashMap<>();
    private final Map<String, User> uids = new HashMap<>();
    private int lastId;

    private static class User {
        String phone, password, uid, auth, nickname;
        final List<Map<String, String>> orders = new ArrayList<>();
    }

    /** Serves on the given port of 127.0.0.1 (0: a free one). */
    public StubServer(int port) throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/server/places.tsv"))) {
            places.add(line.split("\t"));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], UTF_8), URLDecoder.decode(kv[1], UTF_8));
            }
        }
        byte[] body = answer(exchange.getRequestURI().getPath(), form).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private String answer(String path, Map<String, String> form) {
        String phone = form.getOrDefault("phone", ""), password = form.getOrDefault("password", "");
        switch (path) {
            case "/user/login":
                if (phone.isEmpty() || password.isEmpty()) {
                    return fail("手机号和密码不能为空");
                }
                if (phones.containsKey(phone)) {
                    return fail("该手机号已注册");
                }
                User user = new User();
                user.phone = phone;
                user.password = password;
                user.nickname = phone;
                user.uid = String.valueOf(phones.size() + 1);
                phones.put(phone, user);
                return logIn(user);
            case "/user/logins":
                User known = phones.get(form.get("username"));
                return known != null && known.password.equals(form.get("password")) ? logIn(known) : fail("手机号或密码错误");
            case "/address/near":
                return near(form.get("lat"), form.get("lng"));
        }
        User user = uids.get(form.get("uid"));
        if (user == null || !user.auth.equals(form.get("auth"))) {
            return fail("请先登录");
        }
        Map<String, String> order = null;
        for (Map<String, String> o : user.orders) {
            if (o.get("id").equals(form.get("id"))) {
                order = o;
            }
        }
        switch (path) {
            case "/user/get_user_info":
                return "{\"status\":1,\"result\":{\"nickname\":" + q(user.nickname) + ",\"phone\":" + q(user.phone) + "}}";
            case "/user/edit_user_info":
                if (form.getOrDefault("nickname", "").isEmpty()) {
                    return fail("昵称不能为空");
                }
                user.nickname = form.get("nickname");
                return ok("修改成功");
            case "/order/putorder":
                if (form.getOrDefault("name", "").isEmpty() || phone.isEmpty() || form.getOrDefault("address", "").isEmpty()) {
                    return fail("请填写联系人、电话和地址");
                }
                Map<String, String> put = new LinkedHashMap<>();
                put.put("id", String.valueOf(++lastId));
                for (String key : new String[]{"title", "address", "remark", "name", "phone", "city", "district", "lat", "lng"}) {
                    put.put(key, form.getOrDefault(key, ""));
                }
                put.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                put.put("zhuangtai", "待上门");
                user.orders.add(0, put);
                return ok("报修成功");
            case "/order/myorder":
                StringBuilder result = new StringBuilder();
                for (Map<String, String> o : user.orders) {
                    StringBuilder item = new StringBuilder();
                    for (Map.Entry<String, String> e : o.entrySet()) {
                        item.append(item.length() == 0 ? "{" : ",").append(q(e.getKey())).append(':').append(q(e.getValue()));
                    }
                    result.append(result.length() == 0 ? "" : ",").append(item).append('}');
                }
                return "{\"status\":1,\"result\":[" + result + "]}";
            case "/order/delorder":
                if (order == null) {
                    return fail("订单不存在");
                }
                user.orders.remove(order);
                return ok("删除成功");
            case "/order/comment":
                String comment = form.getOrDefault("comment", "");
                if (order == null || order.containsKey("comment") || !comment.matches("good|mid|bad")) {
                    return fail("无法评价该订单");
                }
                order.put("comment", comment);
                order.put("content", form.getOrDefault("content", ""));
                order.put("zhuangtai", "已评价");
                return ok("评价成功");
        }
        return fail("没有这个接口");
    }

    private String logIn(User user) {
        uids.put(user.uid, user);
        user.auth = UUID.randomUUID().toString();
        return "{\"status\":1,\"uid\":" + q(user.uid) + ",\"auth\":" + q(user.auth) + "}";
    }

    private String near(String lat, String lng) {
        double la, ln;
        try {
            la = Double.parseDouble(lat);
            ln = Double.parseDouble(lng);
        } catch (NumberFormatException | NullPointerException e) {
            return "{\"status\":1,\"msg\":\"lat和lng须为数字\"}";
        }
        TreeMap<Double, String> near = new TreeMap<>();
        for (String[] p : places) {
            double pla = Double.parseDouble(p[4]), pln = Double.parseDouble(p[5]);
            double dy = Math.toRadians(pla - la), dx = Math.toRadians(pln - ln) * Math.cos(Math.toRadians((pla + la) / 2));
            double meters = 6371000 * Math.sqrt(dx * dx + dy * dy);
            if (meters <= 1000) {
                near.put(meters, "{\"title\":" + q(p[0]) + ",\"address\":" + q(p[1]) + ",\"location\":{\"lat\":" + p[4]
                        + ",\"lng\":" + p[5] + "},\"ad_info\":{\"city\":" + q(p[2]) + ",\"district\":" + q(p[3]) + "}}");
            }
        }
        return "{\"status\":0,\"data\":[" + String.join(",", near.values()) + "]}";
    }

    private static String ok(String msg) {
        return "{\"status\":1,\"msg\":" + q(msg) + "}";
    }

    private static String fail(String msg) {
        return "{\"status\":0,\"msg\":" + q(msg) + "}";
    }

    private static String q(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }
}
