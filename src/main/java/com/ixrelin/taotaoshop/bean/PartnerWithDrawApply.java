/*
 * Holds a list of withdrawal application records on the outer class. Each InfoBean gives amounts,
 * service charge, check status and description, creation time, order number and withdrawal type,
 * all as strings.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class PartnerWithDrawApply {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * money, service_charge and account_money are three separate strings, and nothing here
         * computes one from the others. Do not assume that money minus service_charge equals
         * account_money without parsing and checking.
         */
        private String account_money;
        private String check_desc;
        /**
         * check_status and check_desc are both plain text that this class only reads back.
         */
        private String check_status;
        private String created_at;
        private String money;
        private String order_sn;
        private String service_charge;
        private String withdraw_type;

        public String getAccount_money() {
            return account_money;
        }

        public String getCheck_desc() {
            return check_desc;
        }

        public String getCheck_status() {
            return check_status;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getMoney() {
            return money;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getService_charge() {
            return service_charge;
        }

        public String getWithdraw_type() {
            return withdraw_type;
        }
    }
}
