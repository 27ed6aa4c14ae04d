/*
 * Response envelope listing reward records, each with an equipment name, a double count and a
 * creation time string; ZhuangBeiJiLuAdapter renders one row per record.
 */
package com.ixrelin.taotaoshop.paotaogy.bean;

import java.util.List;

public class EquipmentRewardRecordBean {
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
        private String equipmentName;
        /**
         * A primitive double that is formatted to text before display; an absent count reads 0.0.
         */
        private double count;
        private String creationTime;

        public String getEquipmentName() {
            return equipmentName;
        }

        public double getCount() {
            return count;
        }

        public String getCreationTime() {
            return creationTime;
        }
    }
}
