/*
 * Nests title and content inside InfoBean, which sits inside InfoBeanX, so both strings are
 * reached through getInfo(), which returns null if the inner object was never filled.
 */
package com.ixrelin.taotaoshop.bean;

public class QuestionDetail {
    public static class InfoBeanX {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
