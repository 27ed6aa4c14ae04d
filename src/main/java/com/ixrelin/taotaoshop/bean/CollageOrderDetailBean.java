/*
 * Holds the detail of one collage order in a single flat InfoBean: address parts and mobile, ids
 * for order, goods and collage, money values, coupon and peach usage, payment and shipping types,
 * order and collage status, share texts, sku_name and quantity. Two nested types add the group's
 * finish time and need_num, and a member list that carries only each member's head image. Every
 * value, need_num included, is a string read through a getter, so any numeric or status logic must
 * parse it first.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class CollageOrderDetailBean {
    public static class InfoBean {
        private String address;
        private String city;
        private String collage_goods_id;
        private String collage_id;
        /**
         * Shares the name CollageInfoBean with the type in CollageMemberBean but is a different
         * nested type with only finish_time and need_num; the two are not interchangeable.
         */
        private CollageInfoBean collage_info;
        /**
         * Likewise, this CollageMemeberBean holds only user_head, unlike the four-field type of
         * the same name in CollageMemberBean.
         */
        private List<CollageMemeberBean> collage_memeber;
        private String collage_status;
        /**
         * collage_status and collage_status_name are separate strings; nothing here derives one
         * from the other.
         */
        private String collage_status_name;
        private String create_time;
        private String district;
        private String goods_id;
        /**
         * goods_money, goods_sum_money, shipping_money, use_coupon_money and sum_money are
         * independent strings; this class computes and checks no total from them.
         */
        private String goods_money;
        private String goods_name;
        private String goods_picture;
        private String goods_share_desc;
        private String goods_share_title;
        private String goods_share_url;
        private String goods_sum_money;
        private String group_num;
        /**
         * if_free, is_use_coupon and is_use_peach are flag strings, so tests compare text rather
         * than booleans.
         */
        private String if_free;
        private String is_use_coupon;
        private String is_use_peach;
        private String mobile;
        private String num;
        private String order_id;
        private String order_no;
        private String order_status;
        private String payment_type;
        /**
         * A string here, while CollageListBean stores peach_num as an int and GoodsInfoBean stores
         * user_peach_num as a double.
         */
        private String peach_num;
        private String province;
        private String shipping_money;
        private String shipping_type;
        private String sku_name;
        private String sum_money;
        private String use_coupon_money;
        private String user_name;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCollage_goods_id() {
            return collage_goods_id;
        }

        public String getCollage_id() {
            return collage_id;
        }

        public CollageInfoBean getCollage_info() {
            return collage_info;
        }

        public List<CollageMemeberBean> getCollage_memeber() {
            return collage_memeber;
        }

        public String getCollage_status() {
            return collage_status;
        }

        public String getCollage_status_name() {
            return collage_status_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDistrict() {
            return district;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_money() {
            return goods_money;
        }

        public String getGoods_name() {
            return goods_name;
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

        public String getGoods_sum_money() {
            return goods_sum_money;
        }

        public String getGroup_num() {
            return group_num;
        }

        public String getIf_free() {
            return if_free;
        }

        public String getIs_use_coupon() {
            return is_use_coupon;
        }

        public String getIs_use_peach() {
            return is_use_peach;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNum() {
            return num;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public String getPeach_num() {
            return peach_num;
        }

        public String getProvince() {
            return province;
        }

        public String getShipping_money() {
            return shipping_money;
        }

        public String getShipping_type() {
            return shipping_type;
        }

        public String getSku_name() {
            return sku_name;
        }

        public String getSum_money() {
            return sum_money;
        }

        public String getUse_coupon_money() {
            return use_coupon_money;
        }

        public String getUser_name() {
            return user_name;
        }

        public static class CollageMemeberBean {
            private String user_head;

            public String getUser_head() {
                return user_head;
            }
        }

        public static class CollageInfoBean {
            private String finish_time;
            private String need_num;

            public String getFinish_time() {
                return finish_time;
            }

            public String getNeed_num() {
                return need_num;
            }
        }
    }
}
