/*
 * Holds the flat values of one list entry: goods, order and order-goods ids, plus attr, picture,
 * shop_name and title, all as strings, and an int type.
 */
package com.ixrelin.taotaoshop.bean;

public class EvaluateListData {
    public static class InfoBean {
        private String attr;
        private String goods_id;
        private String order_goods_id;
        private String order_id;
        private String picture;
        private String shop_name;
        private String title;
        /**
         * type is an int, so when it is never set it reads 0, the same as an explicit 0.
         */
        private int type;

        public String getAttr() {
            return attr;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getOrder_goods_id() {
            return order_goods_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getPicture() {
            return picture;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
