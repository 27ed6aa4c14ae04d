/*
 * Models a cart grouped by shop. Each InfoBean is one shop with its name, a free_delivery value
 * and its CartListBean items; each item carries ids, name, picture, type, price, quantity,
 * delivery money and sku_name as strings. Both levels also keep a selection flag (shopSelect,
 * goodsSelect) with a setter, and items allow setNum, so these objects are changed in place after
 * they are built.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class CartList {
    public static class InfoBean {
        private List<CartListBean> cart_list;
        private String free_delivery;
        private String shop_name;
        /**
         * Defaults to false, so a new shop group starts unselected; nothing here keeps it in step
         * with its items' goodsSelect flags.
         */
        private boolean shopSelect;

        public List<CartListBean> getCart_list() {
            return cart_list;
        }

        public String getFree_delivery() {
            return free_delivery;
        }

        public String getShop_name() {
            return shop_name;
        }

        public boolean isShopSelect() {
            return shopSelect;
        }

        public void setShopSelect(boolean shopSelect) {
            this.shopSelect = shopSelect;
        }

        public static class CartListBean {
            private String cart_id;
            private String goods_id;
            private String goods_delivery_money;
            private String goods_name;
            private String goods_picture;
            private String goods_type;
            private String num;
            private String price;
            private String sku_name;
            private boolean goodsSelect;

            public String getCart_id() {
                return cart_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_delivery_money() {
                return goods_delivery_money;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_picture() {
                return goods_picture;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public String getNum() {
                return num;
            }

            /**
             * Replaces the quantity as a string; nothing here parses or range-checks it, so the
             * caller must keep it numeric.
             */
            public void setNum(String num) {
                this.num = num;
            }

            public String getPrice() {
                return price;
            }

            public String getSku_name() {
                return sku_name;
            }

            public boolean isGoodsSelect() {
                return goodsSelect;
            }

            public void setGoodsSelect(boolean goodsSelect) {
                this.goodsSelect = goodsSelect;
            }
        }
    }
}
