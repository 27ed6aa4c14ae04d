/*
 * Describes a read-only detail tree. InfoBean holds scalar strings for name, picture, stock,
 * sales, star, shop_id, is_collect and point_exchange, plus lists of banner images, detail images,
 * attributes, spec groups and recommendations, and one GoodsEvaluateBean summary. Spec groups nest
 * ValueBean options and evaluations nest ImageBean entries, so reaching an image means null checks
 * at three levels. Getters return held references directly and nothing here fills a field, so
 * absent parts stay null.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class IntegralGoodsDetail {
    public static class InfoBean {
        private List<DetailImgBean> detail_img;
        /**
         * detail_word holds text separate from the detail_img list, and neither depends on the
         * other here.
         */
        private String detail_word;
        private List<GoodsAttributeBean> goods_attribute;
        private List<GoodsBannerBean> goods_banner;
        private GoodsEvaluateBean goods_evaluate;
        private String goods_name;
        private List<GoodsNatureBean> goods_nature;
        private String goods_picture;
        /**
         * is_collect is a String flag, so code testing it compares text and must cope with null.
         */
        private String is_collect;
        private String point_exchange;
        private List<RecommendBean> recommend;
        private String sales;
        private String shop_id;
        private String star;
        private String stock;

        public List<DetailImgBean> getDetail_img() {
            return detail_img;
        }

        public String getDetail_word() {
            return detail_word;
        }

        public List<GoodsAttributeBean> getGoods_attribute() {
            return goods_attribute;
        }

        public List<GoodsBannerBean> getGoods_banner() {
            return goods_banner;
        }

        public GoodsEvaluateBean getGoods_evaluate() {
            return goods_evaluate;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public List<GoodsNatureBean> getGoods_nature() {
            return goods_nature;
        }

        public String getGoods_picture() {
            return goods_picture;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public String getPoint_exchange() {
            return point_exchange;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public String getSales() {
            return sales;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getStar() {
            return star;
        }

        public String getStock() {
            return stock;
        }

        /**
         * The counts cha_num, evaluate_num, hao_num and zhong_num are strings. Nothing here ties
         * them to each other or to the size of the evaluate list.
         */
        public static class GoodsEvaluateBean {
            private String cha_num;
            private List<EvaluateBean> evaluate;
            private String evaluate_num;
            private String hao_num;
            private String zhong_num;

            public String getCha_num() {
                return cha_num;
            }

            public List<EvaluateBean> getEvaluate() {
                return evaluate;
            }

            public String getEvaluate_num() {
                return evaluate_num;
            }

            public String getHao_num() {
                return hao_num;
            }

            public String getZhong_num() {
                return zhong_num;
            }

            public static class EvaluateBean {
                private String addtime;
                private String content;
                /**
                 * image is a list of ImageBean wrappers, each with one img string, unlike
                 * EvaluateDetail.InfoBean, where image is a plain list of strings. Code shared
                 * between the two must unwrap here.
                 */
                private List<ImageBean> image;
                private String replay;
                private String scores;
                private String sku_name;
                private String user_headimg;
                private String user_name;

                public String getAddtime() {
                    return addtime;
                }

                public String getContent() {
                    return content;
                }

                public List<ImageBean> getImage() {
                    return image;
                }

                public String getReplay() {
                    return replay;
                }

                public String getScores() {
                    return scores;
                }

                public String getSku_name() {
                    return sku_name;
                }

                public String getUser_headimg() {
                    return user_headimg;
                }

                public String getUser_name() {
                    return user_name;
                }

                public static class ImageBean {
                    private String img;

                    public String getImg() {
                        return img;
                    }
                }
            }
        }

        /**
         * Unlike GoodsNatureBean in CollageWaitBean, this ValueBean has no stock field, so stock
         * per option cannot be read from this tree. spec_id and spec_value_id read 0 when absent.
         */
        public static class GoodsNatureBean {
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
                private int spec_value_id;

                public String getSpec_value_name() {
                    return spec_value_name;
                }

                public int getSpec_value_id() {
                    return spec_value_id;
                }
            }
        }

        /**
         * GoodsBannerBean and DetailImgBean each wrap one image_url string yet are separate types,
         * so a list of one cannot be reused as the other without copying.
         */
        public static class GoodsBannerBean {
            private String image_url;

            public String getImage_url() {
                return image_url;
            }
        }

        /**
         * RecommendBean carries point_exchange as a string and a sub_name instead of a goods_name
         * field, so display code written for the other recommend types does not fit it directly.
         */
        public static class RecommendBean {
            private String goods_logo;
            private String point_exchange;
            private String sub_name;
            private String goods_id;

            public String getGoods_logo() {
                return goods_logo;
            }

            public String getPoint_exchange() {
                return point_exchange;
            }

            public String getSub_name() {
                return sub_name;
            }

            public String getGoods_id() {
                return goods_id;
            }
        }

        public static class DetailImgBean {
            private String image_url;

            public String getImage_url() {
                return image_url;
            }
        }

        /**
         * Each attribute pairs attr_value with attr_value_name, both strings, and the list keeps
         * the order in which it was stored.
         */
        public static class GoodsAttributeBean {
            private String attr_value;
            private String attr_value_name;

            public String getAttr_value() {
                return attr_value;
            }

            public String getAttr_value_name() {
                return attr_value_name;
            }
        }
    }
}
