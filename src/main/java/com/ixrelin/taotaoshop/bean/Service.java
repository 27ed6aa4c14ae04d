/*
 * Describes one service listing in InfoBean: name, logo, address, price, sales and goods_id, plus
 * paired flag and value strings for commission, coupon and limit, and a list of label ids.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class Service {
    public static class InfoBean {
        private String address;
        private String goods_name;
        /**
         * Each is_* field comes with an is_*_val partner; both are strings, so the flag is
         * compared as text and the value parsed when needed.
         */
        private String is_commission;
        private String is_commission_val;
        private String is_coupon;
        private String is_coupon_val;
        private String is_limit;
        private String is_limit_val;
        /**
         * label_id_array holds ids as strings and is returned by reference, null when absent.
         */
        private List<String> label_id_array;
        private String logo;
        /**
         * peach_num is a String here, whereas SeckillListBean.SeckillGoodsBean holds its peach_num
         * as an int.
         */
        private String peach_num;
        private String price;
        private String sales;
        private String goods_id;

        public String getAddress() {
            return address;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getIs_commission() {
            return is_commission;
        }

        public String getIs_commission_val() {
            return is_commission_val;
        }

        public String getIs_coupon() {
            return is_coupon;
        }

        public String getIs_coupon_val() {
            return is_coupon_val;
        }

        public String getIs_limit() {
            return is_limit;
        }

        public String getIs_limit_val() {
            return is_limit_val;
        }

        public List<String> getLabel_id_array() {
            return label_id_array;
        }

        public String getLogo() {
            return logo;
        }

        public String getPeach_num() {
            return peach_num;
        }

        public String getPrice() {
            return price;
        }

        public String getSales() {
            return sales;
        }

        public String getGoods_id() {
            return goods_id;
        }
    }
}
