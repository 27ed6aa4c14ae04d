/*
 * Describes an advertisement list and its coin totals. InfoBean holds the AdvGoodsListBean entries
 * plus all_reward_coin and wait_reward_coin, and each entry links an advertisement image to a
 * goods id and a coin value. All values are strings read through getters, and no member assigns
 * them.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class AdvertisementListBean {
    public static class InfoBean {
        private List<AdvGoodsListBean> adv_goods_list;
        private String all_reward_coin;
        private String wait_reward_coin;

        public List<AdvGoodsListBean> getAdv_goods_list() {
            return adv_goods_list;
        }

        public String getAll_reward_coin() {
            return all_reward_coin;
        }

        public String getWait_reward_coin() {
            return wait_reward_coin;
        }

        public static class AdvGoodsListBean {
            private String adv_id;
            private String adv_img_url;
            private String coin;
            private String goods_id;

            public String getAdv_id() {
                return adv_id;
            }

            public String getAdv_img_url() {
                return adv_img_url;
            }

            public String getCoin() {
                return coin;
            }

            public String getGoods_id() {
                return goods_id;
            }
        }
    }
}
