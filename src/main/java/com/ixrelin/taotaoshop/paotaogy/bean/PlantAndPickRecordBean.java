/*
 * Holds a parsed response listing records, each with an actionCount, a land number, a land type
 * name and a creation time, plus a code and message.
 */
package com.ixrelin.taotaoshop.paotaogy.bean;

import java.util.ArrayList;
import java.util.List;

public class PlantAndPickRecordBean {
    private int code;
    private String message;
    /**
     * Starts as an empty ArrayList, so when the response has no result key, getResult returns an
     * empty list instead of null; the other list beans here start at null.
     */
    private List<ResultBean> result = new ArrayList<>();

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
        private double actionCount;
        private int landNo;
        private String landTypeName;
        private String creationTime;

        public double getActionCount() {
            return actionCount;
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
