// Stand-in mall API, buying: cart, quotes, orders (normal and group buy), payment, receipt, refunds, logistics, reviews, prize wheel.
package standin;

import standin.Mall.M;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static standin.Mall.fail;
import static standin.Mall.find;
import static standin.Mall.m;
import static standin.Mall.money;
import static standin.Mall.need;
import static standin.Mall.ok;
import static standin.Mall.where;

final class MallOrder {
    static final long SHIP_DELAY = 30_000;

    // a line to buy: goods, sku, quantity, unit price, optional flash-sale slot
    static M line(Mall s, M u, String goodsId, String skuId, int num, String seckillId, M collage) {
        M g = s.goods(goodsId);
        M k = MallShop.sku(g, skuId);
        if (num < 1) {
            throw fail("请选择购买数量");
        }
        String price = k.s("price");
        M sk = null;
        if (!seckillId.isEmpty() && !seckillId.equals("0")) {
            sk = need(MallShop.seckills(s), "id", seckillId, "秒杀商品不存在");
            String st = MallShop.seckillType(s, sk);
            if (!st.equals("1")) {
                throw fail(st.equals("2") ? "秒杀尚未开始" : st.equals("0") ? "已抢光" : "秒杀已结束");
            }
            if (num > sk.i("seckill_stock")) {
                throw fail("库存不足");
            }
            price = sk.s("seckill_price");
        }
        if (collage != null) {
            price = collage.s("collage_price");
        }
        if (num > k.i("stock")) {
            throw fail("库存不足");
        }
        if (g.s("is_limit").equals("1")) {
            int bought = s.orders.stream().filter(o -> o.s("uid").equals(u.s("uid")) && !o.s("order_status").equals("5"))
                    .flatMap(o -> o.<M>l("items").stream()).filter(i -> i.s("goods_id").equals(goodsId)).mapToInt(i -> i.i("num")).sum();
            if (bought + num > g.i("is_limit_val")) {
                throw fail("该商品限购" + g.s("is_limit_val") + "件");
            }
        }
        return m("g", g, "k", k, "num", num, "price", price, "sk", sk);
    }

    // what an order of these lines costs, before the buyer picks peach or coupon
    static M quote(Mall s, M u, List<M> lines) {
        M shop = s.shop(((M) lines.get(0).get("g")).s("shop_id"));
        double sum = 0;
        double delivery = 0;
        double peach = 0;
        double coupon = 0;
        for (M l : lines) {
            M g = (M) l.get("g");
            int n = l.i("num");
            sum += l.d("price") * n;
            delivery = Math.max(delivery, g.d("delivery_money"));
            peach += g.d("peach_num") * n;
            coupon += g.s("is_coupon").equals("1") ? g.d("is_coupon_val") * n : 0;
        }
        if (sum >= shop.d("free_delivery")) {
            delivery = 0;
        }
        return m("money", money(sum), "delivery_moneys", money(delivery), "total_money", money(sum + delivery),
                "is_free", delivery == 0 ? "1" : "0", "free_delivery", shop.s("free_delivery"), "is_relate", "1",
                "peach_num", u.s("peach"), "order_peach_num", String.valueOf((int) peach), "order_peach_num_user_tel", u.s("user_tel"),
                "coupon_amount", u.s("coupon"), "available_coupon", u.s("coupon"),
                "order_coupon_val", money(Math.min(coupon, u.d("coupon"))), "shop_name", shop.s("shop_name"), "shop_id", shop.s("shop_id"));
    }

    static M goodsLine(M l) {
        M g = (M) l.get("g");
        M k = (M) l.get("k");
        return g.pick("goods_id", "goods_name", "point_exchange_type", "delivery_money", "is_coupon", "is_coupon_val", "is_limit",
                "is_limit_val", "is_commission", "is_commission_val", "goods_logo=logo").p("sku_id", k.s("sku_id"))
                .p("sku_name", k.s("sku_name")).p("price", l.s("price")).p("goods_num", l.s("num"));
    }

    static M buyNow(Mall s, M u, List<M> lines) {
        M q = quote(s, u, lines);
        M l = lines.get(0);
        M g = (M) l.get("g");
        return q.p("goods_info", goodsLine(l)).p("point", g.i("point_exchange")).p("seckill_id", l.get("sk") == null ? "" : ((M) l.get("sk")).s("id"))
                .p("is_coupon", g.s("is_coupon")).p("is_coupon_val", q.s("order_coupon_val")).p("is_limit", g.s("is_limit"))
                .p("is_limit_val", g.s("is_limit_val")).p("is_commission", g.s("is_commission")).p("is_commission_val", g.s("is_commission_val"));
    }

    static M address(Mall s, M u, String id, boolean needed) {
        M a = id.isEmpty() || id.equals("0") ? null : need(s.addresses, "id", id, "收货地址不存在");
        if (a == null) {
            a = s.addresses.stream().filter(x -> x.s("uid").equals(u.s("uid")) && x.s("is_default").equals("1")).findFirst().orElse(null);
        }
        if (a == null && needed) {
            throw fail("请选择收货地址");
        }
        return a;
    }

