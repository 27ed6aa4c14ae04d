/*
 * Carries a contact_type, a mobile number and a url as three strings read through getters.
 */
package com.ixrelin.taotaoshop.bean;

public class ChartInfoData {
    public static class InfoBean {
        private String contact_type;
        private String mobile;
        private String url;

        public String getContact_type() {
            return contact_type;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUrl() {
            return url;
        }
    }
}
