/*
 * Represents one order in a list: ids, status, money and point totals, an item count, prize fields
 * and a list of ItemBean lines, nested in InfoBean.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class OrderListData {
    public static class InfoBean {
        /**
         * allow_prize and residue_num are ints and default to 0 when unset. prize_num, though also
         * a count, is a string and defaults to null.
         */
        private int allow_prize;
        private List<ItemBean> item;
        private String num;
        private String order_id;
        private String order_no;
        private String order_status;
        private String prize_num;
        private int residue_num;
        /**
         * sum_money and sum_point are two separate totals kept as text.
         */
        private String sum_money;
        private String sum_point;

        public int getAllow_prize() {
            return allow_prize;
        }

        public List<ItemBean> getItem() {
            return item;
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

        /**
         * Only order_status can be changed after population, letting a caller update a row in
         * place. All other fields keep their populated values.
         */
        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getPrize_num() {
            return prize_num;
        }

        public int getResidue_num() {
            return residue_num;
        }

        public String getSum_money() {
            return sum_money;
        }

        public String getSum_point() {
            return sum_point;
        }

        /**
         * A lighter goods line than the detail view's line: name, picture, attributes, quantity,
         * shop name and order_goods_id.
         */
        public static class ItemBean {
            private String attr;
            private String goods_name;
            private String goods_picture;
            private String num;
            private String shop_name;
            private String order_goods_id;

            public String getAttr() {
                return attr;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_picture() {
                return goods_picture;
            }

            public String getNum() {
                return num;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getOrder_goods_id() {
                return order_goods_id;
            }
        }
    }
}
