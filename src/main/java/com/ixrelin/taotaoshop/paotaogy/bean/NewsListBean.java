/*
 * Holds a parsed response listing entries, each with an integer id, a title and a creation time
 * kept as raw text, plus a status code and message.
 */
package com.ixrelin.taotaoshop.paotaogy.bean;

import java.util.List;

public class NewsListBean {
    private int code;
    private String message;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * NewsDetailsBean's result has no id field, so a detail response cannot be matched back to
         * its list entry from its own fields.
         */
        private int id;
        private String title;
        private String creationTime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreationTime() {
            return creationTime;
        }
    }
}
