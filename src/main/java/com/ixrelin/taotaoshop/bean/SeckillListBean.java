/*
 * Models a seckill listing: InfoBean holds industry entries, the goods on sale, the list of
 * seckill time slots and a duration string. SeckillTimesBean implements Comparable, so
 * Collections.sort puts a list of slots in numeric order of seckill_time.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class SeckillListBean {
    public static class InfoBean {
        private List<IndustryBean> industry;
        private String seckill_duration_time;
        private List<SeckillGoodsBean> seckill_goods;
        /**
         * Kept in the order it arrives; sorting it relies on SeckillTimesBean.compareTo.
         */
        private List<SeckillTimesBean> seckill_times;

        public List<IndustryBean> getIndustry() {
            return industry;
        }

        public String getSeckill_duration_time() {
            return seckill_duration_time;
        }

        public List<SeckillGoodsBean> getSeckill_goods() {
            return seckill_goods;
        }

        public List<SeckillTimesBean> getSeckill_times() {
            return seckill_times;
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

        public static class SeckillGoodsBean {
            private String goods_id;
            private String goods_logo;
            private String goods_name;
            private String goods_price;
            private String id;
            private String is_coupon;
            private String is_coupon_val;
            /**
             * peach_num and sales_rate are ints that read 0 when absent, while both prices stay
             * strings.
             */
            private int peach_num;
            private int sales_rate;
            private String seckill_price;
            private String seckill_type;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_logo() {
                return goods_logo;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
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

            public int getPeach_num() {
                return peach_num;
            }

            public int getSales_rate() {
                return sales_rate;
            }

            public String getSeckill_price() {
                return seckill_price;
            }

            public String getSeckill_type() {
                return seckill_type;
            }
        }

        /**
         * Ordering looks only at seckill_time, so two slots with equal times but different
         * seckill_type compare as 0 and keep their input order under the stable Collections.sort.
         */
        public static class SeckillTimesBean implements Comparable<SeckillTimesBean> {
            private String seckill_time;
            private String seckill_type;

            /**
             * Parses both times as ints on every call, e.g. "8" against "20" gives -1 and puts 8
             * first, where string order would put "20" first. Integer.compare avoids the overflow
             * a subtraction could hit, and a null or non-numeric time throws
             * NumberFormatException.
             */
            @Override
            public int compareTo(SeckillTimesBean o) {
                return Integer.compare(Integer.parseInt(seckill_time), Integer.parseInt(o.seckill_time));
            }

            public String getSeckill_time() {
                return seckill_time;
            }

            public String getSeckill_type() {
                return seckill_type;
            }
        }
    }
}
