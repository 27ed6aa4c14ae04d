/*
 * Holds a parsed response whose result carries a yTop value and a list of entries, each a date
 * string with a totalManureCount, alongside the usual code and message.
 */
package com.ixrelin.taotaoshop.paotaogy.bean;

import java.util.List;

public class GrowRecord {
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
         * Gson fills this from the JSON key yTop by field name, so the getter's spelling getYTop
         * has no effect on parsing.
         */
        private double yTop;
        private List<ListBean> list;

        public double getYTop() {
            return yTop;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String date;
            private double totalManureCount;

            public String getDate() {
                return date;
            }

            public double getTotalManureCount() {
                return totalManureCount;
            }
        }
    }
}
