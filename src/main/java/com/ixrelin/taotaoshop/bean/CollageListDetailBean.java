/*
 * Models the full detail of one collage goods item. InfoBean is the root: it holds GoodsInfoBean
 * with prices, stock, images and flags, the shop through ShopInfoBean, CollageBean group entries,
 * NewsBean lines, share texts, the is_collect flag, a list of GoodsNatureBean specifications, and
 * SkuPic entries mapping an attribute-value string to a picture and stock. Only the specification
 * classes are mutable: GoodsNatureBean and ValueBean have setters, and ValueBean keeps a hasCheck
 * flag that can be toggled in place.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class CollageListDetailBean {
    public static class InfoBean {
        private List<CollageBean> collage;
        private GoodsInfoBean goods_info;
        private List<GoodsNatureBean> goods_nature;
        private String goods_picture;
        private String goods_share_desc;
        private String goods_share_title;
        private String goods_share_url;
        /**
         * A string flag rather than a boolean, so checks compare its text.
         */
        private String is_collect;
        private List<NewsBean> news;
        private ShopInfoBean shop_info;
        /**
         * Holds per-combination pictures and stock; a combination is identified only by its
         * attr_value_items string, which this class does not parse.
         */
        private List<SkuPic> sku_pic;

        public List<CollageBean> getCollage() {
            return collage;
        }

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public List<GoodsNatureBean> getGoods_nature() {
            return goods_nature;
        }

        public String getGoods_picture() {
            return goods_picture;
        }

        public String getGoods_share_desc() {
            return goods_share_desc;
        }

        public String getGoods_share_title() {
            return goods_share_title;
        }

        public String getGoods_share_url() {
            return goods_share_url;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public ShopInfoBean getShop_info() {
            return shop_info;
        }

        public List<SkuPic> getSku_pic() {
            return sku_pic;
        }

        /**
         * One specification with its id, name and list of ValueBean options. Unlike most types in
         * this file it has a setter for every field, so it can be built or changed in code as well
         * as read.
         */
        public static class GoodsNatureBean {
            /**
             * An int, while most ids in this file are strings, so comparing it with a string id
             * needs a conversion.
             */
            private int spec_id;
            private String spec_name;
            private List<ValueBean> value;
            private int hasCheckPosition;

            public int getSpec_id() {
                return spec_id;
            }

            public void setSpec_id(int spec_id) {
                this.spec_id = spec_id;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

            public List<ValueBean> getValue() {
                return value;
            }

            public void setValue(List<ValueBean> value) {
                this.value = value;
            }

            public void setHasCheckPosition(int hasCheckPosition) {
                this.hasCheckPosition = hasCheckPosition;
            }

            /**
             * One option within a specification: picture, int spec_value_id, name and stock.
             * hasCheck starts false on each new instance and changes only through setHasCheck;
             * nothing here limits a specification to one checked value, so the caller must clear
             * the others when marking one.
             */
            public static class ValueBean {
                private String picture;
                private int spec_value_id;
                private String spec_value_name;
                /**
                 * Stock is a string here, as in SkuPic and GoodsInfoBean, so comparing it with a
                 * quantity needs parsing first, e.g. "5" parsed to 5.
                 */
                private String stock;
                private boolean hasCheck;

                public String getPicture() {
                    return picture;
                }

                public void setPicture(String picture) {
                    this.picture = picture;
                }

                public int getSpec_value_id() {
                    return spec_value_id;
                }

                public void setSpec_value_id(int spec_value_id) {
                    this.spec_value_id = spec_value_id;
                }

                public String getSpec_value_name() {
                    return spec_value_name;
                }

                public void setSpec_value_name(String spec_value_name) {
                    this.spec_value_name = spec_value_name;
                }

                public String getStock() {
                    return stock;
                }

                public void setStock(String stock) {
                    this.stock = stock;
                }

                public boolean isHasCheck() {
                    return hasCheck;
                }

                public void setHasCheck(boolean hasCheck) {
                    this.hasCheck = hasCheck;
                }
            }
        }

        /**
         * Read-only; its stock and picture belong to the combination named by attr_value_items
         * rather than to a single ValueBean.
         */
        public static class SkuPic {
            private String attr_value_items;
            private String picture;
            private String stock;

            public String getAttr_value_items() {
                return attr_value_items;
            }

            public String getPicture() {
                return picture;
            }

            public String getStock() {
                return stock;
            }
        }

        /**
         * A title and a user as two strings read through getters.
         */
        public static class NewsBean {
            private String news_title;
            private String news_user;

            public String getNews_title() {
                return news_title;
            }

            public String getNews_user() {
                return news_user;
            }
        }

        /**
         * One group entry with its id, finish time, num and a user's head image and name; num and
         * finish_time are strings, so counting or time comparison needs parsing by the caller.
         */
        public static class CollageBean {
            private String collage_id;
            private String finish_time;
            private String num;
            private String user_headimg;
            private String user_name;

            public String getCollage_id() {
                return collage_id;
            }

            public String getFinish_time() {
                return finish_time;
            }

            public String getNum() {
                return num;
            }

            public String getUser_headimg() {
                return user_headimg;
            }

            public String getUser_name() {
                return user_name;
            }
        }

        /**
         * Shop address, logo, name and id as read-only strings.
         */
        public static class ShopInfoBean {
            private String shop_address;
            private String shop_logo;
            private String shop_name;
            private String shop_id;

            public String getShop_address() {
                return shop_address;
            }

            public String getShop_logo() {
                return shop_logo;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getShop_id() {
                return shop_id;
            }
        }

        /**
         * Core goods data: collage and single prices, commission and delivery money, description,
         * two image lists, group size, coupon and limit flags each paired with a value string,
         * sales, stock, goods code and user_peach_num. Most values are strings; user_peach_num
         * alone is a double, so it reads 0.0 when never set.
         */
        public static class GoodsInfoBean {
            private String collage_member_num;
            private String collage_price;
            private String commission_amount;
            private String delivery_money;
            private String description;
            /**
             * goods_detail_img_list and goods_img_list are separate string lists that may differ
             * in length, and either is null when never assigned.
             */
            private List<String> goods_detail_img_list;
            private List<String> goods_img_list;
            private String goods_name;
            private String group_num;
            private String is_commission;
            private String is_coupon;
            private String is_coupon_val;
            private String is_limit;
            private String is_limit_val;
            private String price;
            private String sales;
            private double user_peach_num;
            private String goods_code;
            /**
             * if_single and single_price are a flag string and a price string; nothing here ties
             * the price to the flag.
             */
            private String if_single;
            private String single_price;
            private String stock;

            public String getCollage_member_num() {
                return collage_member_num;
            }

            public String getCollage_price() {
                return collage_price;
            }

            public String getCommission_amount() {
                return commission_amount;
            }

            public String getDelivery_money() {
                return delivery_money;
            }

            public String getDescription() {
                return description;
            }

            public List<String> getGoods_detail_img_list() {
                return goods_detail_img_list;
            }

            public List<String> getGoods_img_list() {
                return goods_img_list;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGroup_num() {
                return group_num;
            }

            public String getIs_commission() {
                return is_commission;
            }

            public String getIs_coupon() {
                return is_coupon;
            }

            public String getIs_coupon_val() {
                return is_coupon_val;
            }

            public String getIs_limit() {
                return is_limit;
            }

            public String getIs_limit_val() {
                return is_limit_val;
            }

            public String getPrice() {
                return price;
            }

            public String getSales() {
                return sales;
            }

            public double getUser_peach_num() {
                return user_peach_num;
            }

            public String getGoods_code() {
                return goods_code;
            }

            public String getIf_single() {
                return if_single;
            }

            public String getSingle_price() {
                return single_price;
            }

            public String getStock() {
                return stock;
            }
        }
    }
}
