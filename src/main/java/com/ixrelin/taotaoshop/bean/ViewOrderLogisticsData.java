/*
 * Holds shipment tracking for one order: InfoBean pairs the order number and carrier name with one
 * OrderGoodsBean for the shipped item and a list of ExpressBean tracking steps. Nothing here sorts
 * or edits the steps, so they keep their stored order.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class ViewOrderLogisticsData {
    public static class InfoBean {
        /**
         * Returns the stored list, not a copy; it is null if never filled, so callers that iterate
         * it need a null check.
         */
        private List<ExpressBean> express;
        private String express_company;
        /**
         * A single object rather than a list, so only one goods line is represented per order.
         */
        private OrderGoodsBean order_goods;
        private String order_no;

        public List<ExpressBean> getExpress() {
            return express;
        }

        public String getExpress_company() {
            return express_company;
        }

        public OrderGoodsBean getOrder_goods() {
            return order_goods;
        }

        public String getOrder_no() {
            return order_no;
        }

        public static class OrderGoodsBean {
            private String goods_name;
            private String goods_picture;
            private String num;
            private String sku_name;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_picture() {
                return goods_picture;
            }

            public String getNum() {
                return num;
            }

            public String getSku_name() {
                return sku_name;
            }
        }

        /**
         * One tracking step holding the station text and its time as a String; its fields use
         * camelCase, unlike the snake_case fields around them.
         */
        public static class ExpressBean {
            private String acceptStation;
            private String acceptTime;

            public String getAcceptStation() {
                return acceptStation;
            }

            public String getAcceptTime() {
                return acceptTime;
            }
        }
    }
}
