/*
 * Models a collage purchase reply with the same three-level shape as PostBuyNow: an outer
 * envelope, an InfoBean of totals and flags, and a GoodsInfoBean for the item. The types differ in
 * places. Here total_money and money are double, is_free and goods_num are int, and
 * collage_goods_id and collage_price are added, while seckill_id and point are absent. Every value
 * is stored and returned as given, with no checks or derived results.
 */
package com.ixrelin.taotaoshop.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or retyping a field changes the value Java
 * derives. Copies serialized earlier then no longer read back.
 */
public class PostBuyNowCollage implements Serializable {


    /**
     * This is null until setInfo is called, so check it before reaching into goods_info.
     */
    private InfoBean info;
    private String code;
    private String msg;
    private String data;
    private String key;
    /**
     * ret defaults to 0, so an unset value looks the same as a real 0.
     */
    private int ret;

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

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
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
     * Must stay Serializable. Without it, writing the outer object would fail with
     * NotSerializableException.
     */
    public static class InfoBean implements Serializable{

        private GoodsInfoBean goods_info;
        /**
         * The double totals read 0.0 when unset and can carry binary rounding. For example, 0.1
         * plus 0.2 gives 0.30000000000000004, so format the value before showing it.
         */
        private double total_money;
        private String free_delivery;
        private double money;
        private String delivery_moneys;
        private String peach_num;
        private String order_peach_num;
        private String order_peach_num_user_tel;
        /**
         * is_free is an int here and defaults to 0, so an unset value cannot be told apart from a
         * real 0.
         */
        private int is_free;
        private String collage_goods_id;
        private String shop_name;
        /**
         * At this level only the coupon fields exist. The is_limit and is_commission fields appear
         * only in GoodsInfoBean.
         */
        private String is_coupon;
        private String is_coupon_val;

        public String getAvailable_coupon() {
            return available_coupon;
        }

        public void setAvailable_coupon(String available_coupon) {
            this.available_coupon = available_coupon;
        }

        /**
         * It is declared between methods but works like the other fields. Its position in the
         * class has no effect on access or serialization.
         */
        private String available_coupon;

        public String getIs_coupon() {
            return is_coupon;
        }

        public void setIs_coupon(String is_coupon) {
            this.is_coupon = is_coupon;
        }

        public String getIs_coupon_val() {
            return is_coupon_val;
        }

        public void setIs_coupon_val(String is_coupon_val) {
            this.is_coupon_val = is_coupon_val;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(GoodsInfoBean goods_info) {
            this.goods_info = goods_info;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getDelivery_moneys() {
            return delivery_moneys;
        }

        public void setDelivery_moneys(String delivery_moneys) {
            this.delivery_moneys = delivery_moneys;
        }

        public int getIs_free() {
            return is_free;
        }

        public void setIs_free(int is_free) {
            this.is_free = is_free;
        }

        public double getTotal_money() {
            return total_money;
        }

        public void setTotal_money(double total_money) {
            this.total_money = total_money;
        }

        public String getFree_delivery() {
            return free_delivery;
        }

        public void setFree_delivery(String free_delivery) {
            this.free_delivery = free_delivery;
        }

        /**
         * Declared among the methods like available_coupon, and handled the same way as the other
         * String fields.
         */
        private String is_relate;

        public String getIs_relate() {
            return is_relate;
        }

        public void setIs_relate(String is_relate) {
            this.is_relate = is_relate;
        }

        public String getPeach_num() {
            return peach_num;
        }

        public void setPeach_num(String peach_num) {
            this.peach_num = peach_num;
        }

        public String getOrder_peach_num() {
            return order_peach_num;
        }

        public void setOrder_peach_num(String order_peach_num) {
            this.order_peach_num = order_peach_num;
        }

        public String getOrder_peach_num_user_tel() {
            return order_peach_num_user_tel;
        }

        public void setOrder_peach_num_user_tel(String order_peach_num_user_tel) {
            this.order_peach_num_user_tel = order_peach_num_user_tel;
        }

        public String getCollage_goods_id() {
            return collage_goods_id;
        }

        public void setCollage_goods_id(String collage_goods_id) {
            this.collage_goods_id = collage_goods_id;
        }

        /**
         * Serializable for the same reason as InfoBean, because it is reached through goods_info.
         */
        public static class GoodsInfoBean implements Serializable{

            private String price;
            private String delivery_money;
            private String goods_id;
            private String goods_name;
            private String goods_logo;
            /**
             * goods_num is an int, while price and collage_price are Strings that need parsing.
             * For example, goods_num 3 and collage_price "12.50" give 37.50.
             */
            private int goods_num;
            private String sku_id;
            private String sku_name;
            /**
             * collage_price is held alongside price, and nothing here chooses between them.
             */
            private String collage_price;


            /**
             * Per-item flags that are separate from InfoBean's is_coupon and is_coupon_val.
             * Changing one never changes the other.
             */
            private String is_coupon;
            private String is_coupon_val;
            private String is_limit;
            private String is_limit_val;

            private String is_commission;
            private String is_commission_val;


            public String getIs_coupon() {
                return is_coupon;
            }

            public void setIs_coupon(String is_coupon) {
                this.is_coupon = is_coupon;
            }

            public String getIs_coupon_val() {
                return is_coupon_val;
            }

            public void setIs_coupon_val(String is_coupon_val) {
                this.is_coupon_val = is_coupon_val;
            }

            public String getIs_limit() {
                return is_limit;
            }

            public void setIs_limit(String is_limit) {
                this.is_limit = is_limit;
            }

            public String getIs_limit_val() {
                return is_limit_val;
            }

            public void setIs_limit_val(String is_limit_val) {
                this.is_limit_val = is_limit_val;
            }

            public String getIs_commission() {
                return is_commission;
            }

            public void setIs_commission(String is_commission) {
                this.is_commission = is_commission;
            }

            public String getIs_commission_val() {
                return is_commission_val;
            }

            public void setIs_commission_val(String is_commission_val) {
                this.is_commission_val = is_commission_val;
            }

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getDelivery_money() {
                return delivery_money;
            }

            public void setDelivery_money(String delivery_money) {
                this.delivery_money = delivery_money;
            }

            public String getGoods_logo() {
                return goods_logo;
            }

            public void setGoods_logo(String goods_logo) {
                this.goods_logo = goods_logo;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public String getSku_id() {
                return sku_id;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public String getSku_name() {
                return sku_name;
            }

            public void setSku_name(String sku_name) {
                this.sku_name = sku_name;
            }

            public String getCollage_price() {
                return collage_price;
            }

            public void setCollage_price(String collage_price) {
                this.collage_price = collage_price;
            }
        }
    }
}
