/*
 * Holds the full detail of one order: recipient and address, money totals, coupon and peach usage
 * flags, payment type, status and a list of ItemBean goods lines. Every field is a string with a
 * getter and no setter. Each ItemBean describes one line with its own status fields.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class OrderInfoData {
    public static class InfoBean {
        /**
         * The address is split into province, city, district and the remaining part in address, so
         * a full address display has to join the four strings itself.
         */
        private String address;
        private String city;
        private String create_time;
        private String district;
        /**
         * goods_sum_money, shipping_money, use_coupon_money and sum_money are separate strings.
         * Nothing here computes sum_money from the others, so parse each one before arithmetic and
         * do not assume they add up.
         */
        private String goods_sum_money;
        /**
         * if_free, is_use_coupon and is_use_peach are flags held as text, not booleans.
         */
        private String if_free;
        private String is_use_coupon;
        private String is_use_peach;
        /**
         * May be null if no lines were populated; no empty list is substituted.
         */
        private List<ItemBean> item;
        private String mobile;
        private String order_id;
        private String order_no;
        private String order_status;
        /**
         * payment_type is raw text; any mapping to a display name happens outside this class.
         */
        private String payment_type;
        /**
         * peach_num is stored beside is_use_peach, but the two are independent fields and neither
         * checks the other.
         */
        private String peach_num;
        private String province;
        private String shipping_money;
        private String sum_money;
        private String use_coupon_money;
        private String user_name;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDistrict() {
            return district;
        }

        public String getGoods_sum_money() {
            return goods_sum_money;
        }

        public String getIf_free() {
            return if_free;
        }

        public String getIs_use_coupon() {
            return is_use_coupon;
        }

        public String getIs_use_peach() {
            return is_use_peach;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public String getPeach_num() {
            return peach_num;
        }

        public String getProvince() {
            return province;
        }

        public String getShipping_money() {
            return shipping_money;
        }

        public String getSum_money() {
            return sum_money;
        }

        public String getUse_coupon_money() {
            return use_coupon_money;
        }

        public String getUser_name() {
            return user_name;
        }

        /**
         * One goods line of the order. It carries its own goods_status and status strings, in
         * addition to the order-level order_status.
         */
        public static class ItemBean {
            private String attr;
            private String delivery_moeny;
            private String goods_money;
            private String goods_name;
            private String goods_picture;
            private String goods_status;
            private String num;
            private String shipping_type;
            private String status;
            /**
             * order_goods_id and goods_id are distinct strings, so pass the right one when handing
             * an identifier on.
             */
            private String order_goods_id;
            private String goods_id;
            /**
             * shop_name is kept per line, so lines in one order can each name their own shop.
             */
            private String shop_name;

            public String getAttr() {
                return attr;
            }

            public String getDelivery_moeny() {
                return delivery_moeny;
            }

            public String getGoods_money() {
                return goods_money;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_picture() {
                return goods_picture;
            }

            public String getGoods_status() {
                return goods_status;
            }

            public String getNum() {
                return num;
            }

            public String getShipping_type() {
                return shipping_type;
            }

            public String getStatus() {
                return status;
            }

            public String getOrder_goods_id() {
                return order_goods_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getShop_name() {
                return shop_name;
            }
        }
    }
}
