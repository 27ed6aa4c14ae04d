// Stand-in mall API, catalogue: home, search, services and shops, goods pages, evaluations, ads, flash sales, group buying.
package standin;

import standin.Mall.M;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static standin.Mall.fail;
import static standin.Mall.find;
import static standin.Mall.m;
import static standin.Mall.need;
import static standin.Mall.ok;
import static standin.Mall.where;

final class MallShop {
    static M category(Mall s, String id) {
        return find(s.cat("categories"), "category_id", id);
    }

    static String industry(Mall s, M g) {
        M c = category(s, g.s("category_id"));
        return c == null ? "" : c.s("industry_type");
    }

    static boolean inCategory(Mall s, M g, String cid) {
        if (cid.isEmpty() || cid.equals("0")) {
            return true;
        }
        M c = category(s, g.s("category_id"));
        return c != null && (c.s("category_id").equals(cid) || c.s("pid").equals(cid));
    }

    static String cityOf(Mall s, M shop) {
        return s.region(shop.s("city_id"));
    }

    static boolean inCity(Mall s, M shop, String city) {
        return city.isEmpty() || cityOf(s, shop).equals(city) || shop.s("city_id").equals(city);
    }

    static int stock(M g) {
        return g.<M>l("sku").stream().mapToInt(k -> k.i("stock")).sum();
    }

    static M card(Mall s, M g) {
        M shop = s.shop(g.s("shop_id"));
        return g.pick("goods_id", "goods_name", "sub_name", "price", "market_price", "sales", "peach_num", "is_coupon",
                "is_coupon_val", "is_limit", "is_limit_val", "is_commission", "is_commission_val", "point_exchange_type",
                "point_exchange", "shop_id", "logo", "goods_logo=logo").p("label_id_array", new ArrayList<>())
                .p("address", shop.s("shop_address")).p("shop_name", shop.s("shop_name")).p("stock", String.valueOf(stock(g)));
    }

    // a shop's online-service page (its url names /upload/contact_<shop_id>.html)
    static String contactPage(Mall s, String shopId) {
        M sh = s.shop(shopId);
        return "<html><body><h3>" + sh.s("shop_name") + " 在线客服</h3><p>电话：" + sh.s("mobile") + "</p></body></html>";
    }

    static List<M> sortGoods(List<M> l, String sort) {
        Comparator<M> c;
        switch (sort) {
            case "1":
                c = Comparator.comparingDouble((M g) -> -g.d("sales"));
                break;
            case "2":
                c = Comparator.comparingDouble((M g) -> -g.d("star"));
                break;
            case "3":
                c = Comparator.comparing((M g) -> g.s("create_time")).reversed();
                break;
            default:
                c = Comparator.comparingInt((M g) -> g.i("goods_id"));
        }
        l.sort(c);
        return l;
    }

    static List<M> newsList(Mall s, String goodsId) {
        List<M> out = new ArrayList<>();
        for (M o : s.orders) {
            if (!o.s("pay_time").isEmpty()) {
                for (M it : o.<M>l("items")) {
                    if (goodsId == null || it.s("goods_id").equals(goodsId)) {
                        out.add(m("news_user", Mall.mask(s.user(o.s("uid")).s("user_tel")), "news_title", "购买了" + it.s("goods_name")));
                    }
                }
            }
        }
        if (goodsId == null) {
            s.users.forEach(u -> out.add(m("news_user", Mall.mask(u.s("user_tel")), "news_title", "加入了淘淘商城")));
        }
        Collections.reverse(out);
        return out.subList(0, Math.min(10, out.size()));
    }

    static List<M> evaluations(Mall s, String goodsId, String type) {
        List<M> l = where(s.evaluations, e -> e.s("goods_id").equals(goodsId) && level(e, type));
        Collections.reverse(l);
        return l;
    }

    static List<M> shopEvaluations(Mall s, String shopId) {
        return where(s.evaluations, e -> e.s("shop_id").equals(shopId));
    }

    static boolean level(M e, String type) {
        int sc = e.i("scores");
        switch (type) {
            case "1":
                return sc >= 4;
            case "2":
                return sc == 3;
            case "3":
                return sc <= 2;
            default:
                return true;
        }
    }

