/*
 * Replacement for the app's backend, which can't be had: one small HTTP server (JDK com.sun.net.httpserver)
 * with in-memory state, written from the app's calls. The app reaches it through the JVM proxy settings
 * (http.proxyHost/http.proxyPort), so every made-up host lands here and requests are routed by path.
 * SMS codes are written to the log (and kept in smsCodes) instead of being sent.
 */
package com.fenvafen.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

public class Backend {

    /** 区县中心点（经度, 纬度），订单按收件地址所在区县定位 */
    private static final Map<String, double[]> DISTRICTS = new HashMap<>();

    static {
        DISTRICTS.put("武侯区", new double[]{104.043, 30.642});
        DISTRICTS.put("锦江区", new double[]{104.083, 30.656});
        DISTRICTS.put("青羊区", new double[]{104.061, 30.674});
        DISTRICTS.put("金牛区", new double[]{104.052, 30.691});
        DISTRICTS.put("成华区", new double[]{104.101, 30.660});
        DISTRICTS.put("郫都区", new double[]{103.901, 30.795});
        DISTRICTS.put("海淀区", new double[]{116.298, 39.959});
        DISTRICTS.put("朝阳区", new double[]{116.443, 39.921});
        DISTRICTS.put("天河区", new double[]{113.361, 23.124});
        DISTRICTS.put("南山区", new double[]{113.930, 22.533});
    }

    /** Unset text fields go out as "", as the app's screens expect. */
    private final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls()
            .registerTypeAdapter(String.class, new TypeAdapter<String>() {
                @Override
                public void write(JsonWriter out, String value) throws IOException {
                    out.value(value == null ? "" : value);
                }

                @Override
                public String read(JsonReader in) throws IOException {
                    return in.nextString();
                }
            }).create();
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    public final Random random = new Random();
    private HttpServer server;

    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** 每个请求的路径和参数，按到达顺序 */
    public final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, Address> addresses = new ConcurrentHashMap<>();
    public final Map<String, Order> orders = new ConcurrentHashMap<>();

    public static class User {
        public String id, mobilePhone, password, nickname, realName = "", score = "5.0", flag = "0", outDate, flagAddresss = "0";
        public int gender, workType, status = 3, onlineStatus;
        public double balance;
        public Date createTime = new Date(), updateTime = new Date();
    }

    public static class Address {
        public String id, userId, username, mobilePhone, province, city, district, road, addressPostfix, addressUnit, flag;
        public int addressStatus = 1;
    }

    public static class Order {
        public String id, userId, getOrderUserId, getOrderUserName, getOrderUserMobileNum, getOrderUserlongitude,
                getOrderUserLatitude, expressOrderNum, expressUserName, expressMobileNum, expressAddress, userAddress,
                otherDescriptions, getExpressTime, getExpressTimeEnd, exceptTime, expressVerificationCode, score = "", createTimeStr;
        public double expressCommission, longitude, latitude;
        public transient boolean hiddenFromPoster, hiddenFromCourier;
        transient String addressFlag;
        public int orderStatus, payType, order_type;
        public Date createTime = new Date(), updateTime = new Date();
    }

