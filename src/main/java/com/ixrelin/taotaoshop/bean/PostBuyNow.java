/*
 * Models a buy-now reply as nested plain objects. The outer level carries ret, code, msg, data and
 * key next to an InfoBean, and that InfoBean holds a GoodsInfoBean for the item. Data moves only
 * through getters and setters, with no validation, computation or derived state, and each getter
 * returns the stored value or reference. All three classes implement Serializable, so the whole
 * tree can be written as one object graph, for example through ObjectOutputStream.
 */
package com.ixrelin.taotaoshop.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value, and copies serialized earlier then fail to read back.
 */
public class PostBuyNow implements Serializable {

    /**
     * This is null until setInfo is called. Code that reads getInfo().getGoods_info() must check
     * both levels for null.
     */
    private InfoBean info;
    /**
     * code is a String here, while ReatInfoData keeps its code as an int, so any comparison must
     * match the type used by each class.
     */
    private String code;
    private String msg;
    private String data;
    private String key;
    /**
     * ret is the only numeric field at this level. An int defaults to 0, so an unset ret reads as
     * 0 and cannot be told apart from a real 0.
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
     * Static nested and Serializable. If it were not Serializable, writing a PostBuyNow that holds
     * one would fail with NotSerializableException.
     */
    public static class InfoBean implements Serializable {

        private GoodsInfoBean goods_info;
        /**
         * Money amounts at this level are Strings, so any sum or comparison must parse them first.
         * PostBuyNowCollage.InfoBean stores total_money and money as double instead.
         */
        private String total_money;
        private String free_delivery;
        private String money;
        private String delivery_moneys;
        private String is_relate;
        private String peach_num;
        private String order_peach_num;
        private String order_peach_num_user_tel;
        /**
         * point is the only int in InfoBean and reads 0 when unset. Every other field here reads
         * null when unset.
         */
        private int point;
        /**
         * PostBuyNowCollage.InfoBean has no seckill_id field but does have a collage_goods_id
         * field.
         */
        private String seckill_id;
        /**
         * is_free is a String here but an int in PostBuyNowCollage.InfoBean, so code shared
         * between the two cannot read it the same way.
         */
        private String is_free;
        private String shop_name;
        /**
         * These coupon, limit and commission fields are separate from the same-named fields in
         * GoodsInfoBean. Setting one never changes the other.
         */
        private String is_coupon;
        private String is_coupon_val;
        private String available_coupon;
        private String is_limit;
        private String is_limit_val;
        private String is_commission;
        private String is_commission_val;


        public String getAvailable_coupon() {
            return available_coupon;
        }

        public void setAvailable_coupon(String available_coupon) {
            this.available_coupon = available_coupon;
        }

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

        public String getSeckill_id() {
            return seckill_id;
        }

        public void setSeckill_id(String seckill_id) {
            this.seckill_id = seckill_id;
        }

        public String getIs_free() {
            return is_free;
        }

        public void setIs_free(String is_free) {
            this.is_free = is_free;
        }

        public String getFree_delivery() {
            return free_delivery;
        }

        public void setFree_delivery(String free_delivery) {
            this.free_delivery = free_delivery;
        }

        public String getDelivery_moneys() {
            return delivery_moneys;
        }

        public void setDelivery_moneys(String delivery_moneys) {
            this.delivery_moneys = delivery_moneys;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getOrder_peach_num_user_tel() {
            return order_peach_num_user_tel;
        }

        public void setOrder_peach_num_user_tel(String order_peach_num_user_tel) {
            this.order_peach_num_user_tel = order_peach_num_user_tel;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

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

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(GoodsInfoBean goods_info) {
            this.goods_info = goods_info;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        /**
         * Also Serializable, for the same reason as InfoBean, because it is reached through
         * goods_info.
         */
        public static class GoodsInfoBean implements Serializable {

            /**
             * price, goods_num and delivery_money are all Strings, so a line total must be
             * computed after parsing. For example, "2" and "9.90" parse to 2 and 9.90, giving
             * 19.80.
             */
            private String price;
            private String goods_logo;
            private String goods_num;
            private String goods_name;
            private String sku_name;
            private String goods_id;
            private String sku_id;
            private String point_exchange_type;
            private String delivery_money;


            /**
             * A second set of the coupon, limit and commission fields, kept per item. Nothing here
             * keeps them in sync with InfoBean's fields.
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

            public String getDelivery_money() {
                return delivery_money;
            }

            public void setDelivery_money(String delivery_money) {
                this.delivery_money = delivery_money;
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

            public String getPoint_exchange_type() {
                return point_exchange_type;
            }

            public void setPoint_exchange_type(String point_exchange_type) {
                this.point_exchange_type = point_exchange_type;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getGoods_logo() {
                return goods_logo;
            }

            public void setGoods_logo(String goods_logo) {
                this.goods_logo = goods_logo;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public String getSku_name() {
                return sku_name;
            }

            public void setSku_name(String sku_name) {
                this.sku_name = sku_name;
            }

            public String getSku_id() {
                return sku_id;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }
        }
    }
}