    static M evaluateInfo(Mall s, String goodsId, String type, List<M> shown) {
        return m("evaluate_num", String.valueOf(evaluations(s, goodsId, "0").size()),
                "hao_num", String.valueOf(evaluations(s, goodsId, "1").size()),
                "zhong_num", String.valueOf(evaluations(s, goodsId, "2").size()),
                "cha_num", String.valueOf(evaluations(s, goodsId, "3").size()),
                "list", shown.stream().map(e -> evaluation(s, e)).collect(Collectors.toList()));
    }

    static M evaluation(Mall s, M e) {
        M u = s.user(e.s("uid"));
        String name = e.s("is_anonymous").equals("1") ? "匿名用户" : u.s("nick_name");
        return e.pick("sku_name", "content", "addtime", "scores", "explain_first", "replay").p("member_name", name)
                .p("user_name", name).p("user_headimg", u.s("user_headimg"))
                .p("image", e.<String>l("images").stream().map(i -> m("img", i)).collect(Collectors.toList()));
    }

    static List<M> nature(M g) {
        List<M> out = new ArrayList<>();
        for (M sp : g.<M>l("spec")) {
            List<M> vals = new ArrayList<>();
            for (M v : sp.<M>l("value")) {
                String item = sp.i("spec_id") + ":" + v.i("spec_value_id");
                List<M> skus = where(g.l("sku"), k -> (";" + k.s("attr_value_items") + ";").contains(";" + item + ";"));
                vals.add(m("spec_value_id", v.i("spec_value_id"), "spec_value_name", v.s("spec_value_name"),
                        "stock", String.valueOf(skus.stream().mapToInt(k -> k.i("stock")).sum()),
                        "picture", skus.isEmpty() ? g.s("logo") : skus.get(0).s("picture")));
            }
            out.add(m("spec_id", sp.i("spec_id"), "spec_name", sp.s("spec_name"), "value", vals));
        }
        return out;
    }

    static M sku(M g, String skuId) {
        List<M> l = g.l("sku");
        if ((skuId.isEmpty() || skuId.equals("null")) && l.size() == 1) {
            return l.get(0);
        }
        return need(l, "sku_id", skuId, "请选择规格");
    }

    static M detail(Mall s, M g, M u) {
        M shop = s.shop(g.s("shop_id"));
        return m("goods_picture", g.s("logo"), "goods_nature", nature(g),
                "sku_pic", g.<M>l("sku").stream().map(k -> k.pick("picture", "attr_value_items", "stock", "sku_id")).collect(Collectors.toList()),
                "shop_info", shop.pick("shop_id", "shop_address", "shop_logo", "shop_name"),
                "goods_share_url", s.base + "/upload/share_goods_" + g.s("goods_id") + ".png",
                "goods_share_title", g.s("goods_name"), "goods_share_desc", g.s("sub_name"),
                "is_collect", MallAccount.collected(s, u, "0", g.s("goods_id")) ? "1" : "0",
                "goods_attribute", g.l("attribute"), "news", newsList(s, null));
    }

    static M goodsInfo(Mall s, M g, M u) {
        return card(s, g).p("goods_code", g.s("goods_code")).p("description", g.s("description"))
                .p("goods_img_list", g.l("img_list")).p("goods_detail_img_list", g.l("detail_img_list"))
                .p("star", g.s("star")).p("delivery_money", g.s("delivery_money")).p("free_delivery", g.s("free_delivery"))
                .p("user_peach_num", u == null ? "0" : u.s("peach")).p("commission_amount", Mall.money(g.d("price") * g.d("is_commission_val")))
                .p("news", newsList(s, g.s("goods_id")));
    }

    // flash sales: slots of the day, each with its own stock per goods
    static String seckillType(Mall s, M k) {
        int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int start = k.i("seckill_time");
        int dur = s.data.o("seckill").i("duration");
        if (h < start) {
            return "2";
        }
        if (h >= start + dur) {
            return "3";
        }
        return k.i("seckill_stock") <= 0 ? "0" : "1";
    }

    static List<M> seckills(Mall s) {
        if (s.seckills.isEmpty()) {
            for (String slot : s.data.o("seckill").<String>l("slots")) {
                for (M x : s.data.o("seckill").<M>l("goods")) {
                    s.seckills.add(x.pick("goods_id", "sku_id", "seckill_price", "seckill_stock").p("id", s.id())
                            .p("seckill_time", slot).p("total", x.s("seckill_stock")));
                }
            }
        }
        return s.seckills;
    }

