/*
 * Holds a list of NormalQuestion entries directly on the outer class, each a title and content
 * string pair.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class PartnerNormalQuestionListData {
    /**
     * Null when unset; no empty list is created.
     */
    private List<NormalQuestion> info;

    public List<NormalQuestion> getInfo() {
        return info;
    }

    public static class NormalQuestion {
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
