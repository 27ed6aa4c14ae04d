/*
 * Holds one InfoBean with content, goods_image, a list of image strings and a scores string, each
 * null when never set.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class EvaluateDetail {
    public static class InfoBean {
        private String content;
        private String goods_image;
        private List<String> image;
        private String scores;

        public String getContent() {
            return content;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public List<String> getImage() {
            return image;
        }

        public String getScores() {
            return scores;
        }
    }
}