    static String currentSlot(Mall s) {
        int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String cur = "";
        for (String slot : s.data.o("seckill").<String>l("slots")) {
            if (Integer.parseInt(slot) <= h) {
                cur = slot;
            }
        }
        return cur;
    }

    static M seckillCard(Mall s, M k) {
        M g = s.goods(k.s("goods_id"));
        int rate = (int) Math.round(100.0 * (k.d("total") - k.d("seckill_stock")) / Math.max(1, k.d("total")));
        return card(s, g).p("id", k.s("id")).p("seckill_price", k.s("seckill_price")).p("goods_price", g.s("price"))
                .p("seckill_type", seckillType(s, k)).p("sales_rate", rate).p("seckill_stock", k.s("seckill_stock"));
    }

    // group buying: open groups expire after the goods' hours and then fail
    static void sweepGroups(Mall s) {
        long now = System.currentTimeMillis();
        for (M grp : s.groups) {
            if (grp.s("status").equals("0") && grp.d("finish_ms") < now) {
                grp.put("status", "2");
                MallOrder.failGroup(s, grp);
            }
        }
    }

    static List<M> openGroups(Mall s, String collageGoodsId) {
        sweepGroups(s);
        return where(s.groups, grp -> grp.s("collage_goods_id").equals(collageGoodsId) && grp.s("status").equals("0")
                && !grp.<String>l("paid").isEmpty());
    }

    static M groupCard(Mall s, M grp) {
        M leader = s.user(grp.s("uid"));
        return m("collage_id", grp.s("collage_id"), "user_headimg", leader.s("user_headimg"), "user_name", leader.s("nick_name"),
                "num", String.valueOf(grp.i("group_num") - grp.<String>l("paid").size()), "finish_time", grp.s("finish_time"));
    }

    static M collageGoods(Mall s, String id) {
        return need(s.cat("collage"), "id", id, "拼团商品不存在");
    }

    static M collageCard(Mall s, M c) {
        M g = s.goods(c.s("goods_id"));
        return card(s, g).p("collage_goods_id", c.s("id")).p("id", c.s("id")).p("collage_price", c.s("collage_price"))
                .p("group_num", c.s("group_num"));
    }

