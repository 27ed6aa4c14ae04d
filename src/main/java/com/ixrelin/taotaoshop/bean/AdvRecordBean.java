/*
 * Holds a list of mrc_list records, each pairing a goods item (id, name, logo) with a coin amount
 * and a reward time, all stored as strings. The outer class only namespaces InfoBean, and nothing
 * in these classes assigns the fields, so they are read through getters only.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class AdvRecordBean {
    public static class InfoBean {
        private List<MrcListBean> mrc_list;

        public List<MrcListBean> getMrc_list() {
            return mrc_list;
        }

        public static class MrcListBean {
            private String coin;
            private String goods_id;
            private String goods_logo;
            private String goods_name;
            /**
             * Stored as a string like the other fields, so any time parsing or formatting is left
             * to the caller.
             */
            private String reward_time;

            public String getCoin() {
                return coin;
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

            public String getReward_time() {
                return reward_time;
            }
        }
    }
}
