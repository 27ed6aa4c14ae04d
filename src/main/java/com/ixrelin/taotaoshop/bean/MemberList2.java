/*
 * Groups a string count, a user name and a list of ListBean entries, each with an avatar and a
 * name, inside a nested InfoBean.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class MemberList2 {
    public static class InfoBean {
        private List<ListBean> list;
        /**
         * num is stored independently of list, so it is not guaranteed to equal the list size.
         */
        private String num;
        private String user_name;

        public List<ListBean> getList() {
            return list;
        }

        public String getNum() {
            return num;
        }

        public String getUser_name() {
            return user_name;
        }

        public static class ListBean {
            private String user_headimg;
            private String user_name;

            public String getUser_headimg() {
                return user_headimg;
            }

            public String getUser_name() {
                return user_name;
            }
        }
    }
}
