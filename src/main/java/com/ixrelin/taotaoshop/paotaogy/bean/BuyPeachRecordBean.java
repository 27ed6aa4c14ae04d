/*
 * Response envelope holding a list of purchase records, each with seller details, an amount, a
 * status and two time strings. Only totalStatus has a setter, so a record's status can be updated
 * in place while the other fields stay as received.
 */
package com.ixrelin.taotaoshop.paotaogy.bean;

import java.util.List;

public class BuyPeachRecordBean {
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
        private String sellerNo;
        private String sellerRealName;
        /**
         * A primitive double, so an amount absent from the data reads 0.0, not null.
         */
        private double realCount;
        private int totalStatus;
        private String creationTime;
        private String latestBuyerStatusTime;

        public int getId() {
            return id;
        }

        public String getSellerNo() {
            return sellerNo;
        }

        public String getSellerRealName() {
            return sellerRealName;
        }

        public double getRealCount() {
            return realCount;
        }

        public int getTotalStatus() {
            return totalStatus;
        }

        /**
         * Stores any int without a range check.
         */
        public void setTotalStatus(int totalStatus) {
            this.totalStatus = totalStatus;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public String getLatestBuyerStatusTime() {
            return latestBuyerStatusTime;
        }
    }
}
