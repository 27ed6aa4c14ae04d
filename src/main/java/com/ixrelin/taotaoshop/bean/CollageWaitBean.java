/*
 * Nests read-only value types: InfoBean holds a list of CollageBean entries, one GoodsInfoBean and
 * a list of GoodsNatureBean specs, and each spec holds ValueBean options. No code in these classes
 * assigns a field, so absent strings and lists stay null and absent ints stay 0. Getters return
 * the held references directly, so a list a caller gets back is the bean's own list, and changes
 * to it show in later calls.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

/**
 * CollageWaitBean has no fields of its own; all data sits in the static nested InfoBean, reached
 * as CollageWaitBean.InfoBean.
 */
public class CollageWaitBean {
    public static class InfoBean {
        private List<CollageBean> collage;
        /**
         * The member count is a String, so the caller must parse it before any arithmetic and must
         * handle null when it is absent.
         */
        private String collage_member_num;
        private GoodsInfoBean goods_info;
        private List<GoodsNatureBean> goods_nature;

        public List<CollageBean> getCollage() {
            return collage;
        }

        public String getCollage_member_num() {
            return collage_member_num;
        }

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public List<GoodsNatureBean> getGoods_nature() {
            return goods_nature;
        }

        /**
         * Each entry holds collage_id, finish_time and num as strings, along with user_headimg and
         * user_name.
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

        public static class GoodsNatureBean {
            /**
             * spec_id is an int, so a missing value reads as 0 and cannot be told apart from a
             * real 0.
             */
            private int spec_id;
            private String spec_name;
            private List<ValueBean> value;

            public int getSpec_id() {
                return spec_id;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public List<ValueBean> getValue() {
                return value;
            }

            public static class ValueBean {
                private String spec_value_name;
                /**
                 * stock is kept per option value and is a String, while spec_value_id beside it is
                 * an int that defaults to 0.
                 */
                private String stock;
                private int spec_value_id;

                public String getSpec_value_name() {
                    return spec_value_name;
                }

                public String getStock() {
                    return stock;
                }

                public int getSpec_value_id() {
                    return spec_value_id;
                }
            }
        }

        public static class GoodsInfoBean {
            private String collage_price;
            private String goods_name;
            private String goods_picture;
            /**
             * Every GoodsInfoBean field, including the price, count and stock values, is a String
             * that callers must parse and that may be null.
             */
            private String group_num;
            private String sales;
            private String shop_id;
            private String stock;

            public String getCollage_price() {
                return collage_price;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_picture() {
                return goods_picture;
            }

            public String getGroup_num() {
                return group_num;
            }

            public String getSales() {
                return sales;
            }

            public String getShop_id() {
                return shop_id;
            }

            public String getStock() {
                return stock;
            }
        }
    }
}
