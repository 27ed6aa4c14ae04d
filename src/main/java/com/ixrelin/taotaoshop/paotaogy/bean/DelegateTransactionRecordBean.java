/*
 * Response envelope listing delegated transaction records, each with an id, two amounts, a status
 * code and creation and modification times. Only status can change after creation, through
 * setStatus.
 */
package com.ixrelin.taotaoshop.paotaogy.bean;

import java.util.List;

public class DelegateTransactionRecordBean {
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
        /**
         * transactionCount and realCount are separate doubles; nothing here relates them, so any
         * difference between them is left to callers.
         */
        private double transactionCount;
        private double realCount;
        private int status;
        private String creationTime;
        private String lastModificationTime;

        public int getId() {
            return id;
        }

        public double getTransactionCount() {
            return transactionCount;
        }

        public double getRealCount() {
            return realCount;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Stores any int without a check.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public String getLastModificationTime() {
            return lastModificationTime;
        }
    }
}
