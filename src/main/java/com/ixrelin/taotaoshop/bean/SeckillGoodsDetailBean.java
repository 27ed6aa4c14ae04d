/*
 * Models a seckill goods detail response: InfoBean ties together a GoodsInfoBean, a ShopInfoBean,
 * and lists of GoodsNatureBean specs, NewsBean items and SkuPic images, plus share and collect
 * strings. Each GoodsNatureBean lists ValueBean options that carry their own sku_id, seckill_price
 * and stock, so one option points straight at a SKU. No field has a setter or constructor, so
 * values arrive only reflectively and unset references stay null.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class SeckillGoodsDetailBean {
    public static class InfoBean {
        /**
         * Getters here hand out the stored objects and lists directly, so a caller editing a
         * returned list edits this bean.
         */
        private GoodsInfoBean goods_info;
        private List<GoodsNatureBean> goods_nature;
        private String goods_picture;
        private String goods_share_desc;
        private String goods_share_title;
        private String goods_share_url;
        /**
         * is_collect and seckill_status are strings, not booleans or enums, so tests compare their
         * text.
         */
        private String is_collect;
        /**
         * News sits on InfoBean in this file, whereas ServiceDetail keeps its news list inside
         * GoodsInfoBean.
         */
        private List<NewsBean> news;
        private String seckill_status;
        private ShopInfoBean shop_info;
        /**
         * Each sku_pic entry carries only a picture, with no field tying it to a particular
         * sku_id.
         */
        private List<SkuPic> sku_pic;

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

        public String getSeckill_status() {
            return seckill_status;
        }

        public ShopInfoBean getShop_info() {
            return shop_info;
        }

        public List<SkuPic> getSku_pic() {
            return sku_pic;
        }

        /**
         * A separate type from ServiceDetail.Picture, which also carries attr_value_items and
         * stock.
         */
        public static class SkuPic {
            private String picture;

            public String getPicture() {
                return picture;
            }
        }

        /**
         * One specification group: spec_name labels it and value lists its selectable options,
         * null when absent.
         */
        public static class GoodsNatureBean {
            private String spec_name;
            private List<ValueBean> value;

            public String getSpec_name() {
                return spec_name;
            }

            public List<ValueBean> getValue() {
                return value;
            }

            /**
             * Each option carries its own sku_id, seckill_price and stock, all strings; stock
             * needs parsing before any quantity check, and Integer.parseInt throws
             * NumberFormatException on null or non-numeric text.
             */
            public static class ValueBean {
                private String picture;
                private String seckill_price;
                private String sku_id;
                private String stock;
                private String spec_value_name;

                public String getPicture() {
                    return picture;
                }

                public String getSeckill_price() {
                    return seckill_price;
                }

                public String getSku_id() {
                    return sku_id;
                }

                public String getStock() {
                    return stock;
                }

                public String getSpec_value_name() {
                    return spec_value_name;
                }
            }
        }

        /**
         * A separate type from ServiceDetail.NewsBean despite identical fields, so instances
         * cannot be passed between the two.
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
         * Same four string fields as ServiceDetail.ShopInfoBean but a distinct type; shop_id is
         * text, not a number.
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
         * Core goods data for this detail: prices, stock and flags are strings, while sales_rate
         * and user_peach_num are ints.
         */
        public static class GoodsInfoBean {
            private String commission_amount;
            private String delivery_money;
            private String description;
            /**
             * Both image lists are string lists returned by reference and are null when absent.
             */
            private List<String> goods_detail_img_list;
            private List<String> goods_img_list;
            private String goods_name;
            private String goods_price;
            private String is_commission;
            private String is_coupon;
            private String is_coupon_val;
            private String is_limit;
            private String is_limit_val;
            /**
             * The int fields read 0 when absent, so a zero sales_rate looks the same as a missing
             * one.
             */
            private int sales_rate;
            private String sales_rate_title;
            /**
             * Timing arrives as two strings, seckill_time and seckill_duration_time; nothing here
             * parses or compares them.
             */
            private String seckill_duration_time;
            /**
             * seckill_price and goods_price are both text, so ordering them as strings misleads,
             * e.g. "9.9" sorts after "10".
             */
            private String seckill_price;
            private String seckill_time;
            private int user_peach_num;
            private String goods_code;
            private String id;
            /**
             * seckill_stock is held apart from the per-option stock in ValueBean; both are
             * strings.
             */
            private String seckill_stock;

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

            public String getGoods_price() {
                return goods_price;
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

            public int getSales_rate() {
                return sales_rate;
            }

            public String getSales_rate_title() {
                return sales_rate_title;
            }

            public String getSeckill_duration_time() {
                return seckill_duration_time;
            }

            public String getSeckill_price() {
                return seckill_price;
            }

            public String getSeckill_time() {
                return seckill_time;
            }

            public int getUser_peach_num() {
                return user_peach_num;
            }

            public String getGoods_code() {
                return goods_code;
            }

            public String getId() {
                return id;
            }

            public String getSeckill_stock() {
                return seckill_stock;
            }
        }
    }
}
