/*
 * Describes a goods line offered for refund: InfoBean holds price, quantity and SKU strings plus
 * two option lists, refund_reason and refund_type, each built from its own small nested type.
 * Every value is text, so numeric fields need parsing before use.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class RefundGoodsInfoData {
    public static class InfoBean {
        private String goods_logo;
        private String goods_money;
        private String goods_name;
        /**
         * A String flag rather than a boolean, so callers compare its text value.
         */
        private String is_use_peach;
        private String num;
        private String price;
        /**
         * Both option lists are returned by reference and are null when absent, so check them
         * before iterating.
         */
        private List<RefundReasonBean> refund_reason;
        private List<RefundTypeBean> refund_type;
        private String sku_name;

        public String getGoods_logo() {
            return goods_logo;
        }

        public String getGoods_money() {
            return goods_money;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getIs_use_peach() {
            return is_use_peach;
        }

        public String getNum() {
            return num;
        }

        public String getPrice() {
            return price;
        }

        public List<RefundReasonBean> getRefund_reason() {
            return refund_reason;
        }

        public List<RefundTypeBean> getRefund_type() {
            return refund_type;
        }

        public String getSku_name() {
            return sku_name;
        }

        /**
         * Unlike RefundReasonBean, each type entry carries an id alongside its content text.
         */
        public static class RefundTypeBean {
            private String content;
            private String id;

            public String getContent() {
                return content;
            }

            public String getId() {
                return id;
            }
        }

        public static class RefundReasonBean {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