    static void register(Mall s) {
        s.on("Index.GetIndexInfo", r -> {
            String city = r.s("city");
            List<M> rec = sortGoods(where(s.cat("goods"), g -> g.s("recommend").equals("1") && inCity(s, s.shop(g.s("shop_id")), city)), "0");
            switch (r.s("sort_type")) {
                case "1":
                    rec.sort(Comparator.comparingDouble((M g) -> -g.d("sales")));
                    break;
                case "2":
                    rec = where(rec, g -> g.d("is_coupon_val") > 0);
                    rec.sort(Comparator.comparingDouble((M g) -> -g.d("is_coupon_val")));
                    break;
                case "3":
                    rec = where(rec, g -> g.d("peach_num") > 0);
                    rec.sort(Comparator.comparingDouble((M g) -> -g.d("peach_num")));
                    break;
                case "4":
                    rec.sort(Comparator.comparing((M g) -> g.s("create_time")).reversed());
                    break;
                default:
            }
            String slot = currentSlot(s);
            List<M> cats = where(s.cat("categories"), c -> !c.s("pid").equals("0"));
            return m("if_seen_peach", "1", "city", city, "banner", s.cat("banners"), "adv", s.cat("home_adv"),
                    "tuijian", s.cat("tuijian"), "industry", s.cat("industries"),
                    "industry_category", cats.stream().map(c -> c.pick("industry_type", "category_id", "category_pic", "category_name"))
                            .collect(Collectors.toList()),
                    "seckill_info", m("clock", slot, "seckill_duration_time", s.data.o("seckill").s("duration"),
                            "seckill_goods", where(seckills(s), k -> k.s("seckill_time").equals(slot)).stream()
                                    .map(k -> seckillCard(s, k)).collect(Collectors.toList())),
                    "collage", s.cat("collage").stream().map(c -> collageCard(s, c)).collect(Collectors.toList()),
                    "recommend_goods", r.page(rec, 6).stream().map(g -> card(s, g)).collect(Collectors.toList()),
                    "prize_list", where(s.draws, d -> !d.s("prize_type").equals("0")).stream()
                            .map(d -> m("pr_id", d.s("pr_id"), "prize_name", d.s("prize_name"),
                                    "member_name", Mall.mask(s.user(d.s("uid")).s("user_tel")))).collect(Collectors.toList()),
                    "news", newsList(s, null));
        });
        s.on("Index.IntelligentSearch", r -> search(s, r, null));
        s.on("Index.SearchGoods", r -> search(s, r, r.s("shop_id")));
        s.on("Beauty.GetCategoryList", r -> where(s.cat("categories"), c -> c.s("pid").equals("0")
                && (r.s("industry_type").isEmpty() || c.s("industry_type").equals(r.s("industry_type")))).stream()
                .map(c -> c.pick("category_id", "category_name", "category_pic").p("child_list",
                        where(s.cat("categories"), x -> x.s("pid").equals(c.s("category_id"))).stream()
                                .map(x -> x.pick("category_id", "category_name", "category_pic")).collect(Collectors.toList())))
                .collect(Collectors.toList()));
        s.on("Beauty.ServiceIndex", r -> {
            String ind = r.s("industry_id");
            List<M> l = where(s.cat("goods"), g -> g.s("point_exchange_type").equals("0") && inCity(s, s.shop(g.s("shop_id")), r.s("city"))
                    && inCategory(s, g, r.s("category_id")) && (ind.isEmpty() || ind.equals("0") || industry(s, g).equals(ind)));
            return r.page(sortGoods(l, r.s("sort_type")), 10).stream().map(g -> card(s, g)).collect(Collectors.toList());
        });
        s.on("Beauty.ServiceShop", r -> {
            String ind = r.s("industry_id");
            String cid = r.s("category_id");
            List<M> l = where(s.shops, sh -> inCity(s, sh, r.s("city")) && (ind.isEmpty() || ind.equals("0") || sh.s("industry_id").equals(ind))
                    && (cid.isEmpty() || cid.equals("0") || !where(s.cat("goods"), g -> g.s("shop_id").equals(sh.s("shop_id")) && inCategory(s, g, cid)).isEmpty()));
            switch (r.s("sort_type")) {
                case "1":
                    l.sort(Comparator.comparingDouble((M sh) -> -shopGoods(s, sh).stream().mapToDouble(g -> g.d("sales")).sum()));
                    break;
                case "2":
                    l.sort(Comparator.comparingDouble((M sh) -> -sh.d("shop_credit")));
                    break;
                case "3":
                    l.sort(Comparator.comparingInt((M sh) -> -sh.i("shop_id")));
                    break;
                default:
            }
            return m("shop_list", r.page(l, 10).stream().map(sh -> shopCard(s, sh)).collect(Collectors.toList()));
        });
        s.on("Beauty.ServiceShopDetail", r -> {
            M sh = s.shop(r.s("shop_id"));
            List<M> goods = where(shopGoods(s, sh), g -> inCategory(s, g, r.s("category_id")));
            List<String> cids = shopGoods(s, sh).stream().map(g -> category(s, g.s("category_id")))
                    .map(c -> c.s("category_id")).distinct().collect(Collectors.toList());
            return shopCard(s, sh).p("shop_description", sh.s("shop_description")).p("office_hours", sh.s("office_hours"))
                    .p("shop_banner", sh.l("banner")).p("is_collect", MallAccount.collected(s, r.userOrNull(), "1", sh.s("shop_id")) ? "1" : "0")
                    .p("category", cids.stream().map(id -> category(s, id).pick("category_id", "category_name")).collect(Collectors.toList()))
                    .p("goods_list", r.page(goods, 10).stream().map(g -> card(s, g)).collect(Collectors.toList()));
        });
        s.on("Beauty.ServiceDetail", r -> {
            M g = s.goods(r.s("goods_id"));
            M u = r.userOrNull();
            return detail(s, g, u).p("goods_info", goodsInfo(s, g, u));
        });
        s.on("Beauty.ServiceEvaluate", r -> {
            String gid = s.goods(r.s("goods_id")).s("goods_id");
            return evaluateInfo(s, gid, r.s("type"), r.page(evaluations(s, gid, r.s("type")), 20));
        });
        s.on("Beauty.CollageGoodsEvaluate", r -> {
            String gid = s.goods(r.s("goods_id")).s("goods_id");
            return evaluateInfo(s, gid, r.s("type"), r.page(evaluations(s, gid, r.s("type")), 20));
        });
        s.on("Integral.GetGoodsAttrInfo", r -> {
            M g = s.goods(r.s("goods_id"));
            String items = r.s("attr_value_items");
            M k = g.<M>l("sku").stream().filter(x -> sameItems(x.s("attr_value_items"), items)).findFirst()
                    .orElseThrow(() -> fail("该规格暂无库存"));
            String price = k.s("price");
            if (!r.s("collage_goods_id").isEmpty() && !r.s("type").equals("0")) {
                price = collageGoods(s, r.s("collage_goods_id")).s("collage_price");
            }
            return k.pick("sku_id", "sku_name", "stock", "picture").p("price", price).p("goods_id", g.s("goods_id"));
        });
        s.on("Chart.ChartInfo", r -> s.shop(r.s("shop_id")).pick("contact_type", "mobile", "url"));
        s.on("Other.ShareGoodInfo", r -> s.base + "/upload/share_" + s.goods(r.s("goods_id")).s("goods_id")
                + (r.s("collage_goods_id").isEmpty() ? "" : "_" + r.s("type") + "_" + r.s("collage_goods_id")) + ".png");

        // shop home page and points goods
        s.on("Integral.GetInteralShop", r -> {
            M sh = s.shop(r.s("shop_id"));
            List<M> goods = shopGoods(s, sh);
            List<M> banner = new ArrayList<>();
            for (int i = 0; i < sh.l("banner").size(); i++) {
                M g = goods.get(i % goods.size());
                banner.add(m("banner_url", sh.l("banner").get(i), "adv_url", g.s("goods_id"), "type", "0", "industry_type", industry(s, g)));
            }
            M u = r.userOrNull();
            return sh.pick("shop_id", "shop_name", "shop_credit", "shop_logo", "top_background_img", "align_background_img=top_background_img")
                    .p("shop_nav", m("goods_num", String.valueOf(goods.size()), "new_goods", String.valueOf(newGoods(goods).size()),
                            "promotion_nums", String.valueOf(promoted(goods).size())))
                    .p("is_collect", MallAccount.collected(s, u, "1", sh.s("shop_id")) ? "1" : "0")
                    .p("user_id", u == null ? 0 : u.i("uid")).p("shop_banner", banner)
                    .p("shop_align_adv", goods.stream().map(g -> m("adv_urls", g.s("goods_id"), "banner_urls", g.s("logo"), "type", "0",
                            "industry_type", industry(s, g))).collect(Collectors.toList()))
                    .p("shop_adv", goods.stream().limit(2).map(g -> m("goods_img", g.s("logo"), "goods_url", g.s("goods_id"), "type", "0",
                            "industry_type", industry(s, g))).collect(Collectors.toList()))
                    .p("shop_recommend_goods", where(goods, g -> g.s("recommend").equals("1")).stream().map(g -> card(s, g)
                            .p("goods_price", g.s("price"))).collect(Collectors.toList()));
        });
        s.on("Integral.GetInteralShopGoods", r -> {
            List<M> goods = shopGoods(s, s.shop(r.s("shop_id")));
            List<M> l = r.s("goods_type").equals("1") ? newGoods(goods) : r.s("goods_type").equals("2") ? promoted(goods) : goods;
            return l.stream().map(g -> card(s, g)).collect(Collectors.toList());
        });
        s.on("Integral.GetGoodsDetail", r -> {
            M g = s.goods(r.s("goods_id"));
            M u = r.userOrNull();
            String type = r.s("evaluate_type");
            List<M> shown = r.page(evaluations(s, g.s("goods_id"), type), 10);
            M ev = evaluateInfo(s, g.s("goods_id"), type, shown);
            ev.put("evaluate", ev.remove("list"));
            return g.pick("goods_name", "point_exchange", "shop_id", "star", "sales", "goods_picture=logo", "goods_id", "price")
                    .p("stock", String.valueOf(stock(g))).p("goods_banner", g.<String>l("img_list").stream().map(i -> m("image_url", i)).collect(Collectors.toList()))
                    .p("detail_img", g.<String>l("detail_img_list").stream().map(i -> m("image_url", i)).collect(Collectors.toList()))
                    .p("detail_word", g.s("description")).p("goods_attribute", g.l("attribute")).p("goods_nature", nature(g))
                    .p("is_collect", MallAccount.collected(s, u, "0", g.s("goods_id")) ? "1" : "0")
                    .p("recommend", where(shopGoods(s, s.shop(g.s("shop_id"))), x -> x != g && x.s("point_exchange_type").equals("1")).stream()
                            .map(x -> x.pick("goods_id", "sub_name", "point_exchange", "goods_logo=logo")).collect(Collectors.toList()))
                    .p("goods_evaluate", ev);
        });
        s.on("Integral.GetIntegralGoodsList", r -> where(s.cat("goods"), g -> inCategory(s, g, r.s("category_id"))).stream()
                .map(g -> card(s, g)).collect(Collectors.toList()));
        s.on("Integral.GetIntegralIndex", r -> {
            List<M> parents = where(s.cat("categories"), c -> c.s("pid").equals("0"));
            return m("banner", s.cat("banners"), "adv", s.cat("home_adv"), "industry_type", parents.get(0).s("industry_type"),
                    "category", parents.stream().map(c -> c.pick("category_id", "category_name", "category_pic")).collect(Collectors.toList()),
                    "integral_goods", where(s.cat("goods"), g -> g.s("point_exchange_type").equals("1")).stream()
                            .map(g -> card(s, g)).collect(Collectors.toList()));
        });

        // ads tab
        s.on("Adv.GetAdvList", r -> {
            M u = r.userOrNull();
            List<M> rewards = u == null ? new ArrayList<>() : where(s.records, x -> x.s("uid").equals(u.s("uid")) && x.s("kind").equals("adv"));
            String today = Mall.now().substring(0, 10);
            return m("all_reward_coin", String.valueOf(rewards.stream().mapToInt(x -> Integer.parseInt(x.s("num").replace("+", ""))).sum()),
                    "wait_reward_coin", String.valueOf(rewards.stream().filter(x -> x.s("create_time").startsWith(today))
                            .mapToInt(x -> Integer.parseInt(x.s("num").replace("+", ""))).sum()),
                    "adv_goods_list", r.page(s.cat("ads"), 10).stream().map(a -> a.pick("adv_id", "goods_id", "adv_img_url", "coin"))
                            .collect(Collectors.toList()));
        });
        s.on("Adv.GetAdvGoodsDetail", r -> {
            M a = need(s.cat("ads"), "adv_id", r.s("adv_id"), "广告不存在");
            M g = s.goods(a.s("goods_id"));
            M u = r.userOrNull();
            return detail(s, g, u).p("goods_info", goodsInfo(s, g, u)).p("coin", a.s("coin"))
                    .p("is_receive", u != null && find(where(s.records, x -> x.s("kind").equals("adv") && x.s("uid").equals(u.s("uid"))), "ref", a.s("adv_id")) != null ? "1" : "0");
        });
        s.on("Adv.GetAdvRewardCoin", r -> {
            M u = r.user();
            M a = need(s.cat("ads"), "adv_id", r.s("adv_id"), "广告不存在");
            if (!where(s.records, x -> x.s("kind").equals("adv") && x.s("uid").equals(u.s("uid")) && x.s("ref").equals(a.s("adv_id"))).isEmpty()) {
                throw fail("您已领取过该广告的桃币");
            }
            s.addMoney(u, "coin", a.d("coin"), "浏览广告奖励", "adv");
            Mall.last(s.records).p("ref", a.s("adv_id")).p("goods_id", a.s("goods_id"));
            return ok("领取成功，获得" + a.s("coin") + "桃币");
        });
        s.on("Adv.SharesAdvGoodsRecord", r -> {
            M u = r.user();
            need(s.cat("ads"), "adv_id", r.s("adv_id"), "广告不存在");
            s.feedback.add(m("id", s.id(), "uid", u.s("uid"), "share_adv", r.s("adv_id"), "type", r.s("type"), "create_time", Mall.now()));
            return ok("分享成功");
        });
        s.on("Adv.GetMyCoinAdvList", r -> {
            M u = r.user();
            List<M> l = where(s.records, x -> x.s("kind").equals("adv") && x.s("uid").equals(u.s("uid")));
            Collections.reverse(l);
            return m("mrc_list", r.page(l, 10).stream().map(x -> {
                M g = s.goods(x.s("goods_id"));
                return m("goods_id", g.s("goods_id"), "goods_name", g.s("goods_name"), "goods_logo", g.s("logo"),
                        "coin", x.s("num").replace("+", ""), "reward_time", x.s("create_time"));
            }).collect(Collectors.toList()));
        });

        // flash sales
        s.on("Index.SeckillGoods", r -> {
            String slot = r.s("seckill_time").isEmpty() ? currentSlot(s) : r.s("seckill_time");
            String ind = r.s("industry_id");
            List<M> l = where(seckills(s), k -> k.s("seckill_time").equals(slot)
                    && (ind.isEmpty() || ind.equals("0") || industry(s, s.goods(k.s("goods_id"))).equals(ind)));
            List<M> times = new ArrayList<>();
            for (String t : s.data.o("seckill").<String>l("slots")) {
                times.add(m("seckill_time", t, "seckill_type", seckillType(s, m("seckill_time", t, "seckill_stock", "1"))));
            }
            return m("seckill_duration_time", s.data.o("seckill").s("duration"), "industry", s.cat("industries"),
                    "seckill_times", times, "seckill_goods", r.page(l, 10).stream().map(k -> seckillCard(s, k)).collect(Collectors.toList()));
        });
        s.on("Index.SeckillGoodsDetail", r -> {
            M k = need(seckills(s), "id", r.s("sid"), "秒杀商品不存在");
            M g = s.goods(k.s("goods_id"));
            M u = r.userOrNull();
            M sk = sku(g, k.s("sku_id"));
            M card = seckillCard(s, k);
            String t = card.s("seckill_type");
            // the goods page codes the state otherwise than the list: 0 upcoming, 1 running, 2 ended, 3 sold out
            M d = detail(s, g, u).p("seckill_status", t.equals("2") ? "0" : t.equals("3") ? "2" : t.equals("0") ? "3" : "1");
            d.put("goods_nature", Collections.singletonList(m("spec_id", 0, "spec_name", "规格", "value", Collections.singletonList(
                    m("spec_value_id", 0, "spec_value_name", sk.s("sku_name"), "stock", k.s("seckill_stock"),
                            "seckill_price", k.s("seckill_price"), "sku_id", sk.s("sku_id"), "picture", sk.s("picture"))))));
            return d.p("goods_info", goodsInfo(s, g, u).p("id", k.s("id")).p("seckill_price", k.s("seckill_price"))
                    .p("seckill_stock", k.s("seckill_stock")).p("goods_price", g.s("price")).p("seckill_time", k.s("seckill_time"))
                    .p("seckill_duration_time", s.data.o("seckill").s("duration")).p("sales_rate", card.get("sales_rate"))
                    .p("sales_rate_title", "已抢" + card.get("sales_rate") + "%"));
        });

        // group buying
        s.on("Beauty.CollageGoodsList", r -> {
            String ind = r.s("industry_id");
            String word = r.s("search_word");
            List<M> l = where(s.cat("collage"), c -> {
                M g = s.goods(c.s("goods_id"));
                return inCity(s, s.shop(g.s("shop_id")), r.s("city")) && inCategory(s, g, r.s("category_id"))
                        && (ind.isEmpty() || ind.equals("0") || industry(s, g).equals(ind)) && g.s("goods_name").contains(word);
            });
            List<M> goods = sortGoods(l.stream().map(c -> s.goods(c.s("goods_id"))).collect(Collectors.toList()), r.s("sort_type"));
            return m("industry", s.cat("industries"), "collage_goods", r.page(goods, 10).stream()
                    .map(g -> collageCard(s, find(l, "goods_id", g.s("goods_id")))).collect(Collectors.toList()));
        });
        s.on("Beauty.CollageGoodsInfo", r -> {
            M c = collageGoods(s, r.s("collage_goods_id"));
            M g = s.goods(c.s("goods_id"));
            if (!g.s("goods_id").equals(r.s("goods_id"))) {
                throw fail("该商品未参加拼团");
            }
            M u = r.userOrNull();
            List<M> open = openGroups(s, c.s("id"));
            return detail(s, g, u).p("goods_info", goodsInfo(s, g, u).p("collage_price", c.s("collage_price"))
                    .p("single_price", g.s("price")).p("if_single", c.s("if_single")).p("group_num", c.s("group_num"))
                    .p("collage_member_num", String.valueOf(open.size())).p("user_peach_num", u == null ? 0 : u.d("peach")))
                    .p("collage", open.stream().map(grp -> groupCard(s, grp)).collect(Collectors.toList()));
        });
        s.on("Beauty.BeingCollageList", r -> {
            M c = collageGoods(s, r.s("collage_goods_id"));
            M g = s.goods(c.s("goods_id"));
            List<M> open = openGroups(s, c.s("id"));
            return m("goods_info", g.pick("goods_name", "shop_id", "sales", "goods_picture=logo").p("collage_price", c.s("collage_price"))
                            .p("stock", String.valueOf(stock(g))).p("group_num", c.s("group_num")),
                    "goods_nature", nature(g), "collage_member_num", String.valueOf(open.size()),
                    "collage", r.page(open, 10).stream().map(grp -> groupCard(s, grp)).collect(Collectors.toList()));
        });
        s.on("Beauty.GetCOllageMember", r -> {
            sweepGroups(s);
            M grp = need(s.groups, "collage_id", r.s("collage_id"), "拼团不存在");
            return m("rule", "开团后" + grp.s("hours") + "小时内凑齐" + grp.s("group_num") + "人即拼团成功；未凑齐则拼团失败，款项原路退回。",
                    "collage_info", m("group_num", grp.s("group_num"), "need_num", grp.i("group_num") - grp.<String>l("paid").size(),
                            "finish_time", grp.s("finish_time"), "collage_status", grp.s("status")),
                    "collage_memeber", grp.<String>l("paid").stream().map(oid -> {
                        M o = find(s.orders, "order_id", oid);
                        M mu = s.user(o.s("uid"));
                        return m("user_head", mu.s("user_headimg"), "user_name", mu.s("nick_name"),
                                "is_leader", mu.s("uid").equals(grp.s("uid")) ? "1" : "0", "create_time", o.s("pay_time"));
                    }).collect(Collectors.toList()));
        });
    }