    static M createOrder(Mall s, M u, List<M> lines, Mall.Req r, String kind) {
        M q = quote(s, u, lines);
        boolean express = lines.stream().anyMatch(l -> ((M) l.get("g")).d("delivery_money") > 0);
        M a = address(s, u, r.s("address_id"), express);
        double sum = q.d("total_money");
        double peach = 0;
        double coupon = 0;
        if (r.s("is_use_peach").equals("1")) {
            peach = Math.min(Math.min(q.d("order_peach_num"), u.d("peach")), sum);
            if (!r.s("peach_num").isEmpty()) {
                peach = Math.min(peach, r.d("peach_num"));
            }
        }
        if (r.s("is_use_coupon").equals("1")) {
            coupon = Math.min(q.d("order_coupon_val"), sum - peach);
        }
        String orderId = s.id();
        M o = m("order_id", orderId, "order_no", s.orderNo(), "uid", u.s("uid"), "kind", kind, "shop_id", q.s("shop_id"),
                "shop_name", q.s("shop_name"), "order_status", "0", "create_time", Mall.now(), "pay_time", "",
                "payment_type", "", "shipping_type", express ? "1" : "0", "buyer_message", r.s("buyer_message"),
                "goods_sum_money", q.s("money"), "shipping_money", q.s("delivery_moneys"), "if_free", q.s("is_free"),
                "is_use_peach", peach > 0 ? "1" : "0", "peach_num", String.valueOf((int) peach),
                "is_use_coupon", coupon > 0 ? "1" : "0", "use_coupon_money", money(coupon), "sum_money", money(sum - peach - coupon),
                "sum_point", String.valueOf((int) peach), "allow_prize", 0, "prize_num", "0", "residue_num", 0, "deleted", "0",
                "user_name", a == null ? u.s("nick_name") : a.s("consigner"), "mobile", a == null ? u.s("user_tel") : a.s("mobile"),
                "province", a == null ? "" : s.region(a.s("province")), "city", a == null ? "" : s.region(a.s("city")),
                "district", a == null ? "" : s.region(a.s("district")), "address", a == null ? "" : a.s("address"), "express", new ArrayList<M>());
        boolean first = true;
        for (M l : lines) {
            M g = (M) l.get("g");
            M k = (M) l.get("k");
            int n = l.i("num");
            k.put("stock", String.valueOf(k.i("stock") - n));
            if (l.get("sk") != null) {
                M sk = (M) l.get("sk");
                sk.put("seckill_stock", String.valueOf(sk.i("seckill_stock") - n));
            }
            o.<M>l("items").add(m("order_goods_id", s.id(), "goods_id", g.s("goods_id"), "sku_id", k.s("sku_id"),
                    "seckill_id", l.get("sk") == null ? "" : ((M) l.get("sk")).s("id"), "goods_name", g.s("goods_name"),
                    "goods_picture", k.s("picture"), "attr", k.s("sku_name"), "sku_name", k.s("sku_name"), "num", String.valueOf(n),
                    "price", l.s("price"), "goods_money", money(l.d("price") * n), "delivery_moeny", first ? q.s("delivery_moneys") : "0.00",
                    "goods_status", "0", "status", "0", "shop_name", q.s("shop_name"), "shipping_type", o.s("shipping_type")));
            first = false;
        }
        if (peach > 0) {
            s.addMoney(u, "peach", -peach, "订单抵扣", "order");
        }
        if (coupon > 0) {
            s.addMoney(u, "coupon", -coupon, "订单抵扣", "order");
        }
        s.orders.add(o);
        return o;
    }

    static M order(Mall s, Mall.Req r, String key) {
        M o = need(s.orders, "order_id", r.s(key), "订单不存在");
        M u = r.user();
        if (!o.s("uid").equals(u.s("uid")) || o.s("deleted").equals("1")) {
            throw fail("订单不存在");
        }
        autoShip(s);
        return o;
    }

    static M item(Mall s, Mall.Req r) {
        for (M o : s.orders) {
            M it = find(o.l("items"), "order_goods_id", r.s("order_goods_id"));
            if (it != null) {
                M u = r.userOrNull();
                if (u != null && !u.s("uid").equals(o.s("uid"))) {
                    break;
                }
                return it.p("_order", o.s("order_id"));
            }
        }
        throw fail("订单商品不存在");
    }

    static M orderOf(Mall s, M item) {
        return find(s.orders, "order_id", item.s("_order"));
    }

    static void paid(Mall s, M o, String payType) {
        o.p("pay_time", Mall.now()).p("payment_type", payType).p("order_status", "1").p("paid_ms", System.currentTimeMillis());
        for (M it : o.<M>l("items")) {
            M g = s.goods(it.s("goods_id"));
            g.put("sales", String.valueOf(g.i("sales") + it.i("num")));
        }
        if (o.d("sum_money") >= 100) {
            o.p("allow_prize", 1).p("prize_num", "1").p("residue_num", 1);
        }
        s.message(o.s("uid"), o.s("kind"), "订单支付成功", "您的订单" + o.s("order_no") + "已支付成功", o.s("order_id"));
        if (o.s("kind").equals("1")) {
            joinGroup(s, o);
        } else if (o.s("shipping_type").equals("0")) {
            ship(s, o);
        }
    }

    static void ship(Mall s, M o) {
        if (!o.s("order_status").equals("1")) {
            return;
        }
        o.put("order_status", "2");
        o.<M>l("items").forEach(it -> it.put("goods_status", "1"));
        if (o.s("shipping_type").equals("1")) {
            M co = s.cat("express").get(0);
            o.p("express_company", co.s("company_name")).p("express_no", String.valueOf(700000000000L + s.random.nextInt(999999999)));
            o.<M>l("express").add(m("acceptStation", "商家已发货，" + co.s("company_name") + "揽收", "acceptTime", Mall.now()));
        }
        s.message(o.s("uid"), o.s("kind"), "订单已发货", "您的订单" + o.s("order_no") + (o.s("shipping_type").equals("1") ? "已发货" : "已可到店消费"), o.s("order_id"));
    }

    static void autoShip(Mall s) {
        long now = System.currentTimeMillis();
        MallShop.sweepGroups(s);
        for (M o : new ArrayList<>(s.orders)) {
            if (o.s("order_status").equals("1") && o.s("shipping_type").equals("1") && o.d("paid_ms") + SHIP_DELAY < now
                    && (!o.s("kind").equals("1") || o.s("collage_status").equals("1"))) {
                ship(s, o);
            }
        }
    }

    static void joinGroup(Mall s, M o) {
        M grp = o.s("collage_id").isEmpty() ? null : find(s.groups, "collage_id", o.s("collage_id"));
        if (grp == null || !grp.s("status").equals("0")) {
            M c = MallShop.collageGoods(s, o.s("collage_goods_id"));
            long finish = System.currentTimeMillis() + c.i("hours") * 3600_000L;
            grp = m("collage_id", s.id(), "collage_goods_id", c.s("id"), "goods_id", c.s("goods_id"), "uid", o.s("uid"),
                    "group_num", c.s("group_num"), "hours", c.s("hours"), "status", "0", "finish_ms", finish,
                    "finish_time", Mall.time(finish), "paid", new ArrayList<String>());
            s.groups.add(grp);
            o.put("collage_id", grp.s("collage_id"));
        }
        grp.<String>l("paid").add(o.s("order_id"));
        o.put("collage_status", "0");
        if (grp.<String>l("paid").size() >= grp.i("group_num")) {
            grp.put("status", "1");
            for (String id : grp.<String>l("paid")) {
                M mo = find(s.orders, "order_id", id);
                mo.put("collage_status", "1");
                s.message(mo.s("uid"), "1", "拼团成功", "您参与的拼团已成功，订单" + mo.s("order_no"), id);
                if (mo.s("shipping_type").equals("0")) {
                    ship(s, mo);
                }
            }
        }
    }

