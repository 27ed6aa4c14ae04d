/*
 * Holds a list of NoticeListItem entries on the outer class, each with a creation time, a title
 * and a content string.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class PartnerNoticeListData {
    private List<NoticeListItem> info;

    public List<NoticeListItem> getInfo() {
        return info;
    }

    public static class NoticeListItem {
        /**
         * created_at is raw text; format or parse it where it is shown.
         */
        private String created_at;
        private String title;
        private String content;

        public String getCreated_at() {
            return created_at;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
