/*
 * InfoBean pairs a tel string with a nested Info that holds a title and content. getInfo returns
 * null when no Info was set, so check it before reading its fields.
 */
package com.ixrelin.taotaoshop.bean;

public class ExplainData {
    public static class InfoBean {
        private Info info;
        private String tel;

        public Info getInfo() {
            return info;
        }

        public String getTel() {
            return tel;
        }

        public static class Info {
            private String content;
            private String title;

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
