/*
 * Holds one record of add_time, amount, id, remark, sn, status and type, all as strings read
 * through getters. Because amount and status are strings, any arithmetic or status matching must
 * parse them first.
 */
package com.ixrelin.taotaoshop.bean;

public class BilRecordData {
    public static class InfoBean {
        private String add_time;
        private String amount;
        private String id;
        private String remark;
        private String sn;
        private String status;
        private String type;

        public String getAdd_time() {
            return add_time;
        }

        public String getAmount() {
            return amount;
        }

        public String getId() {
            return id;
        }

        public String getRemark() {
            return remark;
        }

        public String getSn() {
            return sn;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }
    }
}
