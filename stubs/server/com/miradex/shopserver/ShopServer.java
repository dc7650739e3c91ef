/*
 * Serves the shop app over HTTP from in-memory JSON seeded from shop-seed.json. handle answers
 * image, update-package, uploaded-file and share-page paths itself and passes every other path to
 * answer, which checks the token header, parses the form body into req and lets act run the named
 * action. req is an instance field that the helpers read through q, so it is valid only within one
 * handle call; handle, reset and the state accessors all lock the server. Actions refuse by
 * throwing Refuse, which answer turns into errno 400 with that reason; any other runtime failure
 * gives a generic 400.
 */
package com.miradex.shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stands in for the shop's backend server (API.base_url), which cannot be reached here. Listens
 * on 127.0.0.1, keeps its state in memory (seeded from shop-seed.json) and answers every action
 * the app posts to {module}/{action} in the envelope GSonResponseBodyConverter reads:
 * {"errno":"200","errmsg":"...","data":...}, or another errno with the reason in errmsg. The SMS
 * gateway is not part of it: codes are printed and kept for tests. Images are one plain colour.
 *
 * Order status: 10 awaiting payment, 20 awaiting receipt, 30 completed, 40 cancelled.
 */
public class ShopServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("user/login", "user/register",
            "user/retrieve", "user/sendVerifyCode", "goods/list", "goods/listNew", "goods/detail",
            "category/categoryList", "advert/getActiveAdNew", "agreement/rules", "infrom/infromList",
            "app/version", "order/test"));
    private static final Map<Integer, String> STATUS = Map.of(10, "待付款", 20, "待收货", 30, "已完成", 40, "已取消");
    private static final byte[] PNG = placeholderPng();

    private final HttpServer http;
    private final String base;
    private JsonArray users, goods, categories, messages, addresses, banks, orders, bills;
    private JsonObject banners, rules, version;
    /** SMS codes by phone + "/" + purpose; a new code replaces the old one, a used one is gone. */
    private Map<String, String> codes, lastCode;
    private Map<String, byte[]> files;
    private final Random random = new Random();
    private int seq;
    /** The form fields of the request being answered. */
    private Map<String, String> req;
    /** While true, every request is dropped unanswered, as on a network failure. */
    private volatile boolean down;

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        reset();
        http.createContext("/", this::handle);
        http.start();
    }

    /** Back to the seed data, as a new server. */
    public synchronized void reset() throws IOException {
        String text;
        try (InputStream in = ShopServer.class.getResourceAsStream("/shop-seed.json")) {
            text = new String(in.readAllBytes(), UTF_8);
        }
        JsonObject seed = new JsonParser().parse(text.replace("{base}", base)).getAsJsonObject();
        users = seed.getAsJsonArray("users");
        goods = seed.getAsJsonArray("goods");
        categories = seed.getAsJsonArray("categories");
        messages = seed.getAsJsonArray("messages");
        addresses = seed.getAsJsonArray("addresses");
        banks = seed.getAsJsonArray("banks");
        banners = seed.getAsJsonObject("banners");
        rules = seed.getAsJsonObject("rules");
        version = seed.getAsJsonObject("version");
        for (JsonObject g : select(goods, g -> true)) {
            g.addProperty("priceDesc", (l(g, "integral") > 0 ? l(g, "integral") + "积分+" : "") + "¥" + yuan(l(g, "vipPrice")));
        }
        orders = seed.has("orders") ? seed.getAsJsonArray("orders") : new JsonArray();
        bills = new JsonArray();
        codes = new HashMap<>();
        lastCode = new HashMap<>();
        files = new HashMap<>();
        seq = 1000;
        down = false;
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static ShopServer start(int port) throws IOException {
        return new ShopServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("ShopServer on " + server.base);
    }

    // For tests: the state behind the answers.

    /**
     * Adds n copies of the item at index of that collection (goods, users, messages, addresses,
     * banks, orders or bills), each with an id and, for users, a phone of its own.
     */
    public synchronized void copies(String collection, int index, int n) throws ReflectiveOperationException {
        JsonArray list = (JsonArray) ShopServer.class.getDeclaredField(collection).get(this);
        for (int i = 0; i < n; i++) {
            JsonObject copy = list.get(index).getAsJsonObject().deepCopy();
            int id = nextId();
            if (copy.has("id")) {
                copy.add("id", copy.get("id").getAsJsonPrimitive().isNumber() ? new JsonPrimitive(id) : new JsonPrimitive(String.valueOf(id)));
            }
            if (list == users) {
                copy.addProperty("phone", "1370000" + id);
                copy.remove("token");
            }
            list.add(copy);
        }
    }

    /** Drops every request from now on (true) or answers again (false). */
    public void down(boolean down) {
        this.down = down;
    }

    public synchronized String lastSmsCode(String phone) {
        return lastCode.get(phone);
    }

    /** The account as the server keeps it (a copy), passwords included. */
    public synchronized JsonObject user(String phone) {
        return find(users, "phone", phone).deepCopy();
    }

    /** The shop publishes a new version of the app; app/version names it and its download. */
    public synchronized void publish(String versionNumber) {
        version = obj("versionNumber", versionNumber, "url", base + "app/mall-" + versionNumber + ".apk");
    }

    public synchronized long balance(String phone) {
        return l(find(users, "phone", phone), "amount");
    }

    public synchronized long points(String phone) {
        return l(find(users, "phone", phone), "integral");
    }

    /** The newest order of that user, or null. */
    public synchronized String lastOrderId(String phone) {
        List<JsonObject> list = select(orders, o -> s(o, "userId").equals(s(find(users, "phone", phone), "id")));
        return list.isEmpty() ? null : s(list.get(list.size() - 1), "id");
    }

    public synchronized int orderStatus(String orderId) {
        return (int) l(find(orders, "id", orderId), "status");
    }

    /** The consignee of that user's default address, or "" with none. */
    public synchronized String defaultConsignee(String phone) {
        return s(defaultAddress(find(users, "phone", phone)), "consignee");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        if (down) {
            ex.close();
            return;
        }
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = "image/png";
        byte[] out;
        if (path.startsWith("/img/")) {
            out = PNG;
        } else if (path.startsWith("/app/") && path.endsWith(".apk")) {
            // The update package (a placeholder: no real package is built here), only the published version.
            type = "application/vnd.android.package-archive";
            out = path.equals("/" + s(version, "url").replace(base, "")) ? ("apk " + path).getBytes(UTF_8) : null;
        } else if (path.startsWith("/files/")) {
            out = files.get(path.substring(7));
        } else if (path.equals("/share.html")) {
            type = "text/html;charset=utf-8";
            String code = String.valueOf(ex.getRequestURI().getQuery()).replaceAll(".*inviteCode=|[^A-Za-z0-9]", "");
            out = ("<html><body><h3>邀请好友注册医药商城</h3><p>邀请码：" + code + "</p></body></html>").getBytes(UTF_8);
        } else {
            type = "application/json;charset=utf-8";
            out = GSON.toJson(answer(path.substring(1), ex.getRequestHeaders(), body)).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    private JsonObject answer(String action, Headers headers, byte[] body) {
        String token = headers.getFirst("token");
        JsonObject me = token == null ? null : find(users, "token", token);
        try {
            if (!PUBLIC.contains(action)) {
                check(token != null && !token.isEmpty(), "ERROR_KEYPARAMS_MISSING_TOKEN");
                check(me != null, "REFRESH_TOKEN_EXPIRY");
            }
            if (action.equals("upload/admin")) {
                // The upload answers its address at the top level, not in data.
                JsonObject r = obj("errno", "200", "errmsg", "上传成功");
                r.addProperty("url", upload(me, headers.getFirst("Content-Type"), body));
                return r;
            }
            req = form(new String(body, UTF_8));
            return obj("errno", "200", "errmsg", "成功", "data", act(action, me));
        } catch (Refuse e) {
            return obj("errno", "400", "errmsg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return obj("errno", "400", "errmsg", "请求参数有误");
        }
    }

    private Object act(String action, JsonObject me) {
        switch (action) {
            case "user/sendVerifyCode": {
                // type: 10 register, 20 login, 30 forgotten password, 40 change password, 50 pay password
                String phone = q("mobile"), type = q("type");
                check(phone.matches("1\\d{10}"), "请输入正确的手机号");
                boolean known = find(users, "phone", phone) != null;
                check(known || type.equals("10"), "该手机号未注册");
                check(!known || !type.equals("10"), "该手机号已注册");
                String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
                codes.put(phone + "/" + type, code);
                lastCode.put(phone, code);
                System.out.println("[SMS] " + phone + " 验证码 " + code + " (type " + type + ")");
                return null;
            }
            case "user/register": {
                String phone = q("mobile"), invite = q("inviteCode");
                check(phone.matches("1\\d{10}"), "请输入正确的手机号");
                check(find(users, "phone", phone) == null, "该手机号已注册");
                JsonObject referrer = find(users, "inviteCode", invite);
                check(invite.isEmpty() || referrer != null, "邀请码不存在");
                useCode(phone, "10");
                String id = String.valueOf(10001 + users.size());
                users.add(obj("id", id, "phone", phone, "password", q("password"), "payPassword", "",
                        "nickname", "用户" + phone.substring(7), "avatarUrl", "", "gender", 0, "birthday", 0,
                        "idNumber", "", "idName", "", "inviteCode", "YQ" + id, "referrerId", s(referrer, "id"),
                        "levelDec", "普通会员", "amount", 0, "integral", 0, "gmtCreate", System.currentTimeMillis()));
                return null;
            }
            case "user/login": {
                // The screen sends both the code and the password fields; either one may sign in.
                JsonObject u = find(users, "phone", q("mobile"));
                check(u != null, "该手机号未注册");
                boolean ok = codeOk(q("mobile"), "20") || !q("password").isEmpty() && q("password").equals(s(u, "password"));
                check(ok, q("password").isEmpty() ? "验证码错误或已失效" : "手机号或密码错误");
                u.addProperty("token", UUID.randomUUID().toString());
                return userView(u);
            }
            case "user/logout":
                me.remove("token");
                return null;
            case "user/retrieve": {
                JsonObject u = find(users, "phone", q("mobile"));
                check(u != null, "该手机号未注册");
                useCode(q("mobile"), "30");
                u.addProperty("password", q("password"));
                return null;
            }
            case "user/resetPassword":
                useCode(s(me, "phone"), "40");
                me.addProperty("password", q("password"));
                return null;
            case "user/setPayPassword":
                check(q("payPassword").matches("\\d{6}"), "交易密码须为6位数字");
                useCode(s(me, "phone"), "50");
                me.addProperty("payPassword", q("payPassword"));
                return null;
            case "user/myInfo":
                return userView(me);
            case "user/syncUserInfo":
                // An empty value leaves that field as it is.
                for (String f : new String[]{"nickname", "avatarUrl", "idNumber", "idName"}) {
                    if (!q(f).isEmpty()) me.addProperty(f, q(f));
                }
                if (!q("gender").isEmpty()) me.addProperty("gender", Integer.parseInt(q("gender")));
                if (!q("birthday").isEmpty()) me.addProperty("birthday", Long.parseLong(q("birthday")));
                return null;
            case "user/queryMyFriend":
            case "user/queryMyFriendNew": {
                List<JsonObject> friends = select(users, u -> s(u, "referrerId").equals(s(me, "id")));
                Set<String> ids = new HashSet<>();
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject u : friends) {
                    ids.add(s(u, "id"));
                    items.add(obj("nickname", s(u, "nickname"), "phone", s(u, "phone"), "avatarUrl", s(u, "avatarUrl"),
                            "gmtCreate", l(u, "gmtCreate")));
                }
                int vip = 0, repurchase = 0;
                for (JsonObject o : select(orders, o -> ids.contains(s(o, "userId")) && l(o, "status") >= 20 && l(o, "status") <= 30)) {
                    if (b(o, "isVip")) vip++;
                    else repurchase++;
                }
                return obj("vipNumer", vip, "repurNumer", repurchase, "page", obj("items", page(items)));
            }
            case "advert/getActiveAdNew":
                return banners.has(q("type")) ? banners.get(q("type")) : new JsonArray();
            case "wallet/getWalletInfo":
                return obj("amount", l(me, "amount"));
            case "wallet/getWalletBill": {
                // walletType 10 balance, 20 points; billType 25 withdrawals, empty for all
                List<JsonObject> list = select(bills, x -> mine(x, me) && s(x, "walletType").equals(q("walletType"))
                        && (q("billType").isEmpty() || s(x, "billType").equals(q("billType"))));
                Collections.reverse(list);
                return obj("items", page(list));
            }
            case "wallet/withdrawal": {
                check(!s(me, "payPassword").isEmpty(), "请先设置交易密码");
                check(q("payPassword").equals(s(me, "payPassword")), "交易密码错误");
                check(own(banks, q("bankId"), me) != null, "请选择提现方式");
                long fen = Math.round(Double.parseDouble(q("amount")));
                check(fen > 0, "请输入提现金额");
                check(fen <= l(me, "amount"), "余额不足");
                add(me, "amount", -fen);
                bill(me, "10", "25", "提现审核中", -fen, 10);
                return null;
            }
            case "wallet/balanceOut": {
                JsonObject to = find(users, "phone", q("mobile"));
                check(to != null, "对方账号不存在");
                check(to != me, "不能赠送给自己");
                long fen = Math.round(Double.parseDouble(q("amount")) * 100);
                check(fen > 0, "请输入正确的赠送金额");
                check(fen <= l(me, "amount"), "余额不足");
                add(me, "amount", -fen);
                add(to, "amount", fen);
                bill(me, "10", "20", "赠送给" + s(to, "phone"), -fen, 20);
                bill(to, "10", "20", "收到" + s(me, "phone") + "的赠送", fen, 20);
                return null;
            }
            case "wallet/signIn": {
                String today = LocalDate.now().toString();
                check(!today.equals(s(me, "signDay")), "今日已签到");
                me.addProperty("signDay", today);
                add(me, "integral", 10);
                bill(me, "20", "30", "每日签到", 10, 20);
                return "签到成功，积分+10";
            }
            case "bank/query":
                return obj("items", page(select(banks, x -> mine(x, me))));
            case "bank/save": {
                JsonObject x = own(banks, q("id"), me);
                check(q("id").isEmpty() || x != null, "账户不存在");
                if (x == null) {
                    x = obj("id", nextId(), "userId", s(me, "id"));
                    banks.add(x);
                }
                x.addProperty("type", Integer.parseInt(q("accountType")));
                x.addProperty("bankCode", q("bankName"));
                x.addProperty("branch", q("bankBranchName"));
                x.addProperty("account", q("accountNo"));
                x.addProperty("holderName", q("accountName"));
                x.addProperty("phone", q("phone"));
                return null;
            }
            case "bank/delete": {
                JsonObject x = own(banks, q("id"), me);
                check(x != null, "账户不存在");
                banks.remove(x);
                return null;
            }
            case "address/list":
                return page(select(addresses, x -> mine(x, me)));
            case "address/create":
            case "address/edit": {
                JsonObject x;
                if (action.equals("address/create")) {
                    x = obj("id", nextId(), "userId", s(me, "id"));
                    addresses.add(x);
                } else {
                    x = own(addresses, q("id"), me);
                    check(x != null, "地址不存在");
                }
                for (String f : new String[]{"consignee", "phone", "province", "city", "county", "address"}) {
                    x.addProperty(f, q(f));
                }
                // One default per user; the first address becomes it.
                boolean def = q("isDefault").equals("1") || defaultAddress(me) == null;
                if (def) select(addresses, a -> mine(a, me)).forEach(a -> a.addProperty("defaultAddress", 0));
                x.addProperty("defaultAddress", def ? 1 : 0);
                return null;
            }
            case "address/delete": {
                JsonObject x = own(addresses, q("id"), me);
                check(x != null, "地址不存在");
                addresses.remove(x);
                return null;
            }
            case "address/getDefAddress": {
                JsonObject x = defaultAddress(me);
                return x == null ? new JsonObject() : x;
            }
            case "goods/listNew":
                return obj("items", page(select(goods, g -> b(g, "vip") == Boolean.parseBoolean(q("isAgent"))
                        && s(g, "status").equals(q("status")) && s(g, "name").contains(q("goodsName")))));
            case "goods/list":
                return obj("items", page(select(goods, g -> b(g, "vip") == Boolean.parseBoolean(q("isVip"))
                        && s(g, "category").equals(q("category"))
                        && (q("categoryId").isEmpty() || s(g, "categoryId").equals(q("categoryId"))))));
            case "goods/detail":
                return goods(q("goodsId"));
            case "category/categoryList":
                return select(categories, c -> s(c, "category").equals(q("category")));
            case "order/preview": {
                JsonObject g = goods(q("goodsId"));
                int num = num();
                long cash = unitPrice(g, "true".equals(q("isVip"))) * num, points = l(g, "integral") * num;
                check(points <= l(me, "integral"), "积分不足");
                long wallet = Math.min(cash, l(me, "amount"));
                return obj("payPrice", String.valueOf(cash - wallet), "walletPrice", String.valueOf(wallet), "walletIntegral", points);
            }
            case "order/takeOrder": {
                JsonObject g = goods(q("goodsId"));
                JsonObject a = own(addresses, q("addressId"), me);
                check(a != null, "请添加收货地址");
                int num = num();
                boolean vip = Boolean.parseBoolean(q("isVip"));
                long price = unitPrice(g, vip), points = l(g, "integral");
                check(points * num <= l(me, "integral"), "积分不足");
                JsonObject o = obj("id", String.valueOf(nextId()), "userId", s(me, "id"), "goodsId", s(g, "id"),
                        "addressId", s(a, "id"), "isVip", vip, "goodsName", s(g, "name"), "goodsPic", s(g, "pic"),
                        "goodsPrice", String.valueOf(price), "goodsIntegral", points, "num", num,
                        "payPrice", String.valueOf(price * num), "deductionPrice", String.valueOf(price * num),
                        "deductionIntegral", points * num, "drawWay", Integer.parseInt(q("drawWay")),
                        "payWay", Integer.parseInt(q("payWay")), "gmtCreate", String.valueOf(System.currentTimeMillis()),
                        "shipNo", "", "shipCode", "");
                status(o, 10);
                JsonObject result = pay(me, o);
                orders.add(o);
                return result;
            }
            case "order/payOrder": {
                JsonObject o = order(me);
                check(l(o, "status") == 10, "订单状态已变更");
                return pay(me, o);
            }
            case "order/cancel": {
                JsonObject o = order(me);
                check(l(o, "status") == 10, "订单状态已变更");
                status(o, 40);
                return null;
            }
            case "order/confirm": {
                JsonObject o = order(me);
                check(l(o, "status") == 20, "订单状态已变更");
                status(o, 30);
                return null;
            }
            case "order/getOrderDetail":
                return order(me);
            case "order/getOrderPage": {
                List<JsonObject> list = select(orders, o -> mine(o, me) && (q("status").isEmpty() || s(o, "status").equals(q("status"))));
                Collections.reverse(list);
                return obj("items", page(list));
            }
            case "order/test":
                return obj("finish", false, "orderId", "", "returString", alipayOrder("TEST" + nextId(), 1, "支付测试"));
            case "agreement/rules":
                check(rules.has(q("type")), "内容不存在");
                return rules.get(q("type"));
            case "agreement/share":
                return base + "share.html?inviteCode=" + s(me, "inviteCode");
            case "infrom/infromList":
                return obj("items", page(select(messages, m -> true)));
            case "app/version":
                return version;
            default:
                throw new Refuse("接口不存在");
        }
    }

    /**
     * Pays from the balance (and points) when the order is paid by balance or costs no money;
     * otherwise the order stays awaiting payment and the answer carries the Alipay order string.
     */
    private JsonObject pay(JsonObject me, JsonObject o) {
        long cash = l(o, "payPrice"), points = l(o, "deductionIntegral");
        if (cash > 0 && l(o, "payWay") != 30) {
            return obj("finish", false, "orderId", s(o, "id"), "returString", alipayOrder(s(o, "id"), cash, s(o, "goodsName")));
        }
        check(points <= l(me, "integral"), "积分不足");
        check(cash <= l(me, "amount"), "余额不足");
        add(me, "amount", -cash);
        add(me, "integral", -points);
        if (cash > 0) bill(me, "10", "10", "购买商品：" + s(o, "goodsName"), -cash, 20);
        if (points > 0) bill(me, "20", "10", "兑换商品：" + s(o, "goodsName"), -points, 20);
        status(o, 20);
        if (l(o, "drawWay") == 10) {
            o.addProperty("shipCode", "顺丰速运");
            o.addProperty("shipNo", "SF" + s(o, "id"));
        }
        return obj("finish", true, "orderId", s(o, "id"));
    }

    private String alipayOrder(String id, long fen, String subject) {
        // Unlike a real Alipay app-pay order string, this one carries no sign field and no
        // biz_content; out_trade_no and total_amount stand as plain top-level pairs.
        return "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + id + "&total_amount=" + yuan(fen) + "&subject=" + subject;
    }

    /** VIP orders and shop goods (category 20) are charged vipPrice, the rest repurchasePrice. */
    private static long unitPrice(JsonObject g, boolean vip) {
        return l(g, vip || s(g, "category").equals("20") ? "vipPrice" : "repurchasePrice");
    }

    private JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        for (String f : new String[]{"password", "payPassword", "token", "referrerId", "signDay"}) v.remove(f);
        v.addProperty("accessToken", s(u, "token"));
        v.addProperty("friend", select(users, x -> s(x, "referrerId").equals(s(u, "id"))).size());
        v.addProperty("pay", !s(u, "payPassword").isEmpty());
        return v;
    }

    private String upload(JsonObject me, String contentType, byte[] body) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9);
        for (String part : new String(body, ISO_8859_1).split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("filename=")) {
                String name = "avatar-" + s(me, "id") + "-" + nextId() + ".png";
                files.put(name, part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1));
                return base + "files/" + name;
            }
        }
        throw new Refuse("请选择图片");
    }

    private boolean codeOk(String phone, String type) {
        boolean ok = !q("verifyCode").isEmpty() && q("verifyCode").equals(codes.get(phone + "/" + type));
        if (ok) codes.remove(phone + "/" + type);
        return ok;
    }

    private void useCode(String phone, String type) {
        check(codeOk(phone, type), "验证码错误或已失效");
    }

    private JsonObject goods(String id) {
        JsonObject g = find(goods, "id", id);
        check(g != null, "商品不存在");
        return g;
    }

    private JsonObject order(JsonObject me) {
        JsonObject o = own(orders, q("orderId"), me);
        check(o != null, "订单不存在");
        return o;
    }

    private int num() {
        int num = Integer.parseInt(q("num"));
        check(num > 0, "购买数量有误");
        return num;
    }

    private JsonObject defaultAddress(JsonObject me) {
        List<JsonObject> list = select(addresses, a -> mine(a, me) && l(a, "defaultAddress") == 1);
        return list.isEmpty() ? null : list.get(0);
    }

    private static void status(JsonObject o, int status) {
        o.addProperty("status", status);
        o.addProperty("statusDesc", STATUS.get(status));
    }

    private void bill(JsonObject u, String walletType, String billType, String remarks, long signed, int status) {
        bills.add(obj("id", nextId(), "userId", s(u, "id"), "walletType", walletType, "billType", billType,
                "remarks", remarks, "amount", Math.abs(signed), "amountDesc", String.valueOf(signed),
                "status", status, "gmtCreate", System.currentTimeMillis()));
    }

    private static void add(JsonObject u, String field, long delta) {
        u.addProperty(field, l(u, field) + delta);
    }

    private int nextId() {
        return ++seq;
    }

    private String q(String name) {
        return req.getOrDefault(name, "");
    }

    /** One page of the list, by the request's page (from 1) and pageSize. */
    private JsonElement page(List<JsonObject> list) {
        int size = Integer.parseInt(q("pageSize")), from = (Integer.parseInt(q("page")) - 1) * size;
        return GSON.toJsonTree(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    private static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
        return m;
    }

    private static List<JsonObject> select(JsonArray array, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            if (test.test(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject find(JsonArray array, String field, String value) {
        List<JsonObject> list = select(array, o -> s(o, field).equals(value));
        return list.isEmpty() ? null : list.get(0);
    }

    /** The record with that id if it belongs to the user. */
    private static JsonObject own(JsonArray array, String id, JsonObject me) {
        JsonObject o = find(array, "id", id);
        return o != null && mine(o, me) ? o : null;
    }

    private static boolean mine(JsonObject o, JsonObject me) {
        return s(o, "userId").equals(s(me, "id"));
    }

    private static String s(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }

    private static long l(JsonObject o, String field) {
        return s(o, field).isEmpty() ? 0 : o.get(field).getAsLong();
    }

    private static boolean b(JsonObject o, String field) {
        return o.has(field) && o.get(field).getAsBoolean();
    }

    private static String yuan(long fen) {
        return String.format(Locale.ROOT, "%.2f", fen / 100.0);
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        return o;
    }

    private static void check(boolean ok, String reason) {
        if (!ok) throw new Refuse(reason);
    }

    private static byte[] placeholderPng() {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++) image.setRGB(i % 64, i / 64, 0x4A8DFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A request the shop refuses; the message is the reason a user sees. */
    private static class Refuse extends RuntimeException {
        Refuse(String reason) {
            super(reason);
        }
    }
}
