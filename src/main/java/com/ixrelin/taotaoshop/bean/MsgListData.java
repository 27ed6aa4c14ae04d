/*
 * Summarises one message entry with type, title, content, creation time and a count string num,
 * read through getters.
 */
package com.ixrelin.taotaoshop.bean;

public class MsgListData {
    public static class InfoBean {
        private String type;
        private String content;
        private String create_time;
        private String num;
        private String title;

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        /**
         * num is a string; parse it before using it as a count, and expect null if it is unset.
         */
        public String getNum() {
            return num;
        }

        public String getTitle() {
            return title;
        }
    }
}