    static boolean sameItems(String a, String b) {
        List<String> x = new ArrayList<>(java.util.Arrays.asList(a.split(";")));
        List<String> y = new ArrayList<>(java.util.Arrays.asList(b.split(";")));
        x.removeIf(String::isEmpty);
        y.removeIf(String::isEmpty);
        Collections.sort(x);
        Collections.sort(y);
        return x.equals(y);
    }

    static List<M> shopGoods(Mall s, M sh) {
        return where(s.cat("goods"), g -> g.s("shop_id").equals(sh.s("shop_id")));
    }

    static List<M> newGoods(List<M> goods) {
        List<M> l = new ArrayList<>(goods);
        l.sort(Comparator.comparing((M g) -> g.s("create_time")).reversed());
        return l.subList(0, Math.min(3, l.size()));
    }

    static List<M> promoted(List<M> goods) {
        return where(goods, g -> g.d("is_coupon_val") > 0);
    }

    static M shopCard(Mall s, M sh) {
        List<M> goods = shopGoods(s, sh);
        return sh.pick("shop_id", "shop_name", "shop_logo", "shop_address", "shop_credit", "lng", "lat")
                .p("goods_count", String.valueOf(goods.size()))
                .p("shop_comment", String.valueOf(shopEvaluations(s, sh.s("shop_id")).size()))
                .p("goods_list", goods.stream().limit(2).map(g -> card(s, g)).collect(Collectors.toList()));
    }

