/*
 * Describes a read-only tree whose InfoBean holds lists of AdvBean, BannerBean, CategoryBean and
 * IntegralGoodsBean entries, plus an industry_type string. These nested types are separate from
 * the same-named ones in Home, so the import or qualifier decides which shape is used. Nothing
 * here assigns fields, so absent lists and strings read null.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class Integral {
    public static class InfoBean {
        private List<AdvBean> adv;
        private List<BannerBean> banner;
        private List<CategoryBean> category;
        /**
         * industry_type here is a single string for the whole InfoBean, while each BannerBean and
         * AdvBean also carries its own industry_type.
         */
        private String industry_type;
        private List<IntegralGoodsBean> integral_goods;

        public List<AdvBean> getAdv() {
            return adv;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public String getIndustry_type() {
            return industry_type;
        }

        public List<IntegralGoodsBean> getIntegral_goods() {
            return integral_goods;
        }

        public static class CategoryBean {
            private String category_id;
            private String category_name;
            private String category_pic;

            public String getCategory_id() {
                return category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public String getCategory_pic() {
                return category_pic;
            }
        }

        public static class BannerBean {
            private String adv_image;
            private String adv_url;
            private String industry_type;
            private String is_point;
            private String type;

            public String getAdv_image() {
                return adv_image;
            }

            public String getAdv_url() {
                return adv_url;
            }

            public String getIndustry_type() {
                return industry_type;
            }

            public String getIs_point() {
                return is_point;
            }

            public String getType() {
                return type;
            }
        }

        /**
         * AdvBean has the same five fields as BannerBean, only declared in a different order.
         * Field order has no effect on the getters, but the two remain distinct types.
         */
        public static class AdvBean {
            private String adv_url;
            private String industry_type;
            private String is_point;
            private String type;
            private String adv_image;

            public String getAdv_url() {
                return adv_url;
            }

            public String getIndustry_type() {
                return industry_type;
            }

            public String getIs_point() {
                return is_point;
            }

            public String getType() {
                return type;
            }

            public String getAdv_image() {
                return adv_image;
            }
        }

        public static class IntegralGoodsBean {
            private String goods_id;
            private String goods_logo;
            private String goods_name;
            /**
             * point_exchange and point_exchange_type are both strings next to price. Nothing here
             * combines them, so the caller reads each one and parses it as needed.
             */
            private String point_exchange;
            private String point_exchange_type;
            private String price;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_logo() {
                return goods_logo;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getPoint_exchange() {
                return point_exchange;
            }

            public String getPoint_exchange_type() {
                return point_exchange_type;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
