/*
 * Holds a parsed response listing records, each with a fee, counts before and after a conversion,
 * a percent and a creation time string, plus a code and message.
 */
package com.ixrelin.taotaoshop.paotaogy.bean;

import java.util.List;

public class SeedConvertRecordBean {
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
        private double fee;
        /**
         * The underscored names match the JSON keys, since Gson matches by field name; renaming
         * these fields would leave them unfilled.
         */
        private double before_ConvertCount;
        private double end_ConvertCount;
        private double percent;
        private String creationTime;

        public double getFee() {
            return fee;
        }

        public double getBefore_ConvertCount() {
            return before_ConvertCount;
        }

        public double getEnd_ConvertCount() {
            return end_ConvertCount;
        }

        public double getPercent() {
            return percent;
        }

        public String getCreationTime() {
            return creationTime;
        }
    }
}
