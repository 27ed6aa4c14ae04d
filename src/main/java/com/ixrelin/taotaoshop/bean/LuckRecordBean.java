/*
 * Holds one prize record (creation time, order id, prize name and type), all as strings in a
 * nested InfoBean.
 */
package com.ixrelin.taotaoshop.bean;

public class LuckRecordBean {
    public static class InfoBean {
        /**
         * create_time is kept as unparsed text, and no date handling happens in this class.
         */
        private String create_time;
        private String order_id;
        private String prize_name;
        private String prize_type;

        public String getCreate_time() {
            return create_time;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getPrize_name() {
            return prize_name;
        }

        public String getPrize_type() {
            return prize_type;
        }
    }
}