    public Backend() {
        routes.put("/createUser", p -> sendCode(p, false));
        routes.put("/getCodeByLogin", p -> sendCode(p, true));
        routes.put("/registerUser", this::registerUser);
        routes.put("/login", this::login);
        routes.put("/updatePassword", this::updatePassword);
        routes.put("/resetPassword", this::resetPassword);
        routes.put("/personalCenter", this::personalCenter);
        routes.put("/checkBalance", this::checkBalance);
        routes.put("/judgeUserNameAddress", this::judgeUserNameAddress);
        routes.put("/createAddress", p -> saveAddress(p, new Address()));
        routes.put("/updateAddress", p -> addresses.containsKey(p.get("id"))
                ? saveAddress(p, addresses.get(p.get("id"))) : result("error", "地址不存在"));
        routes.put("/listFullAddress", this::listFullAddress);
        routes.put("/deleteAddress", p -> addresses.remove(String.valueOf(p.get("addressId"))) != null
                ? result("success", "删除成功") : result("error", "地址不存在"));
        routes.put("/setAwaysAddress", this::setAwaysAddress);
        routes.put("/getAwaysAddress", this::getAwaysAddress);
        routes.put("/createExpressOrder", this::createExpressOrder);
        routes.put("/listExpressOrderLocal", this::listExpressOrderLocal);
        routes.put("/getFristSchoolAddress", p -> schoolLevel(schools.get(p.get("belongs") + "/" + p.get("flag"))));
        routes.put("/getSecondSchoolAddress", p -> schoolLevel(schools.get(p.get("schoolId"))));
        routes.put("/getThridchoolAddress", p -> schoolLevel(schools.get(p.get("schoolInnerId"))));
        routes.put("/getAlipaySign", this::alipaySign);
        routes.put("/weixinApp", this::weixinPrepay);
        routes.put("/KRunProject/page/makeOrder/html/registerProtocol.html", p -> new Html("注册服务条款"));
        routes.put("/KRunProject/page/makeOrder/html/vipProtocol.html", p -> new Html("VIP服务协议"));
        routes.put("/listExpressOrderByUser", this::listExpressOrderByUser);
        routes.put("/updateExpressOrderStatus", this::updateExpressOrderStatus);
        routes.put("/activateOrder", this::activateOrder);
        routes.put("/listExpressOrderEndingByUser", this::listExpressOrderEndingByUser);
        routes.put("/removeExpressOrderById", this::removeExpressOrderById);
        routes.put("/giveOrderScore", this::giveOrderScore);
        routes.put("/v3/direction/walking", this::walkingRoute);
        routes.put("/uploadAuthentication", this::uploadAuthentication);
        routes.put("/changeOnlineStatus", this::changeOnlineStatus);
        routes.put("/getOrdersByStatus", this::getOrdersByStatus);
        routes.put("/listExpressOrderEndingByGetOrderUser", p -> page("orders", ordersWhere(o -> p.get("userId").equals(o.getOrderUserId)
                && o.orderStatus == 3 && !o.hiddenFromCourier), p.get("page")));
        routes.put("/uploadGetOrderUserLocal", this::uploadCourierPosition);
        routes.put("/selectBalanceLogByUserId", this::dividendLog);
        routes.put("/selectWalletLogByUserId", this::walletLog);
        routes.put("/rechargeBalance", this::rechargeBalance);
        routes.put("/getCashBalanceCode", this::cashBalanceCode);
        routes.put("/cashBalance", this::cashBalance);
        routes.put("/payVip", this::payVip);
        routes.put("/authorizationUser", this::authorizationUser);
        routes.put("/getAuthorizationUserList", p -> {
            Map<String, Object> map = result("success", "成功");
            map.put("message", grantsOf(p.get("userId")));
            return map;
        });
        routes.put("/deleteAuthorizationUser", p -> grants.remove(String.valueOf(p.get("id"))) != null
                ? result("success", "删除成功") : result("error", "授权不存在"));
        routes.put("/getGamePosition", p -> {
            int position = random.nextInt(10);
            draws.add(position);
            Map<String, Object> map = result("success", "成功");
            map.put("position", position);
            return map;
        });
        loadSchools();
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args.length > 0 ? args[0] : "18088"));
    }

    public static Backend start(int port) throws IOException {
        Backend backend = new Backend();
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        log("backend listening on 127.0.0.1:" + port);
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    /** 按路径处理一次请求，参数为表单或查询参数 */
    public synchronized Object call(String path, Map<String, String> params) {
        Function<Map<String, String>, Object> route = routes.get(path);
        return route == null ? null : route.apply(params);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        Object answer = call(path, params);
        requests.add(path + " " + params);
        log(exchange.getRequestMethod() + " " + path + " " + params.keySet() + (answer == null ? " -> 404" : ""));
        boolean html = answer instanceof Html;
        byte[] body = (answer == null ? "{}" : html ? ((Html) answer).text : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A page answered as text/html: the agreements that WebActivity shows. */
    private static final class Html {
        final String text;

        Html(String title) {
            text = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1></body></html>";
        }
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private static Map<String, Object> result(String code, String message) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("message", message);
        return map;
    }

    private User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.mobilePhone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- 账号 ----

    /** 注册时手机号不能已注册，登录、找回密码时必须已注册 */
    private Object sendCode(Map<String, String> p, boolean registered) {
        String phone = p.get("mobilePhone");
        if (empty(phone) || !phone.matches("1\\d{10}")) {
            return result("error", "手机号格式有误");
        }
        if (registered != (userByPhone(phone) != null)) {
            return result("error", registered ? "该手机号未注册" : "该手机号已注册");
        }
        String code = String.format(Locale.US, "%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        log("SMS to " + phone + ": code " + code);
        return result("success", "验证码已发送");
    }

    private boolean codeMatches(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone));
    }

    private Object registerUser(Map<String, String> p) {
        String phone = p.get("mobilePhone");
        if (userByPhone(phone) != null) {
            return result("error", "该手机号已注册");
        }
        if (!codeMatches(phone, p.get("phoneVerificationCode"))) {
            return result("error", "验证码错误");
        }
        if (empty(p.get("password")) || p.get("password").length() < 6) {
            return result("error", "请输入6-16位数字，字母");
        }
        smsCodes.remove(phone);
        User user = new User();
        user.id = String.valueOf(ids.incrementAndGet());
        user.mobilePhone = phone;
        user.password = p.get("password");
        user.nickname = "用户" + phone.substring(7);
        user.gender = "1".equals(p.get("gender")) ? 1 : 0;
        users.put(user.id, user);
        return userAnswer(user);
    }

    private Map<String, Object> userAnswer(User user) {
        Map<String, Object> map = result("success", "成功");
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("id", user.id);
        u.put("mobilePhone", user.mobilePhone);
        u.put("password", user.password);
        u.put("nickname", user.nickname);
        u.put("gender", user.gender);
        u.put("realName", user.realName);
        u.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(user.createTime));
        u.put("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(user.updateTime));
        u.put("score", user.score);
        u.put("flag", user.flag);
        map.put("user", u);
        return map;
    }

    private Object login(Map<String, String> p) {
        User user = userByPhone(p.get("mobilePhone"));
        if (user == null) {
            return result("error", "该手机号未注册");
        }
        if (p.containsKey("verificationCode")) {
            if (!codeMatches(user.mobilePhone, p.get("verificationCode"))) {
                return result("error", "验证码错误");
            }
            smsCodes.remove(user.mobilePhone);
        } else if (!user.password.equals(p.get("password"))) {
            return result("error", "密码错误");
        }
        return userAnswer(user);
    }

    private Object updatePassword(Map<String, String> p) {
        User user = users.get(String.valueOf(p.get("userId")));
        if (user == null || !user.password.equals(p.get("passWord"))) {
            return result("error", "原密码错误");
        }
        if (empty(p.get("newPassWord")) || !p.get("newPassWord").equals(p.get("judgePassword"))) {
            return result("error", "两次输入的密码不一致");
        }
        user.password = p.get("newPassWord");
        return result("success", "修改成功");
    }

    private Object resetPassword(Map<String, String> p) {
        User user = userByPhone(p.get("mobilePhone"));
        if (user == null || !codeMatches(user.mobilePhone, p.get("phoneVerificationCode"))) {
            return result("error", "验证码错误");
        }
        if (empty(p.get("password"))) {
            return result("error", "请输入新密码");
        }
        smsCodes.remove(user.mobilePhone);
        user.password = p.get("password");
        return result("success", "修改成功");
    }

    private Object personalCenter(Map<String, String> p) {
        User user = users.get(String.valueOf(p.get("userId")));
        if (user == null) {
            return result("error", "用户不存在");
        }
        Map<String, Object> map = result("success", "成功");
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("mobilePhone", user.mobilePhone);
        u.put("score", user.score);
        u.put("onlineStatus", user.onlineStatus);
        map.put("user", u);
        boolean vip = user.outDate != null && user.outDate.compareTo(today()) >= 0;
        map.put("VIP", vip);
        map.put("outDate", vip ? user.outDate : null);
        Map<String, Object> wallet = new LinkedHashMap<>();
        wallet.put("balance", money(user.balance));
        map.put("userWallet", wallet);
        map.put("workType", user.workType);
        map.put("status", user.status);
        map.put("flagAddresss", user.flagAddresss);
        return map;
    }

    private Object checkBalance(Map<String, String> p) {
        User user = users.get(String.valueOf(p.get("userId")));
        if (user == null) {
            return result("error", "用户不存在");
        }
        Map<String, Object> map = result("success", "成功");
        map.put("balance", money(user.balance));
        return map;
    }

    private static String today() {
        return day(new Date());
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    // ---- 地址 ----

    private Object judgeUserNameAddress(Map<String, String> p) {
        Map<String, Object> map = result("success", "成功");
        User user = users.get(String.valueOf(p.get("userId")));
        boolean named = user != null && !empty(user.realName);
        map.put("flag", named ? 1 : 0);
        map.put("name", named ? user.realName : null);
        return map;
    }

    private Object saveAddress(Map<String, String> p, Address address) {
        if (address.id == null) {
            int count = 0;
            for (Address a : addresses.values()) {
                if (a.userId.equals(p.get("userId"))) {
                    count++;
                }
            }
            if (count >= 5) {
                return result("error", "最多只能添加5个地址");
            }
            address.id = String.valueOf(ids.incrementAndGet());
            address.userId = p.get("userId");
            address.addressStatus = count == 0 ? 0 : 1;
        }
        for (String key : new String[]{"username", "mobilePhone", "province", "city", "district", "addressPostfix", "addressUnit", "flag"}) {
            if (empty(p.get(key)) && !key.equals("addressUnit")) {
                return result("error", "请完善地址信息");
            }
        }
        address.username = p.get("username");
        address.mobilePhone = p.get("mobilePhone");
        address.province = p.get("province");
        address.city = p.get("city");
        address.district = p.get("district");
        address.addressPostfix = p.get("addressPostfix");
        address.addressUnit = p.get("addressUnit");
        address.flag = p.get("flag");
        addresses.put(address.id, address);
        return result("success", "保存成功");
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public List<Address> addressesOf(String userId) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses.values()) {
            if (a.userId.equals(userId)) {
                list.add(a);
            }
        }
        list.sort((a, b) -> Integer.parseInt(a.id) - Integer.parseInt(b.id));
        return list;
    }

    private Object listFullAddress(Map<String, String> p) {
        Map<String, Object> map = result("success", "成功");
        map.put("addresses", addressesOf(p.get("userId")));
        return map;
    }

    private Object setAwaysAddress(Map<String, String> p) {
        Address chosen = addresses.get(String.valueOf(p.get("addressId")));
        if (chosen == null || !chosen.userId.equals(p.get("userId"))) {
            return result("error", "地址不存在");
        }
        for (Address a : addressesOf(chosen.userId)) {
            a.addressStatus = a == chosen ? 0 : 1;
        }
        return result("success", "设置成功");
    }

    private Object getAwaysAddress(Map<String, String> p) {
        Map<String, Object> map = result("success", "成功");
        for (Address a : addressesOf(p.get("userId"))) {
            if (a.addressStatus == 0) {
                map.put("addressId", a);
            }
        }
        return map;
    }

    // ---- 订单 ----

    private Object createExpressOrder(Map<String, String> p) {
        User user = users.get(String.valueOf(p.get("userId")));
        Address address = addresses.get(String.valueOf(p.get("userAddress")));
        if (user == null || address == null || !address.userId.equals(user.id)) {
            return result("error", "请选择收货地址");
        }
        double commission;
        try {
            commission = Double.parseDouble(p.get("expressCommission"));
        } catch (RuntimeException e) {
            return result("error", "请输入小费");
        }
        if ("1".equals(p.get("payType"))) {
            if (user.balance < commission) {
                return result("error", "余额不足");
            }
            user.balance -= commission;
            walletLog(user, 1, commission);
        }
        Order order = new Order();
        order.id = String.valueOf(ids.incrementAndGet());
        order.userId = user.id;
        order.expressOrderNum = "E" + order.id;
        order.expressUserName = p.get("expressUserName");
        order.expressMobileNum = p.get("expressMobileNum");
        order.expressAddress = p.get("expressAddress");
        order.userAddress = address.province + address.city + address.district + address.addressPostfix
                + (address.addressUnit == null ? "" : address.addressUnit);
        order.expressCommission = commission;
        order.otherDescriptions = p.get("otherDescriptions");
        String[] slot = String.valueOf(p.get("dateStr")).split("-");
        order.getExpressTime = slot[0];
        order.getExpressTimeEnd = slot.length > 1 ? slot[1] : "";
        order.exceptTime = p.get("dateStr");
        order.payType = "1".equals(p.get("payType")) ? 1 : 0;
        order.expressVerificationCode = String.format(Locale.US, "%04d", random.nextInt(10000));
        order.addressFlag = address.flag;
        double[] center = DISTRICTS.get(address.district);
        if (center != null) {
            // 同一区县的订单错开一点，地图上不重叠
            order.longitude = center[0] + (ids.get() % 10) * 0.0005;
            order.latitude = center[1] + (ids.get() % 7) * 0.0005;
        }
        orders.put(order.id, order);
        return result("success", "下单成功");
    }

    /** 附近 3 公里内待接单的订单，云图周边检索的格式 */
    private Object listExpressOrderLocal(Map<String, String> p) {
        // Answers with the AMap around-search response shape, but in this stub the data is built
        // from the in-memory orders: the radius is fixed at 3000 m and only orders with status 0
        // are listed.
        double lng = Double.parseDouble(p.get("longitude"));
        double lat = Double.parseDouble(p.get("latitude"));
        List<Map<String, Object>> datas = new ArrayList<>();
        for (Order order : orders.values()) {
            double distance = distance(lng, lat, order.longitude, order.latitude);
            if (order.orderStatus != 0 || distance > 3000) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("_id", order.id);
            item.put("_location", order.longitude + "," + order.latitude);
            item.put("_name", order.id);
            item.put("_address", order.userAddress);
            item.put("_distance", String.valueOf(Math.round(distance)));
            datas.add(item);
        }
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", "1");
        map.put("info", "OK");
        map.put("infocode", "10000");
        map.put("count", datas.size());
        map.put("datas", datas);
        return map;
    }

    private static double distance(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- 学校、写字楼地址：三级，来自 school_addresses.json ----

    /** 区县/类型 或 上一级 id → 这一级的地址 */
    private final Map<String, List<Map<String, Object>>> schools = new HashMap<>();

    @SuppressWarnings("unchecked")
    private void loadSchools() {
        try (InputStream in = Backend.class.getResourceAsStream("school_addresses.json")) {
            Map<String, Map<String, List<Map<String, Object>>>> data =
                    gson.fromJson(new String(readAll(in), StandardCharsets.UTF_8), Map.class);
            for (Map.Entry<String, Map<String, List<Map<String, Object>>>> district : data.entrySet()) {
                for (Map.Entry<String, List<Map<String, Object>>> kind : district.getValue().entrySet()) {
                    addSchoolLevel(district.getKey() + "/" + kind.getKey(), kind.getValue());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void addSchoolLevel(String key, List<Map<String, Object>> nodes) {
        List<Map<String, Object>> level = new ArrayList<>();
        for (Map<String, Object> node : nodes) {
            String id = String.valueOf(ids.incrementAndGet());
            List<Map<String, Object>> children = (List<Map<String, Object>>) node.get("children");
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("currentName", node.get("name"));
            item.put("currentId", id);
            item.put("flag", children == null || children.isEmpty() ? "0" : "1");
            level.add(item);
            if (children != null) {
                addSchoolLevel(id, children);
            }
        }
        schools.put(key, level);
    }

    private Object schoolLevel(List<Map<String, Object>> level) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", level == null ? "error" : "success");
        map.put("data", level == null ? new ArrayList<>() : level);
        return map;
    }

    // ---- 支付签名（支付结果由客户端的支付 SDK 给出） ----

    private Object alipaySign(Map<String, String> p) {
        Map<String, Object> map = new LinkedHashMap<>();
        // In this stub the sign is the hex of Java's String.hashCode of the order string, whereas
        // Alipay app payment expects an RSA signature made with the merchant's private key.
        String order = "out_trade_no=" + ids.incrementAndGet() + "&total_amount=" + p.get("total_amount");
        map.put("sign", order + "&sign=" + Integer.toHexString(order.hashCode()));
        return map;
    }

    private Object weixinPrepay(Map<String, String> p) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("return_code", "SUCCESS");
        // In this stub appid and partnerid are fixed strings, prepayid is made locally, and sign
        // is a String.hashCode hex, whereas WeChat Pay issues prepayid from its unified-order call
        // and signs over all fields with the merchant key.
        map.put("appid", "wx-app");
        map.put("partnerid", "courier");
        map.put("prepayid", "wx" + ids.incrementAndGet());
        map.put("nonce_str", Integer.toHexString(random.nextInt()));
        map.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        map.put("sign", Integer.toHexString((map.get("prepayid") + "" + p.get("totalFee")).hashCode()));
        return map;
    }

    // ---- 订单状态：0 待接单 1 已接单 2 已取件 3 已收货 4 已取消 5 已过期 ----

    /** 过了期望送达时段仍无人接的订单过期；列表前运行，顺带写好下单日期 createTimeStr */
    private void expireOrders() {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
        for (Order order : orders.values()) {
            order.createTimeStr = day(order.createTime);
            if (order.orderStatus == 0 && !empty(order.getExpressTimeEnd)
                    && (order.createTimeStr + " " + order.getExpressTimeEnd).compareTo(now) < 0) {
                order.orderStatus = 5;
            }
        }
    }

    private List<Order> ordersWhere(java.util.function.Predicate<Order> filter) {
        expireOrders();
        List<Order> list = new ArrayList<>();
        for (Order order : orders.values()) {
            if (filter.test(order)) {
                list.add(order);
            }
        }
        list.sort((a, b) -> Integer.parseInt(b.id) - Integer.parseInt(a.id));
        return list;
    }

    /** 第 page 页，每页 10 条 */
    private Map<String, Object> page(String key, List<Order> list, String page) {
        int from = (Math.max(1, Integer.parseInt(page == null ? "1" : page)) - 1) * 10;
        Map<String, Object> map = result("success", "成功");
        map.put("count", String.valueOf(list.size()));
        map.put(key, list.subList(Math.min(from, list.size()), Math.min(from + 10, list.size())));
        return map;
    }

    private Object listExpressOrderByUser(Map<String, String> p) {
        Map<String, Object> map = result("success", "成功");
        map.put("expressOrders", ordersWhere(o -> o.userId.equals(p.get("userId")) && o.orderStatus != 3 && o.orderStatus != 4));
        return map;
    }

    private Object listExpressOrderEndingByUser(Map<String, String> p) {
        return page("orders", ordersWhere(o -> o.userId.equals(p.get("userId")) && !o.hiddenFromPoster
                && (o.orderStatus == 3 || o.orderStatus == 4)), p.get("page"));
    }

    private Object updateExpressOrderStatus(Map<String, String> p) {
        Order order = orders.get(String.valueOf(p.get("orderId")));
        String userId = p.get("userId");
        String status = String.valueOf(p.get("status"));
        if (order == null) {
            return result("error", "订单不存在");
        }
        expireOrders();
        if (status.equals("4")) {
            if (order.orderStatus != 0 && order.orderStatus != 5) {
                return result("error", "订单已被接单，不能取消");
            }
            order.orderStatus = 4;
            users.get(order.userId).balance += order.expressCommission;
        } else if (status.equals("2")) {
            if (order.orderStatus != 1) {
                return result("error", "订单状态已变化");
            }
            order.orderStatus = 2;
        } else if (status.equals("3")) {
            if (order.orderStatus == 3) {
                return result("", "该订单已完成");
            }
            // 下单人本人、他授权代取的人，或带着收货验证码的快递员
            boolean poster = userId == null || userId.equals(order.userId);
            boolean courier = userId != null && userId.equals(order.getOrderUserId) && p.containsKey("expressVerificationCode");
            if (!poster && !courier && !authorized(order.userId, userId) || order.orderStatus != 1 && order.orderStatus != 2) {
                return result("error", "不是您的包裹");
            }
            if (courier && !order.expressVerificationCode.equals(p.get("expressVerificationCode"))) {
                return result("error", "收货验证码错误");
            }
            order.orderStatus = 3;
            users.get(order.getOrderUserId).balance += order.expressCommission;
            Map<String, Object> map = result("success", "确认收货成功");
            map.put("userFlag", poster ? 0 : 1);
            order.updateTime = new Date();
            return map;
        } else {
            return result("error", "状态有误");
        }
        order.updateTime = new Date();
        return result("success", "成功");
    }

    private Object activateOrder(Map<String, String> p) {
        Order order = orders.get(String.valueOf(p.get("orderId")));
        expireOrders();
        if (order == null || order.orderStatus != 5) {
            return result("error", "订单不能激活");
        }
        order.orderStatus = 0;
        order.createTime = new Date();
        order.getExpressTimeEnd = "23:59";
        return result("success", "激活成功");
    }

    private Object removeExpressOrderById(Map<String, String> p) {
        Order order = orders.get(String.valueOf(p.get("orderId")));
        if (order == null || order.orderStatus != 3 && order.orderStatus != 4) {
            return result("error", "订单未完成，不能删除");
        }
        if (order.userId.equals(p.get("userId"))) {
            order.hiddenFromPoster = true;
        } else if (p.get("userId") != null && p.get("userId").equals(order.getOrderUserId)) {
            order.hiddenFromCourier = true;
        } else {
            return result("error", "不是您的订单");
        }
        return result("success", "删除成功");
    }

    private Object giveOrderScore(Map<String, String> p) {
        Order order = orders.get(String.valueOf(p.get("orderId")));
        if (order == null || order.orderStatus != 3) {
            return result("error", "订单未完成，不能评价");
        }
        order.score = p.get("score");
        // 快递员的评分是他所有已评订单的平均分
        double sum = 0;
        int count = 0;
        for (Order o : orders.values()) {
            if (order.getOrderUserId.equals(o.getOrderUserId) && !empty(o.score)) {
                sum += Double.parseDouble(o.score);
                count++;
            }
        }
        users.get(order.getOrderUserId).score = String.format(Locale.US, "%.1f", sum / count);
        return result("success", "评价成功");
    }

    /** 高德步行路线：起点到终点，先南北后东西的两段 */
    private Object walkingRoute(Map<String, String> p) {
        // In this stub the route is two straight legs: first along the meridian to the
        // destination's latitude, then along that parallel, each measured by the haversine
        // distance. The AMap walking service instead follows the road network. Duration is taken
        // as meters × 4 / 5 seconds, so for example 500 m gives 400 s.
        String[] from = p.get("origin").split(",");
        String[] to = p.get("destination").split(",");
        String corner = from[0] + "," + to[1];
        int first = (int) distance(Double.parseDouble(from[0]), Double.parseDouble(from[1]), Double.parseDouble(from[0]), Double.parseDouble(to[1]));
        int second = (int) distance(Double.parseDouble(from[0]), Double.parseDouble(to[1]), Double.parseDouble(to[0]), Double.parseDouble(to[1]));
        List<Map<String, Object>> steps = new ArrayList<>();
        steps.add(step("向" + (Double.parseDouble(to[1]) >= Double.parseDouble(from[1]) ? "北" : "南") + "步行" + first + "米", first, p.get("origin") + ";" + corner));
        steps.add(step("向" + (Double.parseDouble(to[0]) >= Double.parseDouble(from[0]) ? "东" : "西") + "步行" + second + "米", second, corner + ";" + p.get("destination")));
        Map<String, Object> path = new LinkedHashMap<>();
        path.put("distance", String.valueOf(first + second));
        path.put("duration", String.valueOf((first + second) * 4 / 5));
        path.put("steps", steps);
        Map<String, Object> route = new LinkedHashMap<>();
        route.put("origin", p.get("origin"));
        route.put("destination", p.get("destination"));
        route.put("paths", java.util.Collections.singletonList(path));
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", "1");
        map.put("info", "OK");
        map.put("infocode", "10000");
        map.put("count", "1");
        map.put("route", route);
        return map;
    }

    private static Map<String, Object> step(String instruction, int meters, String polyline) {
        Map<String, Object> step = new LinkedHashMap<>();
        step.put("instruction", instruction);
        step.put("road", "");
        step.put("distance", String.valueOf(meters));
        step.put("duration", String.valueOf(meters * 4 / 5));
        step.put("polyline", polyline);
        step.put("action", new ArrayList<>());
        step.put("assistant_action", new ArrayList<>());
        return step;
    }

    // ---- 快递员：实名认证、上下线、派单、位置 ----

    private Object uploadAuthentication(Map<String, String> p) {
        User user = users.get(String.valueOf(p.get("userId")));
        if (user == null) {
            return result("error", "用户不存在");
        }
        if (empty(p.get("idName")) || !String.valueOf(p.get("idNumber")).matches("\\d{17}[\\dXx]")
                || empty(p.get("idFirstPhotoUrl")) || empty(p.get("idSecondPhotoUrl"))) {
            return result("error", "认证资料不完整");
        }
        user.realName = p.get("idName");
        user.workType = 1;
        user.status = 2;
        return result("success", "已提交，等待审核");
    }

    /** 后台审核实名认证：通过为 1，不通过为 0；通过的快递员配送其地址类别（0 学校 1 写字楼） */
    public void review(String userId, boolean approved, String area) {
        User user = users.get(userId);
        user.status = approved ? 1 : 0;
        user.flagAddresss = area;
    }

    private Object changeOnlineStatus(Map<String, String> p) {
        User user = users.get(String.valueOf(p.get("id")));
        if (user == null || user.status != 1) {
            return result("error", "请先完成实名认证");
        }
        user.onlineStatus = "1".equals(p.get("onlineStatus")) ? 1 : 0;
        return result("success", "修改成功");
    }

    /** 在线且已认证的快递员来取单时，把他配送区域内待接的订单派给他 */
    private void dispatchTo(User courier) {
        if (courier.onlineStatus != 1 || courier.status != 1) {
            return;
        }
        for (Order order : ordersWhere(o -> o.orderStatus == 0 && courier.flagAddresss.equals(o.addressFlag)
                && !o.userId.equals(courier.id))) {
            order.orderStatus = 1;
            order.getOrderUserId = courier.id;
            order.getOrderUserName = courier.realName;
            order.getOrderUserMobileNum = courier.mobilePhone;
            order.updateTime = new Date();
        }
    }

    private Object getOrdersByStatus(Map<String, String> p) {
        User courier = users.get(String.valueOf(p.get("userId")));
        if (courier == null) {
            return result("error", "用户不存在");
        }
        int status = Integer.parseInt(p.get("status"));
        if (status == 1) {
            dispatchTo(courier);
        }
        String slot = p.get("dateStr");
        return page("orders", ordersWhere(o -> courier.id.equals(o.getOrderUserId) && o.orderStatus == status
                && (empty(slot) || slot.equals(o.exceptTime))), p.get("page"));
    }

    private Object uploadCourierPosition(Map<String, String> p) {
        for (Order order : ordersWhere(o -> String.valueOf(p.get("userId")).equals(o.getOrderUserId)
                && (o.orderStatus == 1 || o.orderStatus == 2))) {
            order.getOrderUserlongitude = p.get("longitude");
            order.getOrderUserLatitude = p.get("latitude");
        }
        return result("success", "成功");
    }

    // ---- 钱包：流水（0 提现 1 在线支付 2 充值 3 红包 4 分红）、分红、充值、提现、会员 ----

    public final Map<String, List<Map<String, Object>>> walletLogs = new ConcurrentHashMap<>();
    public final Map<String, List<Map<String, Object>>> dividends = new ConcurrentHashMap<>();
    private final Map<String, String[]> cashCodes = new ConcurrentHashMap<>();

    private void walletLog(User user, int type, double amount) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("operateTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        entry.put("type", String.valueOf(type));
        entry.put("account", money(amount));
        walletLogs.computeIfAbsent(user.id, k -> java.util.Collections.synchronizedList(new ArrayList<>())).add(0, entry);
    }

    /** 每日分红：按昨日余额和日利率计入余额 */
    public void payDividends(double dailyRate) {
        for (User user : users.values()) {
            double accrual = Math.floor(user.balance * dailyRate * 100) / 100;
            if (accrual <= 0) {
                continue;
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("createTime", today());
            entry.put("accrual", money(accrual));
            entry.put("yesterdayBalance", money(user.balance));
            dividends.computeIfAbsent(user.id, k -> java.util.Collections.synchronizedList(new ArrayList<>())).add(0, entry);
            user.balance += accrual;
            walletLog(user, 4, accrual);
        }
    }

    private Object dividendLog(Map<String, String> p) {
        List<Map<String, Object>> list = dividends.getOrDefault(String.valueOf(p.get("userId")), new ArrayList<>());
        double total = 0;
        for (Map<String, Object> entry : list) {
            total += Double.parseDouble((String) entry.get("accrual"));
        }
        Map<String, Object> map = result("success", "成功");
        map.put("accrual", money(total));
        map.put("balanceLog", list);
        return map;
    }

    private Object walletLog(Map<String, String> p) {
        Map<String, Object> map = result("success", "成功");
        map.put("data", walletLogs.getOrDefault(String.valueOf(p.get("userId")), new ArrayList<>()));
        return map;
    }

    private Object rechargeBalance(Map<String, String> p) {
        User user = users.get(String.valueOf(p.get("userId")));
        double amount;
        try {
            amount = Double.parseDouble(p.get("amount"));
        } catch (RuntimeException e) {
            amount = 0;
        }
        if (user == null || amount <= 0) {
            return result("error", "充值失败");
        }
        user.balance += amount;
        walletLog(user, 2, amount);
        return result("success", "充值成功");
    }

    /** 提现验证码发到用户手机，返回它的编号 */
    private Object cashBalanceCode(Map<String, String> p) {
        User user = users.get(String.valueOf(p.get("userId")));
        if (user == null) {
            return result("error", "用户不存在");
        }
        String noteId = String.valueOf(ids.incrementAndGet());
        String code = String.format(Locale.US, "%04d", random.nextInt(10000));
        cashCodes.put(noteId, new String[]{user.id, code});
        smsCodes.put(user.mobilePhone, code);
        log("SMS to " + user.mobilePhone + ": code " + code);
        Map<String, Object> map = result("success", "验证码已发送");
        map.put("noteId", noteId);
        return map;
    }

    private Object cashBalance(Map<String, String> p) {
        User user = users.get(String.valueOf(p.get("userId")));
        String[] sent = cashCodes.get(String.valueOf(p.get("noteId")));
        if (user == null || sent == null || !sent[0].equals(user.id) || !sent[1].equals(p.get("code"))) {
            return result("error", "验证码错误");
        }
        double amount = Double.parseDouble(p.get("amount"));
        if (amount <= 0 || amount > user.balance + 1e-9) {
            return result("error", "提现金额不能超过余额");
        }
        cashCodes.remove(p.get("noteId"));
        user.balance -= amount;
        walletLog(user, 0, amount);
        return result("success", "提现申请已提交");
    }

    /** identify 1 年卡（99 元，flag 2），2 月卡（9.9 元，flag 1）；未过期的会员顺延 */
    private Object payVip(Map<String, String> p) {
        User user = users.get(String.valueOf(p.get("userId")));
        boolean yearly = "1".equals(p.get("identify"));
        double price = yearly ? 99 : 9.9;
        if (user == null) {
            return result("error", "用户不存在");
        }
        if ("1".equals(p.get("payType"))) {
            if (user.balance < price) {
                return result("error", "余额不足");
            }
            user.balance -= price;
            walletLog(user, 1, price);
        }
        java.util.Calendar until = java.util.Calendar.getInstance();
        try {
            if (user.outDate != null && user.outDate.compareTo(today()) >= 0) {
                until.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(user.outDate));
            }
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        until.add(yearly ? java.util.Calendar.YEAR : java.util.Calendar.MONTH, 1);
        user.outDate = day(until.getTime());
        user.flag = yearly ? "2" : "1";
        return result("success", "开通成功");
    }

    // ---- 授权他人代取快递（最多两人，一天、一周或一个月），抽奖 ----

    public final Map<String, Map<String, Object>> grants = new ConcurrentHashMap<>();
    /** 每次抽中的转盘位置 */
    public final List<Integer> draws = java.util.Collections.synchronizedList(new ArrayList<>());

    private List<Map<String, Object>> grantsOf(String userId) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> grant : grants.values()) {
            if (grant.get("userId").equals(userId) && ((String) grant.get("dateLineStr")).compareTo(now) > 0) {
                list.add(grant);
            }
        }
        list.sort((a, b) -> ((String) a.get("id")).compareTo((String) b.get("id")));
        return list;
    }

    private boolean authorized(String granter, String userId) {
        User user = users.get(String.valueOf(userId));
        for (Map<String, Object> grant : grantsOf(granter)) {
            if (user != null && user.mobilePhone.equals(grant.get("phoneNumber"))) {
                return true;
            }
        }
        return false;
    }

    private Object authorizationUser(Map<String, String> p) {
        User other = userByPhone(String.valueOf(p.get("phoneNumber")));
        if (other == null) {
            return result("error", "未找到该用户");
        }
        String name = empty(other.realName) ? other.nickname : other.realName;
        if ("0".equals(p.get("type"))) {
            return result("success", name);
        }
        String userId = p.get("userId");
        if (other.id.equals(userId)) {
            return result("error", "不能授权给自己");
        }
        if (grantsOf(userId).size() >= 2) {
            return result("error", "最多授权两人");
        }
        java.util.Calendar until = java.util.Calendar.getInstance();
        String dateType = String.valueOf(p.get("dateType"));
        until.add(dateType.equals("0") ? java.util.Calendar.DAY_OF_MONTH
                : dateType.equals("1") ? java.util.Calendar.WEEK_OF_YEAR : java.util.Calendar.MONTH, 1);
        Map<String, Object> grant = new LinkedHashMap<>();
        grant.put("id", String.valueOf(ids.incrementAndGet()));
        grant.put("userId", userId);
        grant.put("phoneNumber", other.mobilePhone);
        grant.put("name", name);
        grant.put("dateLineStr", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(until.getTime()));
        grants.put((String) grant.get("id"), grant);
        return result("success", "授权成功");
    }
}
