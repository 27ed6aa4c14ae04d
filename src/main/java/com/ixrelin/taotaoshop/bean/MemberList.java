/*
 * Models a member's network. InfoBean holds a list of ChildListBean entries, a child count and one
 * ParentBean, and each nested type exposes only getters. The outer class holds nothing and only
 * groups these types.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class MemberList {
    public static class InfoBean {
        /**
         * Stays null when unset; nothing here substitutes an empty list, so check before
         * iterating.
         */
        private List<ChildListBean> childList;
        /**
         * child_num is a separate string and is not derived from childList.size(), so the two
         * values can differ.
         */
        private String child_num;
        private ParentBean parent;

        public List<ChildListBean> getChildList() {
            return childList;
        }

        public String getChild_num() {
            return child_num;
        }

        public ParentBean getParent() {
            return parent;
        }

        public static class ChildListBean {
            /**
             * childNum is camelCase while its siblings are snake_case. Renaming any field changes
             * the name that reflection sees.
             */
            private String childNum;
            private String uid;
            private String user_headimg;
            private String user_name;

            public String getChildNum() {
                return childNum;
            }

            public String getUid() {
                return uid;
            }

            public String getUser_headimg() {
                return user_headimg;
            }

            public String getUser_name() {
                return user_name;
            }
        }

        public static class ParentBean {
            private String user_headimg;
            private String user_name;
            private String user_tel;

            public String getUser_headimg() {
                return user_headimg;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUser_tel() {
                return user_tel;
            }
        }
    }
}
