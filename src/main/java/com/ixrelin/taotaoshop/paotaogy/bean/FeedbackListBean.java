/*
 * Response envelope listing feedback entries with an id, title, body, image paths, an int status
 * and a creation time; ZhanNeiXinAdapter shows the title, status and time.
 */
package com.ixrelin.taotaoshop.paotaogy.bean;

import java.util.List;

public class FeedbackListBean {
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
        private int feedbackId;
        private String title;
        private String body;
        /**
         * Returns the stored list, so it is null when no images were set and shared with the
         * caller when present.
         */
        private List<String> imagePaths;
        /**
         * ZhanNeiXinAdapter shows one label for 1 and another for every other value.
         */
        private int status;
        private String creationTime;

        public int getFeedbackId() {
            return feedbackId;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public List<String> getImagePaths() {
            return imagePaths;
        }

        public int getStatus() {
            return status;
        }

        public String getCreationTime() {
            return creationTime;
        }
    }
}
