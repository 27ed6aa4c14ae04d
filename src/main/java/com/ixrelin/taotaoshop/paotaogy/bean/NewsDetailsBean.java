/*
 * Holds a parsed response whose result carries a single body string, with a status code and
 * message.
 */
package com.ixrelin.taotaoshop.paotaogy.bean;

public class NewsDetailsBean {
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
        /**
         * Kept exactly as received; nothing here processes any markup it contains.
         */
        private String body;

        public String getBody() {
            return body;
        }
    }
}
