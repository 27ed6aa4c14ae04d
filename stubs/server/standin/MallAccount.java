// Stand-in mall API, accounts: SMS codes, register, login, profile, passwords, addresses, favourites, messages, team, feedback, articles.
package standin;

import standin.Mall.M;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static standin.Mall.fail;
import static standin.Mall.find;
import static standin.Mall.m;
import static standin.Mall.need;
import static standin.Mall.ok;
import static standin.Mall.where;

final class MallAccount {
    static final String PHONE = "[1][3456789]\\d{9}";
    static final String[] MSG_TYPES = {"订单消息", "拼团消息", "系统消息"};

    static M info(Mall s, M u) {
        String uid = u.s("uid");
        return u.pick("uid", "user_name", "user_tel", "user_headimg", "nick_name", "balance", "coin", "user_level",
                "is_guoyuan", "is_prize").p("have_address", find(s.addresses, "uid", uid) == null ? "0" : "1")
                .p("msg_number", String.valueOf(where(s.msgs, x -> x.s("uid").equals(uid) && x.s("is_read").equals("0")).size()));
    }

    static M member(M u) {
        return u.pick("uid", "user_name", "user_tel", "user_headimg", "nick_name");
    }

    static void checkCode(Mall s, String mobile, String code) {
        if (code.isEmpty() || !code.equals(s.codes.get(mobile))) {
            throw fail("验证码错误");
        }
        s.codes.remove(mobile);
    }

    static M address(Mall s, M a) {
        return a.pick("id", "consigner", "mobile", "province", "city", "district", "address", "is_default")
                .p("province_name", s.region(a.s("province"))).p("city_name", s.region(a.s("city")))
                .p("district_name", s.region(a.s("district")));
    }

    static M article(Mall s, String id) {
        M a = need(s.cat("articles"), "id", id, "文章不存在");
        return m("info", a.pick("id", "title", "content"), "tel", s.data.s("kefu"));
    }