    static void failGroup(Mall s, M grp) {
        for (String id : grp.<String>l("paid")) {
            M o = find(s.orders, "order_id", id);
            if (o.s("order_status").equals("1")) {
                refundMoney(s, o, o.d("sum_money"), "拼团失败退款");
                o.p("order_status", "5").p("collage_status", "2").p("fail_reason", "拼团时间内未凑齐" + grp.s("group_num") + "人，款项已退回余额");
                s.message(o.s("uid"), "1", "拼团失败", o.s("fail_reason"), id);
            }
        }
    }

    static void refundMoney(Mall s, M o, double amount, String note) {
        if (amount > 0) {
            s.addMoney(s.user(o.s("uid")), "balance", amount, note, "refund");
        }
    }

    static void restore(Mall s, M o) {
        M u = s.user(o.s("uid"));
        for (M it : o.<M>l("items")) {
            M k = MallShop.sku(s.goods(it.s("goods_id")), it.s("sku_id"));
            k.put("stock", String.valueOf(k.i("stock") + it.i("num")));
            M sk = find(MallShop.seckills(s), "id", it.s("seckill_id"));
            if (sk != null) {
                sk.put("seckill_stock", String.valueOf(sk.i("seckill_stock") + it.i("num")));
            }
        }
        if (o.d("peach_num") > 0) {
            s.addMoney(u, "peach", o.d("peach_num"), "订单取消退回", "order");
        }
        if (o.d("use_coupon_money") > 0) {
            s.addMoney(u, "coupon", o.d("use_coupon_money"), "订单取消退回", "order");
        }
    }

    static List<M> payable(Mall s, Mall.Req r) {
        M u = r.user();
        List<M> l = new ArrayList<>();
        for (String id : Mall.csv(r.s("order_id"))) {
            M o = need(s.orders, "order_id", id, "订单不存在");
            if (!o.s("uid").equals(u.s("uid"))) {
                throw fail("订单不存在");
            }
            if (!o.s("order_status").equals("0")) {
                throw fail("订单" + o.s("order_no") + "不是待付款状态");
            }
            l.add(o);
        }
        if (l.isEmpty()) {
            throw fail("订单不存在");
        }
        return l;
    }

    static Object payInfo(Mall s, Mall.Req r) {
        List<M> l = payable(s, r);
        double sum = l.stream().mapToDouble(o -> o.d("sum_money")).sum();
        return m("info", m("order_id", r.s("order_id"), "order_no", l.get(0).s("order_no"), "pay_money", money(sum),
                "shop_name", l.get(0).s("shop_name"), "balance", r.user().s("balance")), "pay_type", s.data.o("pay_types").l("2"));
    }

    static Object pay(Mall s, Mall.Req r) {
        List<M> l = payable(s, r);
        M u = r.user();
        double sum = l.stream().mapToDouble(o -> o.d("sum_money")).sum();
        switch (r.s("pay_type")) {
            case "balance":
                if (u.d("balance") + 1e-9 < sum) {
                    throw fail("余额不足");
                }
                s.addMoney(u, "balance", -sum, "订单支付", "pay");
                l.forEach(o -> paid(s, o, "余额支付"));
                return ok("支付成功");
            case "wx":
                return prepay(s, u, "order", r.s("order_id"), sum);
            default:
                throw fail("暂不支持该支付方式");
        }
    }

    // WeChat prepay parameters; nothing is paid until WeChat reports back, which the stand-in never does
    static M prepay(Mall s, M u, String kind, String ref, double amount) {
        // The prepay id is built locally from a fresh order number prefixed "wx" and stored as an
        // unpaid payment with status "0", whereas WeChat Pay issues the prepay id itself from its
        // unified-order call.
        String id = "wx" + s.orderNo();
        s.payments.add(m("id", id, "uid", u.s("uid"), "kind", "wxpay:" + kind, "ref", ref, "amount", money(amount), "status", "0"));
        // The appid here is empty and the partner id is fixed, and the sign is the uppercase hex
        // of the Java hashCode of the id and amount, whereas WeChat Pay's app payment sign is a
        // digest over the sorted parameters keyed with the merchant's API key.
        return m("appid", "", "partnerid", "1900000000", "prepayid", id, "package", "Sign=WXPay",
                "noncestr", Long.toHexString(s.random.nextLong()), "timestamp", Mall.secs(),
                "sign", Integer.toHexString((id + amount).hashCode()).toUpperCase());
    }

    static M orderCard(Mall s, M o) {
        int num = o.<M>l("items").stream().mapToInt(i -> i.i("num")).sum();
        return o.pick("order_id", "order_no", "sum_money", "sum_point", "order_status", "allow_prize", "prize_num", "residue_num")
                .p("num", String.valueOf(num)).p("item", o.<M>l("items").stream().map(MallOrder::itemOut).collect(Collectors.toList()));
    }

    static M itemOut(M it) {
        M x = new M();
        x.putAll(it);
        x.remove("_order");
        return x;
    }

    static M collageCard(Mall s, M o) {
        M it = o.<M>l("items").get(0);
        M grp = find(s.groups, "collage_id", o.s("collage_id"));
        return o.pick("order_id", "order_no", "order_status", "fail_reason").p("collage_status", o.s("collage_status").isEmpty() ? "0" : o.s("collage_status"))
                .p("order_money", o.s("sum_money")).p("num", it.s("num")).p("goods_name", it.s("goods_name"))
                .p("goods_picture", it.s("goods_picture")).p("group_num", MallShop.collageGoods(s, o.s("collage_goods_id")).s("group_num"))
                .p("finish_time", grp == null ? "" : grp.s("finish_time"));
    }

    static boolean refundOpen(M it) {
        return it.s("goods_status").equals("3") && (it.s("status").equals("1") || it.s("status").equals("2"));
    }

