/*
 * Represents the state of one refund: InfoBean carries order, goods and refund strings together
 * with a list of ExpressCompanyBean choices, each pairing co_id with company_name.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class RefundInfoData {
    public static class InfoBean {
        private List<ExpressCompanyBean> express_company;
        private String goods_money;
        private String goods_name;
        /**
         * The only primitive field: it reads 0 when absent, whereas the other fields read null.
         */
        private int if_refund;
        private String num;
        private String order_no;
        private String picture;
        private String refund_money;
        private String refund_reason;
        /**
         * refund_status, refund_type and type are raw strings; nothing here maps them to named
         * states.
         */
        private String refund_status;
        private String refund_time;
        private String refund_type;
        private String sku_name;
        private String type;

        /**
         * Returns the stored list itself, null if never filled, so a caller must null-check before
         * iterating.
         */
        public List<ExpressCompanyBean> getExpress_company() {
            return express_company;
        }

        public String getGoods_money() {
            return goods_money;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getIf_refund() {
            return if_refund;
        }

        public String getNum() {
            return num;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getPicture() {
            return picture;
        }

        public String getRefund_money() {
            return refund_money;
        }

        public String getRefund_reason() {
            return refund_reason;
        }

        public String getRefund_status() {
            return refund_status;
        }

        public String getRefund_time() {
            return refund_time;
        }

        public String getRefund_type() {
            return refund_type;
        }

        public String getSku_name() {
            return sku_name;
        }

        public String getType() {
            return type;
        }

        /**
         * co_id is text, so companies are matched by string equality, not numeric comparison.
         */
        public static class ExpressCompanyBean {
            private String co_id;
            private String company_name;

            public String getCo_id() {
                return co_id;
            }

            public String getCompany_name() {
                return company_name;
            }
        }
    }
}