    static void register(Mall s) {
        s.on("Other.GetIdentifyingCode", r -> {
            String mobile = r.s("mobile");
            if (!mobile.matches(PHONE)) {
                throw fail("请输入正确手机号");
            }
            if (r.s("type").equals("1") && find(s.users, "user_tel", mobile) != null) {
                throw fail("该手机号已注册");
            }
            String code = String.valueOf(100000 + s.random.nextInt(900000));
            s.codes.put(mobile, code);
            System.out.println("[SMS] " + mobile + " 验证码 " + code);
            return ok("验证码已发送");
        });
        s.on("Member.MemberRegister", r -> {
            String name = r.need("username", "请输入用户名");
            String mobile = r.s("mobile");
            if (!mobile.matches(PHONE)) {
                throw fail("请输入正确手机号");
            }
            if (find(s.users, "user_name", name) != null) {
                throw fail("用户名已存在");
            }
            if (find(s.users, "user_tel", mobile) != null) {
                throw fail("该手机号已注册");
            }
            String pwd = r.need("newpwd", "请输入密码");
            if (!pwd.equals(r.s("againpwd"))) {
                throw fail("两次密码不一致");
            }
            checkCode(s, mobile, r.s("code"));
            s.newUser(name, mobile, pwd, "");
            return ok("注册成功");
        });
        s.on("Member.MemberLogin", r -> {
            String name = r.need("nameorphone", "请输入用户名");
            M u = s.users.stream().filter(x -> x.s("user_name").equals(name) || x.s("user_tel").equals(name))
                    .findFirst().orElse(null);
            if (u == null || !u.s("password").equals(r.s("password"))) {
                throw fail("用户名或密码错误");
            }
            return ok("登录成功", info(s, u));
        });
        s.on("Member.GetMemberInfo", r -> info(s, r.user()));
        s.on("Member.EditMemberInfo", r -> {
            M u = r.user();
            u.put("nick_name", r.need("nick_name", "请输入昵称"));
            if (!r.s("headimg").isEmpty()) {
                u.put("user_headimg", r.s("headimg"));
            }
            return ok("修改成功", info(s, u));
        });
        s.on("Member.FindPassword", r -> {
            String mobile = r.s("mobile");
            String type = r.s("type");
            M u = r.s("uid").isEmpty() ? find(s.users, "user_tel", mobile) : s.user(r.s("uid"));
            if (u == null) {
                throw fail("该手机号未注册");
            }
            if (type.equals("1")) {
                if (!mobile.matches(PHONE)) {
                    throw fail("请输入正确手机号");
                }
                M other = find(s.users, "user_tel", mobile);
                if (other != null && other != u) {
                    throw fail("该手机号已被使用");
                }
                checkCode(s, mobile, r.s("code"));
                u.put("user_tel", mobile);
                return ok("手机号修改成功");
            }
            if (!u.s("user_tel").equals(mobile)) {
                throw fail("手机号与账号不符");
            }
            String pwd = r.need("newpwd", "请输入密码");
            if (!pwd.equals(r.s("againpwd"))) {
                throw fail("两次密码不一致");
            }
            checkCode(s, mobile, r.s("code"));
            u.put(type.equals("2") ? "pay_pwd" : "password", pwd);
            return ok("修改成功");
        });
        s.on("Chart.GetArticleById", r -> article(s, r.s("id")));
        s.on("Other.GetAbout", r -> need(s.cat("articles"), "id", "1", "文章不存在").s("content"));
        s.on("Other.GetVersion", r -> s.data.o("version"));
        s.on("Other.GetAppStartImage", r -> s.cat("start_images"));
        s.on("Index.GetLocationCitys", r -> s.cat("regions").stream().filter(c -> find(s.cat("regions"), "id", c.s("pid")) != null
                && find(s.cat("regions"), "id", c.s("pid")).s("pid").equals("1")).map(c -> c.pick("id", "name")).collect(Collectors.toList()));
        s.on("Member.GetDeliveryRegion", r -> where(s.cat("regions"), x -> x.s("pid").equals(r.s("pid")))
                .stream().map(x -> x.pick("id", "name")).collect(Collectors.toList()));

        // addresses
        s.on("Member.GetAddressList", r -> {
            String uid = r.user().s("uid");
            return where(s.addresses, a -> a.s("uid").equals(uid)).stream().map(a -> address(s, a)).collect(Collectors.toList());
        });
        s.on("Member.GetAddressInfo", r -> address(s, mine(s, r)));
        s.on("Integral.GetUserDefaultAddress", r -> {
            String uid = r.user().s("uid");
            List<M> l = where(s.addresses, a -> a.s("uid").equals(uid));
            if (l.isEmpty()) {
                throw fail("请先添加收货地址");
            }
            M a = l.stream().filter(x -> x.s("is_default").equals("1")).findFirst().orElse(l.get(0));
            return address(s, a);
        });
        s.on("Member.PostAddAdress", r -> saveAddress(s, r, null));
        s.on("Member.PostEditAddressInfo", r -> saveAddress(s, r, mine(s, r)));
        s.on("Member.DeleteAddressInfo", r -> {
            M a = mine(s, r);
            s.addresses.remove(a);
            List<M> rest = where(s.addresses, x -> x.s("uid").equals(a.s("uid")));
            if (a.s("is_default").equals("1") && !rest.isEmpty()) {
                rest.get(0).put("is_default", "1");
            }
            return ok("删除成功");
        });

        // favourites
        s.on("Member.PostMyFavorite", r -> {
            M u = r.user();
            String type = r.s("type");
            if (type.equals("2")) {
                for (String cid : Mall.csv(r.s("fav_id"))) {
                    M c = need(where(s.carts, x -> x.s("uid").equals(u.s("uid"))), "cart_id", cid, "购物车商品不存在");
                    if (fav(s, u, "0", c.s("goods_id")) == null) {
                        addFav(s, u, "0", c.s("goods_id"));
                    }
                    s.carts.remove(c);
                }
                return ok("已移入收藏");
            }
            String id = r.need("fav_id", "参数错误");
            if (type.equals("0")) {
                s.goods(id);
            } else {
                s.shop(id);
            }
            M f = fav(s, u, type, id);
            if (f != null) {
                s.favs.remove(f);
                return ok("已取消收藏", m("is_collect", "0"));
            }
            addFav(s, u, type, id);
            return ok("收藏成功", m("is_collect", "1"));
        });
        s.on("Member.GetFavGoods", r -> {
            String uid = r.user().s("uid");
            return where(s.favs, f -> f.s("uid").equals(uid) && f.s("type").equals("0")).stream().map(f -> {
                M g = s.goods(f.s("fav_id"));
                return f.pick("log_id", "fav_time").p("goods_id", g.s("goods_id")).p("goods_name", g.s("goods_name"))
                        .p("goods_logo", g.s("logo")).p("goods_picture", g.s("logo")).p("price", g.s("price")).p("star", g.s("star"))
                        .p("sales", g.s("sales")).p("shop_name", s.shop(g.s("shop_id")).s("shop_name"))
                        .p("point_exchange_type", g.s("point_exchange_type"));
            }).collect(Collectors.toList());
        });
        s.on("Member.GetFavShop", r -> {
            String uid = r.user().s("uid");
            return where(s.favs, f -> f.s("uid").equals(uid) && f.s("type").equals("1")).stream().map(f -> {
                M sh = s.shop(f.s("fav_id"));
                return f.pick("log_id").p("shop_id", sh.s("shop_id")).p("shop_avatar", sh.s("shop_logo"))
                        .p("shop_name", sh.s("shop_name")).p("group_name", sh.s("group_name")).p("type", 1)
                        .p("shop_collect", String.valueOf(where(s.favs, x -> x.s("type").equals("1") && x.s("fav_id").equals(sh.s("shop_id"))).size()))
                        .p("shop_credit", sh.s("shop_credit"))
                        .p("shop_comment", String.valueOf(MallShop.shopEvaluations(s, sh.s("shop_id")).size()))
                        .p("pro_name", s.region(sh.s("province_id"))).p("city_name", s.region(sh.s("city_id")))
                        .p("address", sh.s("shop_address"));
            }).collect(Collectors.toList());
        });
        s.on("Member.DelMyFavorite", r -> {
            M u = r.userOrNull();
            List<String> ids = Mall.csv(r.s("ids"));
            if (ids.isEmpty()) {
                throw fail("请选择要删除的收藏");
            }
            s.favs.removeIf(f -> (u == null || f.s("uid").equals(u.s("uid"))) && ids.contains(f.s("log_id")));
            return ok("删除成功");
        });

        // messages
        s.on("Member.GetMsgList", r -> {
            String uid = r.user().s("uid");
            List<M> out = new ArrayList<>();
            for (int t = 0; t < MSG_TYPES.length; t++) {
                String type = String.valueOf(t);
                List<M> l = where(s.msgs, x -> x.s("uid").equals(uid) && x.s("type").equals(type));
                M last = l.isEmpty() ? null : Mall.last(l);
                out.add(m("type", type, "name", MSG_TYPES[t], "title", last == null ? "暂无消息" : last.s("title"),
                        "content", last == null ? "" : last.s("content"), "create_time", last == null ? "" : last.s("create_time"),
                        "num", String.valueOf(where(l, x -> x.s("is_read").equals("0")).size())));
            }
            return out;
        });
        s.on("Member.GetMsgInfo", r -> {
            String uid = r.user().s("uid");
            List<M> l = where(s.msgs, x -> x.s("uid").equals(uid) && x.s("type").equals(r.s("type")));
            java.util.Collections.reverse(l);
            l.forEach(x -> x.put("is_read", "1"));
            return r.page(l, 10).stream().map(x -> x.pick("id", "type", "title", "content", "order_id", "create_time"))
                    .collect(Collectors.toList());
        });
        s.on("Member.DelMsgInfo", r -> {
            s.msgs.remove(need(s.msgs, "id", r.s("id"), "消息不存在"));
            return ok("删除成功");
        });

        // team
        s.on("Member.GetChildMember", r -> {
            M u = r.user();
            M parent = s.user(u.s("parent"));
            List<M> kids = children(s, u.s("uid"));
            return m("parent", parent == null ? null : member(parent),
                    "child_num", String.valueOf(kids.size()),
                    "childList", r.page(kids, 10).stream().map(k -> child(s, k)).collect(Collectors.toList()));
        });
        s.on("Member.GetChildList", r -> {
            M u = r.user();
            List<M> kids = children(s, u.s("uid"));
            return m("user_name", u.s("user_name"), "num", String.valueOf(kids.size()),
                    "list", r.page(kids, 10).stream().map(k -> child(s, k)).collect(Collectors.toList()));
        });
        s.on("Member.GetMemberByMobile", r -> member(need(s.users, "user_tel", r.s("mobile"), "该手机号未注册")));
        s.on("Member.ChangeChief", r -> {
            M u = r.user();
            M c = s.user(r.s("cid"));
            if (c == null) {
                throw fail("该会员不存在");
            }
            for (M x = c; x != null; x = s.user(x.s("parent"))) {
                if (x == u) {
                    throw fail("不能选择自己或下级作为上级");
                }
            }
            u.put("parent", c.s("uid"));
            return ok("更换成功");
        });

        s.on("Member.PostView", r -> {
            M u = r.user();
            s.feedback.add(m("id", s.id(), "uid", u.s("uid"), "content", r.need("content", "请输入反馈内容"),
                    "contacts", r.need("contacts", "请输入联系方式"), "pic1", r.s("pic1"), "pic2", r.s("pic2"),
                    "pic3", r.s("pic3"), "create_time", Mall.now()));
            return ok("提交成功");
        });
    }

