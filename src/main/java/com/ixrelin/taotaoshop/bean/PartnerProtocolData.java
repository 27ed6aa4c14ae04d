/*
 * Wraps one content string in a nested InfoBean, exposed only through its getter.
 */
package com.ixrelin.taotaoshop.bean;

public class PartnerProtocolData {
    public static class InfoBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
