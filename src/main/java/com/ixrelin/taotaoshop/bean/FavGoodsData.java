/*
 * Holds one entry with log_id, goods_id, goods_name, goods_picture and price. Each is a String
 * that is null when never set, and price needs parsing before any arithmetic.
 */
package com.ixrelin.taotaoshop.bean;

public class FavGoodsData {
    public static class InfoBean {
        private String log_id;
        private String goods_id;
        private String goods_name;
        private String goods_picture;
        private String price;

        public String getLog_id() {
            return log_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_picture() {
            return goods_picture;
        }

        public String getPrice() {
            return price;
        }
    }
}
