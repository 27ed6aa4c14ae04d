// Stand-in for the mall API (service=Module.Method): shared in-memory state, helpers and dispatch.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Mall {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface H {
        Object h(Req r);
    }

    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    static class Ok {
        final String msg;
        final Object info;

        Ok(String msg, Object info) {
            this.msg = msg;
            this.info = info;
        }
    }

    static class M extends LinkedHashMap<String, Object> {
        M p(String k, Object v) {
            put(k, v);
            return this;
        }

        String s(String k) {
            Object v = get(k);
            return v == null ? "" : v.toString();
        }

        double d(String k) {
            String v = s(k);
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        }

        int i(String k) {
            return (int) d(k);
        }

        @SuppressWarnings("unchecked")
        <T> List<T> l(String k) {
            Object v = get(k);
            if (v == null) {
                v = new ArrayList<T>();
                put(k, v);
            }
            return (List<T>) v;
        }

        M o(String k) {
            return (M) get(k);
        }

        M pick(String... keys) {
            M r = new M();
            for (String k : keys) {
                int i = k.indexOf('=');
                r.put(i < 0 ? k : k.substring(0, i), get(i < 0 ? k : k.substring(i + 1)));
            }
            return r;
        }
    }

    final class Req {
        final Map<String, String> p;

        Req(Map<String, String> p) {
            this.p = p;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k, String msg) {
            if (s(k).isEmpty()) {
                throw new Fail(msg);
            }
            return s(k);
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        M userOrNull() {
            String uid = s("uid").isEmpty() ? s("user_id") : s("uid");
            return find(users, "uid", uid);
        }

        M user() {
            M u = userOrNull();
            if (u == null) {
                throw new Fail("请先登录");
            }
            return u;
        }

        <T> List<T> page(List<T> all, int size) {
            int no = Math.max(1, i("pageno", i("page", 1)));
            size = i("pagesize", i("limit", size));
            int from = Math.min(all.size(), (no - 1) * size);
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }
    }

    final String base;
    final M data;
    final Random random = new Random();
    final Map<String, H> handlers = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final List<M> users = new ArrayList<>();
    final List<M> carts = new ArrayList<>();
    final List<M> orders = new ArrayList<>();
    final List<M> addresses = new ArrayList<>();
    final List<M> favs = new ArrayList<>();
    final List<M> msgs = new ArrayList<>();
    final List<M> records = new ArrayList<>();
    final List<M> evaluations = new ArrayList<>();
    final List<M> groups = new ArrayList<>();
    final List<M> seckills = new ArrayList<>();
    final List<M> draws = new ArrayList<>();
    final List<M> feedback = new ArrayList<>();
    final List<M> cards = new ArrayList<>();
    final List<M> checks = new ArrayList<>();
    final List<M> withdrawals = new ArrayList<>();
    final List<M> deposits = new ArrayList<>();
    final List<M> payments = new ArrayList<>();
    final List<M> merchants = new ArrayList<>();
    final List<M> shops = new ArrayList<>();
    Map<String, byte[]> uploads = new HashMap<>();
    int seq = 1000;

    Mall(String base) {
        this.base = base;
        data = (M) convert(load());
        for (M u : data.<M>l("users")) {
            newUser("", "", "", "").putAll(u);
        }
        shops.addAll(data.l("shops"));
        checks.addAll(data.l("checks"));
        cards.addAll(data.l("cards"));
        deposits.addAll(data.l("deposits"));
        records.addAll(data.l("records"));
        evaluations.addAll(data.l("evaluations"));
        MallAccount.register(this);
        MallShop.register(this);
        MallOrder.register(this);
        MallWallet.register(this);
        MallPartner.register(this);
    }

    private static JsonElement load() {
        try (InputStream in = Mall.class.getResourceAsStream("/mall.json")) {
            Reader r = in != null ? new InputStreamReader(in, StandardCharsets.UTF_8)
                    : Files.newBufferedReader(Paths.get(System.getProperty("standin.data", "stubs/server/mall.json")));
            return JsonParser.parseReader(r);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object convert(JsonElement e) {
        if (e.isJsonObject()) {
            M m = new M();
            e.getAsJsonObject().entrySet().forEach(en -> m.put(en.getKey(), convert(en.getValue())));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> l.add(convert(x)));
            return l;
        }
        if (e.getAsJsonPrimitive().isNumber()) {
            return e.getAsInt();
        }
        String s = e.getAsString();
        return s.startsWith("/upload/") ? base + s : s;
    }

    void on(String service, H h) {
        handlers.put(service, h);
    }

    String handle(String service, Map<String, String> p) {
        M out = new M();
        H h = handlers.get(service);
        try {
            if (h == null) {
                throw new Fail("未知接口 " + service);
            }
            Object r = h.h(new Req(p));
            Ok ok = r instanceof Ok ? (Ok) r : new Ok("成功", r);
            out.p("code", 1).p("msg", ok.msg).p("info", ok.info == null ? new M() : ok.info);
        } catch (Fail f) {
            out.p("code", 0).p("msg", f.getMessage()).p("info", "");
        } catch (RuntimeException e) {
            e.printStackTrace();
            out.p("code", 0).p("msg", "参数错误：" + e).p("info", "");
        }
        return GSON.toJson(out);
    }

    // helpers

    static M m(Object... kv) {
        M r = new M();
        for (int i = 0; i < kv.length; i += 2) {
            r.put((String) kv[i], kv[i + 1]);
        }
        return r;
    }

    static Ok ok(String msg, Object info) {
        return new Ok(msg, info);
    }

    static Ok ok(String msg) {
        return new Ok(msg, null);
    }

    static Fail fail(String msg) {
        return new Fail(msg);
    }

    static M find(List<M> l, String key, String val) {
        for (M x : l) {
            if (x.s(key).equals(val)) {
                return x;
            }
        }
        return null;
    }

    static M need(List<M> l, String key, String val, String msg) {
        M x = find(l, key, val);
        if (x == null) {
            throw new Fail(msg);
        }
        return x;
    }

    static List<M> where(List<M> l, Predicate<M> p) {
        return l.stream().filter(p).collect(Collectors.toList());
    }

    static <T> T last(List<T> l) {
        return l.get(l.size() - 1);
    }

    static String money(double v) {
        return String.format("%.2f", v + 1e-9);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String secs() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    static String mask(String tel) {
        return tel.length() < 11 ? tel : tel.substring(0, 3) + "****" + tel.substring(7);
    }

    static List<String> csv(String s) {
        return s.isEmpty() ? new ArrayList<>() : Arrays.stream(s.split(",")).map(String::trim)
                .filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    String id() {
        return String.valueOf(++seq);
    }

    String orderNo() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
    }

    List<M> cat(String name) {
        return data.l(name);
    }

    M user(String uid) {
        return find(users, "uid", uid);
    }

    M goods(String id) {
        return need(cat("goods"), "goods_id", id, "商品不存在");
    }

    M shop(String id) {
        return need(shops, "shop_id", id, "店铺不存在");
    }

    String region(String id) {
        M r = find(cat("regions"), "id", id);
        return r == null ? "" : r.s("name");
    }

    M newUser(String name, String tel, String pwd, String parent) {
        M u = m("uid", id(), "user_name", name, "user_tel", tel, "password", pwd, "pay_pwd", "", "nick_name", name,
                "user_headimg", "", "balance", "0.00", "coin", "0", "peach", "0", "coupon", "0.00", "user_level", "0",
                "is_guoyuan", "1", "is_prize", "1", "parent", parent, "reg_time", now(), "reg_secs", secs(), "partner_status", "0",
                "partner_parent", "",
                "capital", "0.00", "direct_money", "0.00", "cash_coupon", "0.00");
        users.add(u);
        return u;
    }

    void addMoney(M u, String field, double delta, String note, String kind) {
        double after = u.d(field) + delta;
        if (after < -1e-9) {
            throw new Fail("余额不足");
        }
        u.put(field, field.equals("coin") || field.equals("peach") ? String.valueOf((int) Math.round(after)) : money(after));
        records.add(m("id", id(), "uid", u.s("uid"), "field", field, "kind", kind, "num",
                field.equals("coin") || field.equals("peach") ? String.valueOf((int) delta) : money(delta),
                "note", note, "create_time", now(), "add_time", secs()));
    }

    void message(String uid, String type, String title, String content, String orderId) {
        msgs.add(m("id", id(), "uid", uid, "type", type, "title", title, "content", content, "order_id", orderId,
                "create_time", now(), "is_read", "0"));
    }
}
