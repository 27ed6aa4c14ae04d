/*
 * Holds one order row with collage status, failure reason, finish time, goods name and picture,
 * group and item counts, order id and number, money and order status, all as strings.
 */
package com.ixrelin.taotaoshop.bean;

public class OrderCollageListBean {
    public static class InfoBean {
        private String collage_status;
        private String fail_reason;
        private String finish_time;
        private String goods_name;
        private String goods_picture;
        /**
         * group_num and num are separate count strings, and neither is computed from the other.
         */
        private String group_num;
        private String num;
        private String order_id;
        private String order_money;
        private String order_no;
        private String order_status;

        public String getCollage_status() {
            return collage_status;
        }

        /**
         * This is the only setter in the type: collage_status can be changed in place, while every
         * other field keeps the value it was populated with.
         */
        public void setCollage_status(String collage_status) {
            this.collage_status = collage_status;
        }

        public String getFail_reason() {
            return fail_reason;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_picture() {
            return goods_picture;
        }

        public String getGroup_num() {
            return group_num;
        }

        public String getNum() {
            return num;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_money() {
            return order_money;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getOrder_status() {
            return order_status;
        }
    }
}
