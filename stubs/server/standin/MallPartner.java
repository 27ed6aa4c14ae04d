// Stand-in mall API, partner programme (partner.*) and merchant entry (Merchant.*).
package standin;

import standin.Mall.M;

import java.util.ArrayList;
import java.util.Calendar;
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

final class MallPartner {
    static M pa(Mall s) {
        return s.data.o("partner");
    }

    static void log(Mall s, M u, String type, double amount, String title) {
        s.records.add(m("id", s.id(), "uid", u.s("uid"), "field", "partner", "kind", type, "money", money(amount), "title", title,
                "created_at", Mall.now()));
    }

    static M node(Mall s, M u) {
        return m("uid", u.s("uid"), "partner_id2", u.s("partner_parent"), "user_name", u.s("nick_name"), "user_tel", Mall.mask(u.s("user_tel")),
                "user_headimg", u.s("user_headimg"), "children", where(s.users, x -> x.s("partner_parent").equals(u.s("uid"))).stream()
                        .map(x -> node(s, x)).collect(Collectors.toList()));
    }

    static double teamMoney(Mall s, M u, long since) {
        double v = 0;
        for (M x : where(s.users, y -> y.s("partner_parent").equals(u.s("uid")))) {
            v += where(s.records, rec -> rec.s("uid").equals(x.s("uid")) && rec.s("field").equals("partner") && rec.s("kind").equals("active")
                    && rec.s("created_at").compareTo(Mall.time(since)) >= 0).stream().mapToDouble(rec -> rec.d("money")).sum() + teamMoney(s, x, since);
        }
        return v;
    }

    static boolean inWindow(M w) {
        String now = String.format("%tT", Calendar.getInstance());
        return now.compareTo(w.s("start_time")) >= 0 && now.compareTo(w.s("end_time")) <= 0;
    }

