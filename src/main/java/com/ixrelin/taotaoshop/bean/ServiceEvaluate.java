/*
 * Describes a service's evaluations: InfoBean carries the counts cha_num, hao_num and zhong_num
 * plus evaluate_num, all as strings, and a list of ListBean reviews. Each review holds text,
 * scores, sku_name, reviewer fields and a list of ImageBean images.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class ServiceEvaluate {
    public static class InfoBean {
        /**
         * The counts are strings, so summing them or checking them against evaluate_num needs
         * parsing first; nothing here makes them agree.
         */
        private String cha_num;
        private String evaluate_num;
        private String hao_num;
        /**
         * Returned by reference and null when absent, so callers check it before iterating.
         */
        private List<ListBean> list;
        private String zhong_num;

        public String getCha_num() {
            return cha_num;
        }

        public String getEvaluate_num() {
            return evaluate_num;
        }

        public String getHao_num() {
            return hao_num;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getZhong_num() {
            return zhong_num;
        }

        public static class ListBean {
            private String addtime;
            private String content;
            private String explain_first;
            /**
             * image is null when a review arrives without it, so check before iterating.
             */
            private List<ImageBean> image;
            private String member_name;
            /**
             * scores is text; parse it before any numeric comparison.
             */
            private String scores;
            private String sku_name;
            private String user_headimg;

            public String getAddtime() {
                return addtime;
            }

            public String getContent() {
                return content;
            }

            public String getExplain_first() {
                return explain_first;
            }

            public List<ImageBean> getImage() {
                return image;
            }

            public String getMember_name() {
                return member_name;
            }

            public String getScores() {
                return scores;
            }

            public String getSku_name() {
                return sku_name;
            }

            public String getUser_headimg() {
                return user_headimg;
            }

            public static class ImageBean {
                private String img;

                public String getImg() {
                    return img;
                }
            }
        }
    }
}
