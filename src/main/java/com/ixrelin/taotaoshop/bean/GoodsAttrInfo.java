/*
 * Holds one sku record in InfoBean: goods_id, sku_id, sku_name, picture, price and stock. All are
 * strings with no setters or checks, so callers must parse price and stock and expect null.
 */
package com.ixrelin.taotaoshop.bean;

public class GoodsAttrInfo {
    public static class InfoBean {
        private String goods_id;
        private String picture;
        private String price;
        private String sku_id;
        private String sku_name;
        private String stock;

        public String getGoods_id() {
            return goods_id;
        }

        public String getPicture() {
            return picture;
        }

        public String getPrice() {
            return price;
        }

        public String getSku_id() {
            return sku_id;
        }

        public String getSku_name() {
            return sku_name;
        }

        public String getStock() {
            return stock;
        }
    }
}
