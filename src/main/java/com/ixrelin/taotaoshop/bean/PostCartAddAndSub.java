/*
 * Holds one num string in InfoBean; nothing in the class ever assigns it.
 */
package com.ixrelin.taotaoshop.bean;

public class PostCartAddAndSub {
    public static class InfoBean {
        private String num;

        public String getNum() {
            return num;
        }
    }
}