    static void register(Mall s) {
        s.on("partner.index", r -> {
            r.user();
            List<M> notice = pa(s).l("notice");
            return m("notice", m("title", notice.isEmpty() ? "" : Mall.last(notice).s("title")), "carousel", pa(s).l("carousel"),
                    "nav", pa(s).<String>l("nav").stream().map(n -> m("name", n, "picture", s.base + "/upload/nav_" + pa(s).l("nav").indexOf(n) + ".png"))
                            .collect(Collectors.toList()));
        });
        s.on("partner.UserCenter", r -> {
            M u = r.user();
            String head = u.s("user_headimg").startsWith(s.base + "/") ? u.s("user_headimg").substring(s.base.length() + 1) : u.s("user_headimg");
            return m("partner_status", u.s("partner_status"), "partner_status2", u.s("partner_status"), "user_tel", u.s("user_tel"),
                    "nickName", u.s("nick_name"), "headimg", head, "capital", u.s("capital"), "direct_money", u.s("direct_money"));
        });
        s.on("partner.Dynamic", r -> pa(s).l("dynamic"));
        s.on("partner.Withdraw", r -> {
            M u = r.user();
            return m("withDraw", pa(s).o("withdraw"), "capital", u.s("capital"), "direct_money", u.s("direct_money"));
        });
        s.on("partner.Qualification", r -> m("content", pa(s).s("qualification")));
        s.on("partner.FAQ", r -> pa(s).l("faq"));
        s.on("partner.Protocol", r -> m("content", pa(s).s("protocol")));
        s.on("partner.toActive", r -> m("data", m("content", pa(s).s("explain"))));
        s.on("partner.ActiveCode", r -> {
            M u = r.user();
            String code = r.need("code", "请输入激活码");
            if (u.s("partner_status").equals("1")) {
                throw fail("您已是合伙人");
            }
            if (!pa(s).<String>l("codes").contains(code) || find(s.records, "active_code", code) != null) {
                throw fail("激活码无效");
            }
            double capital = pa(s).d("capital");
            u.p("partner_status", "1").p("capital", money(u.d("capital") + capital));
            log(s, u, "active", capital, "认筹激活");
            Mall.last(s.records).p("active_code", code);
            M up = s.user(u.s("partner_parent"));
            if (up != null && up.s("partner_status").equals("1")) {
                up.put("direct_money", money(up.d("direct_money") + capital * 0.1));
                log(s, up, "2", capital * 0.1, "推广奖励");
            }
            return ok("激活成功");
        });
        s.on("partner.bindLower", r -> {
            M u = r.user();
            M low = need(s.users, "user_tel", r.s("lower_id"), "该手机号未注册");
            if (low == u) {
                throw fail("不能绑定自己");
            }
            if (!low.s("partner_parent").isEmpty()) {
                throw fail("该用户已有上级");
            }
            for (M x = u; x != null; x = s.user(x.s("partner_parent"))) {
                if (x == low) {
                    throw fail("不能绑定自己的上级");
                }
            }
            low.put("partner_parent", u.s("uid"));
            return ok("绑定成功");
        });
        s.on("partner.GetShare", r -> {
            M u = r.user();
            return m("qrcode", s.base + "/upload/qrcode_" + u.s("uid") + ".png", "shareurl", s.base + "/upload/register_" + u.s("uid") + ".png",
                    "title", "邀请您加入淘淘合伙人", "content", u.s("nick_name") + "邀请您一起加入淘淘商城", "user_headimg", u.s("user_headimg"),
                    "user_name", u.s("nick_name"));
        });
        s.on("partner.MyTeam", r -> {
            M u = r.user();
            M me = node(s, u);
            return m("first_num", String.valueOf(me.l("children").size()), "total_team_money", money(teamMoney(s, u, 0)),
                    "week_team_money", money(teamMoney(s, u, System.currentTimeMillis() - 7 * MallWallet.DAY)), "list", me.l("children"));
        });
        s.on("partner.MyRevenue", r -> {
            M u = r.user();
            String t = r.s("type");
            List<M> l = where(s.records, x -> x.s("uid").equals(u.s("uid")) && x.s("field").equals("partner") && !x.s("kind").equals("active")
                    && (t.equals("0") || t.isEmpty() || x.s("kind").equals(t)));
            Collections.reverse(l);
            return m("wallet", m("balance", money(u.d("capital") + u.d("direct_money")), "capital", u.s("capital"),
                    "direct_money", u.s("direct_money"), "cash_coupon", u.s("cash_coupon")),
                    "list", r.page(l, 10).stream().map(x -> x.pick("id", "remark=title", "money", "created_at", "type=kind")).collect(Collectors.toList()));
        });
        s.on("partner.CallCenter", r -> pa(s).o("call_center"));
        s.on("partner.Message", r -> {
            M u = r.user();
            String msg = r.need("message", "请输入留言内容");
            if (msg.length() > 200) {
                throw fail("留言不能超过200字");
            }
            s.feedback.add(m("id", s.id(), "uid", u.s("uid"), "content", msg, "kind", "partner", "create_time", Mall.now()));
            return ok("留言成功");
        });
        s.on("partner.NoticeList", r -> {
            List<M> l = new ArrayList<>(pa(s).l("notice"));
            Collections.reverse(l);
            return r.page(l, 10);
        });
        s.on("partner.OperatingList", r -> pa(s).l("operating"));
        s.on("partner.ActiveLog", r -> {
            M u = r.user();
            return where(s.records, x -> x.s("uid").equals(u.s("uid")) && x.s("kind").equals("active")).stream()
                    .map(x -> x.pick("id", "money", "created_at", "code=active_code", "title").p("status", "1")).collect(Collectors.toList());
        });
        s.on("partner.ToWithdraw", r -> {
            M u = r.user();
            M w = pa(s).o("withdraw");
            if (!inWindow(w)) {
                throw fail("请在" + w.s("start_time") + "-" + w.s("end_time") + "之间申请提现");
            }
            double amount = r.d("mony");
            String field = r.s("withdraw_type").equals("1") ? "capital" : "direct_money";
            if (amount < w.d("money") || amount % 100 != 0) {
                throw fail("提现金额须为" + w.s("money") + "元起且为100的整数倍");
            }
            if (amount > u.d(field) + 1e-9) {
                throw fail("可提现金额不足");
            }
            String account;
            if (r.s("type").equals("2")) {
                account = "支付宝 " + r.need("card_num", "请输入支付宝账号") + " " + r.s("real_name");
            } else {
                M card = need(where(s.cards, c -> c.s("uid").equals(u.s("uid"))), "id", r.s("card_id"), "请选择银行卡");
                account = card.s("bank_name") + " " + card.s("bank_no");
            }
            u.put(field, money(u.d(field) - amount));
            log(s, u, "3", -amount, "提现到" + account);
            s.withdrawals.add(m("id", s.id(), "uid", u.s("uid"), "source", "partner", "order_sn", s.orderNo(), "money", money(amount),
                    "check_status", "0", "check_desc", "", "created_at", Mall.now(), "account_money", money(amount * 0.99),
                    "service_charge", money(amount * 0.01), "withdraw_type", r.s("withdraw_type")));
            return ok("提现申请已提交");
        });
        s.on("partner.WithdrawLog", r -> {
            M u = r.user();
            String st = new String[]{"", "-1", "0", "1"}[Math.max(0, Math.min(3, r.i("type", 0)))];
            List<M> l = where(s.withdrawals, x -> x.s("uid").equals(u.s("uid")) && x.s("source").equals("partner")
                    && (st.isEmpty() || x.s("check_status").equals(st)));
            Collections.reverse(l);
            return r.page(l, 10).stream().map(x -> x.pick("order_sn", "money", "check_status", "check_desc", "created_at", "account_money",
                    "service_charge", "withdraw_type")).collect(Collectors.toList());
        });

        // merchant entry: applications wait for the deposit and a review the stand-in never gives
        s.on("Merchant.MerchantExtra", r -> {
            M u = r.user();
            M shop = find(s.merchants, "uid", u.s("uid"));
            M md = s.data.o("merchant");
            return m("shop", shop, "is_ensure_cash", "1",
                    "region", where(s.cat("regions"), x -> x.s("pid").equals("1")).stream().map(x -> x.pick("id", "pid", "name").p("region_level", "1"))
                            .collect(Collectors.toList()), "shop_group", md.l("groups"), "shop_level", md.l("levels"),
                    "industry", s.cat("industries").stream().map(i -> m("shop_industry_id", i.s("industry_id"), "industry_name", i.s("industry_name")))
                            .collect(Collectors.toList()));
        });
        s.on("Merchant.MerchantApply", r -> {
            M u = s.user(r.s("user_id"));
            if (u == null) {
                throw fail("请先登录");
            }
            if (find(s.merchants, "uid", u.s("uid")) != null) {
                throw fail("您已提交过入驻申请");
            }
            String[] keys = {"shop_name", "province_id", "city_id", "district_id", "shop_address", "shop_group_id", "shop_level_id",
                    "shop_industry_id", "shop_linkman", "shop_description", "shop_licence_code", "shop_scope", "shop_member_name",
                    "shop_member_mobile", "first_password", "shop_logo", "shop_licence_img"};
            M shop = m("shop_id", s.id(), "uid", u.s("uid"));
            for (String k : keys) {
                shop.put(k, r.need(k, "请完善入驻信息"));
            }
            if (!r.s("shop_member_mobile").matches(MallAccount.PHONE)) {
                throw fail("请输入正确手机号");
            }
            List<String> env = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                if (!r.s("shop_environment_" + i).isEmpty()) {
                    env.add(r.s("shop_environment_" + i));
                }
            }
            shop.p("shop_environment", String.join(",", env)).p("free_delivery", r.s("free_delivery"))
                    .p("shop_linkman_mobile", r.s("shop_member_mobile")).p("shop_create_time", Mall.now()).p("shop_status", "1")
                    .p("shop_state", "0").p("is_ensure_cash", "1").p("pay_money", s.data.o("merchant").s("ensure_cash"))
                    .p("pay_status", "0").p("out_trade_no", s.orderNo());
            shop.remove("first_password");
            s.merchants.add(shop);
            return ok("提交成功", shop);
        });
        s.on("Merchant.Pay", r -> {
            M u = r.user();
            M shop = need(s.merchants, "out_trade_no", r.s("out_trade_no"), "订单不存在");
            if (!shop.s("uid").equals(u.s("uid"))) {
                throw fail("订单不存在");
            }
            if (shop.s("pay_status").equals("1")) {
                throw fail("保证金已缴纳");
            }
            if (!r.s("pay_type").equals("wx")) {
                throw fail("暂不支持该支付方式");
            }
            return MallOrder.prepay(s, u, "merchant", shop.s("out_trade_no"), shop.d("pay_money"));
        });
    }
}
