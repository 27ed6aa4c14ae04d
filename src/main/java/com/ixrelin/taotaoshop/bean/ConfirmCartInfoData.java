/*
 * Holds a read-only summary tree: InfoBean carries money, coupon and count values as strings, plus
 * a list of GoodsListBean groups, each with a shop_name and a list of GoodsInfoBean lines.
 * InfoBean and both nested types implement Serializable, so the whole graph can go through Java
 * object serialization as long as the List instances inside are serializable too. Nothing here
 * assigns fields, so absent values stay null.
 */
package com.ixrelin.taotaoshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class is not Serializable, and it does not need to be: the nested classes are static
 * and hold no reference to it.
 */
public class ConfirmCartInfoData {
    /**
     * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding or
     * removing a field changes that value, and copies serialized earlier can then no longer be
     * read.
     */
    public static class InfoBean implements Serializable {
        private String coupon_amount;
        private String delivery_moneys;
        private List<GoodsListBean> goods_list;
        private String is_free;
        private String is_relate;
        /**
         * money, total_money and the other amounts are Strings, so sums or comparisons need
         * parsing by the caller, and any of them may be null.
         */
        private String money;
        private String order_coupon_val;
        private String order_peach_num;
        private String order_peach_num_user_tel;
        private String peach_num;
        private String total_money;

        public String getCoupon_amount() {
            return coupon_amount;
        }

        public String getDelivery_moneys() {
            return delivery_moneys;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public String getIs_free() {
            return is_free;
        }

        public String getIs_relate() {
            return is_relate;
        }

        public String getMoney() {
            return money;
        }

        public String getOrder_coupon_val() {
            return order_coupon_val;
        }

        public String getOrder_peach_num() {
            return order_peach_num;
        }

        public String getOrder_peach_num_user_tel() {
            return order_peach_num_user_tel;
        }

        public String getPeach_num() {
            return peach_num;
        }

        public String getTotal_money() {
            return total_money;
        }

        public static class GoodsListBean implements Serializable {
            private List<GoodsInfoBean> goods_info;
            private String shop_name;

            public List<GoodsInfoBean> getGoods_info() {
                return goods_info;
            }

            public String getShop_name() {
                return shop_name;
            }

            public static class GoodsInfoBean implements Serializable {
                private String goods_logo;
                private String goods_name;
                private String goods_num;
                private String price;
                private String sku_name;

                public String getGoods_logo() {
                    return goods_logo;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_num() {
                    return goods_num;
                }

                public String getPrice() {
                    return price;
                }

                public String getSku_name() {
                    return sku_name;
                }
            }
        }
    }
}
