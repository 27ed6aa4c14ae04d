/*
 * Holds a response envelope of ret, code, data, key and msg, plus a nested InfoBean tree
 * describing one shop page: header values, a ShopNavBean of counts, and four lists of banner, side
 * advert, advert and recommended-goods entries. Every class here is a mutable JavaBean with no
 * logic. Each getter returns its field exactly as stored, and each setter overwrites it with no
 * validation, conversion or copying. Unset fields keep Java's defaults: 0 for int and null for
 * every reference. Nothing orders the calls or shares state between instances, so objects can be
 * filled through setters or reflection in any sequence and read back the same way.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class Shop {

    /**
     * ret is the only numeric field in the envelope. As an int it reads 0 when never set, so a
     * caller cannot tell a real 0 from a missing value. code and msg, by contrast, stay null until
     * assigned.
     */
    private int ret;
    private String code;
    /**
     * data is kept as a raw String and is never parsed here, so any structured content inside it
     * has to be decoded by the caller.
     */
    private String data;
    private String key;
    private String msg;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested class, so it can be built without a Shop instance, as in new Shop.InfoBean().
     * Its accessors keep the snake_case field names, so JavaBeans introspection reports properties
     * named shop_id, shop_recommend_goods and so on, rather than camelCase names.
     */
    public static class InfoBean {

        private String shop_id;
        private String top_background_img;
        private String shop_name;
        private String shop_credit;
        private String shop_logo;
        private ShopNavBean shop_nav;
        private String align_background_img;
        /**
         * is_collect is text, not a boolean, so callers must compare its string value. A null here
         * only means it was never set.
         */
        private String is_collect;
        /**
         * user_id is an int defaulting to 0, while shop_id is a String defaulting to null. The two
         * ids therefore signal "unset" differently.
         */
        private int user_id;
        /**
         * All four lists start as null rather than empty, so a caller looping over any of them
         * must check for null first or it will get a NullPointerException.
         */
        private List<ShopBannerBean> shop_banner;
        private List<ShopAlignAdvBean> shop_align_adv;
        private List<ShopAdvBean> shop_adv;
        private List<ShopRecommendGoodsBean> shop_recommend_goods;

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getTop_background_img() {
            return top_background_img;
        }

        public void setTop_background_img(String top_background_img) {
            this.top_background_img = top_background_img;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_credit() {
            return shop_credit;
        }

        public void setShop_credit(String shop_credit) {
            this.shop_credit = shop_credit;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
        }

        public ShopNavBean getShop_nav() {
            return shop_nav;
        }

        public void setShop_nav(ShopNavBean shop_nav) {
            this.shop_nav = shop_nav;
        }

        public String getAlign_background_img() {
            return align_background_img;
        }

        public void setAlign_background_img(String align_background_img) {
            this.align_background_img = align_background_img;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public List<ShopBannerBean> getShop_banner() {
            return shop_banner;
        }

        /**
         * Stores the caller's list reference itself. Later changes to that list, or to the one
         * returned by getShop_banner, show through this bean; the same holds for the other three
         * list setters.
         */
        public void setShop_banner(List<ShopBannerBean> shop_banner) {
            this.shop_banner = shop_banner;
        }

        public List<ShopAlignAdvBean> getShop_align_adv() {
            return shop_align_adv;
        }

        public void setShop_align_adv(List<ShopAlignAdvBean> shop_align_adv) {
            this.shop_align_adv = shop_align_adv;
        }

        public List<ShopAdvBean> getShop_adv() {
            return shop_adv;
        }

        public void setShop_adv(List<ShopAdvBean> shop_adv) {
            this.shop_adv = shop_adv;
        }

        public List<ShopRecommendGoodsBean> getShop_recommend_goods() {
            return shop_recommend_goods;
        }

        public void setShop_recommend_goods(List<ShopRecommendGoodsBean> shop_recommend_goods) {
            this.shop_recommend_goods = shop_recommend_goods;
        }

        /**
         * All three counts are held as Strings. For example, a goods_num of "25" must go through
         * Integer.parseInt before arithmetic, and that call throws NumberFormatException on null
         * or "".
         */
        public static class ShopNavBean {

            private String goods_num;
            private String new_goods;
            private String promotion_nums;

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public String getNew_goods() {
                return new_goods;
            }

            public void setNew_goods(String new_goods) {
                this.new_goods = new_goods;
            }

            public String getPromotion_nums() {
                return promotion_nums;
            }

            public void setPromotion_nums(String promotion_nums) {
                this.promotion_nums = promotion_nums;
            }
        }

        public static class ShopBannerBean {

            private String banner_url;
            private String adv_url;
            private String type;
            private String industry_type;

            public String getBanner_url() {
                return banner_url;
            }

            public void setBanner_url(String banner_url) {
                this.banner_url = banner_url;
            }

            public String getAdv_url() {
                return adv_url;
            }

            public void setAdv_url(String adv_url) {
                this.adv_url = adv_url;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getIndustry_type() {
                return industry_type;
            }

            public void setIndustry_type(String industry_type) {
                this.industry_type = industry_type;
            }
        }

        /**
         * Uses plural field names, so its accessors are getBanner_urls and getAdv_urls, while
         * ShopBannerBean has getBanner_url and getAdv_url. Code handling both types cannot read
         * them through one shared property name.
         */
        public static class ShopAlignAdvBean {
            private String adv_urls;
            private String banner_urls;
            private String industry_type;
            private String type;

            public String getBanner_urls() {
                return banner_urls;
            }

            public void setBanner_urls(String banner_urls) {
                this.banner_urls = banner_urls;
            }

            public String getIndustry_type() {
                return industry_type;
            }

            public void setIndustry_type(String industry_type) {
                this.industry_type = industry_type;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getAdv_urls() {
                return adv_urls;
            }

            public void setAdv_urls(String adv_urls) {
                this.adv_urls = adv_urls;
            }
        }

        /**
         * Pairs an image with a target link through goods_img and goods_url, plus the same
         * industry_type and type text seen on the banner classes. All four fields stay null until
         * set.
         */
        public static class ShopAdvBean {
            private String goods_img;
            private String industry_type;
            private String type;
            private String goods_url;

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getIndustry_type() {
                return industry_type;
            }

            public void setIndustry_type(String industry_type) {
                this.industry_type = industry_type;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getGoods_url() {
                return goods_url;
            }

            public void setGoods_url(String goods_url) {
                this.goods_url = goods_url;
            }
        }

        /**
         * Price and point values are Strings. For example, a goods_price of "19.90" needs
         * Double.parseDouble or new BigDecimal before any sum. point_exchange_type is stored as
         * given and never checked against a fixed set of values.
         */
        public static class ShopRecommendGoodsBean {
            private String goods_id;
            private String goods_name;
            private String goods_price;
            private String point_exchange_type;
            private String point_exchange;
            private String goods_logo;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getPoint_exchange_type() {
                return point_exchange_type;
            }

            public void setPoint_exchange_type(String point_exchange_type) {
                this.point_exchange_type = point_exchange_type;
            }

            public String getPoint_exchange() {
                return point_exchange;
            }

            public void setPoint_exchange(String point_exchange) {
                this.point_exchange = point_exchange;
            }

            public String getGoods_logo() {
                return goods_logo;
            }

            public void setGoods_logo(String goods_logo) {
                this.goods_logo = goods_logo;
            }
        }
    }
}
