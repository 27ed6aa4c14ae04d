/*
 * Keeps its list of records directly on the outer class. Each InfoBean holds a code, an amount and
 * a creation time as strings.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class PartnerIdentifyRecordData {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String code;
        /**
         * money stays a string, so parse it before any arithmetic.
         */
        private String money;
        private String created_at;

        public String getCode() {
            return code;
        }

        public String getMoney() {
            return money;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
