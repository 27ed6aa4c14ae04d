// Stand-in for the orchard game API (/api/Controller/Action): accounts, lands, store, equipment, trades, records, notices, feedback.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class OrchardApi {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int PAGE_SIZE = 10;
    private static final long DAY = 24L * 3600 * 1000;

    static class Fail extends RuntimeException {
        final int code;

        Fail(String msg) {
            this(0, msg);
        }

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Rec extends LinkedHashMap<String, Object> {
        transient int owner;
        transient int other;
        transient double pool;

        Rec p(String k, Object v) {
            put(k, v);
            return this;
        }

        double d(String k) {
            return ((Number) get(k)).doubleValue();
        }

        int i(String k) {
            return ((Number) get(k)).intValue();
        }
    }

    static class Land {
        int id;
        int landNo;
        double currentCount;
    }

    static class Placed {
        int equipment;
        int position;
    }

    static class Equip {
        int equipment;
        String name;
        double growUpPercent;
        double price;
    }

    static class User {
        int id;
        int recommenderId;
        String userNo, password, payPassword, realName, nickName, mobile, weChatNo, alipayNo, imageUrl;
        int sexType, roleId;
        double seed, manure, peachCount, totalManureCount;
        long codeBegin, codeEnd;
        Map<Integer, Integer> equipments = new HashMap<>();
        List<Placed> placed = new ArrayList<>();
        List<Land> lands = new ArrayList<>();
        List<Rec> delegates = new ArrayList<>();
    }

    static class Data {
        JsonObject rules;
        List<String> roles;
        List<String> landRows;
        List<Equip> equipmentShop;
        JsonObject app;
        List<Rec> news;
        List<User> users;
    }

    private final Data data;
    private final List<User> users;
    private final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    private final Map<String, List<Rec>> recs = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1;
    private String msg;

    public OrchardApi() {
        this(load());
    }

    public OrchardApi(String json) {
        data = GSON.fromJson(json, Data.class);
        users = data.users;
        for (User u : users) {
            u.id = nextId++;
            u.password = md5(u.password);
            u.payPassword = u.payPassword == null ? null : md5(u.payPassword);
            for (Land l : u.lands) {
                l.id = nextId++;
            }
            for (Rec d : u.delegates) {
                add("delegate", u.id, d.p("id", nextId++).p("realCount", round(d.d("transactionCount") * (1 - rule("delegateRate")))));
            }
        }
        for (Rec n : data.news) {
            n.p("id", nextId++);
        }
    }

    private static String load() {
        try (InputStream in = OrchardApi.class.getResourceAsStream("/orchard.json")) {
            Reader r = in != null ? new InputStreamReader(in, StandardCharsets.UTF_8)
                    : Files.newBufferedReader(Paths.get("stubs/server/orchard.json"));
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[4096];
            for (int n; (n = r.read(buf)) > 0; ) {
                sb.append(buf, 0, n);
            }
            return sb.toString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized String handle(String path, Map<String, String> params, String token) {
        Map<String, Object> answer = new LinkedHashMap<>();
        msg = "操作成功";
        try {
            Object result = dispatch(path, params, token);
            answer.put("code", 1);
            answer.put("message", msg);
            answer.put("result", result);
        } catch (Fail f) {
            answer.put("code", f.code);
            answer.put("message", f.getMessage());
        }
        return GSON.toJson(answer);
    }

    private Object dispatch(String path, Map<String, String> p, String token) {
        switch (path) {
            case "Account/Login":
                return login(p);
            case "Account/SendVerifyCode":
                return sendCode(s(p, "mobile"));
            case "Account/ModifyLoginPassword":
                return modifyLoginPassword(p);
            default:
                break;
        }
        Integer id = token == null ? null : tokens.get(token);
        if (id == null) {
            throw expired();
        }
        User u = user(id);
        switch (path) {
            case "HomePage/Main":
                return main(u);
            case "HomePage/AppUpgrading":
                return data.app;
            case "HomePage/OpenLand":
                return openLand(u, p);
            case "HomePage/PlantTree":
                return plantTree(u, p);
            case "HomePage/Manure":
                return manure(u, p);
            case "HomePage/Pick":
                return pick(u, p);
            case "HomePage/GetEquipmentShop":
                return data.equipmentShop;
            case "HomePage/BuyEquipment":
                return buyEquipment(u, p);
            case "HomePage/GardenEquipmentPlaced":
                return placeEquipment(u, p);
            case "HomePage/GardenEquipmentRecycling":
                return recycleEquipment(u, p);
            case "HomePage/CaiMiFriends":
                return page(p, stealable(u).stream().map(r -> new Rec().p("userId", r.owner)
                        .p("nickName", user(r.owner).nickName).p("validCount", round(r.pool)).p("manureId", r.i("id")))
                        .collect(Collectors.toList()));
            case "HomePage/CaiMi":
                return caiMi(u, p);
            case "HomePage/AutoCaiMi":
                return autoCaiMi(u);
            case "HomePage/GetNewsList":
                return page(p, data.news.stream().map(n -> new Rec().p("id", n.get("id")).p("title", n.get("title"))
                        .p("creationTime", n.get("creationTime"))).collect(Collectors.toList()));
            case "HomePage/GetNews":
                return new Rec().p("body", data.news.stream().filter(n -> n.i("id") == num(p, "newsId"))
                        .findFirst().orElseThrow(() -> new Fail("公告不存在")).get("body"));
            case "Feedback/GetFeedbacks":
                return page(p, mine("feedback", u));
            case "Feedback/AddFeedbackView":
                return new Rec().p("tips", data.rules.get("feedbackTips").getAsString());
            case "Feedback/FeedbackImage":
                return feedbackImage(u, s(p, "imagePaths"));
            case "Feedback/AddFeedback":
                return addFeedback(u, p);
            case "Feedback/CancleFeedback":
                return cancelFeedback(u, p);
            case "Transaction/CheckPayPassword":
                return checkPayPassword(u, p);
            case "Transaction/SellPeachView":
                return rule("sellRate");
            case "Transaction/DelegateTransactionView":
                return rule("delegateRate");
            case "Transaction/SeedConvertView":
                return rule("seedConvertRate");
            case "Transaction/SellPeach":
                return sellPeach(u, p);
            case "Transaction/GetSellPeachRecordList":
                return page(p, filter("sell", r -> r.owner == u.id));
            case "Transaction/GetBuyPeachRecordList":
                return page(p, filter("sell", r -> r.other == u.id));
            case "Transaction/SellerCancle":
                return sellerCancel(u, p);
            case "Transaction/BuyerConfirm":
                return buyerConfirm(u, p);
            case "Transaction/SellerConfirm":
                return sellerConfirm(u, p);
            case "Transaction/BuyTransactionCodeView":
                return new Rec().p("transactionCodeCost", rule("transactionCodeCost"))
                        .p("transactionCodeDays", (int) rule("transactionCodeDays"));
            case "Transaction/BuyTransactionCode":
                return buyTransactionCode(u);
            case "Transaction/DelegateTransaction":
                return delegate(u, p);
            case "Transaction/GetDelegateTransactionRecordList":
                return page(p, mine("delegate", u));
            case "Transaction/DelegateCancle":
                return delegateStatus(u, p, 1, 2);
            case "Transaction/DelegateConfirm":
                return delegateStatus(u, p, 4, 5);
            case "Transaction/SeedConvert":
                return seedConvert(u, p);
            case "Transaction/GetSeedConvertRecordList":
                return page(p, mine("seed", u));
            case "User/UserInfo":
                return userInfo(u);
            case "User/ModifyUser":
                return modifyUser(u, p);
            case "User/ModifyPhoto":
                return modifyPhoto(u, s(p, "photo"));
            case "User/ModifyMobile":
                checkCode(s(p, "mobile"), s(p, "verifyCode"));
                u.mobile = s(p, "mobile");
                msg = "手机号修改成功";
                return null;
            case "User/ModifyPayPassword":
                return modifyPayPassword(u, p);
            case "User/RecommendView":
                return new Rec().p("operateId", u.id).p("recommendNo", u.userNo)
                        .p("operateRecommendCost", rule("recommendCost"))
                        .p("isModifyRecommend", data.rules.get("modifyRecommend").getAsBoolean());
            case "User/Recommend":
                return recommend(u, p);
            case "User/GetFriends":
                return page(p, users.stream().filter(f -> friends(u, f)).map(f -> new Rec().p("nickName", f.nickName)
                        .p("roleName", role(f)).p("roleId", f.roleId)).collect(Collectors.toList()));
            case "Record/GetGrowRecord":
                return growTrend(u);
            case "Record/GetGrowRecordList":
                return page(p, mine("grow", u));
            case "Record/PlantAndPickRecord":
                int type = num(p, "actionType");
                return page(p, filter("action", r -> r.owner == u.id && r.i("actionType") == type));
            case "Record/ManagerCommissionRecord":
                return page(p, filter("steal", r -> r.owner == u.id || r.other == u.id));
            case "Record/ManureRecord":
                return page(p, mine("manure", u));
            case "Record/EquipmentRewardRecord":
                return page(p, mine("reward", u));
            default:
                throw new Fail("接口不存在：" + path);
        }
    }

    private Object login(Map<String, String> p) {
        User u = byNo(s(p, "userName"));
        if (u == null || u.password == null || !u.password.equals(s(p, "password"))) {
            throw new Fail(u != null && u.password == null ? "请先通过修改登录密码设置密码" : "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        msg = "登录成功";
        return new Rec().p("token", token);
    }

    private Object sendCode(String mobile) {
        if (mobile.isEmpty()) {
            throw new Fail("请输入手机号");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(mobile, code);
        System.out.println("[SMS] " + mobile + " 验证码 " + code);
        msg = "验证码已发送";
        return null;
    }

    private void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) {
            throw new Fail("验证码错误");
        }
        codes.remove(mobile);
    }

    private Object modifyLoginPassword(Map<String, String> p) {
        User u = byNo(s(p, "userNo"));
        if (u == null || !s(p, "mobile").equals(u.mobile)) {
            throw new Fail("用户名与手机号不匹配");
        }
        checkCode(u.mobile, s(p, "verifyCode"));
        u.password = s(p, "password");
        msg = "登录密码修改成功";
        return null;
    }

    private Object modifyPayPassword(User u, Map<String, String> p) {
        if (!u.userNo.equals(s(p, "userNo")) || !s(p, "mobile").equals(u.mobile)) {
            throw new Fail("用户名与手机号不匹配");
        }
        checkCode(u.mobile, s(p, "verifyCode"));
        u.payPassword = s(p, "payPassword");
        msg = "二级密码修改成功";
        return null;
    }

    private Object checkPayPassword(User u, Map<String, String> p) {
        if (u.payPassword == null) {
            throw new Fail("请先设置二级密码");
        }
        if (!u.payPassword.equals(s(p, "payPassword"))) {
            throw new Fail("二级密码错误");
        }
        return null;
    }

    private Object main(User u) {
        Rec store = new Rec().p("id", u.id).p("manure", round(u.manure)).p("peachCount", round(u.peachCount))
                .p("seed", round(u.seed)).p("equipments", data.equipmentShop.stream()
                        .map(e -> new Rec().p("equipment", e.equipment).p("count", count(u, e.equipment)))
                        .collect(Collectors.toList()));
        return new Rec().p("imageUrl", u.imageUrl).p("roleName", role(u)).p("nickName", u.nickName)
                .p("totalManureCount", round(u.totalManureCount)).p("userNo", u.userNo).p("gardenId", u.id)
                .p("equipments", u.placed).p("lands", u.lands.stream().map(l -> new Rec().p("id", l.id)
                        .p("landNo", l.landNo).p("currentCount", round(l.currentCount))).collect(Collectors.toList()))
                .p("store", store);
    }

    private void checkOwn(User u, Map<String, String> p, String... keys) {
        for (String k : keys) {
            if (num(p, k) != u.id) {
                throw new Fail("参数错误：" + k);
            }
        }
    }

    private Object openLand(User u, Map<String, String> p) {
        checkOwn(u, p, "gardenId", "storeId");
        int landNo = num(p, "landNo");
        double count = amount(p);
        if (landNo < 1 || landNo > 15) {
            throw new Fail("土地编号错误");
        }
        if (u.lands.stream().anyMatch(l -> l.landNo == landNo)) {
            throw new Fail("当前土地已经开垦");
        }
        u.peachCount = take(u.peachCount, count, "蟠桃数量不足");
        Land l = new Land();
        l.id = nextId++;
        l.landNo = landNo;
        l.currentCount = count;
        u.lands.add(l);
        action(u, 1, count, l);
        msg = "开垦成功";
        return null;
    }

    private Object plantTree(User u, Map<String, String> p) {
        checkOwn(u, p, "gardenId", "storeId");
        Land l = land(u, p);
        if (l.landNo != num(p, "landNo")) {
            throw new Fail("土地编号错误");
        }
        double count = amount(p);
        u.seed = take(u.seed, count, "种子数量不足");
        l.currentCount += count;
        action(u, 2, count, l);
        msg = "播种成功";
        return null;
    }

    private Object manure(User u, Map<String, String> p) {
        checkOwn(u, p, "storeId");
        Land l = land(u, p);
        double count = amount(p);
        u.manure = take(u.manure, count, "甘露数量不足");
        String now = now();
        Rec m = add("manure", u.id, landRec(l).p("id", nextId++).p("manureCount", count).p("creationTime", now));
        m.pool = count * rule("commissionRate");
        double grow = count;
        for (Placed pl : u.placed) {
            Equip e = equip(pl.equipment);
            double reward = round(count * e.growUpPercent);
            grow += reward;
            add("reward", u.id, new Rec().p("equipmentName", e.name).p("count", reward).p("creationTime", now));
        }
        grow = round(grow);
        l.currentCount += grow;
        u.totalManureCount += grow;
        add("grow", u.id, landRec(l).p("manureCount", grow).p("creationTime", now));
        msg = "施肥成功";
        return null;
    }

    private Object pick(User u, Map<String, String> p) {
        checkOwn(u, p, "storeId");
        Land l = land(u, p);
        double count = amount(p);
        l.currentCount = take(l.currentCount, count, "土地上的蟠桃不足");
        u.peachCount += count;
        action(u, 4, count, l);
        msg = "采摘成功";
        return null;
    }

    private Object buyEquipment(User u, Map<String, String> p) {
        Equip e = equip(num(p, "equipmentId"));
        u.peachCount = take(u.peachCount, e.price, "蟠桃数量不足");
        u.equipments.put(e.equipment, count(u, e.equipment) + 1);
        msg = "成功购买" + e.name;
        return null;
    }

    private Object placeEquipment(User u, Map<String, String> p) {
        int type = num(p, "type");
        int position = num(p, "position");
        Equip e = equip(type);
        if (!u.userNo.equals(s(p, "userNo"))) {
            throw new Fail("用户不匹配");
        }
        if (position < 1 || position > (type == 1 ? 4 : 1)) {
            throw new Fail("放置位置错误");
        }
        if (placed(u, type, position) != null) {
            throw new Fail("该位置已有" + e.name);
        }
        if (count(u, type) < 1) {
            throw new Fail("仓库中没有" + e.name);
        }
        u.equipments.put(type, count(u, type) - 1);
        Placed pl = new Placed();
        pl.equipment = type;
        pl.position = position;
        u.placed.add(pl);
        msg = e.name + "已放入果园";
        return null;
    }

    private Object recycleEquipment(User u, Map<String, String> p) {
        int type = num(p, "type");
        Placed pl = placed(u, type, num(p, "position"));
        if (!u.userNo.equals(s(p, "userNo")) || pl == null) {
            throw new Fail("该位置没有装备");
        }
        u.placed.remove(pl);
        u.equipments.put(type, count(u, type) + 1);
        msg = equip(type).name + "已收回仓库";
        return null;
    }

    private List<Rec> stealable(User u) {
        return filter("manure", r -> r.pool > 0.004 && friends(u, user(r.owner)));
    }

    private void steal(User u, Rec m, double count) {
        User f = user(m.owner);
        m.pool = take(m.pool, count, "可偷的蟠桃不足");
        u.peachCount += count;
        Rec s = add("steal", u.id, new Rec().p("nickName", u.nickName).p("roleName", role(u)).p("friendName", f.nickName)
                .p("friendRoleName", role(f)).p("count", round(count)).p("creationTime", now()));
        s.other = f.id;
    }

    private Object caiMi(User u, Map<String, String> p) {
        int manureId = num(p, "manureId");
        Rec m = stealable(u).stream().filter(r -> r.i("id") == manureId && r.owner == num(p, "friendId"))
                .findFirst().orElseThrow(() -> new Fail("没有可偷的蟠桃"));
        steal(u, m, amount(p));
        msg = "偷桃成功";
        return null;
    }

    private Object autoCaiMi(User u) {
        List<Rec> all = stealable(u);
        if (all.isEmpty()) {
            throw new Fail("好友暂时没有可偷的蟠桃");
        }
        double sum = 0;
        for (Rec m : all) {
            sum += m.pool;
            steal(u, m, m.pool);
        }
        msg = "一键偷桃成功，共偷得" + round(sum) + "个蟠桃";
        return null;
    }

    private Object feedbackImage(User u, String joined) {
        List<String> paths = new ArrayList<>();
        for (String b64 : joined.split("\\*\\*\\*\\*\\*")) {
            if (b64.isEmpty() || b64.equals("null")) {
                continue;
            }
            String path = "upload/orchard_fb_" + u.id + "_" + (nextId++) + ".jpg";
            try {
                files.put(path, Base64.getMimeDecoder().decode(b64));
            } catch (IllegalArgumentException e) {
                throw new Fail("图片格式错误");
            }
            paths.add(path);
        }
        msg = "图片上传成功";
        return paths;
    }

    private Object addFeedback(User u, Map<String, String> p) {
        if (s(p, "title").isEmpty() || s(p, "body").isEmpty()) {
            throw new Fail("请输入标题和内容");
        }
        List<String> paths = new ArrayList<>();
        for (String path : s(p, "imagePaths").split("\\*\\*\\*\\*\\*")) {
            if (!path.isEmpty()) {
                paths.add(path);
            }
        }
        add("feedback", u.id, new Rec().p("feedbackId", nextId++).p("title", s(p, "title")).p("body", s(p, "body"))
                .p("imagePaths", paths).p("status", 1).p("creationTime", now()));
        msg = "提交成功";
        return null;
    }

    private Object cancelFeedback(User u, Map<String, String> p) {
        int id = num(p, "feedbackId");
        Rec f = mine("feedback", u).stream().filter(r -> r.i("feedbackId") == id).findFirst()
                .orElseThrow(() -> new Fail("站内信不存在"));
        if (f.i("status") != 1) {
            throw new Fail("该站内信不能撤销");
        }
        f.p("status", 2);
        msg = "撤销成功";
        return null;
    }

    private void needCode(User u) {
        if (u.codeEnd < System.currentTimeMillis()) {
            throw new Fail("请先购买交易验证码");
        }
    }

    private Object sellPeach(User u, Map<String, String> p) {
        needCode(u);
        double count = amount(p);
        User b = byNo(s(p, "buyerNo"));
        if (b == null || b == u) {
            throw new Fail("买方账号不存在");
        }
        if (!s(p, "buyerName").equals(b.realName)) {
            throw new Fail("买方姓名与账号不符");
        }
        u.peachCount = take(u.peachCount, count, "蟠桃数量不足");
        Rec r = add("sell", u.id, new Rec().p("id", nextId++).p("sellerNo", u.userNo).p("sellerRealName", u.realName)
                .p("buyerNo", b.userNo).p("buyerRealName", b.realName).p("transactionThingName", "蟠桃")
                .p("transactionCount", count).p("realCount", round(count * (1 - rule("sellRate"))))
                .p("totalStatus", 1).p("creationTime", now()));
        r.other = b.id;
        msg = "挂售成功，等待买家确认";
        return null;
    }

    private Rec trade(Map<String, String> p, Predicate<Rec> side, int status) {
        int id = num(p, "recordId");
        Rec r = filter("sell", side).stream().filter(x -> x.i("id") == id).findFirst()
                .orElseThrow(() -> new Fail("交易记录不存在"));
        if (r.i("totalStatus") != status) {
            throw new Fail("交易状态已变更");
        }
        return r;
    }

    private Object sellerCancel(User u, Map<String, String> p) {
        Rec r = trade(p, x -> x.owner == u.id, 1);
        u.peachCount += r.d("transactionCount");
        r.p("totalStatus", 2).p("latestSellerStatusTime", now());
        msg = "交易已取消";
        return null;
    }

    private Object buyerConfirm(User u, Map<String, String> p) {
        trade(p, x -> x.other == u.id, 1).p("totalStatus", 3).p("latestBuyerStatusTime", now());
        msg = "已确认付款，等待卖家确认";
        return null;
    }

    private Object sellerConfirm(User u, Map<String, String> p) {
        Rec r = trade(p, x -> x.owner == u.id, 3);
        user(r.other).peachCount += r.d("realCount");
        r.p("totalStatus", 5).p("latestSellerStatusTime", now());
        msg = "交易完成";
        return null;
    }

    private Object buyTransactionCode(User u) {
        u.peachCount = take(u.peachCount, rule("transactionCodeCost"), "蟠桃数量不足");
        long now = System.currentTimeMillis();
        if (u.codeEnd < now) {
            u.codeBegin = now;
            u.codeEnd = now;
        }
        u.codeEnd += (long) rule("transactionCodeDays") * DAY;
        msg = "购买成功";
        return new Rec().p("beginTransaction", time(u.codeBegin)).p("endTransaction", time(u.codeEnd));
    }

    private Object delegate(User u, Map<String, String> p) {
        needCode(u);
        double count = amount(p);
        u.peachCount = take(u.peachCount, count, "蟠桃数量不足");
        String now = now();
        add("delegate", u.id, new Rec().p("id", nextId++).p("transactionCount", count)
                .p("realCount", round(count * (1 - rule("delegateRate")))).p("status", 1)
                .p("creationTime", now).p("lastModificationTime", now));
        msg = "委托出售成功";
        return null;
    }

    private Object delegateStatus(User u, Map<String, String> p, int from, int to) {
        int id = num(p, "delegateId");
        Rec r = mine("delegate", u).stream().filter(x -> x.i("id") == id).findFirst()
                .orElseThrow(() -> new Fail("委托记录不存在"));
        if (r.i("status") != from) {
            throw new Fail("委托状态已变更");
        }
        if (to == 2) {
            u.peachCount += r.d("transactionCount");
        }
        r.p("status", to).p("lastModificationTime", now());
        msg = to == 2 ? "委托已取消" : "委托已完成";
        return null;
    }

    private Object seedConvert(User u, Map<String, String> p) {
        double count = amount(p);
        double rate = rule("seedConvertRate");
        u.seed = take(u.seed, count, "种子数量不足");
        double peaches = round(count * (1 - rate));
        u.peachCount += peaches;
        add("seed", u.id, new Rec().p("fee", round(count - peaches)).p("before_ConvertCount", count)
                .p("end_ConvertCount", peaches).p("percent", rate).p("creationTime", now()));
        msg = "转换成功，得到" + peaches + "个蟠桃";
        return null;
    }

    private Object userInfo(User u) {
        return new Rec().p("imageUrl", u.imageUrl).p("userNo", u.userNo).p("realName", u.realName)
                .p("roleName", role(u)).p("sexTypeName", u.sexType == 20 ? "女" : "男").p("mobile", u.mobile)
                .p("weChatNo", u.weChatNo).p("alipayNo", u.alipayNo).p("nickName", u.nickName).p("roleId", u.roleId);
    }

    private Object modifyUser(User u, Map<String, String> p) {
        if (!u.userNo.equals(s(p, "userNo"))) {
            throw new Fail("用户不匹配");
        }
        if (s(p, "nickName").isEmpty()) {
            throw new Fail("请输入昵称");
        }
        u.nickName = s(p, "nickName");
        u.sexType = num(p, "sexType") == 20 ? 20 : 10;
        u.weChatNo = s(p, "weChatNo");
        u.alipayNo = s(p, "alipayNo");
        msg = "个人资料修改成功";
        return null;
    }

    private Object modifyPhoto(User u, String photo) {
        String path = "upload/orchard_photo_" + u.id + "_" + (nextId++) + ".jpg";
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(photo);
            if (bytes.length == 0) {
                throw new IllegalArgumentException();
            }
            files.put(path, bytes);
        } catch (IllegalArgumentException e) {
            throw new Fail("图片格式错误");
        }
        u.imageUrl = path;
        msg = "头像修改成功";
        return null;
    }

    private Object recommend(User u, Map<String, String> p) {
        if (num(p, "operatorId") != u.id) {
            throw new Fail("操作人错误");
        }
        User rec = byNo(s(p, "recommendNo"));
        if (rec == null) {
            throw new Fail("推荐人不存在");
        }
        if (rec != u && !data.rules.get("modifyRecommend").getAsBoolean()) {
            throw new Fail("不能修改推荐人");
        }
        String userNo = s(p, "userName");
        if (userNo.isEmpty() || s(p, "realName").isEmpty() || s(p, "mobile").isEmpty()) {
            throw new Fail("请填写完整的会员信息");
        }
        if (byNo(userNo) != null) {
            throw new Fail("该会员账号已存在");
        }
        u.peachCount = take(u.peachCount, rule("recommendCost"), "蟠桃数量不足");
        User n = new User();
        n.id = nextId++;
        n.recommenderId = rec.id;
        n.userNo = userNo;
        n.nickName = userNo;
        n.realName = s(p, "realName");
        n.mobile = s(p, "mobile");
        n.sexType = num(p, "sexType") == 20 ? 20 : 10;
        n.weChatNo = s(p, "weChatNo");
        n.alipayNo = s(p, "alipayNo");
        n.roleId = 1;
        n.imageUrl = "";
        n.seed = rule("newMemberSeed");
        n.manure = rule("newMemberManure");
        users.add(n);
        msg = "开发新会员成功，新会员请用手机验证码设置登录密码";
        return null;
    }

    private Object growTrend(User u) {
        List<Rec> grows = mine("grow", u);
        List<Rec> list = new ArrayList<>();
        long today = startOfDay(System.currentTimeMillis());
        double max = 0;
        for (int i = 6; i >= 0; i--) {
            long end = today - (i - 1) * DAY;
            double later = grows.stream().filter(r -> parse(r.get("creationTime")) >= end).mapToDouble(r -> r.d("manureCount")).sum();
            double total = round(u.totalManureCount - later);
            max = Math.max(max, total);
            list.add(new Rec().p("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(end - DAY))).p("totalManureCount", total));
        }
        return new Rec().p("yTop", Math.max(10, Math.ceil(max / 10) * 10)).p("list", list);
    }

    private long startOfDay(long t) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            return f.parse(f.format(new Date(t))).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private long parse(Object time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(String.valueOf(time)).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private void action(User u, int type, double count, Land l) {
        add("action", u.id, landRec(l).p("actionType", type).p("actionCount", count).p("creationTime", now()));
    }

    private Rec landRec(Land l) {
        return new Rec().p("landNo", l.landNo).p("landTypeName", data.landRows.get((l.landNo - 1) / 5));
    }

    private Land land(User u, Map<String, String> p) {
        int id = num(p, "landId");
        return u.lands.stream().filter(l -> l.id == id).findFirst().orElseThrow(() -> new Fail("当前土地还没有被开垦"));
    }

    private Placed placed(User u, int type, int position) {
        return u.placed.stream().filter(x -> x.equipment == type && x.position == position).findFirst().orElse(null);
    }

    private Equip equip(int type) {
        return data.equipmentShop.stream().filter(e -> e.equipment == type).findFirst()
                .orElseThrow(() -> new Fail("装备不存在"));
    }

    private int count(User u, int type) {
        return u.equipments.getOrDefault(type, 0);
    }

    private boolean friends(User u, User f) {
        return f.recommenderId == u.id || u.recommenderId == f.id;
    }

    private String role(User u) {
        return data.roles.get(u.roleId - 1);
    }

    private double rule(String name) {
        return data.rules.get(name).getAsDouble();
    }

    private User user(int id) {
        return users.stream().filter(u -> u.id == id).findFirst().orElseThrow(OrchardApi::expired);
    }

    private static Fail expired() {
        return new Fail(3, "登录过期，请重新登录");
    }

    private User byNo(String userNo) {
        return users.stream().filter(u -> u.userNo.equals(userNo)).findFirst().orElse(null);
    }

    private Rec add(String kind, int owner, Rec r) {
        r.owner = owner;
        recs.computeIfAbsent(kind, k -> new ArrayList<>()).add(0, r);
        return r;
    }

    private List<Rec> filter(String kind, Predicate<Rec> test) {
        return recs.getOrDefault(kind, new ArrayList<>()).stream().filter(test).collect(Collectors.toList());
    }

    private List<Rec> mine(String kind, User u) {
        return filter(kind, r -> r.owner == u.id);
    }

    private static List<Rec> page(Map<String, String> p, List<Rec> all) {
        int from = (Math.max(1, num(p, "pageNo")) - 1) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static double take(double have, double count, String error) {
        if (count > have + 1e-9) {
            throw new Fail(error);
        }
        return round(have - count);
    }

    private static double amount(Map<String, String> p) {
        try {
            double v = Double.parseDouble(s(p, "count"));
            if (v > 0) {
                return round(v);
            }
        } catch (NumberFormatException ignored) {
        }
        throw new Fail("请输入正确的数量");
    }

    private static int num(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(s(p, key));
        } catch (NumberFormatException e) {
            throw new Fail("参数错误：" + key);
        }
    }

    private static String s(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    private static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }

    private static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
