/*
 * Nests a single content string two levels deep, InfoBean then DataBean, so reading it takes
 * getData().getContent() with a null check on getData().
 */
package com.ixrelin.taotaoshop.bean;

public class PartnerExplainData {
    public static class InfoBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
