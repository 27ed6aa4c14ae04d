/*
 * Describes partner earnings. InfoBean pairs a list of Item records, each with a remark, an amount
 * and a creation time, with a WalletBean holding four amount strings. Item sits beside InfoBean
 * rather than inside it, so it is referenced as PartnerProfitData.Item.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class PartnerProfitData {
    public static class Item {
        private String remark;
        private String money;
        private String created_at;

        public String getRemark() {
            return remark;
        }

        public String getMoney() {
            return money;
        }

        public String getCreated_at() {
            return created_at;
        }
    }

    public static class InfoBean {
        /**
         * Null when unset; no empty list is substituted.
         */
        private List<Item> list;
        private WalletBean wallet;

        public List<Item> getList() {
            return list;
        }

        public WalletBean getWallet() {
            return wallet;
        }

        /**
         * balance, capital, direct_money and cash_coupon are independent strings that nothing here
         * relates, so parse each one before adding or comparing.
         */
        public static class WalletBean {
            private String balance;
            private String capital;
            private String direct_money;
            private String cash_coupon;

            public String getBalance() {
                return balance;
            }

            public String getCapital() {
                return capital;
            }

            public String getDirect_money() {
                return direct_money;
            }

            public String getCash_coupon() {
                return cash_coupon;
            }
        }
    }
}
