// Stand-in mall API, money: balance and coins with withdrawals, pay password hint, bank cards, real-name checks, deposit wallet and promotion.
package standin;

import standin.Mall.M;

import javax.imageio.ImageIO;
import java.io.ByteArrayInputStream;
import java.io.IOException;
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

/**
 * Registers money-related request handlers on the Mall through register, and each handler reads
 * and mutates the Mall's shared lists: records, withdrawals, cards, checks and deposits. Balance
 * and coin withdrawals subtract the amount at once and queue a request with status 0. Wallet
 * figures are not stored; they are recomputed from the deposits and the "wallet" bill records. The
 * spendable wallet amount is interest on active deposits plus the principal of matured ones, minus
 * renewals and withdrawals not marked 2. A deposit becomes active only when its proof image
 * decodes.
 */
final class MallWallet {
    static final String[] RATE_KEYS = {"THREE_MONTH_RATE", "SIX_MONTH_RATE", "NINE_MONTH_RATE", "ONE_YEAR_RATE", "TWO_YEAR_RATE",
            "THREE_YEAR_RATE", "FORE_YEAR_RATE"};
    static final long DAY = 86_400_000L;

    static List<M> records(Mall s, M u, String field) {
        List<M> l = where(s.records, x -> x.s("uid").equals(u.s("uid")) && x.s("field").equals(field));
        Collections.reverse(l);
        return l;
    }

    static String payPwd(M u) {
        String tel = u.s("user_tel");
        return u.s("pay_pwd").isEmpty() ? tel.substring(Math.max(0, tel.length() - 6)) : u.s("pay_pwd");
    }

    static Object withdraw(Mall s, Mall.Req r, String field) {
        M u = r.user();
        double cash = r.d("cash");
        if (cash <= 0) {
            throw fail("请输入提现金额");
        }
        String account = r.need("account_number", "请输入账号");
        String name = r.need("realname", "请输入真实姓名");
        if (!r.s("type").equals("2") && r.s("bank_name").isEmpty()) {
            throw fail("请选择开户银行");
        }
        if (!r.s("pay_pwd").equals(payPwd(u))) {
            throw fail("支付密码错误");
        }
        boolean coin = field.equals("coin");
        double max = coin ? Math.min(u.d("coin"), u.d("peach")) : u.d("balance");
        if (cash > max + 1e-9) {
            throw fail("可提现金额不足");
        }
        String type = r.s("type");
        M acc = m("realname", name, "account_number", account, "bank_code", r.s("bank_code"), "bank_name", r.s("bank_name"));
        u.put(type.equals("2") ? "alipay_account" : "bank_account", acc);
        s.addMoney(u, field, -cash, coin ? "桃币提现" : "余额提现", "withdraw");
        if (coin) {
            s.addMoney(u, "peach", -cash, "桃币提现扣除桃子", "withdraw");
        }
        s.withdrawals.add(m("id", s.id(), "uid", u.s("uid"), "source", field, "type", type, "cash", money(cash), "account", acc,
                "status", "0", "create_time", Mall.now()));
        return ok("提现申请已提交，请等待审核");
    }

    static M check(Mall s, M u) {
        List<M> l = where(s.checks, c -> c.s("uid").equals(u.s("uid")));
        return l.isEmpty() ? null : Mall.last(l);
    }