    static List<M> search(Mall s, Mall.Req r, String shopId) {
        String kw = r.need("keyword", "请输入搜索内容");
        String type = shopId == null ? r.s("type") : "1";
        List<M> out = new ArrayList<>();
        if (!type.equals("1")) {
            for (M sh : s.shops) {
                if (sh.s("shop_name").contains(kw) && (r.s("city_id").isEmpty() || inCity(s, sh, r.s("city_id")))) {
                    out.add(m("id", sh.s("shop_id"), "type", "2", "name", sh.s("shop_name"), "logo", sh.s("shop_logo"),
                            "address", sh.s("shop_address"), "first_num", sh.s("shop_credit"),
                            "second_num", String.valueOf(shopEvaluations(s, sh.s("shop_id")).size())));
                }
            }
        }
        if (!type.equals("2")) {
            for (M g : s.cat("goods")) {
                M sh = s.shop(g.s("shop_id"));
                if (g.s("goods_name").contains(kw) && (shopId == null || g.s("shop_id").equals(shopId))
                        && (r.s("city_id").isEmpty() || inCity(s, sh, r.s("city_id")))) {
                    out.add(m("id", g.s("goods_id"), "type", "1", "name", g.s("goods_name"), "logo", g.s("logo"),
                            "address", sh.s("shop_address"), "first_num", g.s("price"), "second_num", g.s("sales")));
                }
            }
        }
        return out;
    }
}