    static void settleOrder(Mall s, M o) {
        List<M> items = o.l("items");
        if (items.stream().anyMatch(MallOrder::refundOpen)) {
            if (!o.s("order_status").equals("-1")) {
                o.p("pre_status", o.s("order_status")).p("order_status", "-1");
            }
            return;
        }
        if (o.s("order_status").equals("-1")) {
            o.put("order_status", o.s("pre_status"));
        }
        boolean allRefunded = items.stream().allMatch(i -> i.s("goods_status").equals("3") && i.s("status").equals("3"));
        if (allRefunded) {
            o.put("order_status", "5");
        } else if (o.s("order_status").equals("3") && items.stream().allMatch(i -> i.s("status").equals("5") || i.s("goods_status").equals("3"))) {
            o.put("order_status", "4");
        }
    }

    static M refundInfo(Mall s, M o, M it, String type) {
        String st = it.s("status");
        return m("picture", it.s("goods_picture"), "goods_name", it.s("goods_name"), "sku_name", it.s("sku_name"), "type", type,
                "goods_money", it.s("goods_money"), "num", it.s("num"), "order_no", o.s("order_no"), "refund_time", it.s("refund_time"),
                "refund_type", it.s("refund_type_name"), "refund_reason", it.s("refund_reason"), "refund_money", it.s("refund_money"),
                "refund_status", st.equals("1") ? "退款申请中" : st.equals("2") ? "商家已同意，请寄回商品" : st.equals("3") ? "退款成功" : "",
                "if_refund", st.equals("2") ? 1 : 0, "express_company", s.cat("express"));
    }

    static Object applyRefund(Mall s, Mall.Req r, M o, M it) {
        if (!o.s("order_status").equals("1") && !o.s("order_status").equals("2") && !o.s("order_status").equals("3")) {
            throw fail("当前订单不可申请退款");
        }
        if (it.s("goods_status").equals("3")) {
            throw fail("该商品已申请过退款");
        }
        M type = need(s.cat("refund_types"), "id", r.s("refund_type"), "请选择退款类型");
        String reason = r.need("refund_reason", "请选择退款理由");
        double amount;
        try {
            amount = Double.parseDouble(r.s("refund_require_money"));
        } catch (NumberFormatException e) {
            throw fail("请输入正确的退款金额");
        }
        if (amount <= 0 || amount > it.d("goods_money") + 1e-9) {
            throw fail("退款金额不能超过" + it.s("goods_money") + "元");
        }
        it.p("goods_status", "3").p("refund_type", type.s("id")).p("refund_type_name", type.s("content")).p("refund_reason", reason)
                .p("refund_money", money(amount)).p("refund_time", Mall.now());
        boolean goodsBack = type.s("id").equals("2") && !o.s("order_status").equals("1");
        if (goodsBack) {
            it.put("status", "2");
        } else {
            it.put("status", "3");
            refundMoney(s, o, amount, "订单退款");
        }
        settleOrder(s, o);
        s.message(o.s("uid"), o.s("kind"), "退款申请", goodsBack ? "商家已同意退货，请寄回商品并填写物流单号" : "退款" + money(amount) + "元已退回余额", o.s("order_id"));
        return ok(goodsBack ? "提交成功，请寄回商品" : "退款成功，已退回余额");
    }

    static Object refundShipping(Mall s, Mall.Req r, M o, M it) {
        if (!it.s("status").equals("2")) {
            throw fail("当前无需寄回商品");
        }
        M co = need(s.cat("express"), "co_id", r.s("cid"), "请选择快递公司");
        it.p("return_company", co.s("company_name")).p("return_no", r.need("code", "请输入快递单号")).p("status", "3");
        refundMoney(s, o, it.d("refund_money"), "退货退款");
        settleOrder(s, o);
        return ok("提交成功，退款已退回余额");
    }

    static M evaluate(Mall s, Mall.Req r, M o, M it) {
        double sc = r.d("scores");
        if (sc <= 0) {
            throw fail("请评分");
        }
        M e = m("id", s.id(), "uid", o.s("uid"), "goods_id", it.s("goods_id"), "shop_id", o.s("shop_id"), "order_id", o.s("order_id"),
                "order_goods_id", it.s("order_goods_id"), "kind", o.s("kind"), "scores", String.valueOf((int) Math.round(sc)),
                "content", r.need("content", "请输入评价内容"), "is_anonymous", r.s("is_anonymous"), "sku_name", it.s("sku_name"),
                "addtime", Mall.now(), "explain_first", "", "replay", "");
        for (int i = 1; i <= 9; i++) {
            if (!r.s("pic" + i).isEmpty()) {
                e.<String>l("images").add(r.s("pic" + i));
            }
        }
        s.evaluations.add(e);
        it.put("status", "5");
        M g = s.goods(it.s("goods_id"));
        g.put("star", String.valueOf(Math.round(MallShop.evaluations(s, g.s("goods_id"), "0").stream().mapToInt(x -> x.i("scores")).average().orElse(5))));
        return e;
    }

    static M prizeChance(Mall s, M u, String orderId) {
        String key = u.s("uid") + ":" + orderId;
        M po = find(s.draws, "po_key", key);
        if (po == null) {
            int left;
            if (orderId.equals("0")) {
                left = u.s("is_prize").equals("1") ? 1 : 0;
            } else {
                M o = need(s.orders, "order_id", orderId, "订单不存在");
                if (!o.s("uid").equals(u.s("uid"))) {
                    throw fail("订单不存在");
                }
                left = o.i("residue_num");
            }
            po = m("po_key", key, "po_id", s.id(), "uid", u.s("uid"), "order_id", orderId, "residue_num", left, "prize_type", "0");
            s.draws.add(po);
        }
        return po;
    }

