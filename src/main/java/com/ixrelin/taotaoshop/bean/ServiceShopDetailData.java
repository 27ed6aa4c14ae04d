/*
 * Holds one shop's detail data: InfoBean carries the shop's text fields, a list of banner strings,
 * CategoryBean categories and GoodsListBean goods. The outer class has no members and nothing here
 * assigns a field, so each getter returns whatever value was placed in the field, or null.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class ServiceShopDetailData {
    public static class InfoBean {
        /**
         * Lists come back as the stored references, so adding or removing entries through a getter
         * changes the bean itself.
         */
        private List<CategoryBean> category;
        private String goods_count;
        private List<GoodsListBean> goods_list;
        /**
         * is_collect is a String flag rather than a boolean; nothing here interprets its values.
         */
        private String is_collect;
        private String office_hours;
        private String shop_address;
        private List<String> shop_banner;
        private String shop_credit;
        private String shop_description;
        private String shop_name;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public String getGoods_count() {
            return goods_count;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public String getOffice_hours() {
            return office_hours;
        }

        public String getShop_address() {
            return shop_address;
        }

        public List<String> getShop_banner() {
            return shop_banner;
        }

        public String getShop_credit() {
            return shop_credit;
        }

        public String getShop_description() {
            return shop_description;
        }

        public String getShop_name() {
            return shop_name;
        }

        /**
         * This is a separate class from ServiceShopData's GoodsListBean despite the same name, and
         * it adds fields such as sales and logo; price, sales and peach_num are Strings that need
         * parsing.
         */
        public static class GoodsListBean {
            private String address;
            private String goods_name;
            private String logo;
            private String peach_num;
            private String price;
            private String sales;
            private String goods_id;

            public String getAddress() {
                return address;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getLogo() {
                return logo;
            }

            public String getPeach_num() {
                return peach_num;
            }

            public String getPrice() {
                return price;
            }

            public String getSales() {
                return sales;
            }

            public String getGoods_id() {
                return goods_id;
            }
        }

        /**
         * Ids are Strings, so in text order "10" sorts before "9"; parse them before comparing
         * numerically.
         */
        public static class CategoryBean {
            private String category_id;
            private String category_name;

            public String getCategory_id() {
                return category_id;
            }

            public String getCategory_name() {
                return category_name;
            }
        }
    }
}
