/*
 * Models a prize payload: InfoBean pairs a list of PrizeGoodsBean entries with one PrizeInfoBean.
 * All leaf values are strings, and no constructor or setter exists, so fields stay null unless
 * filled reflectively.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class PrizeBean {
    public static class InfoBean {
        /**
         * The getter returns this list reference itself, so a caller that modifies it changes the
         * bean, and it is null when never filled.
         */
        private List<PrizeGoodsBean> prize_goods;
        private PrizeInfoBean prize_info;

        public List<PrizeGoodsBean> getPrize_goods() {
            return prize_goods;
        }

        public PrizeInfoBean getPrize_info() {
            return prize_info;
        }

        public static class PrizeInfoBean {
            private String po_id;
            /**
             * Kept as a String, so any counting or arithmetic needs the caller to parse it first.
             */
            private String residue_num;

            public String getPo_id() {
                return po_id;
            }

            public String getResidue_num() {
                return residue_num;
            }
        }

        public static class PrizeGoodsBean {
            private String prize_type;
            private String prize_name;
            private String goods_logo;

            public String getPrize_type() {
                return prize_type;
            }

            public String getPrize_name() {
                return prize_name;
            }

            public String getGoods_logo() {
                return goods_logo;
            }
        }
    }
}
