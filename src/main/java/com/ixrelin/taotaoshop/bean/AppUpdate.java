/*
 * Describes app update data. InfoBean holds an is_update flag string and a version_photo, and
 * nests an AndroidBean with the update url and version. Every value is a string, so comparing
 * versions or testing the flag is up to the caller.
 */
package com.ixrelin.taotaoshop.bean;

public class AppUpdate {
    public static class InfoBean {
        private AndroidBean android;
        private String is_update;
        private String version_photo;

        public AndroidBean getAndroid() {
            return android;
        }

        public String getIs_update() {
            return is_update;
        }

        public String getVersion_photo() {
            return version_photo;
        }

        public static class AndroidBean {
            private String update_url;
            private String version;

            public String getUpdate_url() {
                return update_url;
            }

            public String getVersion() {
                return version;
            }
        }
    }
}
