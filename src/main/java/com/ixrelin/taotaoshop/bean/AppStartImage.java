/*
 * Carries one start image reference and a url as two strings, exposed through getters only.
 */
package com.ixrelin.taotaoshop.bean;

public class AppStartImage {
    public static class InfoBean {
        private String adv_image;
        private String url;

        public String getAdv_image() {
            return adv_image;
        }

        public String getUrl() {
            return url;
        }
    }
}
