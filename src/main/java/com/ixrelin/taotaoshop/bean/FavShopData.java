/*
 * Holds one entry of shop values, all as strings: location names, group_name, log_id, shop_avatar,
 * shop_id, shop_name, and the shop_collect, shop_comment and shop_credit values. It also holds one
 * int type. Nothing here assigns a field, so the strings read null and type reads 0 until set.
 */
package com.ixrelin.taotaoshop.bean;

public class FavShopData {
    public static class InfoBean {
        private String address;
        private String city_name;
        private String group_name;
        private String log_id;
        private String pro_name;
        private String shop_avatar;
        private String shop_collect;
        private String shop_comment;
        private String shop_credit;
        private String shop_id;
        private String shop_name;
        /**
         * Unlike the other fields, type is a primitive int, so an absent value cannot be told
         * apart from 0.
         */
        private int type;

        public String getAddress() {
            return address;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getLog_id() {
            return log_id;
        }

        public String getPro_name() {
            return pro_name;
        }

        public String getShop_avatar() {
            return shop_avatar;
        }

        public String getShop_collect() {
            return shop_collect;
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

        public String getShop_name() {
            return shop_name;
        }

        public int getType() {
            return type;
        }
    }
}