    static M mine(Mall s, Mall.Req r) {
        M a = need(s.addresses, "id", r.s("id"), "地址不存在");
        M u = r.userOrNull();
        if (u != null && !u.s("uid").equals(a.s("uid"))) {
            throw fail("地址不存在");
        }
        return a;
    }

    static Object saveAddress(Mall s, Mall.Req r, M a) {
        M u = r.user();
        String mobile = r.s("mobile");
        if (!mobile.matches(PHONE)) {
            throw fail("请输入正确手机号");
        }
        if (a == null) {
            a = m("id", s.id(), "uid", u.s("uid"));
            s.addresses.add(a);
        }
        a.p("consigner", r.need("consigner", "请输入收货人")).p("mobile", mobile)
                .p("province", r.need("province", "请选择地区")).p("city", r.s("city")).p("district", r.s("district"))
                .p("address", r.need("address", "请输入详细地址"));
        List<M> mineAll = where(s.addresses, x -> x.s("uid").equals(u.s("uid")));
        boolean def = r.s("is_default").equals("1") || mineAll.size() == 1;
        if (def) {
            mineAll.forEach(x -> x.put("is_default", "0"));
        }
        a.put("is_default", def ? "1" : a.s("is_default").isEmpty() ? "0" : a.s("is_default"));
        return ok("保存成功", address(s, a));
    }

    static M fav(Mall s, M u, String type, String id) {
        return s.favs.stream().filter(f -> f.s("uid").equals(u.s("uid")) && f.s("type").equals(type) && f.s("fav_id").equals(id))
                .findFirst().orElse(null);
    }

    static void addFav(Mall s, M u, String type, String id) {
        s.favs.add(m("log_id", s.id(), "uid", u.s("uid"), "type", type, "fav_id", id, "fav_time", Mall.now()));
    }

    static boolean collected(Mall s, M u, String type, String id) {
        return u != null && fav(s, u, type, id) != null;
    }

    static List<M> children(Mall s, String uid) {
        return where(s.users, x -> x.s("parent").equals(uid));
    }

    static M child(Mall s, M k) {
        return member(k).p("reg_time", k.s("reg_time")).p("childNum", String.valueOf(children(s, k.s("uid")).size()));
    }
}
