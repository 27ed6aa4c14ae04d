/*
 * Describes one prize result as four string fields in a nested InfoBean, read through getters
 * only.
 */
package com.ixrelin.taotaoshop.bean;

public class LuckBean {
    public static class InfoBean {
        private String id;
        private String pr_id;
        private String prize_name;
        /**
         * prize_type stays a string, so any numeric meaning must be parsed by the reader.
         */
        private String prize_type;

        public String getId() {
            return id;
        }

        public String getPr_id() {
            return pr_id;
        }

        public String getPrize_name() {
            return prize_name;
        }

        public String getPrize_type() {
            return prize_type;
        }
    }
}
