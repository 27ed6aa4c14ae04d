/*
 * Response envelope whose result gives a transaction code's cost as a double and its length in
 * days as an int.
 */
package com.ixrelin.taotaoshop.paotaogy.bean;

public class BuyTransactionCodeBean {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private double transactionCodeCost;
        /**
         * A primitive int, so an absent value reads as 0 days.
         */
        private int transactionCodeDays;

        public double getTransactionCodeCost() {
            return transactionCodeCost;
        }

        public int getTransactionCodeDays() {
            return transactionCodeDays;
        }
    }
}
