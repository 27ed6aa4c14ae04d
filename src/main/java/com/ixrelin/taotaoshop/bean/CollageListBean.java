/*
 * Models a collage goods listing. InfoBean holds the collage_goods entries and a list of industry
 * entries, each IndustryBean giving an icon, name and id. Each CollageGoodsBean describes one
 * goods item with ids, name, logo, collage price, group_num, coupon flag and value, sales and a
 * peach_num count. All values are read through getters and nothing here assigns them.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class CollageListBean {
    public static class InfoBean {
        private List<CollageGoodsBean> collage_goods;
        private List<IndustryBean> industry;

        public List<CollageGoodsBean> getCollage_goods() {
            return collage_goods;
        }

        public List<IndustryBean> getIndustry() {
            return industry;
        }

        public static class IndustryBean {
            private String icon;
            private String industry_name;
            private String industry_id;

            public String getIcon() {
                return icon;
            }

            public String getIndustry_name() {
                return industry_name;
            }

            public String getIndustry_id() {
                return industry_id;
            }
        }

        public static class CollageGoodsBean {
            private String collage_goods_id;
            private String collage_price;
            private String goods_id;
            private String goods_name;
            private String group_num;
            /**
             * The flag and its value arrive as two separate strings, is_coupon and is_coupon_val,
             * and interpreting them is left to the caller.
             */
            private String is_coupon;
            private String is_coupon_val;
            private String logo;
            /**
             * The only int field here; every other value is a string, so this one reads 0 rather
             * than null when never set.
             */
            private int peach_num;
            private String sales;

            public String getCollage_goods_id() {
                return collage_goods_id;
            }

            public String getCollage_price() {
                return collage_price;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGroup_num() {
                return group_num;
            }

            public String getIs_coupon() {
                return is_coupon;
            }

            public String getIs_coupon_val() {
                return is_coupon_val;
            }

            public String getLogo() {
                return logo;
            }

            public int getPeach_num() {
                return peach_num;
            }

            public String getSales() {
                return sales;
            }
        }
    }
}
