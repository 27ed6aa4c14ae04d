/*
 * Wraps a single collage_order_id string in InfoBean, exposed through a getter with no setter.
 */
package com.ixrelin.taotaoshop.bean;

public class PostCreateCollageOrderData {
    public static class InfoBean {
        private String collage_order_id;

        public String getCollage_order_id() {
            return collage_order_id;
        }
    }
}
