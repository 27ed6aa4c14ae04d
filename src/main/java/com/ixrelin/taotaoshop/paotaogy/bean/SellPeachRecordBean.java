/*
 * Holds a parsed response listing records, each with an id, a thing name, a buyer number and real
 * name, a transactionCount, an integer totalStatus and two time strings, plus a code and message.
 */
package com.ixrelin.taotaoshop.paotaogy.bean;

import java.util.List;

public class SellPeachRecordBean {
    private int code;
    private String message;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String transactionThingName;
        private String buyerNo;
        private String buyerRealName;
        private double transactionCount;
        private int totalStatus;
        private String creationTime;
        /**
         * Both times stay raw strings; no parsing or ordering of them happens here.
         */
        private String latestSellerStatusTime;

        public int getId() {
            return id;
        }

        public String getTransactionThingName() {
            return transactionThingName;
        }

        public String getBuyerNo() {
            return buyerNo;
        }

        public String getBuyerRealName() {
            return buyerRealName;
        }

        public double getTransactionCount() {
            return transactionCount;
        }

        public int getTotalStatus() {
            return totalStatus;
        }

        /**
         * The one setter in this file: totalStatus can be changed in memory after parsing, while
         * every other field keeps what the response gave.
         */
        public void setTotalStatus(int totalStatus) {
            this.totalStatus = totalStatus;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public String getLatestSellerStatusTime() {
            return latestSellerStatusTime;
        }
    }
}
