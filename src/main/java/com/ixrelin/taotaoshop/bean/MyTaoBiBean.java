/*
 * Holds coin and peach figures, a relation flag, a registration URL string and a list of
 * CoinRecordsBean entries, each with a time, a note and an amount, all in a nested InfoBean.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class MyTaoBiBean {
    public static class InfoBean {
        /**
         * can_peach, coin and peach are all strings, so numeric comparisons between them need
         * parsing first.
         */
        private String can_peach;
        private String coin;
        private List<CoinRecordsBean> coin_records;
        /**
         * is_relate_ptgy is a flag stored as text, not a boolean, so it is checked by string
         * comparison.
         */
        private String is_relate_ptgy;
        private String peach;
        private String ptgy_register_url;

        public String getCan_peach() {
            return can_peach;
        }

        public String getCoin() {
            return coin;
        }

        /**
         * Null when unset, and no empty list is substituted.
         */
        public List<CoinRecordsBean> getCoin_records() {
            return coin_records;
        }

        public String getIs_relate_ptgy() {
            return is_relate_ptgy;
        }

        public String getPeach() {
            return peach;
        }

        public String getPtgy_register_url() {
            return ptgy_register_url;
        }

        public static class CoinRecordsBean {
            private String create_time;
            private String note;
            private String num;

            public String getCreate_time() {
                return create_time;
            }

            public String getNote() {
                return note;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
