/*
 * Carries one order_id string in InfoBean, readable but never set here.
 */
package com.ixrelin.taotaoshop.bean;

public class PostCreateOrderData {
    public static class InfoBean {
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }
    }
}