    static boolean idValid(String id) {
        if (id.matches("\\d{15}")) {
            return true; // the older 15-digit form has no check digit
        }
        if (!id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    // the stand-in reviewer verifies adults only: the holder's birth date is in the number
    static boolean adult(String id) {
        String birth = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
        return !java.time.LocalDate.parse(birth, java.time.format.DateTimeFormatter.BASIC_ISO_DATE).plusYears(18)
                .isAfter(java.time.LocalDate.now());
    }

    // deposits: a deposit earns its term's yearly rate day by day; principal is free at the end of the term
    static int months(Mall s, String depositType) {
        return Integer.parseInt(s.data.<String>l("deposit_months").get(Integer.parseInt(depositType)));
    }

    static double interest(Mall s, M d) {
        long days = Math.min(Math.max(0, System.currentTimeMillis() - (long) d.d("start_ms")) / DAY, months(s, d.s("deposit_type")) * 30L);
        return d.d("amount") * d.d("rate") * days / 365;
    }

    static boolean matured(Mall s, M d) {
        return d.s("status").equals("1") && System.currentTimeMillis() >= d.d("start_ms") + months(s, d.s("deposit_type")) * 30L * DAY;
    }

    static List<M> myDeposits(Mall s, M u) {
        return where(s.deposits, d -> d.s("uid").equals(u.s("uid")));
    }

    static List<M> bills(Mall s, M u) {
        return where(s.records, x -> x.s("uid").equals(u.s("uid")) && x.s("field").equals("wallet"));
    }

    static double enable(Mall s, M u) {
        double v = 0;
        for (M d : myDeposits(s, u)) {
            if (d.s("status").equals("1")) {
                v += interest(s, d) + (matured(s, d) ? d.d("amount") : 0);
            }
        }
        for (M b : bills(s, u)) {
            if (b.s("kind").equals("3") && !b.s("status").equals("2") || b.s("kind").equals("renew")) {
                v -= b.d("amount");
            }
        }
        return Math.max(0, v);
    }

    static double promote(Mall s, M u) {
        double v = 0;
        for (M b : bills(s, u)) {
            if (b.s("kind").equals("4")) {
                v += b.d("amount");
            } else if (b.s("kind").equals("5") && !b.s("status").equals("2")) {
                v -= b.d("amount");
            }
        }
        return Math.max(0, v);
    }

    static M bill(Mall s, M u, String kind, String status, double amount, String remark) {
        M b = m("id", s.id(), "uid", u.s("uid"), "field", "wallet", "kind", kind, "status", status, "amount", money(amount),
                "remark", remark, "sn", s.orderNo(), "add_time", Mall.secs(), "create_time", Mall.now(), "cert_img", new ArrayList<M>());
        s.records.add(b);
        return b;
    }

    static M deposit(Mall s, Mall.Req r, M u, M d) {
        double amount = r.d("amount");
        if (amount < 1000 || amount % 1000 != 0) {
            throw fail("充值金额至少1000,且是1000的整数倍");
        }
        int t = r.i("deposit_type", -1);
        if (t < 0 || t >= RATE_KEYS.length) {
            throw fail("请选择存款时长");
        }
        if (d == null) {
            d = m("id", s.id(), "uid", u.s("uid"));
            s.deposits.add(d);
        }
        d.p("amount", money(amount)).p("deposit_type", String.valueOf(t)).p("rate", s.data.o("rates").<String>l(RATE_KEYS[t]).get(0))
                .p("start_ms", System.currentTimeMillis()).p("add_time", Mall.secs());
        return d;
    }

    static boolean picture(Mall s, String url) {
        byte[] b = s.uploads.get(url.substring(url.lastIndexOf('/') + 1));
        try {
            return b != null && ImageIO.read(new ByteArrayInputStream(b)) != null;
        } catch (IOException e) {
            return false;
        }
    }

    static M depositOut(Mall s, M d) {
        String remark = d.s("status").equals("2") ? "审核失败" : matured(s, d) ? "可提现" : "存款中";
        return d.pick("id", "rate", "cert_img_qiniu").p("amount", String.valueOf(d.i("amount"))).p("deposit_type", months(s, d.s("deposit_type")) + "个月")
                .p("remark", remark).p("withdraw_status", matured(s, d) ? 1 : 0);
    }

    static void register(Mall s) {
        s.on("Member.GetBalance", r -> {
            M u = r.user();
            return m("balance", m("balance", u.s("balance")), "money", m("money", u.s("balance")),
                    "list", r.page(records(s, u, "balance"), 10).stream().map(x -> x.pick("note", "num", "create_time")).collect(Collectors.toList()));
        });
        s.on("Adv.GetMyCoin", r -> {
            M u = r.user();
            return m("is_relate_ptgy", "1", "coin", u.s("coin"), "peach", u.s("peach"),
                    "can_peach", String.valueOf((int) Math.min(u.d("coin"), u.d("peach"))), "ptgy_register_url", s.base + "/api/Account/Register",
                    "coin_records", r.page(records(s, u, "coin"), 10).stream().map(x -> x.pick("note", "num", "create_time")).collect(Collectors.toList()));
        });
        s.on("Other.GetPayType", r -> {
            List<M> l = s.data.o("pay_types").l(r.s("type"));
            if (l.isEmpty()) {
                throw fail("暂无可用方式");
            }
            return l;
        });
        s.on("Member.GetBindInfo", r -> {
            M u = r.user();
            M bank = u.o("bank_account");
            M ali = u.o("alipay_account");
            return m("bank_code", s.cat("banks"), "account_bank", m("balance", u.s("balance"),
                    "wxpay_account", bank, "alipay_account", ali == null ? null : ali.pick("realname", "account_number")));
        });
        s.on("Other.GetDefaultPayPwd", r -> {
            M u = r.user();
            return u.s("pay_pwd").isEmpty() ? "未设置支付密码时，默认支付密码为手机号后六位" : "";
        });
        s.on("Member.PostWithdraw", r -> withdraw(s, r, "balance"));
        s.on("Adv.PostCoinWithdraw", r -> withdraw(s, r, "coin"));
        s.on("Other.GetSharePromotion", r -> s.base + "/upload/share_promotion_" + r.user().s("uid") + ".png");

        // bank cards
        s.on("Member.BankInfoLst", r -> {
            M u = r.user();
            return where(s.cards, c -> c.s("uid").equals(u.s("uid"))).stream()
                    .map(c -> c.pick("id", "real_name", "bank_name", "bank_no", "open_bank", "bank_code")).collect(Collectors.toList());
        });
        s.on("Member.AddBankInfo", r -> {
            M u = r.user();
            M c = check(s, u);
            if (c == null || !c.s("status").equals("1")) {
                throw fail("实名认证通过后才可添加!");
            }
            String no = r.s("bank_no");
            if (!no.matches("\\d{16,19}")) {
                throw fail("请输入正确的银行卡号!");
            }
            if (where(s.cards, x -> x.s("uid").equals(u.s("uid"))).size() >= 5) {
                throw fail("最多绑定5张银行卡");
            }
            if (!where(s.cards, x -> x.s("uid").equals(u.s("uid")) && x.s("bank_no").equals(no)).isEmpty()) {
                throw fail("该银行卡已绑定");
            }
            s.cards.add(m("id", s.id(), "uid", u.s("uid"), "real_name", c.s("real_name"), "bank_code", r.s("bank_code"),
                    "bank_name", r.need("bank_name", "请选择所属银行"), "bank_no", no, "open_bank", r.need("open_bank", "请输入开户行")));
            return ok("添加成功");
        });
        s.on("Member.BankDel", r -> {
            M u = r.user();
            M c = need(where(s.cards, x -> x.s("uid").equals(u.s("uid"))), "id", r.s("id"), "银行卡不存在");
            s.cards.remove(c);
            return ok("删除成功");
        });

        // real-name verification: the stand-in reviewer accepts a valid ID number with both photos
        s.on("Member.RealCheckInfo", r -> {
            M c = check(s, r.user());
            if (c == null) {
                return ok("未实名认证", "");
            }
            return c.pick("status", "real_name", "idcard_no", "reason");
        });
        s.on("Member.RealCheckApply", r -> {
            M u = r.user();
            M old = check(s, u);
            if (old != null && old.s("status").equals("1")) {
                throw fail("您已通过实名认证");
            }
            String name = r.need("real_name", "请输入真实姓名");
            String id = r.need("idcard_no", "请输入身份证号");
            if (r.s("idcard_front").isEmpty() || r.s("idcard_back").isEmpty()) {
                throw fail("请上传身份证正反面照片");
            }
            boolean wellFormed = idValid(id);
            boolean valid = wellFormed && adult(id);
            s.checks.add(m("uid", u.s("uid"), "real_name", name, "idcard_no", id, "idcard_front", r.s("idcard_front"),
                    "idcard_back", r.s("idcard_back"), "status", valid ? "1" : "2", "reason", valid ? "" : wellFormed ? "未满18周岁" : "身份证号校验未通过",
                    "create_time", Mall.now()));
            return ok("提交成功");
        });

        // deposit wallet
        s.on("Deposit.Rate", r -> s.data.o("rates"));
        s.on("Deposit.MyWallet", r -> {
            M u = r.user();
            List<M> mine = myDeposits(s, u);
            List<M> all = where(s.deposits, d -> d.s("status").equals("1"));
            M last = all.isEmpty() ? null : Mall.last(all);
            double total = mine.stream().filter(d -> d.s("status").equals("1")).mapToDouble(d -> d.d("amount")).sum();
            double rebate = mine.stream().filter(d -> d.s("status").equals("1")).mapToDouble(d -> interest(s, d)).sum();
            return m("kefu", s.data.s("kefu"), "has_recharge", String.valueOf(all.stream().map(d -> d.s("uid")).distinct().count()),
                    "new_recharge", m("add_time", last == null ? "" : Mall.time((long) last.d("start_ms")).substring(0, 16), "user_tel", last == null ? "" : s.user(last.s("uid")).s("user_tel")),
                    "total_amount", money(total), "total_rebate", money(rebate), "enable", Math.floor(enable(s, u) * 100) / 100,
                    "my_recharge", mine.stream().map(d -> depositOut(s, d)).collect(Collectors.toList()));
        });
        s.on("Deposit.ReCharge", r -> {
            M u = r.user();
            M old = r.s("id").isEmpty() ? null : need(myDeposits(s, u), "id", r.s("id"), "存款记录不存在");
            if (old != null && !old.s("status").equals("2")) {
                throw fail("该存款无需修改");
            }
            String cert = r.p.entrySet().stream().filter(e -> e.getKey().startsWith("cert_img")).map(e -> e.getValue())
                    .findFirst().orElse(old == null ? "" : old.s("cert_img_qiniu"));
            if (cert.isEmpty()) {
                throw fail("请选择凭证照片");
            }
            // the stand-in reviewer refuses a proof that is not a readable picture
            M d = deposit(s, r, u, old).p("cert_img_qiniu", cert).p("status", picture(s, cert) ? "1" : "2");
            if (d.s("status").equals("2")) {
                return ok("提交成功");
            }
            bill(s, u, "1", "1", d.d("amount"), "充值存款");
            M parent = s.user(u.s("parent"));
            if (parent != null) {
                bill(s, parent, "4", "1", d.d("amount") * 0.01, "推广奖励(" + Mall.mask(u.s("user_tel")) + ")").p("from", u.s("uid"));
            }
            return ok("提交成功");
        });
        s.on("Deposit.ReNew", r -> {
            M u = r.user();
            double amount = r.d("amount");
            if (amount > enable(s, u) + 1e-9) {
                throw fail("续存金额不能超过可提现金额");
            }
            M d = deposit(s, r, u, null).p("status", "1").p("cert_img_qiniu", "");
            bill(s, u, "renew", "1", d.d("amount"), "续存");
            return ok("续存成功");
        });
        s.on("Deposit.WithDrawApply", r -> {
            M u = r.user();
            boolean ext = r.s("type").equals("1");
            double amount = r.d("amount");
            if (amount <= 0) {
                throw fail("请输入提现金额");
            }
            if (amount > (ext ? promote(s, u) : enable(s, u)) + 1e-9) {
                throw fail("提现金额超出可提现金额");
            }
            M card = need(where(s.cards, c -> c.s("uid").equals(u.s("uid"))), "id", r.s("bank_id"), "请先添加银行卡!");
            bill(s, u, ext ? "5" : "3", "0", amount, (ext ? "推广收益提现到" : "提现到") + card.s("bank_name")).p("bank_id", card.s("id"));
            return ok("提现申请已提交");
        });
        s.on("Deposit.Bill", r -> {
            M u = r.user();
            List<M> l = where(bills(s, u), b -> !b.s("kind").equals("renew"));
            Collections.reverse(l);
            return r.page(l, 10).stream().map(b -> b.pick("id", "sn", "status", "add_time", "remark", "type=kind")
                    .p("amount", (b.s("kind").equals("3") || b.s("kind").equals("5") ? "-" : "") + b.s("amount"))).collect(Collectors.toList());
        });
        s.on("Deposit.WithdrawDet", r -> {
            M b = need(where(s.records, x -> x.s("field").equals("wallet")), "id", r.s("id"), "记录不存在");
            if (!b.s("status").equals("1")) {
                throw fail("暂无凭证");
            }
            return m("cert_img", b.l("cert_img"));
        });
        s.on("Deposit.HasRechargeLst", r -> {
            List<M> l = where(s.deposits, d -> d.s("status").equals("1"));
            Collections.reverse(l);
            return r.page(l, 10).stream().map(d -> m("user_tel", Mall.mask(s.user(d.s("uid")).s("user_tel")), "add_time", d.s("add_time"),
                    "amount", d.s("amount"))).collect(Collectors.toList());
        });
        s.on("Deposit.MyPromote", r -> {
            M u = r.user();
            List<M> kids = MallAccount.children(s, u.s("uid"));
            List<M> earned = where(bills(s, u), b -> b.s("kind").equals("4"));
            String today = Mall.now().substring(0, 10);
            String yesterday = Mall.time(System.currentTimeMillis() - DAY).substring(0, 10);
            return m("promote_balance", money(promote(s, u)),
                    "total_promote_balance", money(earned.stream().mapToDouble(b -> b.d("amount")).sum()),
                    "yes_promote_balance", money(earned.stream().filter(b -> b.s("create_time").startsWith(yesterday)).mapToDouble(b -> b.d("amount")).sum()),
                    "total_promote", kids.size(), "tdy_promote", where(kids, k -> k.s("reg_time").startsWith(today)).size(),
                    "list", r.page(kids, 10).stream().map(k -> m("user_tel", Mall.mask(k.s("user_tel")), "reg_time", k.s("reg_time"),
                            "amount", (int) myDeposits(s, k).stream().filter(d -> d.s("status").equals("1")).mapToDouble(d -> d.d("amount")).sum(),
                            "add_time", Long.parseLong(k.s("reg_secs")))).collect(Collectors.toList()));
        });
    }
}
