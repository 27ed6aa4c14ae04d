/*
 * Holds a parsed response whose result gives an operate id, a recommendNo string, an
 * operateRecommendCost and an isModifyRecommend flag, with a code and message.
 */
package com.ixrelin.taotaoshop.paotaogy.bean;

public class RecommendViewBean {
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
        private int operateId;
        private String recommendNo;
        private double operateRecommendCost;
        private boolean isModifyRecommend;

        public int getOperateId() {
            return operateId;
        }

        public String getRecommendNo() {
            return recommendNo;
        }

        public double getOperateRecommendCost() {
            return operateRecommendCost;
        }

        /**
         * The field name already starts with is, hence the doubled isIs getter; Gson reads the key
         * isModifyRecommend by field name, so the getter name does not affect parsing.
         */
        public boolean isIsModifyRecommend() {
            return isModifyRecommend;
        }
    }
}
