/*
 * Describes a read-only tree rooted at InfoBean that gathers independent sections. These are lists
 * of AdvBean, BannerBean, TuijianBean, CollageBean, IndustryBean, IndustryCategoryBean, NewsBean,
 * LuckMessageBean and RecommendBean entries, one SeckillInfoBean with its own goods list, and the
 * plain city and if_seen_peach strings. No section refers to another, so a consumer reads each one
 * on its own. Nothing here assigns a field: an absent list is null rather than empty, an absent
 * string is null and an absent double reads 0.0. Getters hand out the held references, so editing
 * a returned list changes the bean.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

/**
 * Home has no members of its own; all its data lives in the static nested InfoBean.
 */
public class Home {
    public static class InfoBean {
        private List<AdvBean> adv;
        private List<BannerBean> banner;
        private String city;
        private List<CollageBean> collage;
        /**
         * if_seen_peach is a String, not a boolean, so any check compares its text and must handle
         * null.
         */
        private String if_seen_peach;
        private List<IndustryBean> industry;
        private List<IndustryCategoryBean> industry_category;
        private List<NewsBean> news;
        /**
         * prize_list holds LuckMessageBean entries, so the field name and the type name differ; a
         * search by one name alone misses the other.
         */
        private List<LuckMessageBean> prize_list;
        private List<RecommendBean> recommend_goods;
        private SeckillInfoBean seckill_info;
        /**
         * tuijian holds TuijianBean entries. Their fields match AdvBean and BannerBean exactly,
         * but TuijianBean is a separate type.
         */
        private List<TuijianBean> tuijian;

        public List<AdvBean> getAdv() {
            return adv;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public String getCity() {
            return city;
        }

        public List<CollageBean> getCollage() {
            return collage;
        }

        public String getIf_seen_peach() {
            return if_seen_peach;
        }

        public List<IndustryBean> getIndustry() {
            return industry;
        }

        public List<IndustryCategoryBean> getIndustry_category() {
            return industry_category;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public List<LuckMessageBean> getPrize_list() {
            return prize_list;
        }

        public List<RecommendBean> getRecommend_goods() {
            return recommend_goods;
        }

        public SeckillInfoBean getSeckill_info() {
            return seckill_info;
        }

        public List<TuijianBean> getTuijian() {
            return tuijian;
        }

        /**
         * is_commission, is_coupon and is_limit each come with a companion _val string. Both
         * halves are plain text, and nothing here links a flag to its value.
         */
        public static class RecommendBean {
            private String goods_id;
            private String goods_logo;
            private String goods_name;
            private String is_commission;
            private String is_commission_val;
            private String is_coupon;
            private String is_coupon_val;
            private String is_limit;
            private String is_limit_val;
            /**
             * label_id_array is null when absent rather than empty, so check it for null before
             * iterating.
             */
            private List<String> label_id_array;
            /**
             * peach_num is a double here and in SeckillGoodsBean and CollageBean, while
             * ConfirmCartInfoData keeps its fields named peach_num as String. A missing double
             * reads 0.0.
             */
            private double peach_num;
            private String price;
            private String sales;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_logo() {
                return goods_logo;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getIs_commission() {
                return is_commission;
            }

            public String getIs_commission_val() {
                return is_commission_val;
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

            public List<String> getLabel_id_array() {
                return label_id_array;
            }

            public double getPeach_num() {
                return peach_num;
            }

            public String getPrice() {
                return price;
            }

            public String getSales() {
                return sales;
            }
        }

        /**
         * clock and seckill_duration_time are strings, so any time math needs parsing by the
         * caller, and seckill_goods may be null.
         */
        public static class SeckillInfoBean {
            private String clock;
            private String seckill_duration_time;
            private List<SeckillGoodsBean> seckill_goods;

            public String getClock() {
                return clock;
            }

            public String getSeckill_duration_time() {
                return seckill_duration_time;
            }

            public List<SeckillGoodsBean> getSeckill_goods() {
                return seckill_goods;
            }

            /**
             * Each entry carries two identifiers, goods_id and id, and keeps goods_price and
             * seckill_price as separate strings that are not compared or checked here.
             */
            public static class SeckillGoodsBean {
                private String goods_logo;
                private String goods_name;
                private String goods_price;
                private String is_coupon;
                private String is_coupon_val;
                private double peach_num;
                private String seckill_price;
                private String goods_id;
                private String id;

                public String getGoods_logo() {
                    return goods_logo;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public String getIs_coupon() {
                    return is_coupon;
                }

                public String getIs_coupon_val() {
                    return is_coupon_val;
                }

                public double getPeach_num() {
                    return peach_num;
                }

                public String getSeckill_price() {
                    return seckill_price;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public String getId() {
                    return id;
                }
            }
        }

        /**
         * BannerBean, AdvBean and TuijianBean declare the same five string fields yet are distinct
         * classes. A list of one cannot be passed where another is expected, and a change to one
         * shape must be repeated in the others to keep them alike.
         */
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

        public static class AdvBean {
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
         * CollageBean holds both id and goods_id as separate identifiers. collage_price, group_num
         * and sales are strings, and peach_num is a double that defaults to 0.0.
         */
        public static class CollageBean {
            private String collage_price;
            private String goods_id;
            private String goods_logo;
            private String goods_name;
            private String group_num;
            private String id;
            private String is_coupon;
            private String is_coupon_val;
            private double peach_num;
            private String sales;

            public String getCollage_price() {
                return collage_price;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_logo() {
                return goods_logo;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGroup_num() {
                return group_num;
            }

            public String getId() {
                return id;
            }

            public String getIs_coupon() {
                return is_coupon;
            }

            public String getIs_coupon_val() {
                return is_coupon_val;
            }

            public double getPeach_num() {
                return peach_num;
            }

            public String getSales() {
                return sales;
            }
        }

        public static class TuijianBean {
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
         * All four values are strings; category_pic holds whatever reference text was supplied,
         * with no format check.
         */
        public static class IndustryCategoryBean {
            private String category_name;
            private String category_pic;
            private String category_id;
            private String industry_type;

            public String getCategory_name() {
                return category_name;
            }

            public String getCategory_pic() {
                return category_pic;
            }

            public String getCategory_id() {
                return category_id;
            }

            public String getIndustry_type() {
                return industry_type;
            }
        }

        /**
         * Each entry pairs member_name, pr_id and prize_name strings.
         */
        public static class LuckMessageBean {
            private String member_name;
            private String pr_id;
            private String prize_name;

            public String getMember_name() {
                return member_name;
            }

            public String getPr_id() {
                return pr_id;
            }

            public String getPrize_name() {
                return prize_name;
            }
        }

        /**
         * Only news_title and news_user are kept for each item.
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
         * industry_id is a String, unlike the int spec ids in CollageWaitBean, so compare it with
         * equals rather than ==.
         */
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
    }
}
