/*
 * Holds a list of certificate images, each CertImage carrying one cover picture string; CertImage
 * sits beside InfoBean rather than inside it.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class WithDrawVoucherData {
    public static class InfoBean {
        private List<CertImage> cert_img;

        public List<CertImage> getCert_img() {
            return cert_img;
        }
    }

    public static class CertImage {
        private String pic_cover;

        public String getPic_cover() {
            return pic_cover;
        }
    }
}
