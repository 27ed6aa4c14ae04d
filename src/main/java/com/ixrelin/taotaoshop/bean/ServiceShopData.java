/*
 * Holds a shop listing as a three-level tree: InfoBean holds the shops, and each ShopListBean
 * holds its own fields plus a list of GoodsListBean entries. The outer class has no members, and
 * no field here has a setter.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class ServiceShopData {
    public static class InfoBean {
        /**
         * Returns the stored List itself, not a copy, so a caller's changes alter this bean; it is
         * null when nothing filled it.
         */
        private List<ShopListBean> shop_list;

        public List<ShopListBean> getShop_list() {
            return shop_list;
        }

        public static class ShopListBean {
            /**
             * Counts, credit and ids are Strings, not numbers, so callers must parse them before
             * any arithmetic or numeric comparison.
             */
            private String goods_count;
            private List<GoodsListBean> goods_list;
            private String shop_address;
            private String shop_comment;
            private String shop_credit;
            private String shop_id;
            private String shop_logo;
            private String shop_name;

            public String getGoods_count() {
                return goods_count;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public String getShop_address() {
                return shop_address;
            }

            public String getShop_comment() {
                return shop_comment;
            }

            public String getShop_credit() {
                return shop_credit;
            }

            public String getShop_id() {
                return shop_id;
            }

            public String getShop_logo() {
                return shop_logo;
            }

            public String getShop_name() {
                return shop_name;
            }

            /**
             * Goods entries nested under one shop; price and peach_num are Strings too, so a value
             * like "12.50" needs parsing before use.
             */
            public static class GoodsListBean {
                private String sub_name;
                private String price;
                private String peach_num;
                private String goods_id;

                public String getSub_name() {
                    return sub_name;
                }

                public String getPrice() {
                    return price;
                }

                public String getPeach_num() {
                    return peach_num;
                }

                public String getGoods_id() {
                    return goods_id;
                }
            }
        }
    }
}
