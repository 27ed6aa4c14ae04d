/*
 * Wraps a single collect flag string in a nested InfoBean, exposed only through its getter.
 */
package com.ixrelin.taotaoshop.bean;

public class IsCollectData {
    public static class InfoBean {
        private String is_collect;

        public String getIs_collect() {
            return is_collect;
        }
    }
}
