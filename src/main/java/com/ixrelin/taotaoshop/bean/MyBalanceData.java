/*
 * Describes balance data. InfoBean bundles a BalanceBean, a MoneyBean and a list of ListBean
 * entries, each carrying a time, a note and an amount string. Each value sits one level deeper
 * than its wrapper, so reading the balance takes getBalance().getBalance().
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class MyBalanceData {
    public static class InfoBean {
        /**
         * Both wrapper objects may be null if unset, so chained getters need a null check on the
         * wrapper first.
         */
        private BalanceBean balance;
        private List<ListBean> list;
        private MoneyBean money;

        public BalanceBean getBalance() {
            return balance;
        }

        public List<ListBean> getList() {
            return list;
        }

        public MoneyBean getMoney() {
            return money;
        }

        public static class BalanceBean {
            private String balance;

            public String getBalance() {
                return balance;
            }
        }

        public static class MoneyBean {
            private String money;

            public String getMoney() {
                return money;
            }
        }

        public static class ListBean {
            private String create_time;
            private String note;
            /**
             * num is kept as text; parse it before any arithmetic.
             */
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
