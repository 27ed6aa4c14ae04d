/*
 * Describes one collage group and its members. InfoBean holds CollageInfoBean with group_num,
 * need_num and finish time, a list of CollageMemeberBean entries with creation time, leader flag,
 * head image and name, and a rule string. All values are read through getters only.
 */
package com.ixrelin.taotaoshop.bean;

import java.util.List;

public class CollageMemberBean {
    public static class InfoBean {
        private CollageInfoBean collage_info;
        private List<CollageMemeberBean> collage_memeber;
        private String rule;

        public CollageInfoBean getCollage_info() {
            return collage_info;
        }

        public List<CollageMemeberBean> getCollage_memeber() {
            return collage_memeber;
        }

        public String getRule() {
            return rule;
        }

        public static class CollageMemeberBean {
            private String create_time;
            private String is_leader;
            private String user_head;
            private String user_name;

            public String getCreate_time() {
                return create_time;
            }

            public String getIs_leader() {
                return is_leader;
            }

            public String getUser_head() {
                return user_head;
            }

            public String getUser_name() {
                return user_name;
            }
        }

        public static class CollageInfoBean {
            private String group_num;
            /**
             * An int here, so it reads 0 when never set, whereas the same-named field in
             * CollageOrderDetailBean is a string.
             */
            private int need_num;
            private String finish_time;

            public String getGroup_num() {
                return group_num;
            }

            public int getNeed_num() {
                return need_num;
            }

            public String getFinish_time() {
                return finish_time;
            }
        }
    }
}