    static void register(Mall s) {
        // cart
        s.on("Integral.PostAddCart", r -> {
            M u = r.user();
            M l = line(s, u, r.s("goods_id"), r.s("sku_id"), r.i("goods_num", 1), r.s("seckill_id"), null);
            M k = (M) l.get("k");
            M c = s.carts.stream().filter(x -> x.s("uid").equals(u.s("uid")) && x.s("sku_id").equals(k.s("sku_id"))
                    && x.s("seckill_id").equals(r.s("seckill_id"))).findFirst().orElse(null);
            if (c == null) {
                s.carts.add(m("cart_id", s.id(), "uid", u.s("uid"), "goods_id", r.s("goods_id"), "sku_id", k.s("sku_id"),
                        "num", l.s("num"), "seckill_id", r.s("seckill_id")));
            } else {
                line(s, u, r.s("goods_id"), k.s("sku_id"), c.i("num") + l.i("num"), r.s("seckill_id"), null);
                c.put("num", String.valueOf(c.i("num") + l.i("num")));
            }
            return ok("加入购物车成功");
        });
        s.on("Integral.GetCartList", r -> {
            M u = r.user();
            List<M> mine = where(s.carts, c -> c.s("uid").equals(u.s("uid")));
            List<M> out = new ArrayList<>();
            for (String shopId : mine.stream().map(c -> s.goods(c.s("goods_id")).s("shop_id")).distinct().collect(Collectors.toList())) {
                M shop = s.shop(shopId);
                out.add(m("shop_id", shopId, "shop_name", shop.s("shop_name"), "free_delivery", shop.s("free_delivery"),
                        "cart_list", where(mine, c -> s.goods(c.s("goods_id")).s("shop_id").equals(shopId)).stream().map(c -> {
                            M g = s.goods(c.s("goods_id"));
                            M k = MallShop.sku(g, c.s("sku_id"));
                            M sk = find(MallShop.seckills(s), "id", c.s("seckill_id"));
                            return c.pick("cart_id", "goods_id", "num", "sku_id").p("goods_name", g.s("goods_name"))
                                    .p("goods_picture", k.s("picture")).p("sku_name", k.s("sku_name"))
                                    .p("price", sk == null ? k.s("price") : sk.s("seckill_price"))
                                    .p("goods_delivery_money", g.s("delivery_money")).p("goods_type", g.s("point_exchange_type"));
                        }).collect(Collectors.toList())));
            }
            return out;
        });
        s.on("Other.PostCartAddAndSub", r -> {
            M u = r.user();
            M c = need(where(s.carts, x -> x.s("uid").equals(u.s("uid"))), "cart_id", r.s("cart_id"), "购物车商品不存在");
            int n = c.i("num") + (r.s("type").equals("1") ? -1 : 1);
            if (n < 1) {
                throw fail("数量不能小于1");
            }
            line(s, u, c.s("goods_id"), c.s("sku_id"), n, c.s("seckill_id"), null);
            c.put("num", String.valueOf(n));
            return m("num", c.s("num"));
        });
        s.on("Integral.DelCart", r -> {
            M u = r.user();
            List<String> ids = Mall.csv(r.s("cart_id"));
            if (ids.isEmpty()) {
                throw fail("请选择商品");
            }
            s.carts.removeIf(c -> c.s("uid").equals(u.s("uid")) && ids.contains(c.s("cart_id")));
            return ok("删除成功");
        });
        s.on("Integral.ConfirmCartInfo", r -> {
            M u = r.user();
            List<List<M>> byShop = cartLines(s, r, u);
            M q = null;
            List<M> goodsList = new ArrayList<>();
            double money = 0;
            double delivery = 0;
            double total = 0;
            double peach = 0;
            double coupon = 0;
            for (List<M> lines : byShop) {
                M qs = quote(s, u, lines);
                q = q == null ? qs : q;
                money += qs.d("money");
                delivery += qs.d("delivery_moneys");
                total += qs.d("total_money");
                peach += qs.d("order_peach_num");
                coupon += qs.d("order_coupon_val");
                goodsList.add(m("shop_name", qs.s("shop_name"), "goods_info", lines.stream().map(MallOrder::goodsLine).collect(Collectors.toList())));
            }
            return q.p("money", money(money)).p("delivery_moneys", money(delivery)).p("total_money", money(total))
                    .p("is_free", delivery == 0 ? "1" : "0").p("order_peach_num", String.valueOf((int) peach))
                    .p("order_coupon_val", money(Math.min(coupon, u.d("coupon")))).p("goods_list", goodsList);
        });
        s.on("Integral.PostBuyNow", r -> {
            M u = r.user();
            M l = line(s, u, r.s("goods_id"), r.s("sku_id"), r.i("goods_num", 1), r.s("seckill_id"), null);
            return buyNow(s, u, Collections.singletonList(l));
        });
        s.on("Beauty.CollageBuyNow", r -> {
            M u = r.user();
            M c = MallShop.collageGoods(s, r.s("collage_goods_id"));
            checkJoin(s, u, r.s("collage_id"), c);
            M l = line(s, u, c.s("goods_id"), r.s("sku_id"), r.i("goods_num", 1), "", c);
            M q = buyNow(s, u, Collections.singletonList(l)).p("collage_goods_id", c.s("id")).p("is_free", quote(s, u, Collections.singletonList(l)).i("is_free"));
            q.o("goods_info").p("collage_price", c.s("collage_price")).p("goods_num", l.i("num"));
            q.put("total_money", q.d("total_money"));
            q.put("money", q.d("money"));
            return q;
        });

        // orders
        s.on("Integral.PostCreateOrder", r -> {
            M u = r.user();
            List<List<M>> byShop = cartLines(s, r, u);
            List<M> out = new ArrayList<>();
            for (List<M> lines : byShop) {
                out.add(m("order_id", createOrder(s, u, lines, r, "0").s("order_id")));
            }
            List<String> ids = Mall.csv(r.s("cart_id"));
            s.carts.removeIf(c -> c.s("uid").equals(u.s("uid")) && ids.contains(c.s("cart_id")));
            return ok("下单成功", out);
        });
        s.on("Integral.PostCreateOrderByNow", r -> {
            M u = r.user();
            M l = line(s, u, r.s("goods_id"), r.s("sku_id"), r.i("goods_num", 1), r.s("seckill_id"), null);
            return ok("下单成功", Collections.singletonList(m("order_id", createOrder(s, u, Collections.singletonList(l), r, "0").s("order_id"))));
        });
        s.on("Beauty.CollageCreateOrder", r -> {
            M u = r.user();
            M c = MallShop.collageGoods(s, r.s("collage_goods_id"));
            checkJoin(s, u, r.s("collage_id"), c);
            M l = line(s, u, c.s("goods_id"), r.s("sku_id"), r.i("goods_num", 1), "", c);
            M o = createOrder(s, u, Collections.singletonList(l), r, "1");
            o.p("collage_goods_id", c.s("id")).p("collage_id", r.s("collage_id")).p("collage_status", "0").p("fail_reason", "");
            return ok("下单成功", m("collage_order_id", o.s("order_id")));
        });
        s.on("Member.GetOrderPay", r -> payInfo(s, r));
        s.on("Beauty.CollageOrderPay", r -> payInfo(s, r));
        s.on("Integral.OrderPay", r -> pay(s, r));
        s.on("Beauty.PostCollageOrderPay", r -> pay(s, r));
        s.on("Member.GetOrderList", r -> {
            M u = r.user();
            autoShip(s);
            String st = r.s("status");
            List<M> l = where(s.orders, o -> o.s("uid").equals(u.s("uid")) && o.s("kind").equals("0") && o.s("deleted").equals("0")
                    && (st.equals("0") || st.isEmpty() || st.equals("1") && o.s("order_status").equals("0")
                    || st.equals("5") && o.s("order_status").equals("1") || st.equals("2") && o.s("order_status").equals("2")
                    || st.equals("3") && (o.s("order_status").equals("3") || o.s("order_status").equals("4"))
                    || st.equals("4") && o.s("order_status").equals("-1")));
            Collections.reverse(l);
            return r.page(l, 100).stream().map(o -> orderCard(s, o)).collect(Collectors.toList());
        });
        s.on("Member.GetOrderInfo", r -> {
            M o = order(s, r, "order_id");
            return o.pick("order_id", "order_no", "order_status", "user_name", "mobile", "province", "city", "district", "address",
                    "payment_type", "goods_sum_money", "shipping_money", "if_free", "sum_money", "is_use_peach", "peach_num",
                    "is_use_coupon", "use_coupon_money", "create_time", "pay_time", "shop_name", "buyer_message")
                    .p("item", o.<M>l("items").stream().map(MallOrder::itemOut).collect(Collectors.toList()));
        });
        s.on("Integral.ConfirmOrder", r -> {
            M o = order(s, r, "order_id");
            confirm(s, o);
            return ok("确认收货成功", m("order_id", o.s("order_id")));
        });
        s.on("Beauty.CollageOrderConfirm", r -> {
            confirm(s, order(s, r, "order_id"));
            return ok("确认收货成功");
        });
        s.on("Member.PostCloseOrder", r -> {
            M o = order(s, r, "order_id");
            switch (o.s("order_status")) {
                case "0":
                    restore(s, o);
                    o.put("order_status", "5");
                    return ok("订单已取消");
                case "4":
                case "5":
                    o.put("deleted", "1");
                    return ok("删除成功");
                default:
                    throw fail("当前订单不可删除");
            }
        });
        s.on("Member.PostAddCartAngin", r -> {
            M o = order(s, r, "order_id");
            M u = r.user();
            for (M it : o.<M>l("items")) {
                M c = s.carts.stream().filter(x -> x.s("uid").equals(u.s("uid")) && x.s("sku_id").equals(it.s("sku_id")) && x.s("seckill_id").isEmpty())
                        .findFirst().orElse(null);
                int n = (c == null ? 0 : c.i("num")) + it.i("num");
                line(s, u, it.s("goods_id"), it.s("sku_id"), n, "", null);
                if (c == null) {
                    s.carts.add(m("cart_id", s.id(), "uid", u.s("uid"), "goods_id", it.s("goods_id"), "sku_id", it.s("sku_id"),
                            "num", it.s("num"), "seckill_id", ""));
                } else {
                    c.put("num", String.valueOf(n));
                }
            }
            return ok("已加入购物车");
        });
        s.on("Beauty.CollageOrderList", r -> {
            M u = r.user();
            autoShip(s);
            String st = r.s("status");
            List<M> l = where(s.orders, o -> o.s("uid").equals(u.s("uid")) && o.s("kind").equals("1") && o.s("deleted").equals("0")
                    && (st.equals("-1") || st.isEmpty() || st.equals(o.s("collage_status"))));
            Collections.reverse(l);
            return l.stream().map(o -> collageCard(s, o)).collect(Collectors.toList());
        });
        s.on("Beauty.CollageOrderInfo", r -> {
            M o = order(s, r, "order_id");
            M it = o.<M>l("items").get(0);
            M grp = find(s.groups, "collage_id", o.s("collage_id"));
            M c = MallShop.collageGoods(s, o.s("collage_goods_id"));
            M d = MallShop.detail(s, s.goods(it.s("goods_id")), null);
            String cs = o.s("collage_status");
            return o.pick("order_id", "order_no", "order_status", "shipping_type", "payment_type", "create_time", "collage_id",
                    "goods_sum_money", "shipping_money", "if_free", "sum_money", "is_use_peach", "peach_num", "is_use_coupon",
                    "use_coupon_money", "user_name", "mobile", "province", "city", "district", "address", "collage_goods_id", "fail_reason")
                    .p("collage_status", cs).p("collage_status_name", cs.equals("1") ? "拼团成功" : cs.equals("2") ? "拼团失败" : "拼团中")
                    .p("group_num", c.s("group_num")).p("goods_picture", it.s("goods_picture")).p("goods_name", it.s("goods_name"))
                    .p("sku_name", it.s("sku_name")).p("num", it.s("num")).p("goods_money", it.s("goods_money")).p("goods_id", it.s("goods_id"))
                    .p("goods_share_url", d.s("goods_share_url")).p("goods_share_title", d.s("goods_share_title"))
                    .p("goods_share_desc", d.s("goods_share_desc"))
                    .p("collage_info", m("finish_time", grp == null ? "" : grp.s("finish_time"),
                            "need_num", String.valueOf(grp == null ? c.i("group_num") : grp.i("group_num") - grp.<String>l("paid").size())))
                    .p("collage_memeber", grp == null ? new ArrayList<>() : grp.<String>l("paid").stream()
                            .map(id -> m("user_head", s.user(find(s.orders, "order_id", id).s("uid")).s("user_headimg")))
                            .collect(Collectors.toList()));
        });
        s.on("Member.ViewOrderLogistics", r -> {
            M o = order(s, r, "orderid");
            M it = r.s("goodsid").isEmpty() ? o.<M>l("items").get(0) : need(o.l("items"), "order_goods_id", r.s("goodsid"), "订单商品不存在");
            if (!o.s("shipping_type").equals("1") || o.s("express_no").isEmpty()) {
                throw fail("暂无物流信息");
            }
            List<M> ex = new ArrayList<>(o.l("express"));
            Collections.reverse(ex);
            return m("express_company", o.s("express_company"), "order_no", o.s("express_no"),
                    "order_goods", it.pick("goods_name", "goods_picture", "num", "sku_name"), "express", ex);
        });

        // refunds
        s.on("Integral.GetRefundGoodsInfo", r -> {
            M o = order(s, r, "order_id");
            M it = need(o.l("items"), "order_goods_id", r.s("order_goods_id"), "订单商品不存在");
            return refundForm(s, o, it);
        });
        s.on("Beauty.GetCollageRefundInfo", r -> {
            M o = order(s, r, "order_id");
            return refundForm(s, o, o.<M>l("items").get(0));
        });
        s.on("Integral.PostSubmitRefundInfo", r -> {
            M o = order(s, r, "order_id");
            return applyRefund(s, r, o, need(o.l("items"), "order_goods_id", r.s("order_goods_id"), "订单商品不存在"));
        });
        s.on("Beauty.PostCollageOrderRefund", r -> {
            M o = order(s, r, "order_id");
            Object res = applyRefund(s, r, o, o.<M>l("items").get(0));
            M grp = find(s.groups, "collage_id", o.s("collage_id"));
            if (o.s("order_status").equals("5") && grp != null && grp.s("status").equals("0")) {
                grp.<String>l("paid").remove(o.s("order_id"));
                o.p("collage_status", "2").p("fail_reason", "已申请退款");
            }
            return res;
        });
        s.on("Member.GetRefundInfo", r -> {
            M it = item(s, r);
            M o = orderOf(s, it);
            return refundInfo(s, o, it, "0");
        });
        s.on("Beauty.CollageRefundInfo", r -> {
            M o = need(s.orders, "order_id", r.s("order_id"), "订单不存在");
            return refundInfo(s, o, o.<M>l("items").get(0), "1");
        });
        s.on("Member.PostRefundShipping", r -> {
            M it = item(s, r);
            return refundShipping(s, r, orderOf(s, it), it);
        });
        s.on("Beauty.CollageRefundShipping", r -> {
            M o = need(s.orders, "order_id", r.s("order_id"), "订单不存在");
            return refundShipping(s, r, o, o.<M>l("items").get(0));
        });

        // reviews
        s.on("Member.PostEvaluate", r -> {
            M o = order(s, r, "order_id");
            M it = need(o.l("items"), "order_goods_id", r.s("order_goods_id"), "订单商品不存在");
            if (!it.s("status").equals("4")) {
                throw fail("该商品当前不可评价");
            }
            evaluate(s, r, o, it);
            settleOrder(s, o);
            return ok("评价成功");
        });
        s.on("Beauty.PostCollageEvaluate", r -> {
            M o = order(s, r, "order_id");
            M it = o.<M>l("items").get(0);
            if (!o.s("order_status").equals("3") || it.s("status").equals("5")) {
                throw fail("该订单当前不可评价");
            }
            evaluate(s, r, o, it);
            o.put("order_status", "4");
            return ok("评价成功");
        });
        s.on("Member.GetEvaluateList", r -> {
            M u = r.user();
            boolean done = r.s("type").equals("1");
            List<M> out = new ArrayList<>();
            for (M o : s.orders) {
                if (!o.s("uid").equals(u.s("uid")) || o.s("deleted").equals("1")) {
                    continue;
                }
                for (M it : o.<M>l("items")) {
                    boolean waiting = o.s("kind").equals("0") ? it.s("status").equals("4") : o.s("order_status").equals("3") && !it.s("status").equals("5");
                    if (done ? it.s("status").equals("5") : waiting) {
                        boolean collage = o.s("kind").equals("1");
                        out.add(m("type", collage ? 1 : 0, "goods_id", it.s("goods_id"), "order_id", o.s("order_id"),
                                "order_goods_id", collage ? o.s("collage_goods_id") : it.s("order_goods_id"), "picture", it.s("goods_picture"),
                                "title", it.s("goods_name"), "shop_name", o.s("shop_name"), "attr", it.s("attr")));
                    }
                }
            }
            Collections.reverse(out);
            return r.page(out, 10);
        });
        s.on("Member.GetEvaluateInfo", r -> {
            M u = r.user();
            M e = r.s("type").equals("1")
                    ? s.evaluations.stream().filter(x -> x.s("order_id").equals(r.s("order_goods_id")) && x.s("kind").equals("1")).findFirst().orElse(null)
                    : find(s.evaluations, "order_goods_id", r.s("order_goods_id"));
            if (e == null || !e.s("uid").equals(u.s("uid"))) {
                throw fail("评价不存在");
            }
            M it = find(need(s.orders, "order_id", e.s("order_id"), "订单不存在").l("items"), "order_goods_id", e.s("order_goods_id"));
            return e.pick("scores", "content", "addtime").p("goods_image", it.s("goods_picture")).p("image", e.l("images"));
        });

        // prize wheel
        s.on("Index.GetPrizeInfo", r -> {
            M po = prizeChance(s, r.user(), r.s("order_id").isEmpty() ? "0" : r.s("order_id"));
            return m("prize_info", m("po_id", po.s("po_id"), "residue_num", po.s("residue_num")),
                    "prize_goods", s.cat("prizes").stream().map(p -> p.pick("prize_type", "prize_name", "goods_logo")).collect(Collectors.toList()));
        });
        s.on("Index.PrizeNow", r -> {
            M u = r.user();
            M po = need(where(s.draws, d -> d.s("uid").equals(u.s("uid")) && d.containsKey("po_key")), "po_id", r.s("po_id"), "抽奖机会不存在");
            if (po.i("residue_num") <= 0) {
                throw fail("抽奖次数已用完");
            }
            List<M> prizes = s.cat("prizes");
            int total = prizes.stream().mapToInt(p -> p.i("weight")).sum();
            int pick = s.random.nextInt(total);
            int cell = 0;
            while (pick >= prizes.get(cell).i("weight")) {
                pick -= prizes.get(cell).i("weight");
                cell++;
            }
            M p = prizes.get(cell);
            M rec = m("pr_id", s.id(), "po_id", po.s("po_id"), "uid", u.s("uid"), "prize_type", p.s("prize_type"),
                    "prize_name", p.s("prize_name"), "create_time", Mall.now(), "order_id", "", "pushed", "0");
            if (p.s("prize_type").equals("1")) {
                s.addMoney(u, "balance", p.d("money"), "抽奖奖励", "prize");
            } else if (p.s("prize_type").equals("2")) {
                M g = s.goods(p.s("goods_id"));
                M k = g.<M>l("sku").get(0);
                M o = createOrder(s, u, Collections.singletonList(m("g", g, "k", k, "num", 1, "price", "0")), r, "0");
                o.p("sum_money", "0.00").p("goods_sum_money", "0.00").p("shipping_money", "0.00").p("if_free", "1");
                o.<M>l("items").get(0).p("goods_money", "0.00").p("delivery_moeny", "0.00");
                paid(s, o, "抽奖奖品");
                rec.put("order_id", o.s("order_id"));
            }
            po.put("residue_num", po.i("residue_num") - 1);
            if (po.s("order_id").equals("0")) {
                u.put("is_prize", "0");
            } else {
                find(s.orders, "order_id", po.s("order_id")).put("residue_num", po.i("residue_num"));
            }
            s.draws.add(rec);
            return m("id", String.valueOf(cell + 1), "pr_id", rec.s("pr_id"), "prize_type", p.s("prize_type"), "prize_name", p.s("prize_name"));
        });
        s.on("Index.PrizePush", r -> {
            M u = r.user();
            M rec = need(where(s.draws, d -> d.s("uid").equals(u.s("uid"))), "pr_id", r.s("pr_id"), "抽奖记录不存在");
            if (rec.s("pushed").equals("0") && !rec.s("prize_type").equals("0")) {
                s.message(u.s("uid"), "2", "中奖通知", "恭喜您抽中" + rec.s("prize_name"), rec.s("order_id"));
            }
            rec.put("pushed", "1");
            return ok("成功");
        });
        s.on("Index.PrizeRecords", r -> {
            M u = r.user();
            List<M> l = where(s.draws, d -> d.s("uid").equals(u.s("uid")) && d.containsKey("pr_id") && d.s("po_id").equals(r.s("po_id")));
            Collections.reverse(l);
            return r.page(l, 6).stream().map(d -> d.pick("prize_name", "create_time", "prize_type", "order_id")).collect(Collectors.toList());
        });

        // scan to pay a shop
        s.on("Other.PostScanCode", r -> {
            r.user();
            String url = r.s("url");
            int i = url.indexOf("shop_id=");
            M sh = i < 0 ? null : find(s.shops, "shop_id", url.substring(i + 8).split("&")[0]);
            if (sh == null) {
                throw fail("无效的商家二维码");
            }
            return sh.pick("shop_id", "shop_name", "shop_logo", "shop_credit");
        });
        s.on("Member.GetByPayOrder", r -> {
            M u = r.user();
            M sh = s.shop(r.s("shop_id"));
            if (r.d("money") <= 0) {
                throw fail("请输入付款金额");
            }
            if (!r.s("pay_type").equals("wx")) {
                throw fail("暂不支持该支付方式");
            }
            return prepay(s, u, "scan", sh.s("shop_id"), r.d("money"));
        });
    }

