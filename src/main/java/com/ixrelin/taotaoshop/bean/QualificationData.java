/*
 * Holds one content string in InfoBean, with a getter and no setter.
 */
package com.ixrelin.taotaoshop.bean;

public class QualificationData {
    public static class InfoBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
