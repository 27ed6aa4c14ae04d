/*
 * Holds the detail of one message (id, linked order id, type, title, content and creation time),
 * all as strings exposed by getters.
 */
package com.ixrelin.taotaoshop.bean;

public class MsgInfoData {
    public static class InfoBean {
        private String id;
        private String order_id;
        private String type;
        private String content;
        private String create_time;
        private String title;

        public String getId() {
            return id;
        }

        public String getOrder_id() {
            return order_id;
        }

        /**
         * type stays a string, so a caller that branches on it must compare text or parse it
         * first.
         */
        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTitle() {
            return title;
        }
    }
}