    static M refundForm(Mall s, M o, M it) {
        return m("refund_type", s.cat("refund_types"), "refund_reason", s.cat("refund_reasons"), "goods_logo", it.s("goods_picture"),
                "goods_name", it.s("goods_name"), "sku_name", it.s("sku_name"), "num", it.s("num"), "price", it.s("price"),
                "is_use_peach", o.s("is_use_peach"), "goods_money", it.s("goods_money"));
    }

    static void confirm(Mall s, M o) {
        if (!o.s("order_status").equals("2")) {
            throw fail("当前订单不可确认收货");
        }
        o.put("order_status", "3");
        for (M it : o.<M>l("items")) {
            if (!it.s("goods_status").equals("3")) {
                it.p("goods_status", "2").p("status", "4");
            }
        }
        if (o.s("shipping_type").equals("1")) {
            o.<M>l("express").add(m("acceptStation", "已签收，签收人：" + o.s("user_name"), "acceptTime", Mall.now()));
        }
    }

    static void checkJoin(Mall s, M u, String collageId, M c) {
        if (collageId.isEmpty() || collageId.equals("0")) {
            return;
        }
        MallShop.sweepGroups(s);
        M grp = need(s.groups, "collage_id", collageId, "拼团不存在");
        if (!grp.s("status").equals("0") || !grp.s("collage_goods_id").equals(c.s("id"))) {
            throw fail("该拼团已结束");
        }
        if (grp.<String>l("paid").stream().anyMatch(id -> find(s.orders, "order_id", id).s("uid").equals(u.s("uid")))) {
            throw fail("您已参加该拼团");
        }
    }

    static List<List<M>> cartLines(Mall s, Mall.Req r, M u) {
        List<String> ids = Mall.csv(r.s("cart_id"));
        List<String> nums = Mall.csv(r.s("goods_num"));
        if (ids.isEmpty()) {
            throw fail("请选择商品");
        }
        List<List<M>> byShop = new ArrayList<>();
        List<String> shopIds = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            M c = need(where(s.carts, x -> x.s("uid").equals(u.s("uid"))), "cart_id", ids.get(i), "购物车商品不存在");
            if (i < nums.size()) {
                c.put("num", nums.get(i));
            }
            M l = line(s, u, c.s("goods_id"), c.s("sku_id"), c.i("num"), c.s("seckill_id"), null);
            String shopId = ((M) l.get("g")).s("shop_id");
            if (!shopIds.contains(shopId)) {
                shopIds.add(shopId);
                byShop.add(new ArrayList<>());
            }
            byShop.get(shopIds.indexOf(shopId)).add(l);
        }
        return byShop;
    }
}
