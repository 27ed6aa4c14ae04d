/*
 * Describes one recharge record as three strings in InfoBean: add_time, amount and user_tel. They
 * are kept unparsed, so callers convert amount or time themselves.
 */
package com.ixrelin.taotaoshop.bean;

public class RechargeRecordData {
    public static class InfoBean {
        private String add_time;
        private String amount;
        private String user_tel;

        public String getAdd_time() {
            return add_time;
        }

        public String getAmount() {
            return amount;
        }

        public String getUser_tel() {
            return user_tel;
        }
    }
}
