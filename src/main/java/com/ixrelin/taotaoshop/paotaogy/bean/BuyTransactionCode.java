/*
 * Response envelope whose result holds a begin and an end transaction value as Strings. It is a
 * different type from BuyTransactionCodeBean, which carries a cost and a day count.
 */
package com.ixrelin.taotaoshop.paotaogy.bean;

public class BuyTransactionCode {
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
        private String beginTransaction;
        private String endTransaction;

        public String getBeginTransaction() {
            return beginTransaction;
        }

        public String getEndTransaction() {
            return endTransaction;
        }
    }
}
