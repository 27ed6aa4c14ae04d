/*
 * Carries contact details as phone, qq and wechat strings in a nested InfoBean, read through
 * getters only.
 */
package com.ixrelin.taotaoshop.bean;

public class PartnerCallCenterData {
    public static class InfoBean {
        private String phone;
        private String qq;
        private String wechat;

        public String getPhone() {
            return phone;
        }

        public String getQq() {
            return qq;
        }

        public String getWechat() {
            return wechat;
        }
    }
}
