/*
 * Response envelope with a status code, a message and a result holding a single tips string; no
 * field has a setter, and result is null when nothing filled it.
 */
package com.ixrelin.taotaoshop.paotaogy.bean;

public class AddFeedbackViewBean {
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
        private String tips;

        public String getTips() {
            return tips;
        }
    }
}
