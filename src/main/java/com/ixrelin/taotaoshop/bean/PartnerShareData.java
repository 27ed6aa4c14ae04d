/*
 * Holds sharing data: title, content, a QR code string, a share URL, and the user's avatar and
 * name, each a string with a getter.
 */
package com.ixrelin.taotaoshop.bean;

public class PartnerShareData {
    public static class InfoBean {
        private String content;
        /**
         * qrcode and shareurl are separate strings, and neither is built from the other here.
         */
        private String qrcode;
        private String shareurl;
        private String title;
        private String user_headimg;
        private String user_name;

        public String getContent() {
            return content;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getShareurl() {
            return shareurl;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_headimg() {
            return user_headimg;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}
