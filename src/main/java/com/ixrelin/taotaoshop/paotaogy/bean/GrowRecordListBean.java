/*
 * Holds a parsed response with a code, a message and a list of records, each giving a manureCount,
 * a land number, a land type name and a creation time.
 */
package com.ixrelin.taotaoshop.paotaogy.bean;

import java.util.List;

public class GrowRecordListBean {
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
        private double manureCount;
        private int landNo;
        private String landTypeName;
        /**
         * Kept as the raw string the server sends; no date parsing happens here.
         */
        private String creationTime;

        public double getManureCount() {
            return manureCount;
        }

        public int getLandNo() {
            return landNo;
        }

        public String getLandTypeName() {
            return landTypeName;
        }

        public String getCreationTime() {
            return creationTime;
        }
    }
}
