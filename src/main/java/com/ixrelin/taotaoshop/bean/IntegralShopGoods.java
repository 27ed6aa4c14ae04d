/*
 * Holds one goods entry for a points shop as a nested InfoBean of string fields. The outer class
 * keeps no state of its own and only groups the type.
 */
package com.ixrelin.taotaoshop.bean;

public class IntegralShopGoods {
    /**
     * Every field is private, with a getter and no setter or constructor, so values can only
     * arrive through reflection and otherwise stay null.
     */
    public static class InfoBean {
        private String goods_id;
        private String goods_logo;
        private String goods_name;
        private String point_exchange;
        private String point_exchange_type;
        private String price;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_logo() {
            return goods_logo;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getPoint_exchange() {
            return point_exchange;
        }

        public String getPoint_exchange_type() {
            return point_exchange_type;
        }

        public String getPrice() {
            return price;
        }
    }
}
